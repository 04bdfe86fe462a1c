/*
 * Extends App Inventor Label components with blocks that read and change the Android TextView
 * behind each label: layout queries, alignment, spans over text ranges, fonts, background shapes,
 * scrolling, focus and clicks. Each block unwraps its Label through toView and then works on that
 * TextView directly. Range blocks share one rule: a non-empty search text selects its first
 * occurrence, while an empty one uses a 1-based start plus a length, and the new span joins the
 * label's current spannable text before it is set back. Positions and line numbers seen by blocks
 * are 1-based and are converted to and from Android's 0-based offsets. Two maps keep per-label
 * state, one caching background drawables and one recording justified labels, while
 * listener-installing setters make the Click, LongClick, GotFocus, LostFocus and Scrolled events
 * fire.
 */
package com.ixvedor.LabelPlus;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.DrawableMarginSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A non-visible extension in which every block takes its target Label as an argument, so one
 * instance can serve any number of labels on the form.
 */
@DesignerComponent(
version = 8,
description = "Additional methods for the Label component by Lena_K.",
category = ComponentCategory.EXTENSION,
nonVisible = true,
helpUrl = "https://community.appinventor.mit.edu/t/under-construction-labelplus-additional-methods-for-the-label-component/34194",
iconName = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAABIAAAASCAQAAAD8x0bcAAAAh0lEQVQoz2NgoD2QZFAgrCiVoR5diJuhCCgIgUVAU+oZNjHsB5JqyIpiGdYzxENhGIMwkJwPFpHFbzgW6yBCrUArQHAmdodDFIkBJUBQEsiOZMjHrmghwzMw3IHPOmUGYzDUwKeolmEzGPbjU0TAdxHgoEOGm4CBigZYgUEYjwIjGXgYBgYAAM02LI1yuqohAAAAAElFTkSuQmCC"
)
@UsesLibraries(libraries = "")
@SimpleObject(external = true)
public class LabelPlus extends AndroidNonvisibleComponent {

  /**
   * Holds the drawable most recently handled by SetColorAndShape; the per-label entry in
   * saveDrawable is the one that is looked up and reused.
   */
  GradientDrawable myDrawable;
  /**
   * One GradientDrawable per label, created on the first SetColorAndShape call and changed in
   * place on later calls, so settings not overwritten by a later call, such as the stroke, carry
   * over.
   */
  HashMap<Label, GradientDrawable> saveDrawable =  new HashMap<>();
  /**
   * Labels currently justified by SetJustify; only the presence of a key matters, which is what
   * IsJustify reports, and the Boolean value is never read.
   */
  HashMap<Label, Boolean> saveJustify =  new HashMap<>();
  Layout layout;
  /**
   * Used to open packaged assets for fonts and images.
   */
  Context context;
  /**
   * When true, font and image names are always resolved to files through getPath rather than
   * opened from packaged assets.
   */
  boolean isRepl = false;

  public LabelPlus(ComponentContainer container) {
    super(container.$form());
    context = container.$context();
    // A ReplForm means the app is running inside the live-testing companion.
    if(form instanceof ReplForm){
      isRepl = true;
    }
  }

  /**
   * Turns a bare file name into an absolute path in a companion asset folder on external storage;
   * any value containing a slash is returned unchanged as a full path. The folder depends on the
   * Android version, a shared top-level folder below API 29 and the companion's app-specific
   * directory from 29, and on IsAppInventor, which picks between the two companion packages.
   */
  private String getPath(String file){
    if(!file.contains("/")){
      if(Build.VERSION.SDK_INT < 29){
        if(IsAppInventor()){
          return "/storage/emulated/0/AppInventor/assets/" + file;
        }else{
          return "/storage/emulated/0/Kodular/assets/" + file;
        }
      }else{
        if(IsAppInventor()){
          return "/storage/emulated/0/Android/data/edu.mit.appinventor.aicompanion3/files/assets/" + file;
        }else{
          return "/storage/emulated/0/Android/data/io.makeroid.companion/files/assets/" + file;
        }
      }
    }
    return file;
  }

  /**
   * Every block goes through this cast, so it relies on the Label's view being a TextView.
   */
  private TextView toView(Label label){
    return (TextView) label.getView();
  }

  /**
   * The three alignment constants are gravity values passed straight to setGravity by
   * SetAlignment, and GetAlignment returns the view's gravity, so a label aligned with one of them
   * reads back the same number.
   */
  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Center")
  public int AlignmentCenter(){
    // TOP | CENTER_HORIZONTAL
    return 49;
  }

  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Right")
  public int AlignmentRight(){
    // TOP | RIGHT
    return 53;
  }

  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Left")
  public int AlignmentLeft(){
    // TOP | LEFT
    return 51;
  }

  @SimpleFunction(description = "Clear the focus on the label by software.")
  public void ClearFocus(final Label label){
    toView(label).clearFocus();
  }

  /**
   * Fired by the listener SetClickable installs, with an empty string, and by spans from
   * SetClickableTextInRange, with the clicked text or the configured replacement.
   */
  @SimpleEvent(description = "An event that occurs when an label or text is clicked.")
  public void Click(Label label, String textLink){
    EventDispatcher.dispatchEvent(this, "Click", label, textLink);
  }

  @SimpleFunction(description = "Returns horizontally alignment.")
  public int GetAlignment(Label label){
    return toView(label).getGravity();
  }

  @SimpleFunction(description = "Get the text offset for the last character on the line.")
  public int GetEndOffsetForLine(int line, Label label){
    // The line is 1-based and the label must already be laid out. The layout's end offset is
    // 0-based and exclusive, which equals the 1-based position of the line's last character: for a
    // single line "abc" this returns 3.
    return toView(label).getLayout().getLineEnd(line-1);
  }

  @SimpleFunction(description = "Returns the height in PX for the specified line.")
  public int GetHeightForLine(int line, Label label){
    return toView(label).getLayout().getLineTop(line-1);
  }

  @SimpleFunction(description = "Returns the height of the label, in PX.")
  public int GetHeightLabel(Label label){
    return toView(label).getHeight();
  }

  @SimpleFunction(description = "Returns the height of all text on the label, in PX.")
  public int GetHeightText(Label label){
    // The height of the laid-out text itself, which can be larger than GetHeightLabel when text
    // overflows or smaller when the view is taller than its text.
    return toView(label).getLayout().getHeight();
  }

  @SimpleFunction(description = "Return a selection color.")
  public int GetHighlightColor(Label label){
    return toView(label).getHighlightColor();
  }

  @SimpleFunction(description = "Get line with text offset")
  public int GetLineForOffset(int position, Label label){
    return toView(label).getLayout().getLineForOffset(position-1)+1;
  }

  @SimpleFunction(description = "Return the lines current count.")
  public int GetLinesCount(Label label){
    return toView(label).getLineCount();
  }

  @SimpleFunction(description = "Return the lines maximum limit.")
  public int GetLinesMaxLimit(Label label){
    return toView(label).getMaxLines();
  }

  @SimpleFunction(description = "Gets a list of the offsets of the text occurrence in the label.")
  public YailList GetOffsetsList(String text, Label label){
    // Starting at -1 makes the first search begin at index 0.
    int offset = -1;
    ArrayList<Integer> getAllIndexArray = new ArrayList<>();

    String html = toView(label).getText().toString();

    // Empty text, an empty search or no match all return an empty list.
    if(html.isEmpty() || text.isEmpty() || !html.contains(text)) {
      return YailList.makeList(getAllIndexArray);
    }
    // Each search resumes one character after the previous match start, so overlapping matches all
    // count: searching "aaa" for "aa" gives positions 1 and 2. Offsets come from the plain text
    // and ignore spans.
    while((offset = html.indexOf(text, offset + 1)) >= 0){
      getAllIndexArray.add(offset+1);
    }
    return YailList.makeList(getAllIndexArray);
  }

  @SimpleFunction(description = "Returns the final position of the selected text.")
  public int GetSelectionEnd(Label label){
    // Adds 1 to the view's 0-based selection end; with no selection the view reports -1, so 0
    // comes back.
    return toView(label).getSelectionEnd()+1;
  }

  @SimpleFunction(description = "Returns the initial position of the selected text.")
  public int GetSelectionStart(Label label){
    // Converts the 0-based selection start to 1-based; with no selection the result is 0.
    return toView(label).getSelectionStart()+1;
  }

  @SimpleFunction(description = "Get the text offset for the first character on the line.")
  public int GetStartOffsetForLine(int line, Label label){
    return toView(label).getLayout().getLineStart(line-1)+1;
  }

  @SimpleFunction(description = "Returns the type of detected links.")
  public int GetTypeLinksShow(Label label){
    // Returns the Linkify bit mask currently set, for example by SetLinksShow; 0 means no link
    // detection.
    return toView(label).getAutoLinkMask();
  }

  @SimpleFunction(description = "Returns the type of shortening of a long text.")
  public String GetTypeShortenText(Label label){
    TextUtils.TruncateAt shortenType = toView(label).getEllipsize();
    // Gives the enum constant's name, such as END or MARQUEE, matching the ShortenType strings, or
    // NONE when no ellipsizing is set, so the result can be passed back to SetShortenText.
    return toView(label).getEllipsize()==null?"NONE":(""+shortenType);
  }

  @SimpleFunction(description = "Returns the width of the label, in PX.")
  public int GetWidthLabel(Label label){
    return toView(label).getWidth();
  }

  /**
   * Fired from the focus listener that SetFocusable installs.
   */
  @SimpleEvent(description = "An event that occurs when an label got focus.")
  public void GotFocus(Label label){
    EventDispatcher.dispatchEvent(this, "GotFocus", label);
  }

  /**
   * Decides the environment by trying to load one runtime class by name; when that class is
   * missing, the method returns true and getPath picks the App Inventor companion folders.
   */
  public boolean IsAppInventor() {
    try{Class.forName("com.google.appinventor.components.runtime.MakeroidNotification");
    }catch(ClassNotFoundException e){return true;}
    return false;
  }

  @SimpleFunction(description = "Returns whether the text on the label is bold or not")
  public final boolean IsBold(Label label) {
    // Reads the style bits of the view-wide typeface, so bold applied only to a range through a
    // span is not reported here.
    return (toView(label).getTypeface().isBold());
  }

  @SimpleFunction(description = "Returns whether the label should be clickable or not.")
  public boolean IsClickable(Label label){
    // True only while a click listener is attached, which SetClickable adds when enabling and
    // removes when disabling.
    return toView(label).hasOnClickListeners();
  }

  @SimpleFunction(description = "Returns whether the label contains a highlighted text")
  public boolean IsHighlighted(Label label){
    // True only while part of the text is selected.
    return toView(label).hasSelection();
  }

  @SimpleFunction(description = "Returns whether the text on the label is italic or not")
  public final boolean IsItalic(Label label) {
    return toView(label).getTypeface().isItalic();
  }

  @SimpleFunction(description = "Justification by stretching word spacing.")
  public boolean IsJustify(Label label){
    // Reports the map kept by SetJustify rather than inspecting spans, so it stays true until
    // SetJustify with false removes the spans.
    return saveJustify.containsKey(label);
  }

  @SimpleFunction(description = "Returns whether the text should be selectable or not.")
  public boolean IsSelectable(Label label){
    return toView(label).isTextSelectable();
  }

  /**
   * The LinkType values are Linkify bit flags for SetLinksShow; LinkTypeAll combines the
   * detectable kinds and 0 switches detection off.
   */
  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Email address")
  public int LinkTypeEmailAddresses(){
    return Linkify.EMAIL_ADDRESSES;
  }

  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "No show")
  public int LinkTypeNone(){
    return 0;
  }

  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Phone numbers")
  public int LinkTypePhoneNumbers(){
    return Linkify.PHONE_NUMBERS;
  }

  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Web Urls")
  public int LinkTypeWebUrls(){
    return Linkify.WEB_URLS;
  }

  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "All")
  public int LinkTypeAll(){
    return Linkify.ALL;
  }

  /**
   * Fired by the long-click listener from SetClickable, and only when nothing is selected.
   */
  @SimpleEvent(description = "An event that occurs when an label or text is long clicked.")
  public void LongClick(Label label){
    EventDispatcher.dispatchEvent(this, "LongClick", label);
  }

  /**
   * Fired from the focus listener that SetFocusable installs.
   */
  @SimpleEvent(description = "An event that occurs when an label lost focus.")
  public void LostFocus(Label label){
    EventDispatcher.dispatchEvent(this, "LostFocus", label);
  }

  /**
   * The Orientation strings are exact GradientDrawable.Orientation constant names, because
   * SetColorAndShape passes its orientation argument to valueOf.
   */
  @SimpleProperty(description = "Return the orientation from right to left.")
  public String OrientationLeftToRight(){
    return "LEFT_RIGHT";
  }

  @SimpleProperty(description = "Returns the orientation from top to bottom")
  public String OrientationTopToBottom(){
    return "TOP_BOTTOM";
  }

  @SimpleProperty(description = "Returns the orientation from top-left to bottom-right")
  public String OrientationTopLeftToBottomRight(){
    return "TL_BR";
  }

  @SimpleProperty(description = "Returns the orientation from bottom-left to top-right")
  public String OrientationTopRightToBottomLeft(){
    return "TR_BL";
  }

  @SimpleFunction(description = "Focus on the label programmatically.")
  public void RequestFocus(final Label label){
    // Takes effect only once the view can take focus, for example after SetFocusable.
    toView(label).requestFocus();
  }

  @SimpleFunction(description = "Scroll the text to the height specified in PX.")
  public void ScrollToHeight(final int height, final Label label){
    // A scrolling movement method lets the view scroll its own text; setting it replaces any
    // LinkMovementMethod set by SetClickableTextInRange.
    toView(label).setMovementMethod(new ScrollingMovementMethod());
    // Posted so the scroll runs after any pending layout of the view.
    toView(label).post(new Runnable() {
      @Override
      public void run() {
        toView(label).scrollTo(0, height);
      }
    });
  }

  @SimpleFunction(description = "Scroll the text to the specified line.")
  public void ScrollToLine(final int line, final Label label){
    toView(label).setMovementMethod(new ScrollingMovementMethod());
    toView(label).post(new Runnable() {
      @Override
      public void run() {
        // The top of the 1-based line, in pixels, becomes the vertical scroll target.
        int y= toView(label).getLayout().getLineTop(line-1);
        toView(label).scrollTo(0, y);
      }
    });
  }

  /**
   * Fired from the scroll listener of SetScrollDetection with a 1-based line and the vertical
   * scroll offset in pixels.
   */
  @SimpleEvent(description = "The event that occurs when text is moved to the selected line.")
  public void Scrolled(final Label label, final int currentLine, final int currentPixel) {
    EventDispatcher.dispatchEvent(this, "Scrolled", label, currentLine, currentPixel);
  }

  @SimpleFunction(description = "Set horizontally alignment.")
  public void SetAlignment(int horizontalAlignment, Label label){
    // Meant for the AlignmentCenter, AlignmentLeft and AlignmentRight values, though any gravity
    // integer is applied as given.
    toView(label).setGravity(horizontalAlignment);
  }

  @SimpleFunction(description = "Set blur effect in label")
  public void SetBlurEffectInRange(float radius, int effect, String text, int start, int end, Label label) {
    // Reuses the label's spannable text so earlier spans are kept; plain text is wrapped first.
    SpannableString st = (toView(label).getText() instanceof Spannable) ? (SpannableString) toView(label).getText() : new SpannableString(toView(label).getText());
    // When text is empty, start is 1-based and end is a length, not an end position. For example,
    // start 3 and end 4 cover indices 2 to 5. Otherwise only the first occurrence of text is used,
    // and the span covers exactly that occurrence; text that is not in the label changes nothing.
    int startIndex=0;int endIndex=0;
      if("".equals(text)){
        startIndex= start-1;
        endIndex= startIndex+end;
      }else{
        startIndex= toView(label).getText().toString().indexOf(text);
        if(startIndex < 0) return;
        endIndex= startIndex+text.length();
      }
    BlurMaskFilter.Blur blurStyle = null;
    // Effect codes match the BlurEffect properties; any other code leaves blurStyle null, and the
    // span then carries no mask filter.
    if(effect==0){
      blurStyle = BlurMaskFilter.Blur.NORMAL;
    }else if(effect==1){
      blurStyle = BlurMaskFilter.Blur.INNER;
    }else if(effect==2){
      blurStyle = BlurMaskFilter.Blur.OUTER;
    }else if(effect==3){
      blurStyle = BlurMaskFilter.Blur.SOLID;
    }
    MaskFilterSpan blurEffect = new MaskFilterSpan(blurStyle == null ? null : new BlurMaskFilter(radius, blurStyle));
    // Exclusive on both ends, so text later inserted at either edge of the range does not take the
    // effect.
    st.setSpan(blurEffect, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    toView(label).setText(st, TextView.BufferType.SPANNABLE);
  }

  @SimpleFunction(description = "Set bullets in label.")
  public void SetBulletInRange(int radius, int color, int padding, String text, int start, int end, Label label) {
    SpannableString st = (toView(label).getText() instanceof Spannable) ? (SpannableString) toView(label).getText() : new SpannableString(toView(label).getText());
    int startIndex=0; int endIndex=0;
    // A search text that is not found leaves both indices at 0, and the check below then skips the
    // span.
    if("".equals(text)){
      startIndex= start-1;
      endIndex= startIndex+end;
    }else{
      String fullText = st.toString();
      if(fullText.contains(text)){
        startIndex= toView(label).getText().toString().indexOf(text);
        endIndex= startIndex+text.length();
      }
    }
    // Skips empty or reversed ranges, such as start 1 with a length of 0.
    if(startIndex >= 0 && endIndex > startIndex) {
      // The arguments are the gap between bullet and text, the bullet color and the bullet radius.
      BulletSpan bulletSpan = new BulletSpan(padding, color, radius);
      st.setSpan(bulletSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      toView(label).setText(st, TextView.BufferType.SPANNABLE);
    }
  }

  @SimpleFunction(description = "Specifies whether the label should be clickable or not.")
  public void SetClickable(final boolean clickable, final Label label){
    // With true, both click and long-click listeners are attached; with false, both are removed,
    // which IsClickable then reflects.
    toView(label).setClickable(clickable);
    if(clickable){
      toView(label).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Both selection ends are -1 only when nothing is selected, so a tap while text is
            // selected does not fire Click.
            if(toView(label).getSelectionStart() == -1 && toView(label).getSelectionEnd() == -1){
              Click(label, "");
            }
          }
      });
      toView(label).setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View p1)
          {
            if(toView(label).getSelectionStart() == -1 && toView(label).getSelectionEnd() == -1){
              LongClick(label);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
          }
      });
    }else{
      toView(label).setOnClickListener(null);
      toView(label).setOnLongClickListener(null);
    }
  }

  @SimpleFunction(description = "Set clicable text in label.")
  public void SetClickableTextInRange(final String textWhenClick, String text, int start, int end, final Label label){
    // LinkMovementMethod routes touches to ClickableSpans; without it the span's onClick never
    // runs.
    toView(label).setMovementMethod(LinkMovementMethod.getInstance());
    SpannableString ss = (SpannableString) toView(label).getText();
    int startIndex=0; int endIndex=0;
    String fullText = toView(label).getText().toString();
    if("".equals(text)){
      startIndex= start-1;
      endIndex= startIndex + end;
    }else{
      startIndex= fullText.indexOf(text);
      if(startIndex < 0) return;
      endIndex= startIndex + text.length();
    }
    // The offsets are fixed when the span is created; on a click the substring between them is
    // read from the label's text at that moment.
    final int linkStart = startIndex;
    final int linkEnd = endIndex;
    ClickableSpan cs =  new ClickableSpan() {
        @Override
        public void onClick(View view){
          // An empty textWhenClick reports the clicked characters; any other value is reported in
          // their place.
          if("".equals(textWhenClick)){
            String clicked = toView(label).getText().toString().substring(linkStart, linkEnd);
            Click(label, clicked);}else{
            Click(label, textWhenClick);
          }
        }
    };
    ss.setSpan(cs, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    toView(label).setText(ss, TextView.BufferType.SPANNABLE);
 }

  @SimpleFunction(description = "Sets the color and shape of the label.")
  public void SetColorAndShape(YailList colors, String orientation, int strokeWidth, int strokeColor, int padding, float radius, Label label){
    // Colors arrive as list items holding integer strings and are parsed with Integer.parseInt, so
    // a non-numeric item throws NumberFormatException, and the single-color branch needs at least
    // one item.
    String[] stringColor = colors.toStringArray();
    int[] parseColor = new int[stringColor.length];
    for(int i = 0; i < stringColor.length; i++){
      parseColor[i] = Integer.parseInt(stringColor[i]);
    }
    // Looks up or creates the label's drawable, so repeated calls keep one background object per
    // label.
    if(!saveDrawable.containsKey(label)){
      myDrawable = new GradientDrawable();
      saveDrawable.put(label, myDrawable);
    }else{
      myDrawable = saveDrawable.get(label);
    }
    // setBackground exists from API 16; older versions use the deprecated setter.
    if(Build.VERSION.SDK_INT < 16){
      toView(label).setBackgroundDrawable(myDrawable);
    }else{
      toView(label).setBackground(myDrawable);
    }
    // Two or more colors give a linear gradient along the named orientation, such as TOP_BOTTOM;
    // one color gives a solid fill and the orientation is not read.
    if(stringColor.length > 1){
      myDrawable.setOrientation(GradientDrawable.Orientation.valueOf(orientation));
      myDrawable.setColors(parseColor);
    }else{
      myDrawable.setColor(parseColor[0]);
    }
    myDrawable.setStroke(strokeWidth, strokeColor);
    // Padding is set on the view itself, equally on all four sides, in pixels.
    toView(label).setPadding(padding, padding, padding, padding);
    myDrawable.setCornerRadius(radius);
    // The shape is always a rectangle, and radius rounds its corners.
    myDrawable.setShape(GradientDrawable.RECTANGLE);
    myDrawable.setCornerRadius(radius);
    saveDrawable.replace(label, myDrawable);
  }

  @SimpleFunction(description = "Sets a custom font for the label.")
  public void SetCustomFont(boolean b, String pathFont, final Label label){
    // Keeps the current style bits so bold or italic survive the font change.
    int style = toView(label).getTypeface().getStyle();
    Typeface tf = null;
    // When b is true the font is loaded: in the companion, or when a path with "/" is given, from a
    // file. Otherwise it is loaded from the packaged assets by name.
    if(b && (isRepl || pathFont.contains("/"))){
      tf = Typeface.createFromFile(new File(getPath(pathFont)));
    }else if(b){
      tf = Typeface.createFromAsset(context.getAssets(), pathFont);
    }
    if(b){
      toView(label).setTypeface(Typeface.create(tf, style));
    }else{
      // With b false, the default family is restored with the same style.
      tf = Typeface.DEFAULT;
      toView(label).setTypeface(Typeface.create(tf, style));
    }
  }

  /**
   * Loads the font by the same file-or-asset rule as SetCustomFont, then hands it to a
   * CustomTypefaceSpan applied over the chosen range.
   */
  @SimpleFunction(description = "Sets a custom font in text range. The font file must be in the app assets.")
  public void SetCustomFontInRange(String fontName, String text, int start, int end, Label label){
    SpannableString st = (toView(label).getText() instanceof Spannable) ? (SpannableString) toView(label).getText() : new SpannableString(toView(label).getText());
    int startIndex= 0; int endIndex= 0;
    if("".equals(text)){
      startIndex= start-1;
      endIndex= startIndex+end;
    }else{
      String fullText = st.toString();
      startIndex= fullText.indexOf(text);
      if(startIndex < 0) return;
      endIndex= startIndex + text.length();
    }
    Typeface tf = null;
    if(isRepl || fontName.contains("/")){
    tf = Typeface.createFromFile(new File(getPath(fontName)));
    }else{
    tf = Typeface.createFromAsset(context.getAssets(), fontName);
    }
    CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan("", tf);
    st.setSpan(customTypefaceSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    toView(label).setText(st, TextView.BufferType.SPANNABLE);
  }

  @SimpleFunction(description = "Set decoration text in label")
  public void SetDecorationInRange(int decorationType, float value, String text, int start, int end, Label label) {
    CharSequence st = toView(label).getText();
    SpannableString sb = (toView(label).getText() instanceof Spannable) ? (SpannableString) st : new SpannableString(st);
    int startIndex=0;int endIndex=0;
      if("".equals(text)){
        startIndex= start-1;
        endIndex= startIndex+end;
      }else{
        startIndex= toView(label).getText().toString().indexOf(text);
        if(startIndex < 0) return;
        endIndex= startIndex+text.length();
      }
     // Decoration codes match the TextDecoration properties. Value is a Typeface style for 0, a
     // size in dp for 3, a color for 4 and 5, and a horizontal scale for 6, where 2.0 doubles
     // glyph width; codes 1 and 2 ignore it, and any other code adds no span.
     if(decorationType==0){
       // Removes only the first StyleSpan found between startIndex and the end of the text before
       // the new style is added; any further StyleSpans stay.
       StyleSpan[] bss = sb.getSpans(startIndex, st.length(), StyleSpan.class);
       for (StyleSpan bs : bss) {
         sb.removeSpan(bs);
         toView(label).setText(sb, TextView.BufferType.SPANNABLE);
         break;
       }
       sb.setSpan(new StyleSpan((int) value), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
     }else if(decorationType==1){
       sb.setSpan(new UnderlineSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
     }else if(decorationType==2){
       sb.setSpan(new StrikethroughSpan(), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
     }else if(decorationType==3){
       sb.setSpan(new AbsoluteSizeSpan((int) value, true), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
     }else if(decorationType==4){
       sb.setSpan(new ForegroundColorSpan((int) value), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
     }else if(decorationType==5){
       sb.setSpan(new BackgroundColorSpan((int) value), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
     }else if(decorationType==6){
       sb.setSpan(new ScaleXSpan(value), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
     }
    toView(label).setText(sb, TextView.BufferType.SPANNABLE);
 }

  @SimpleFunction(description = "Sets the shadow under the label, creating the effect of a raised label.")
  public void SetElevation(float elevation, Label label){
    // Elevation is in pixels, and setElevation needs API 21.
    toView(label).setElevation(elevation);
    toView(label).invalidate();
  }

  @SimpleFunction(description = "Set the label with focus.")
  public void SetFocusable(boolean focusInTouchMode, final Label label){
    // Focus needs selectable, focusable text; focusInTouchMode decides whether a touch alone gives
    // focus.
    toView(label).setTextIsSelectable(true);
    toView(label).setFocusable(true);
    toView(label).setFocusableInTouchMode(focusInTouchMode);
    // Replaces any earlier focus listener, and each focus change fires GotFocus or LostFocus.
    toView(label).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p1, boolean hasFocus) {
        if(hasFocus){
          GotFocus(label);
        }else{
          LostFocus(label);
        }
      }
    });
  }

  @SimpleFunction(description = "Sets the text color to a gradient of several colors. It also changes the color of the links.")
  public void SetGradientColorText(YailList gradientColor, Label label){
    String[] stringColor = gradientColor.toStringArray();
    int[] parseColor = new int[stringColor.length];
    for(int i = 0; i < stringColor.length; i++){
      parseColor[i] = Integer.parseInt(stringColor[i]);
    }
    // A vertical gradient from a tenth of the line height down to 1.1 line heights, repeated
    // beyond that span. With a line height of 50 px it runs from y 5 to 55, and the colors are
    // spread evenly because the positions argument is null.
    Shader textShader= new LinearGradient(0, toView(label).getLineHeight()/10, 0, toView(label).getLineHeight()*1.1f, parseColor, null, Shader.TileMode.REPEAT);
    // The shader on the view's paint colors all text drawn with it, links included, until another
    // shader is set.
    toView(label).getPaint().setShader(textShader);
    toView(label).invalidate();
  }

  @SimpleFunction(description = "Set a selection color.")
  public void SetHighlightColor(int color, Label label){
    toView(label).setHighlightColor(color);
  }

  @SimpleFunction(description = "Set image in label")
  public void SetIcon(String pathImage, int margin, Label label) {
    CharSequence st = toView(label).getText();
    SpannableString sb = (toView(label).getText() instanceof Spannable) ? (SpannableString) st : new SpannableString(st);
    Drawable image = null;
    // The icon source follows the same file-or-asset rule as fonts. An image that cannot be read
    // is reported as an error.
    if(isRepl || pathImage.contains("/")){
    image = Drawable.createFromPath(getPath(pathImage));
    }else{
      try (InputStream stream = context.getAssets().open(pathImage)) {
        image = Drawable.createFromStream(stream, null);
      } catch(IOException ex) {}
    }
    if(image == null){
      throw new YailRuntimeError("Image not found: " + pathImage, "LabelPlus");
    }
    // Keeps a single icon: the first DrawableMarginSpan already present is removed before the new
    // one is added.
    DrawableMarginSpan[] bss = sb.getSpans(0, st.length(), DrawableMarginSpan.class);
    for (DrawableMarginSpan bs : bss) {
      sb.removeSpan(bs);
      toView(label).setText(sb, TextView.BufferType.SPANNABLE);
      break;
     }
    // DrawableMarginSpan is a paragraph span, so attaching it to the first character draws the
    // image in the leading margin of the first paragraph, with margin pixels between image and
    // text. The text needs at least one character.
    sb.setSpan(new DrawableMarginSpan(image, margin), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    toView(label).setText(sb, TextView.BufferType.SPANNABLE);
  }

  @SimpleFunction(description = "Set image in label")
  public void SetImageInRange(String pathImage, int elevation, int padding, String text, int start, int end, Label label) {
    CharSequence st = toView(label).getText();
    SpannableString sb = (toView(label).getText() instanceof Spannable) ? (SpannableString) st : new SpannableString(st);
    int startIndex=0; int endIndex=0;
    if("".equals(text)){
      startIndex= start-1;
      endIndex= startIndex + end;
    }else{
      startIndex = st.toString().indexOf(text);
      if(startIndex < 0) return;
      endIndex= startIndex + text.length();
    }

    Drawable image = null;
    if(isRepl || pathImage.contains("/")){
    image = Drawable.createFromPath(getPath(pathImage));
    }else{
      try (InputStream stream = context.getAssets().open(pathImage)) {
        image = Drawable.createFromStream(stream, null);
      } catch(IOException ex) {}
    }
    if(image == null){
      throw new YailRuntimeError("Image not found: " + pathImage, "LabelPlus");
    }
    // Bounds set the drawn size, with padding as the width and elevation as the height in pixels;
    // for example, 48 and 24 give an image 48 wide and 24 high.
    image.setBounds(0, 0, padding, elevation);
    // The ImageSpan draws the image in place of the range's characters.
    sb.setSpan(new ImageSpan(image), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
    toView(label).setText(sb, TextView.BufferType.SPANNABLE);
  }

  @SimpleFunction(description = "Returns whether the text is justified by stretching a space.")
  public void SetJustify(final boolean justify, final Label label){
      // One normal space's width is taken as the horizontal distance across the first space in the
      // text, measured before posting, so the label must already have a layout.
      final int space = toView(label).getText().toString().indexOf(" ");
      final float normalSpace = toView(label).getLayout().getPrimaryHorizontal(space+1)-toView(label).getLayout().getPrimaryHorizontal(space);
      final String paragraph = toView(label).getText().toString();
      final SpannableString builder = (toView(label).getText() instanceof Spannable) ? (SpannableString) toView(label).getText() : new SpannableString(toView(label).getText());
      // Posted so line breaks come from a completed layout.
      toView(label).post(new Runnable(){
        @Override
        public void run() {
          if(justify){
             if(!saveJustify.containsKey(label)){
               TextPaint paint = toView(label).getPaint();
               int line = toView(label).getLineCount();
               int widthParagraph = toView(label).getWidth();
               for(int i = 0; i < line; i++){
                 int start = toView(label).getLayout().getLineStart(i);
                 int end  = toView(label).getLayout().getLineEnd(i);
                 String text = paragraph.substring(start,end);
                 String full = text.trim();
                 String onlySpace = text.replaceAll(" ", "");
                 float widthOnlyText = paint.measureText(onlySpace);
                 float space = normalSpace;
                 // Scale for each space so the line fills the view width: the free width divided
                 // by the count of inner spaces, relative to one normal space. For a 300 px view
                 // with 240 px of non-space glyphs, a 10 px space and two inner spaces, (300 -
                 // 250) / 2 / 10 = 2.5.
                 float resultSpace = ((widthParagraph - (widthOnlyText + space))/(full.length() - onlySpace.length()))/space;
                 // The last line stays unjustified and ends the loop.
                 if(i!=line-1){
                   for(int j = start; j < end; j++){
                     if(paragraph.charAt(j) == ' '){
                       builder.setSpan(new ScaleXSpan(resultSpace), j, j+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                     }
                   }
                 }else{
                   break;
                 }
               }
               // Recording the label stops a second call with true from adding spans twice.
               saveJustify.put(label, true);
               toView(label).setText(builder);
             }
          }else{
            if(saveJustify.containsKey(label)){
              // Removes every ScaleXSpan in the text, including any added by SetDecorationInRange
              // with code 6.
              ScaleXSpan[] remove = builder.getSpans(0, paragraph.length(), ScaleXSpan.class);
              if(remove.length > 0){
                for(int i = 0; i < remove.length; i++){
                  builder.removeSpan(remove[i]);
                }
                saveJustify.remove(label);
                toView(label).setText(builder);
              }
            }
          }
        }
      });
  }

  @SimpleFunction(description = "Set the line spacing.")
  public void SetLineSpacing(float spacing, Label label){
    // Adds 0 extra pixels and multiplies the line height by spacing, so 1.5 gives 150 percent.
    toView(label).setLineSpacing(0, spacing);
  }

  @SimpleFunction(description = "Specifies the lines limit.")
  public void SetLinesLimit(final int lines, final Label label){
    // setLines fixes the view height to exactly this many lines.
    toView(label).setLines(lines);
  }

  @SimpleFunction(description = "Specifies the lines maximum limit.")
  public void SetLinesMaxLimit(final int lines, final Label label){
    toView(label).setMaxLines(lines);
  }

  @SimpleFunction(description = "Reset the lines limit.")
  public void SetLinesNoLimit(final Label label){
    // Integer.MAX_VALUE as the maximum in practice removes the line limit.
    toView(label).setMaxLines(Integer.MAX_VALUE);
  }

  @SimpleFunction(description = "Set a links color.")
  public void SetLinksColor(int color, Label label){
    toView(label).setLinkTextColor(color);
  }

  @SimpleFunction(description = "Specifies which links are to be detected.")
  public void SetLinksShow(int typeLink, Label label){
    if(typeLink == 0){
      // re-applies the text with a different mask before switching detection off
      toView(label).setAutoLinkMask(16);
      // Setting the text again is what applies a new auto-link mask, since the mask is used when
      // text is set.
      toView(label).setText(toView(label).getText());
    }
    toView(label).setAutoLinkMask(typeLink);
    toView(label).setText(toView(label).getText());
  }

  @SimpleFunction(description = "Set pivot in X axle.")
  public void SetPivotX(float pivotX, Label label){
    // The pivot is in pixels and is used by the rotation and stretch blocks.
    toView(label).setPivotX(pivotX);
  }

  @SimpleFunction(description = "Set pivot in Y axle.")
  public void SetPivotY(float pivotY, Label label){
    toView(label).setPivotY(pivotY);
  }

  @SimpleFunction(description = "Set quote effect in label")
  public void SetQuote(int color, int stripeWidth, int gapWidth, Label label) {
    CharSequence st = toView(label).getText();
    SpannableString sp = (toView(label).getText() instanceof Spannable) ? (SpannableString) st : new SpannableString(st);
    QuoteSpan quoteSpan;
    // The overload with stripe width and gap exists from API 28; older versions use the color
    // only.
    if(Build.VERSION.SDK_INT < 28){
      quoteSpan = new QuoteSpan(color);
    }else{
      quoteSpan = new QuoteSpan(color, stripeWidth, gapWidth);
    }
    // Attached to the first character only, but QuoteSpan marks the whole paragraph that contains
    // it; the text must not be empty.
    sp.setSpan(quoteSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    toView(label).setText(sp, TextView.BufferType.SPANNABLE);
  }

  @SimpleFunction(description = "Rotate text around the X axis.")
  public void SetRotationX(float rotationX, Label label){
    // Rotations turn around the pivot from SetPivotX and SetPivotY and are drawing transforms, so
    // the label's layout size stays the same.
    toView(label).setRotationX(rotationX);
    toView(label).requestLayout();
  }

  @SimpleFunction(description = "Rotate text around the Y axis.")
  public void SetRotationY(float rotationY, Label label){
    toView(label).setRotationY(rotationY);
    toView(label).requestLayout();
  }

  @SimpleFunction(description = "Rotate text around the Z axis.")
  public void SetRotationZ(float rotationZ, Label label){
    toView(label).setRotation(rotationZ);
    toView(label).requestLayout();
  }

  @SimpleFunction(description = "Activate scroll detection, values will be returned in the Scrolled event.")
  public void SetScrollDetection(final Label label) {
    // setOnScrollChangeListener needs API 23, and the text scrolls only after a scrolling movement
    // method is set, for example by SetScrollable or ScrollToLine.
    toView(label).setOnScrollChangeListener(new View.OnScrollChangeListener() {
      @Override
      public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
          // Maps the pixel offset to the 0-based line at that height and reports it 1-based.
          int currentLine = toView(label).getLayout().getLineForVertical(scrollY);
          Scrolled(label, currentLine+1, scrollY);
        }
    });
  }

  @SimpleFunction(description = "Set a scrollable label.")
  public void SetScrollable(final Label label){
    toView(label).setMovementMethod(new ScrollingMovementMethod());	
  }

  @SimpleFunction(description = "Specifies whether the text should be selectable or not.")
  public void SetSelectable(final boolean selectable, final Label label){
    toView(label).setTextIsSelectable(selectable);
  }

  @SimpleFunction(description = "Sets the color shadow under the text, moved horizontally with the value of 'dx', vertically to 'dy'.")
  public void SetShadow(float shadowRadius, float dx, float dy, int shadowColor, Label label){
    toView(label).setShadowLayer(shadowRadius, dx, dy, shadowColor);
  }

  @SimpleFunction(description = "Specifies the type of shortening of a long text.")
  public void SetShortenText(String shortenType, Label label){
    TextView t = toView(label);
    // NONE switches off ellipsizing and allows several lines again.
    if("NONE".equals(shortenType)){
      t.setEllipsize(null);
      t.setSelected(false);
      t.setSingleLine(false);
    }else{
      // Ellipsizing works on a single line, and the selected state with an endless repeat limit of
      // -1 lets a marquee run. An unknown type still makes the label single-line but leaves
      // ellipsizing as it was.
      t.setSingleLine(true);
      t.setSelected(true);
      t.setMarqueeRepeatLimit(-1);
      if("MARQUEE".equals(shortenType)){
        t.setEllipsize(TextUtils.TruncateAt.MARQUEE);
      }else if("START".equals(shortenType)){
        t.setEllipsize(TextUtils.TruncateAt.START);
      }else if("MIDDLE".equals(shortenType)){
        t.setEllipsize(TextUtils.TruncateAt.MIDDLE);
      }else if("END".equals(shortenType)){
         t.setEllipsize(TextUtils.TruncateAt.END);
      }
    }
  }

  @SimpleFunction(description = "Set style text of label")
  public void SetTextStyle(int style, Label label) {
    // Keeps the family of the current typeface and applies a style from the TextStyle properties.
    toView(label).setTypeface(Typeface.create(toView(label).getTypeface(), style));
  }

  /**
   * The ShortenType strings are the ones SetShortenText understands and GetTypeShortenText
   * returns.
   */
  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Don't cut")
  public String ShortenTypeNone(){
    return "NONE";
  }

  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Cut off the beginning of the text.")
  public String ShortenTypeStart(){
    return "START";
  }

  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Scrolling text")
  public String ShortenTypeMarquee(){
    return "MARQUEE";
  }

  @SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Cut off the center of the text.")
  public String ShortenTypeMiddle(){
    return "MIDDLE";
  }

/**
 * Typeface style constants for SetTextStyle and for decoration code 0 of SetDecorationInRange.
 */
@SimpleProperty(description = "Return the normal text style")
  public int TextStyleNormal() {
    return Typeface.NORMAL;
  }

  @SimpleProperty(description = "Returns the bold text style")
  public int TextStyleBold() {
    return Typeface.BOLD;
  }

  @SimpleProperty(description = "Returns the italic text style")
  public int TextStyleItalic() {
    return Typeface.ITALIC;
  }

  @SimpleProperty(description = "Returns the bold and italic text style")
  public int TextStyleBoldAndItalic() {
    return Typeface.BOLD_ITALIC;
  }

	@SimpleProperty(category = PropertyCategory.APPEARANCE, description = "Cut off the end of the text.")
public String ShortenTypeEnd(){
  return "END";
}

@SimpleFunction(description = "Move the label horizontally.")
public void SlideHorizontally(float transX, Label label){
  // Translation is a drawing offset in pixels; the label's place in the layout does not move.
  toView(label).setTranslationX(transX);
  toView(label).requestLayout();
}

@SimpleFunction(description = "Move the label verically.")
public void SlideVertically(float transY, Label label){
  toView(label).setTranslationY(transY);
  toView(label).requestLayout();
}

@SimpleFunction(description = "Stretch the label horizontally.")
public void StretchHorizontally(float stretchX, Label label){
  // Scales around the pivot, so a factor of 2 doubles the drawn width.
  toView(label).setScaleX(stretchX);
  toView(label).requestLayout();
}

@SimpleFunction(description = "Stretch the label vertically.")
public void StretchVertically(float stretchY, Label label){
  toView(label).setScaleY(stretchY);
  toView(label).requestLayout();
}

/**
 * Decoration codes for SetDecorationInRange, each matching one branch it tests.
 */
@SimpleProperty(description = "Return the strikethrough decoration text type")
public int TextDecorationStrikethrough() {
  return 2;
}

@SimpleProperty(description = "Return the style decoration text type")
public int TextDecorationStyle() {
  return 0;
}

@SimpleProperty(description = "Return the underline decoration text type")
public int TextDecorationUnderline() {
  return 1;
}

@SimpleProperty(description = "Return the font size decoration text type")
public int TextDecorationFontSize() {
  return 3;
}

@SimpleProperty(description = "Return the text color decoration text type")
public int TextDecorationColor() {
  return 4;
}

@SimpleProperty(description = "Return the background text color decoration text type")
public int TextDecorationBgColor() {
  return 5;
}

@SimpleProperty(description = "Return the stretch scale decoration text type")
public int TextDecorationStretchScale() {
  return 6;
}

/**
 * Blur codes for SetBlurEffectInRange: 0 normal, 1 inner, 2 outer, 3 solid.
 */
@SimpleProperty(description = "Returns the inner blur style")
public int BlurEffectInner() {
  return 1;
}

@SimpleProperty(description = "Return the normal blur style")
public int BlurEffectNormal() {
  return 0;
}

@SimpleProperty(description = "Returns the outer blur style")
public int BlurEffectOuter() {
  return 2;
}

@SimpleProperty(description = "Returns the solid blur style")
public int BlurEffectSolid() {
  return 3;
}
}
