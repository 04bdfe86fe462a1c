/*
 * An App Inventor non-visible component that loads one native ad at a time, inflates an XML layout
 * from the app's assets into a NativeAdView, and lets blocks fill that view. The setters for ad
 * unit, test mode, muting, AdChoices corner and aspect ratio only store values, which LoadAd reads
 * when it builds the loader. After AdLoaded fires, the Populate methods bind views found by tag to
 * the stored ad, and FinishPopulatingViews attaches the ad and places the view in a layout. The
 * event methods pass callbacks on to the blocks through EventDispatcher.
 */
package com.rentenor.admobnative;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.rentenor.admobnative.repack.DestroyCallback;
import com.rentenor.admobnative.repack.ErrorDisplayTask;
import com.rentenor.admobnative.repack.NativeAdListener;
import com.rentenor.admobnative.repack.NativeAdViewInflater;
import com.rentenor.admobnative.repack.NativeExtensionChecker;
import com.rentenor.admobnative.repack.VideoLifecycleListener;

public class AdmobNative extends AndroidNonvisibleComponent {

	// Variables
	private String adUnitId = "ca-app-pub-3940256099942544/2247696110";
	private boolean testMode = false;
	private boolean startMuted = false;
	/**
	 * Empty means no layout has been chosen, and LoadAd then reports AdFailedToLoad instead of
	 * sending a request.
	 */
	private String xmlLayout = "";
	/**
	 * Number handed to setAdChoicesPlacement; 1 is both the default and the fallback for unknown
	 * names.
	 */
	private int adChoicesPosition = 1;
	/**
	 * Number handed to setMediaAspectRatio; 1 is both the default and the fallback for unknown
	 * names.
	 */
	private int mediaAspectRatio = 1;

	// Objects
	public NativeAd nativeAd;
	/**
	 * Both fields stay null until the first ad is loaded and inflated; every Populate method and
	 * FinishPopulatingViews returns without effect while either is null.
	 */
	public NativeAdView nativeAdView;
	private final Context context;

	public AdmobNative(ComponentContainer container) {
		super(container.$form());
		// The application context, not the activity, is used later for building the loader and
		// inflating the layout.
		this.context = container.$context().getApplicationContext();
		this.form.registerForOnDestroy(new DestroyCallback(this));

		// Check extension is correct or not
		new NativeExtensionChecker(container.$context(), "AdmobNative");
	}

	/**
	 * Returns the component's current ad, which is null before the first successful load.
	 */
	public static NativeAd getNativeAd(AdmobNative nativeAd) {
		return nativeAd.nativeAd;
	}

	// Methods

	public String AdChoicesBottomLeft() {
		return "AdChoicesBottomLeft";
	}

	public String AdChoicesBottomRight() {
		return "AdChoicesBottomRight";
	}

	/**
	 * Maps a name to a placement number, for example "AdChoicesBottomLeft" gives 3 and
	 * "AdChoicesBottomRight" gives 2. Any other string, including a misspelled one, falls back to
	 * 1, as "AdChoicesTopRight" does, and a null argument throws NullPointerException from the
	 * String switch. The new value applies only from the next LoadAd.
	 */
	public void AdChoicesPosition(String AdChoicesPosition) {

		switch ( AdChoicesPosition ) {

			case  "AdChoicesTopRight":
				this.adChoicesPosition = 1;
				break;

			case "AdChoicesTopLeft":
				this.adChoicesPosition = 0;
				break;

			case "AdChoicesBottomLeft":
				this.adChoicesPosition = 3;
				break;

			case "AdChoicesBottomRight":
				this.adChoicesPosition = 2;
				break;

			default:
				this.adChoicesPosition = 1;
		}
	}

	public String AdChoicesTopLeft() {
		return "AdChoicesTopLeft";
	}

	public String AdChoicesTopRight() {
		return "AdChoicesTopRight";
	}

	public String AdUnitId() {
		return this.adUnitId;
	}

	public void AdUnitId(String inputAdUnitId) {
		this.adUnitId = inputAdUnitId;
	}

	public void AdClicked() {
		EventDispatcher.dispatchEvent(this, "AdClicked");
	}

	public void AdClosed() {
		EventDispatcher.dispatchEvent(this, "AdClosed");
	}

	public void AdFailedToLoad(int errorCode, String domain, String errorMessage) {
		EventDispatcher.dispatchEvent(this, "AdFailedToLoad", errorCode, domain, errorMessage);
	}

	public void AdImpression() {
		EventDispatcher.dispatchEvent(this, "AdImpression");
	}

	/**
	 * ready is true only when the ad has media content that contains video.
	 */
	public void AdLoaded(Object loadedNativeAdView, boolean ready) {
		EventDispatcher.dispatchEvent(this, "AdLoaded", loadedNativeAdView, ready);
	}

	public void AdOpened() {
		EventDispatcher.dispatchEvent(this, "AdOpened");
	}

	public void AdSwipeGestureClicked() {
		EventDispatcher.dispatchEvent(this, "AdSwipeGestureClicked");
	}

	public void FailedToInflateXml(String error) {
		EventDispatcher.dispatchEvent(this, "FailedToInflateXml", error);
	}

	/**
	 * Meant to run after the Populate calls, so that the views they register are in place when the
	 * ad is attached. The layout's view must be a ViewGroup, or the cast throws
	 * ClassCastException.
	 */
	public void FinishPopulatingViews(AndroidViewComponent layout) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setNativeAd(this.nativeAd);
		ViewGroup adFrame = (ViewGroup) layout.getView();
		// Clearing the frame first stops a view from an earlier load from staying next to the new
		// one.
		adFrame.removeAllViews();
		adFrame.addView(this.nativeAdView);

	}

	public void LoadAd() {

		// The layout name is checked before any request, so a missing name costs no network call.
		if ( this.xmlLayout.isEmpty() ) {
			AdFailedToLoad(0, "You have to set xml file name from asset.", "No xml file found!");

		} else {

			AdLoader.Builder adBuilder = new AdLoader.Builder(this.context, this.testMode ? "ca-app-pub-3940256099942544/2247696110" : this.adUnitId);
			// The options capture the current settings, so changing them after LoadAd affects only
			// the next load.
			NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder()
					.setVideoOptions(new VideoOptions.Builder().setStartMuted(this.startMuted).build())
					.setAdChoicesPlacement(this.adChoicesPosition)
					.setMediaAspectRatio(this.mediaAspectRatio)
					.build();

			// Runs once for each ad delivered: it destroys the old ad, stores the new one, adds
			// video hooks if needed, then inflates a fresh view and fires AdLoaded.
			adBuilder.forNativeAd(nativeAd -> {

				// The previous ad is destroyed before it is replaced, so its resources are released.
				if (this.nativeAd != null) {
					this.nativeAd.destroy();
				}
				this.nativeAd = nativeAd;

				// Only ads whose media content has video get a lifecycle listener.
				if ((this.nativeAd.getMediaContent() != null) && this.nativeAd.getMediaContent().hasVideoContent()) {
					this.nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
				}

				try {
					// Every load inflates a new NativeAdView from the asset file. A failure to
					// open the asset or a root element that is not a NativeAdView ends in the
					// catch.
					this.nativeAdView = (NativeAdView) NativeAdViewInflater.inflate(this.context, this.form.openAsset(this.xmlLayout));
					// An ad without media content is reported as ready without video.
					AdLoaded(this.nativeAdView, this.nativeAd.getMediaContent() != null && this.nativeAd.getMediaContent().hasVideoContent());

				} catch (Exception e) {
					// The error is passed to the UI thread rather than reported from inside this
					// callback.
					this.form.runOnUiThread(new ErrorDisplayTask(this, e));
				}
			});

			adBuilder.withAdListener(new NativeAdListener(this));
			adBuilder.withNativeAdOptions(nativeAdOptions);
			AdLoader adLoader = adBuilder.build();
			// Each call builds a new loader and sends one plain request.
			AdRequest adRequest = new AdRequest.Builder().build();
			adLoader.loadAd(adRequest);

		}

	}

	/**
	 * Maps a name to the library's aspect-ratio number, for example "MediaAspectRatioPortrait"
	 * gives 3 and "MediaAspectRatioSquare" gives 4. Unknown names fall back to 1, and a null
	 * argument throws NullPointerException.
	 */
	public void MediaAspectRatio(String mediaAspectRatio) {

		switch ( mediaAspectRatio ) {

			case  "MediaAspectRatioAny":
				this.mediaAspectRatio = 1;
				break;

			case "MediaAspectRatioUnknown":
				this.mediaAspectRatio = 0;
				break;

			case "MediaAspectRatioLandscape":
				this.mediaAspectRatio = 2;
				break;

			case "MediaAspectRatioPortrait":
				this.mediaAspectRatio = 3;
				break;

			case "MediaAspectRatioSquare":
				this.mediaAspectRatio = 4;
				break;

			default:
				this.mediaAspectRatio = 1;
		}

	}

	public String MediaAspectRatioAny() {
		return "MediaAspectRatioAny";
	}

	public String MediaAspectRatioLandscape() {
		return "MediaAspectRatioLandscape";
	}

	public String MediaAspectRatioPortrait() {
		return "MediaAspectRatioPortrait";
	}

	public String MediaAspectRatioSquare() {
		return "MediaAspectRatioSquare";
	}

	public String MediaAspectRatioUnknown() {
		return "MediaAspectRatioUnknown";
	}

	/**
	 * Each Populate method follows the same pattern: it finds the view whose tag equals the
	 * argument, registers it with the NativeAdView, and hides it with INVISIBLE (keeping its
	 * space) when the ad lacks that field. Here the tagged view must be a TextView for the cast to
	 * succeed.
	 */
	public void PopulateAdvertiserView(String advertiserView) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setAdvertiserView(this.nativeAdView.findViewWithTag(advertiserView));

		if ( this.nativeAd.getAdvertiser() == null ) {
			this.nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);

		} else {
			((TextView) this.nativeAdView.getAdvertiserView()).setText(this.nativeAd.getAdvertiser());
			this.nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
		}

	}

	public void PopulateBodyView(String bodyView) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setBodyView(this.nativeAdView.findViewWithTag(bodyView));

		if (this.nativeAd.getBody() == null) {
			this.nativeAdView.getBodyView().setVisibility(View.INVISIBLE);

		} else {
			((TextView) this.nativeAdView.getBodyView()).setText(this.nativeAd.getBody());
			this.nativeAdView.getBodyView().setVisibility(View.VISIBLE);
		}

	}

	/**
	 * The color is parsed with Color.parseColor, so a string like "#FF0000" works and an
	 * unparsable one throws IllegalArgumentException. The color is applied only when the ad has
	 * call-to-action text, and the tagged view must be a Button.
	 */
	public void PopulateCallToActionView(String callToActionView, String callToActionBackgroundColor) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setCallToActionView(this.nativeAdView.findViewWithTag(callToActionView));

		if (this.nativeAd.getCallToAction() == null) {
			this.nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);

		} else {
			((Button) this.nativeAdView.getCallToActionView()).setText(this.nativeAd.getCallToAction());
			((Button) this.nativeAdView.getCallToActionView()).setBackgroundColor(Color.parseColor(callToActionBackgroundColor));
			this.nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
		}

	}

	public void PopulateHeadlineView(String headlineView) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setHeadlineView(this.nativeAdView.findViewWithTag(headlineView));

		if ( this.nativeAd.getHeadline() == null ) {
			this.nativeAdView.getHeadlineView().setVisibility(View.INVISIBLE);

		} else {
			((TextView) this.nativeAdView.getHeadlineView()).setText(this.nativeAd.getHeadline());
			this.nativeAdView.getHeadlineView().setVisibility(View.VISIBLE);
		}

	}

	/**
	 * A missing icon uses GONE rather than INVISIBLE, so the icon view gives up its space in the
	 * layout.
	 */
	public void PopulateIconView(String iconView) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setIconView(this.nativeAdView.findViewWithTag(iconView));

		if( this.nativeAd.getIcon() == null ) {
			this.nativeAdView.getIconView().setVisibility(View.GONE);

		} else {
			((ImageView) this.nativeAdView.getIconView()).setImageDrawable(this.nativeAd.getIcon().getDrawable());
			this.nativeAdView.getIconView().setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Only the first image in the ad's list is shown; a null or empty list hides the view with
	 * GONE.
	 */
	public void PopulateImageView(String imageView) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setImageView(this.nativeAdView.findViewWithTag(imageView));

		if ( this.nativeAd.getImages() == null || this.nativeAd.getImages().isEmpty() ) {
			this.nativeAdView.getImageView().setVisibility(View.GONE);

		} else {

			((ImageView) this.nativeAdView.getImageView()).setImageDrawable(this.nativeAd.getImages().get(0).getDrawable());
			this.nativeAdView.getImageView().setVisibility(View.VISIBLE);
		}

	}

	/**
	 * The tagged view must be a MediaView for the cast. The ad's media content is set without a
	 * null check, unlike the other fields.
	 */
	public void PopulateMediaView(String mediaView) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setMediaView((MediaView) this.nativeAdView.findViewWithTag(mediaView));
		this.nativeAdView.getMediaView().setMediaContent(this.nativeAd.getMediaContent());

	}

	public void PopulatePriceView(String priceView) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setPriceView(this.nativeAdView.findViewWithTag(priceView));

		if ( this.nativeAd.getPrice() == null ) {
			this.nativeAdView.getPriceView().setVisibility(View.INVISIBLE);

		} else {
			((TextView) this.nativeAdView.getPriceView()).setText(this.nativeAd.getPrice());
			this.nativeAdView.getPriceView().setVisibility(View.VISIBLE);
		}

	}

	public void PopulateStarRatingView(String starRatingView) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setStarRatingView(this.nativeAdView.findViewWithTag(starRatingView));

		// The rating is stored as a Double in the ad and is narrowed to float for the RatingBar.
		if ( this.nativeAd.getStarRating() == null ) {
			this.nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);

		} else {
			((RatingBar) this.nativeAdView.getStarRatingView()).setRating(this.nativeAd.getStarRating().floatValue());
			this.nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
		}

	}

	public void PopulateStoreView(String storeView) {

		if(this.nativeAd == null || this.nativeAdView == null) {
			return;
		}

		this.nativeAdView.setStoreView(this.nativeAdView.findViewWithTag(storeView));

		if (this.nativeAd.getStore() == null) {
			this.nativeAdView.getStoreView().setVisibility(View.INVISIBLE);

		} else {
			((TextView) this.nativeAdView.getStoreView()).setText(this.nativeAd.getStore());
			this.nativeAdView.getStoreView().setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Read only when LoadAd builds the video options.
	 */
	public void StartMuted(boolean startMuted) {
		this.startMuted = startMuted;
	}

	public boolean StartMuted() {
		return this.startMuted;
	}

	public void TestMode(boolean inputTestDevice) {
		this.testMode = inputTestDevice;
	}

	public boolean TestMode() {
		return this.testMode;
	}

	public void VideoEnd(float currentTime) {
		EventDispatcher.dispatchEvent(this, "VideoEnd", currentTime);
	}

	public void VideoMute(boolean isMuted) {
		EventDispatcher.dispatchEvent(this, "VideoMute", isMuted);
	}

	public void VideoPause(float currentTime, float duration) {
		EventDispatcher.dispatchEvent(this, "VideoPause", currentTime, duration);
	}

	public void VideoPlay(float currentTime, float duration) {
		EventDispatcher.dispatchEvent(this, "VideoPlay", currentTime, duration);
	}

	public void VideoStart(float currentTime, float duration) {
		EventDispatcher.dispatchEvent(this, "VideoStart", currentTime, duration);
	}

	public String XmlLayout() {
		return this.xmlLayout;
	}

	/**
	 * The name is opened with form.openAsset at load time; an empty name makes LoadAd fail before
	 * sending any request.
	 */
	public void XmlLayout(String inputXmlFile) {
		this.xmlLayout = inputXmlFile;
	}

}
