/*
 * Drives the native ad component through setting a layout and loading ads, on a screen that
 * records the events it was told to handle. The layout is written to a temporary XML file whose
 * views carry tags. The ad loader either gets nothing, which gives a no-fill failure, or a fake ad
 * handed over through serveNextAd. Results arrive through work posted to the main looper, so the
 * looper is idled after each load. Once an ad is in, the Populate methods bind tagged views to the
 * NativeAdView, and FinishPopulatingViews puts that view into an arrangement.
 */
package com.rentenor.admobnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.appinventor.components.runtime.EventLogForm;
import com.google.appinventor.components.runtime.VerticalArrangement;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeTest {
  /**
   * A NativeAdView root with one view for each tag the Populate calls look up; the icon's 40dp
   * width is what the test later expects in pixels.
   */
  private static final String LAYOUT = "<com.google.android.gms.ads.nativead.NativeAdView"
      + " xmlns:android=\"http://schemas.android.com/apk/res/android\" android:layout_width=\"match_parent\">"
      + "<LinearLayout android:orientation=\"vertical\"><TextView android:tag=\"headline\" android:textSize=\"16sp\"/>"
      + "<TextView android:tag=\"advertiser\"/><ImageView android:tag=\"icon\" android:layout_width=\"40dp\"/>"
      + "<RatingBar android:tag=\"stars\"/><Button android:tag=\"action\"/>"
      + "<com.google.android.gms.ads.nativead.MediaView android:tag=\"media\"/></LinearLayout>"
      + "</com.google.android.gms.ads.nativead.NativeAdView>";
  private final Drawable icon = new ColorDrawable(0xFF00FF00);
  /**
   * getAdvertiser is not overridden here, and the test expects the advertiser view to end up
   * invisible; the icon wraps the drawable field so that identity can be checked.
   */
  private final NativeAd ad = new NativeAd() {
    @Override public String getHeadline() { return "Stepper Pro"; }
    @Override public String getCallToAction() { return "Install"; }
    @Override public Double getStarRating() { return 4.5; }
    @Override public Image getIcon() { return new Image() { @Override public Drawable getDrawable() { return icon; } }; }
    @Override public MediaContent getMediaContent() { return new MediaContent(); }
  };
  private EventLogForm form;
  private AdmobNative admobNative;

  @Before
  public void setUp() {
    form = Robolectric.buildActivity(EventLogForm.class).setup().get();
    // Names the events the screen is to record in form.events, which the assertions compare
    // against.
    form.handle("AdmobNative1", "AdFailedToLoad", "AdLoaded", "FailedToInflateXml");
    admobNative = new AdmobNative(form);
  }

  /**
   * Writes the XML to a temp file and returns its absolute path, the form XmlLayout takes; the
   * file is removed when the JVM exits.
   */
  private String layoutFile(String xml) throws Exception {
    File file = File.createTempFile("native", ".xml");
    file.deleteOnExit();
    Files.writeString(file.toPath(), xml);
    return file.getAbsolutePath();
  }

  @Test
  public void loadFailuresAreReported() throws Exception {
    // Three loads give three events in order: with no layout set, code 0 and "No xml file found!";
    // with a layout but nothing served, the loader's no-fill error with code 3; with a served ad
    // and a layout holding an unknown view, FailedToInflateXml instead of AdLoaded.
    admobNative.LoadAd();
    admobNative.XmlLayout(layoutFile(LAYOUT));
    admobNative.LoadAd();
    shadowOf(Looper.getMainLooper()).idle();
    // The inflater rejects Spinner, but this only shows when an ad arrives and the layout has to
    // be inflated.
    admobNative.XmlLayout(layoutFile("<NativeAdView><Spinner/></NativeAdView>"));
    AdLoader.serveNextAd(ad);
    admobNative.LoadAd();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(
        List.of("AdFailedToLoad", 0, "You have to set xml file name from asset.", "No xml file found!"),
        List.of("AdFailedToLoad", 3, "com.google.android.gms.ads", "No fill."),
        List.of("FailedToInflateXml", "Unknown view Spinner")), form.events);
  }

  @Test
  public void servedAdFillsTheTaggedViewsOfTheLayout() throws Exception {
    admobNative.XmlLayout(layoutFile(LAYOUT));
    AdLoader.serveNextAd(ad);
    admobNative.LoadAd();
    shadowOf(Looper.getMainLooper()).idle();
    // Read directly so that the same view can be matched against AdLoaded's argument and against
    // the views the Populate calls bind.
    NativeAdView view = admobNative.nativeAdView;
    assertEquals(List.of(List.of("AdLoaded", view, false)), form.events);

    admobNative.PopulateHeadlineView("headline");
    admobNative.PopulateAdvertiserView("advertiser");
    admobNative.PopulateIconView("icon");
    admobNative.PopulateStarRatingView("stars");
    // The second argument is a colour in #RRGGBB form; only the button's text is checked here.
    admobNative.PopulateCallToActionView("action", "#FF0000");
    admobNative.PopulateMediaView("media");
    assertEquals("Stepper Pro", ((TextView) view.getHeadlineView()).getText().toString());
    // The fake ad gives no advertiser, so the advertiser view is hidden rather than filled.
    assertEquals(View.INVISIBLE, view.getAdvertiserView().getVisibility());
    assertSame(icon, ((ImageView) view.getIconView()).getDrawable());
    // The layout's 40dp becomes pixels by the display density, for example 80 at density 2.0,
    // which shows that the icon keeps its XML size.
    assertEquals(Math.round(40 * form.getResources().getDisplayMetrics().density), view.getIconView().getLayoutParams().width);
    assertEquals(4.5f, ((RatingBar) view.getStarRatingView()).getRating(), 0.01);
    assertEquals("Install", ((Button) view.getCallToActionView()).getText().toString());
    // The media view bound is the one tagged in the layout, not a new one.
    assertSame(view.findViewWithTag("media"), view.getMediaView());

    VerticalArrangement frame = new VerticalArrangement(form);
    admobNative.FinishPopulatingViews(frame);
    // The ad view becomes the first child of the arrangement's holder.
    assertSame(view, frame.getHolder().getChildAt(0));

    // A second, bare ad checks that a reload fires AdLoaded again as the second recorded event.
    AdLoader.serveNextAd(new NativeAd());
    admobNative.LoadAd();
    shadowOf(Looper.getMainLooper()).idle();
    // The field is read after the reload, so it is compared with whatever view that load left in
    // it.
    assertEquals(List.of("AdLoaded", admobNative.nativeAdView, false), form.events.get(1));
  }
}
