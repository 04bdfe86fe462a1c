// Stand-in for Google Mobile Ads: the media of a native ad; tests override what they need.
package com.google.android.gms.ads;

public class MediaContent {
  private final VideoController videoController = new VideoController();

  /**
   * Always false here, while the real media content reports whether the ad carries video.
   */
  public boolean hasVideoContent() {
    return false;
  }

  public VideoController getVideoController() {
    return videoController;
  }

  public float getCurrentTime() {
    return 0;
  }

  public float getDuration() {
    return 0;
  }
}
