// Stand-in for Google Mobile Ads: the frame of a native ad, which knows its asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
  private NativeAd nativeAd;
  private View advertiser, body, callToAction, headline, icon, image, price, starRating, store;
  private MediaView media;

  public NativeAdView(Context context) {
    super(context);
  }

  /**
   * Only keeps the ad in this stub, while the real NativeAdView also registers the ad with its
   * asset views so that clicks and impressions are tracked.
   */
  public void setNativeAd(NativeAd nativeAd) {
    this.nativeAd = nativeAd;
  }

  public void setAdvertiserView(View view) {
    advertiser = view;
  }

  public View getAdvertiserView() {
    return advertiser;
  }

  public void setBodyView(View view) {
    body = view;
  }

  public View getBodyView() {
    return body;
  }

  public void setCallToActionView(View view) {
    callToAction = view;
  }

  public View getCallToActionView() {
    return callToAction;
  }

  public void setHeadlineView(View view) {
    headline = view;
  }

  public View getHeadlineView() {
    return headline;
  }

  public void setIconView(View view) {
    icon = view;
  }

  public View getIconView() {
    return icon;
  }

  public void setImageView(View view) {
    image = view;
  }

  public View getImageView() {
    return image;
  }

  public void setMediaView(MediaView view) {
    media = view;
  }

  public MediaView getMediaView() {
    return media;
  }

  public void setPriceView(View view) {
    price = view;
  }

  public View getPriceView() {
    return price;
  }

  public void setStarRatingView(View view) {
    starRating = view;
  }

  public View getStarRatingView() {
    return starRating;
  }

  public void setStoreView(View view) {
    store = view;
  }

  public View getStoreView() {
    return store;
  }
}
