// Stand-in for Google Mobile Ads: a loaded native ad. Its assets are absent (null) unless a test's
// ad overrides their getters.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.MediaContent;
import java.util.List;

public class NativeAd {
  public String getAdvertiser() {
    return null;
  }

  public String getBody() {
    return null;
  }

  public String getCallToAction() {
    return null;
  }

  public String getHeadline() {
    return null;
  }

  public Image getIcon() {
    return null;
  }

  public List<Image> getImages() {
    return null;
  }

  public MediaContent getMediaContent() {
    return null;
  }

  public String getPrice() {
    return null;
  }

  public Double getStarRating() {
    return null;
  }

  public String getStore() {
    return null;
  }

  /**
   * Does nothing here, while the real ad frees its resources.
   */
  public void destroy() {
  }

  public abstract static class Image {
    public abstract Drawable getDrawable();
  }

  public interface OnNativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd ad);
  }
}
