/*
 * Checks LabelPlus by applying its methods to a fresh Label and reading the TextView's properties,
 * its spans, or the events an EventLogForm records for the name "ext". JUnit builds a new instance
 * per test, so each test starts with its own form, label and LabelPlus. spans and range cast the
 * current text to Spanned, so they throw if nothing has turned it into spanned text. Measures that
 * depend on the text layout are read after idle().
 */
package com.ixvedor.LabelPlus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BlurMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventLogForm;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailList;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LabelPlusTest {
  /**
   * Fields are built per test instance, so no state is shared between tests.
   */
  private final EventLogForm form = Robolectric.buildActivity(EventLogForm.class).setup().get();
  private final Label label = new Label(form);
  private final TextView view = (TextView) label.getView();
  private final LabelPlus plus = new LabelPlus(form);

  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private <T> T[] spans(Class<T> type) {
    Spanned text = (Spanned) view.getText();
    return text.getSpans(0, text.length(), type);
  }

  /**
   * Start and end are -1 for a span that is not attached to the text.
   */
  private int[] range(Object span) {
    Spanned text = (Spanned) view.getText();
    return new int[] {text.getSpanStart(span), text.getSpanEnd(span)};
  }

  @Test
  public void alignment() {
    plus.SetAlignment(plus.AlignmentCenter(), label);
    assertEquals(49, plus.GetAlignment(label));
    plus.SetAlignment(plus.AlignmentRight(), label);
    assertEquals(53, plus.GetAlignment(label));
  }

  @Test
  public void focusFiresGotFocusAndLostFocus() {
    form.handle("ext", "GotFocus", "LostFocus");
    label.Text("focus");
    plus.SetFocusable(true, label);
    // Making the label focusable also makes IsSelectable report true.
    assertTrue(plus.IsSelectable(label));
    plus.RequestFocus(label);
    assertTrue(view.isFocused());
    plus.ClearFocus(label);
    assertEquals(Arrays.asList(List.of("GotFocus", label), List.of("LostFocus", label)), form.events);
  }

  @Test
  public void clickableLabelFiresClickAndLongClick() {
    form.handle("ext", "Click", "LongClick");
    label.Text("press");
    plus.SetClickable(true, label);
    assertTrue(plus.IsClickable(label));
    view.performClick();
    view.performLongClick();
    plus.SetClickable(false, label);
    assertEquals(false, plus.IsClickable(label));
    // Click carries an empty string as its value, while LongClick carries only the label.
    assertEquals(Arrays.asList(List.of("Click", label, ""), List.of("LongClick", label)), form.events);
  }

  @Test
  public void linksAreShownColouredAndHidden() {
    label.Text("mail a@b.com or see https://example.com");
    plus.SetLinksShow(plus.LinkTypeAll(), label);
    plus.SetLinksColor(0xFF00FF00, label);
    assertEquals(plus.LinkTypeAll(), plus.GetTypeLinksShow(label));
    // The address and the web link each become one URLSpan.
    assertEquals(2, spans(URLSpan.class).length);
    assertEquals(0xFF00FF00, view.getLinkTextColors().getDefaultColor());
    plus.SetLinksShow(plus.LinkTypeNone(), label);
    assertEquals(0, plus.GetTypeLinksShow(label));
    assertEquals(0, spans(URLSpan.class).length);
  }

  @Test
  public void lineAndOffsetMeasures() {
    label.Text("ab\ncd\nab");
    idle();
    assertEquals(3, plus.GetLinesCount(label));
    assertEquals(4, plus.GetStartOffsetForLine(2, label));
    assertEquals(6, plus.GetEndOffsetForLine(2, label));
    assertEquals(2, plus.GetLineForOffset(5, label));
    assertEquals(view.getLayout().getLineTop(1), plus.GetHeightForLine(2, label));
    assertTrue(plus.GetHeightForLine(2, label) > 0);
    assertEquals(view.getLayout().getHeight(), plus.GetHeightText(label));
    assertEquals(view.getHeight(), plus.GetHeightLabel(label));
    assertEquals(Arrays.asList(1, 7), List.of(plus.GetOffsetsList("ab", label).toArray()));
    assertEquals(0, plus.GetOffsetsList("x", label).size());
  }

  @Test
  public void spansInARange() throws Exception {
    form.handle("ext", "Click");
    label.Text("bold blur bullet link");
    // With a text and 0, 0 the span covers that text: "blur" sits at indices 5 to 9.
    plus.SetBlurEffectInRange(4, plus.BlurEffectOuter(), "blur", 0, 0, label);
    assertEquals(List.of(5, 9), List.of(range(spans(MaskFilterSpan.class)[0])[0], range(spans(MaskFilterSpan.class)[0])[1]));
    assertTrue(spans(MaskFilterSpan.class)[0].getMaskFilter() instanceof BlurMaskFilter);
    // With empty text the range comes from start 11, counted from 1, and length 6: indices 10 to
    // 16, the word "bullet".
    plus.SetBulletInRange(3, 0xFFFF0000, 2, "", 11, 6, label);
    assertEquals(List.of(10, 16), List.of(range(spans(BulletSpan.class)[0])[0], range(spans(BulletSpan.class)[0])[1]));
    // Text not found adds no span, so only the first bullet stays.
    plus.SetBulletInRange(3, 0xFFFF0000, 2, "absent", 0, 0, label);
    assertEquals(1, spans(BulletSpan.class).length);
    // Each of the seven decoration types puts one span on "bold", indices 0 to 4; the loop below
    // checks each class once.
    for (int type = 0; type <= 6; type++) {
      plus.SetDecorationInRange(type, type == 0 ? 1 : 2, "bold", 0, 0, label);
    }
    for (Class<?> type : List.of(StyleSpan.class, UnderlineSpan.class, StrikethroughSpan.class, AbsoluteSizeSpan.class,
        ForegroundColorSpan.class, BackgroundColorSpan.class, ScaleXSpan.class)) {
      assertEquals(List.of(0, 4), List.of(range(spans(type)[0])[0], range(spans(type)[0])[1]));
    }
    // SetImageInRange takes a file path, so an asset image is copied to a temporary file first.
    File image = File.createTempFile("icon", ".png");
    Files.write(image.toPath(), form.getAssets().open("arduino_stepper_controls-logo.png").readAllBytes());
    plus.SetImageInRange(image.getAbsolutePath(), 20, 10, "link", 0, 0, label);
    // The drawable's width follows the third argument, 10.
    assertEquals(10, spans(ImageSpan.class)[0].getDrawable().getBounds().width());
    // An empty temporary file is accepted as a font; "link" sits at indices 17 to 21.
    File font = File.createTempFile("font", ".ttf");
    plus.SetCustomFontInRange(font.getAbsolutePath(), "link", 0, 0, label);
    assertEquals(List.of(17, 21), List.of(range(spans(CustomTypefaceSpan.class)[0])[0], range(spans(CustomTypefaceSpan.class)[0])[1]));
    // With an empty value the click reports the marked text "link"; the second call marks indices
    // 0 to 4 and reports "tapped".
    plus.SetClickableTextInRange("", "link", 0, 0, label);
    plus.SetClickableTextInRange("tapped", "", 1, 4, label);
    for (ClickableSpan span : spans(ClickableSpan.class)) {
      span.onClick(view);
    }
    assertEquals(Arrays.asList(List.of("Click", label, "link"), List.of("Click", label, "tapped")), form.events);
  }

  @Test
  public void textNotInTheLabelIsLeftUndecorated() {
    label.Text("stepper");
    plus.SetBlurEffectInRange(4, plus.BlurEffectNormal(), "absent", 0, 0, label);
    plus.SetDecorationInRange(plus.TextDecorationUnderline(), 0, "absent", 0, 0, label);
    plus.SetCustomFontInRange("font.ttf", "absent", 0, 0, label);
    plus.SetImageInRange("icon.png", 20, 10, "absent", 0, 0, label);
    plus.SetClickableTextInRange("", "absent", 0, 0, label);
    for (Class<?> type : List.of(MaskFilterSpan.class, UnderlineSpan.class, CustomTypefaceSpan.class, ImageSpan.class, ClickableSpan.class)) {
      assertEquals(0, spans(type).length);
    }
  }

  @Test
  public void missingImagesAreReportedAndTheDefaultFontNeedsNone() throws Exception {
    label.Text("stepper");
    assertThrows(YailRuntimeError.class, () -> plus.SetIcon("missing.png", 2, label));
    assertThrows(YailRuntimeError.class, () -> plus.SetImageInRange("/no/such/image.png", 20, 10, "step", 0, 0, label));
    // After the failed image the text is still plain, so nothing was applied in part.
    assertFalse(view.getText() instanceof Spanned);
    plus.SetCustomFont(true, File.createTempFile("font", ".ttf").getAbsolutePath(), label);
    plus.SetCustomFont(false, "missing.ttf", label);
    // Disabling the custom font restores the default typeface, even when the named file does not
    // exist.
    assertEquals(Typeface.DEFAULT, view.getTypeface());
  }

  @Test
  public void shapeAndGradient() {
    // Colours are given as strings of integer colour values; 10 becomes the padding and 8 the
    // corner radius.
    plus.SetColorAndShape(YailList.makeList(new Object[] {"-65536", "-16776961"}), plus.OrientationLeftToRight(), 2, -1, 10, 8, label);
    GradientDrawable shape = (GradientDrawable) view.getBackground();
    assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, shape.getOrientation());
    assertEquals(List.of(-65536, -16776961), List.of(shape.getColors()[0], shape.getColors()[1]));
    assertEquals(8f, shape.getCornerRadius(), 0);
    assertEquals(10, view.getPaddingTop());
    plus.SetColorAndShape(YailList.makeList(new Object[] {"-16711936"}), "", 0, 0, 0, 0, label);
    // A second call reuses the same drawable, and a single colour is set as its solid colour.
    assertTrue(shape == view.getBackground());
    assertEquals(-16711936, shape.getColor().getDefaultColor());
    plus.SetGradientColorText(YailList.makeList(new Object[] {"-65536", "-16776961"}), label);
    assertTrue(view.getPaint().getShader() instanceof LinearGradient);
  }

  @Test
  public void elevationAndShadow() {
    plus.SetElevation(6, label);
    plus.SetShadow(3, 1, 2, 0xFF000000, label);
    assertEquals(6f, view.getElevation(), 0);
    assertEquals(List.of(3f, 1f, 2f, 0xFF000000), List.of(view.getShadowRadius(), view.getShadowDx(), view.getShadowDy(), view.getShadowColor()));
  }

  @Test
  public void justifyStretchesTheSpacesOfAllLinesButTheLast() {
    // Robolectric's text layout breaks lines only at newlines.
    label.Width(100);
    label.Text("a b c\nd e f\ng h");
    idle();
    plus.SetJustify(true, label);
    idle();
    // A second call must not add more spans: the count stays at 4.
    plus.SetJustify(true, label);
    idle();
    assertTrue(plus.IsJustify(label));
    ScaleXSpan[] stretched = spans(ScaleXSpan.class);
    assertEquals(4, stretched.length);
    for (ScaleXSpan span : stretched) {
      // "a b c" and "d e f" have two spaces each, at indices 1, 3, 7 and 9, all before the last
      // line at index 12, and each is widened.
      assertTrue(range(span)[0] < 11 && span.getScaleX() > 1);
    }
    plus.SetJustify(false, label);
    idle();
    assertEquals(false, plus.IsJustify(label));
    assertEquals(0, spans(ScaleXSpan.class).length);
  }

  @Test
  public void lineLimits() {
    plus.SetLinesLimit(2, label);
    // SetLinesLimit also sets the maximum line count.
    assertEquals(2, plus.GetLinesMaxLimit(label));
    plus.SetLinesMaxLimit(5, label);
    assertEquals(5, plus.GetLinesMaxLimit(label));
    plus.SetLinesNoLimit(label);
    // No limit reads back as Integer.MAX_VALUE.
    assertEquals(Integer.MAX_VALUE, plus.GetLinesMaxLimit(label));
  }

  @Test
  public void rotationSlideAndStretch() {
    plus.SetPivotX(1, label);
    plus.SetPivotY(2, label);
    plus.SetRotationX(10, label);
    plus.SetRotationY(20, label);
    plus.SetRotationZ(30, label);
    plus.SlideHorizontally(5, label);
    plus.SlideVertically(6, label);
    plus.StretchHorizontally(2, label);
    plus.StretchVertically(3, label);
    assertEquals(List.of(1f, 2f, 10f, 20f, 30f, 5f, 6f, 2f, 3f), List.of(view.getPivotX(), view.getPivotY(), view.getRotationX(),
        view.getRotationY(), view.getRotation(), view.getTranslationX(), view.getTranslationY(), view.getScaleX(), view.getScaleY()));
  }

  @Test
  public void scrollingFiresScrolled() {
    form.handle("ext", "Scrolled");
    label.Text("1\n2\n3\n4");
    idle();
    plus.SetScrollDetection(label);
    // Top of the third line, since getLineTop counts lines from 0.
    int third = view.getLayout().getLineTop(2);
    plus.ScrollToLine(3, label);
    idle();
    plus.ScrollToHeight(0, label);
    idle();
    assertEquals(Arrays.asList(List.of("Scrolled", label, 3, third), List.of("Scrolled", label, 1, 0)), form.events);
  }

  @Test
  public void shortening() {
    label.Text("a long text");
    plus.SetShortenText(plus.ShortenTypeMiddle(), label);
    assertEquals("MIDDLE", plus.GetTypeShortenText(label));
    assertEquals(TextUtils.TruncateAt.MIDDLE, view.getEllipsize());
    // Middle shortening also selects the view and keeps it to one line.
    assertTrue(view.isSelected() && view.getMaxLines() == 1);
    plus.SetShortenText(plus.ShortenTypeNone(), label);
    assertEquals("NONE", plus.GetTypeShortenText(label));
    // NONE clears the selection again.
    assertEquals(false, view.isSelected());
  }
}
