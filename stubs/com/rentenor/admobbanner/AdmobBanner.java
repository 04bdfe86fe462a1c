// Stand-in for the AdmobBanner extension: puts a banner of the ads stand-in into an arrangement
// and reports its AdLoaded, AdClicked and AdClosed.
package com.rentenor.admobbanner;

import android.view.ViewGroup;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

public class AdmobBanner extends AndroidNonvisibleComponent {
  private String adUnitId = "";

  public AdmobBanner(ComponentContainer container) {
    super(container.$form());
  }

  public void AdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void LoadAd(AndroidViewComponent arrangement) {
    AdView banner = new AdView(form);
    banner.setAdSize(AdSize.BANNER);
    banner.setAdUnitId(adUnitId);
    banner.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        AdLoaded();
      }

      @Override
      public void onAdClicked() {
        AdClicked();
      }

      @Override
      public void onAdClosed() {
        AdClosed();
      }
    });
    ((ViewGroup) arrangement.getView()).addView(banner);
    banner.loadAd(new AdRequest.Builder().build());
  }

  public void AdLoaded() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public void AdClicked() {
    EventDispatcher.dispatchEvent(this, "AdClicked");
  }

  public void AdClosed() {
    EventDispatcher.dispatchEvent(this, "AdClosed");
  }
}
