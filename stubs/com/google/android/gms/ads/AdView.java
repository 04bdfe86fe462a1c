// Stand-in for Google Mobile Ads: a banner. Every load fails with no fill on the main looper,
// unless a test called serveNextAd. A click on a loaded banner opens the ad as a dialog; closing
// it closes the ad.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private static boolean serveNext;
  private AdListener listener = new AdListener() {};

  public AdView(Context context) {
    super(context);
  }

  /** Test hook: the next load serves an ad. */
  public static void serveNextAd() {
    serveNext = true;
  }

  /**
   * The ad unit id and the size below are ignored here, while the real AdView needs both set
   * before loadAd.
   */
  public void setAdUnitId(String adUnitId) {
  }

  public void setAdSize(AdSize adSize) {
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    boolean served = serveNext;
    serveNext = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!served) {
        listener.onAdFailedToLoad(LoadAdError.noFill());
        return;
      }
      setOnClickListener(v -> {
        listener.onAdClicked();
        listener.onAdOpened();
        Dialog page = new Dialog(getContext());
        page.setContentView(new View(getContext()));
        page.setOnDismissListener(d -> listener.onAdClosed());
        page.show();
      });
      listener.onAdLoaded();
    });
  }
}
