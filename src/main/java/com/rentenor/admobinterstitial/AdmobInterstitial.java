/*
 * Wraps the Google Mobile Ads interstitial API as a component that keeps the ad unit id, a
 * test-mode flag and at most one loaded ad. LoadAd starts an asynchronous load. On success its
 * callback stores the ad, hooks the ad's full-screen callbacks to this component and fires
 * AdLoaded; on failure it clears the slot and fires AdFailedToLoad. ShowAd needs a stored ad, so
 * blocks should wait for AdLoaded before calling it, and each stored ad is shown at most once.
 */
package com.rentenor.admobinterstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobinterstitial.repack.InterstitialAdCallback;
import com.rentenor.admobinterstitial.repack.InterstitialExtensionChecker;

/**
 * Loads one interstitial ad at a time and shows it once; a new LoadAd replaces the loaded ad.
 */
public class AdmobInterstitial extends AndroidNonvisibleComponent {

	private static final String TEST_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

	/**
	 * Starts as the test id, so without an AdUnitId set the test unit is requested even when
	 * TestMode is false.
	 */
	private String adUnitId = TEST_AD_UNIT_ID;
	private boolean testMode = false;
	private InterstitialAd interstitialAd;
	private final Activity activity;

	public AdmobInterstitial(ComponentContainer container) {
		super(container.$form());
		this.activity = container.$context();

		// Check extension is correct or not
		new InterstitialExtensionChecker(container.$context(), "AdmobInterstitial");
	}

	public String AdUnitId() {
		return this.adUnitId;
	}

	public void AdUnitId(String inputAdUnitId) {
		this.adUnitId = inputAdUnitId;
	}

	public boolean TestMode() {
		return this.testMode;
	}

	public void TestMode(boolean testMode) {
		this.testMode = testMode;
	}

	public boolean IsLoaded() {
		// True only from a successful load until the next ShowAd or failed load.
		return this.interstitialAd != null;
	}

	public void LoadAd() {
		// TestMode overrides the set id: while it is true the test unit is always requested.
		InterstitialAd.load(this.activity, this.testMode ? TEST_AD_UNIT_ID : this.adUnitId, new AdRequest.Builder().build(),
				new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						// Replaces any ad loaded earlier and not yet shown.
						interstitialAd = ad;
						ad.setFullScreenContentCallback(new InterstitialAdCallback(AdmobInterstitial.this));
						AdLoaded();
					}

					@Override
					public void onAdFailedToLoad(LoadAdError error) {
						// A failed load also discards an ad that was loaded before.
						interstitialAd = null;
						AdFailedToLoad(error.getCode(), error.getDomain(), error.getMessage());
					}
				});
	}

	public void ShowAd() {
		if (this.interstitialAd == null) {
			// Reports the missing ad as an event instead of throwing.
			AdFailedToDisplay("The interstitial ad is not loaded yet.");
			return;
		}
		// An interstitial shows only once, so it is dropped as it is shown.
		InterstitialAd ad = this.interstitialAd;
		this.interstitialAd = null;
		ad.show(this.activity);
	}

	public void AdClicked() {
		EventDispatcher.dispatchEvent(this, "AdClicked");
	}

	public void AdDismissed() {
		EventDispatcher.dispatchEvent(this, "AdDismissed");
	}

	public void AdFailedToDisplay(String errorMessage) {
		EventDispatcher.dispatchEvent(this, "AdFailedToDisplay", errorMessage);
	}

	public void AdFailedToLoad(int errorCode, String domain, String errorMessage) {
		EventDispatcher.dispatchEvent(this, "AdFailedToLoad", errorCode, domain, errorMessage);
	}

	public void AdImpression() {
		EventDispatcher.dispatchEvent(this, "AdImpression");
	}

	public void AdLoaded() {
		EventDispatcher.dispatchEvent(this, "AdLoaded");
	}

	public void AdShowed() {
		EventDispatcher.dispatchEvent(this, "AdShowed");
	}
}
