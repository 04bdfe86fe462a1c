// Stand-in for Google Mobile Ads: options of a native ad load (kept, the stand-in needs none).
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
  public static class Builder {
    /**
     * Options are dropped here, while the real builder keeps them.
     */
    public Builder setVideoOptions(VideoOptions options) {
      return this;
    }

    public Builder setAdChoicesPlacement(int placement) {
      return this;
    }

    public Builder setMediaAspectRatio(int ratio) {
      return this;
    }

    public NativeAdOptions build() {
      return new NativeAdOptions();
    }
  }
}
