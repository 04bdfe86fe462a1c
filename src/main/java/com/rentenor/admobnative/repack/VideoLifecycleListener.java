/*
 * Relays the video lifecycle callbacks to AdmobNative. The current position and length are read
 * from the media content of the ad AdmobNative holds at the moment of each callback. Mute carries
 * only the flag, and end only the position.
 */
package com.rentenor.admobnative.repack;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.rentenor.admobnative.AdmobNative;

/** Forwards the video callbacks of the loaded ad to AdmobNative, with the video's times. */
public final class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {

	private final AdmobNative admobNative;

	public VideoLifecycleListener(AdmobNative admobNative) {
		this.admobNative = admobNative;
	}

	/**
	 * Read anew on every call, so it follows whichever ad nativeAd holds; nativeAd must be set
	 * when a callback arrives.
	 */
	private MediaContent media() {
		return this.admobNative.nativeAd.getMediaContent();
	}

	@Override
	public final void onVideoStart() {
		this.admobNative.VideoStart(media().getCurrentTime(), media().getDuration());
	}

	@Override
	public final void onVideoPlay() {
		this.admobNative.VideoPlay(media().getCurrentTime(), media().getDuration());
	}

	@Override
	public final void onVideoPause() {
		this.admobNative.VideoPause(media().getCurrentTime(), media().getDuration());
	}

	@Override
	public final void onVideoEnd() {
		this.admobNative.VideoEnd(media().getCurrentTime());
	}

	@Override
	public final void onVideoMute(boolean muted) {
		this.admobNative.VideoMute(muted);
	}
}
