// Stand-in for Google Mobile Ads: loads a native ad on the main looper. Every load fails with no
// fill, unless a test handed an ad to serveNextAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
  private static NativeAd nextAd;
  private final Builder builder;

  private AdLoader(Builder builder) {
    this.builder = builder;
  }

  /** Test hook: the next load serves this ad. */
  public static void serveNextAd(NativeAd ad) {
    nextAd = ad;
  }

  public void loadAd(AdRequest request) {
    NativeAd ad = nextAd;
    nextAd = null;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (ad != null) {
        builder.nativeListener.onNativeAdLoaded(ad);
      } else if (builder.adListener != null) {
        builder.adListener.onAdFailedToLoad(LoadAdError.noFill());
      }
    });
  }

  public static class Builder {
    private NativeAd.OnNativeAdLoadedListener nativeListener;
    private AdListener adListener;

    /**
     * The context and ad unit id are ignored in this stub; Google Mobile Ads loads ads for that
     * unit.
     */
    public Builder(Context context, String adUnitId) {
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      nativeListener = listener;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      adListener = listener;
      return this;
    }

    public Builder withNativeAdOptions(NativeAdOptions options) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}
