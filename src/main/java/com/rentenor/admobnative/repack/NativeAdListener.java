/*
 * Relays each Mobile Ads SDK AdListener callback to the AdmobNative event of the same meaning, one
 * call per callback. It keeps no state beyond the component it reports to.
 */
package com.rentenor.admobnative.repack;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.rentenor.admobnative.AdmobNative;

/** Forwards each ad listener callback to the matching AdmobNative event. */
public final class NativeAdListener extends AdListener {

	private final AdmobNative admobNative;

	public NativeAdListener(AdmobNative admobNative) {
		this.admobNative = admobNative;
	}

	@Override
	public final void onAdClicked() {
		this.admobNative.AdClicked();
	}

	@Override
	public final void onAdClosed() {
		this.admobNative.AdClosed();
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError error) {
		// A load error is split into its code, domain and message, the three arguments
		// AdFailedToLoad takes.
		this.admobNative.AdFailedToLoad(error.getCode(), error.getDomain(), error.getMessage());
	}

	@Override
	public final void onAdImpression() {
		this.admobNative.AdImpression();
	}

	@Override
	public final void onAdOpened() {
		this.admobNative.AdOpened();
	}

	@Override
	public final void onAdSwipeGestureClicked() {
		this.admobNative.AdSwipeGestureClicked();
	}
}
