// Stand-in for the AdmobGmsVersion extension: the screen makes it, and no block calls it.
package com.rentenor.admobgmsversion;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

public class AdmobGmsVersion extends AndroidNonvisibleComponent {
  public AdmobGmsVersion(ComponentContainer container) {
    super(container.$form());
  }
}
