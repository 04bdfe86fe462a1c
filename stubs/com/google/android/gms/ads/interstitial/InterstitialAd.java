// Stand-in for Google Mobile Ads: a full-screen ad. Every load fails with no fill on the main
// looper, unless a test handed an ad to serveNext. Shown, it is a full-screen dialog: a click on
// it is an ad click, closing it dismisses the ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
  private static InterstitialAd next;
  private FullScreenContentCallback callback;

  /** Test hook: the next load serves this ad. */
  public static void serveNext(InterstitialAd ad) {
    next = ad;
  }

  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
    InterstitialAd ad = next;
    next = null;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (ad == null) {
        loadCallback.onAdFailedToLoad(LoadAdError.noFill());
      } else {
        loadCallback.onAdLoaded(ad);
      }
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  /**
   * Set a callback first: a null one throws here, while the real ad shows without one.
   */
  public void show(Activity activity) {
    Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    View ad = new View(activity);
    ad.setOnClickListener(v -> callback.onAdClicked());
    dialog.setContentView(ad);
    dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
    dialog.show();
    callback.onAdShowedFullScreenContent();
    callback.onAdImpression();
  }
}
