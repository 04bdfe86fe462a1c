/*
 * Releases the ad that AdmobNative holds when the App Inventor screen is destroyed. The ad is
 * fetched at that moment, and a null result, meaning no ad is held, is skipped.
 */
package com.rentenor.admobnative.repack;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.appinventor.components.runtime.OnDestroyListener;
import com.rentenor.admobnative.AdmobNative;

/** Destroys the loaded native ad when the screen is destroyed. */
public final class DestroyCallback implements OnDestroyListener {

	private final AdmobNative admobNative;

	public DestroyCallback(AdmobNative admobNative) {
		this.admobNative = admobNative;
	}

	@Override
	public final void onDestroy() {
		NativeAd nativeAd = AdmobNative.getNativeAd(this.admobNative);
		if (nativeAd != null) {
			nativeAd.destroy();
		}
	}
}
