/*
 * Checks AdmobInterstitial with events for "AdmobInterstitial1" recorded by an EventLogForm.
 * InterstitialAd.serveNext hands the next load an ad to return; with none given, the load fails
 * with the no-fill result checked below. The events are expected in the order the ad goes through
 * them.
 */
package com.rentenor.admobinterstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.appinventor.components.runtime.EventLogForm;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdmobInterstitialTest {
  private EventLogForm form;
  private AdmobInterstitial interstitial;

  @Before
  public void setUp() {
    form = Robolectric.buildActivity(EventLogForm.class).setup().get();
    form.handle("AdmobInterstitial1", "AdLoaded", "AdFailedToLoad", "AdShowed", "AdImpression", "AdClicked",
        "AdDismissed", "AdFailedToDisplay");
    interstitial = new AdmobInterstitial(form);
  }

  @Test
  public void loadedAdShowsOnceAndReportsWhatTheUserDoes() {
    InterstitialAd.serveNext(new InterstitialAd());
    interstitial.LoadAd();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(interstitial.IsLoaded());
    interstitial.ShowAd();
    // Showing uses up the loaded ad, so IsLoaded turns false until the next load.
    assertFalse(interstitial.IsLoaded());
    Dialog ad = ShadowDialog.getLatestDialog();
    ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
    ad.dismiss();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(List.of("AdLoaded"), List.of("AdShowed"), List.of("AdImpression"), List.of("AdClicked"),
        List.of("AdDismissed")), form.events);
  }

  @Test
  public void failedLoadIsReportedAndNothingShows() {
    interstitial.LoadAd();
    shadowOf(Looper.getMainLooper()).idle();
    // Showing with nothing loaded reports AdFailedToDisplay with a message instead of opening any
    // dialog.
    interstitial.ShowAd();
    assertEquals(List.of(List.of("AdFailedToLoad", 3, "com.google.android.gms.ads", "No fill."),
        List.of("AdFailedToDisplay", "The interstitial ad is not loaded yet.")), form.events);
  }
}
