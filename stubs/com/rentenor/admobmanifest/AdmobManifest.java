// Stand-in for the AdmobManifest extension: the screen makes it, and no block calls it.
package com.rentenor.admobmanifest;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

public class AdmobManifest extends AndroidNonvisibleComponent {
  public AdmobManifest(ComponentContainer container) {
    super(container.$form());
  }
}
