/*
 * Forwards each full-screen content callback from the ads library to the matching method on the
 * AdmobInterstitial passed to the constructor, one call per event.
 */
package com.rentenor.admobinterstitial.repack;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.rentenor.admobinterstitial.AdmobInterstitial;

public final class InterstitialAdCallback extends FullScreenContentCallback {

	private AdmobInterstitial interstitial;

	public InterstitialAdCallback(AdmobInterstitial interstitial) {
		this.interstitial = interstitial;
	}

	@Override
	public final void onAdClicked() {
		interstitial.AdClicked();
	}

	@Override
	public final void onAdDismissedFullScreenContent() {
		interstitial.AdDismissed();
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		// Only the error's message text is passed on; the code and domain of the AdError are not
		// forwarded.
		interstitial.AdFailedToDisplay(adError.getMessage());
	}

	@Override
	public final void onAdImpression() {
		interstitial.AdImpression();
	}

	@Override
	public final void onAdShowedFullScreenContent() {
		interstitial.AdShowed();
	}
}
