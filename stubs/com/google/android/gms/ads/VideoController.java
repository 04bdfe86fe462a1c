// Stand-in for Google Mobile Ads: the video of an ad, which tells its callbacks what it does.
package com.google.android.gms.ads;

public class VideoController {
  private VideoLifecycleCallbacks callbacks;

  /**
   * The callbacks are only stored here and never called, while the real controller calls them as
   * the video plays.
   */
  public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    this.callbacks = callbacks;
  }

  public abstract static class VideoLifecycleCallbacks {
    public void onVideoStart() {
    }

    public void onVideoPlay() {
    }

    public void onVideoPause() {
    }

    public void onVideoEnd() {
    }

    public void onVideoMute(boolean muted) {
    }
  }
}
