// Stand-in for the ImageScale extension: the screen makes it, and no block calls it.
package com.dreamers.ImageScale;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

public class ImageScale extends AndroidNonvisibleComponent {
  public ImageScale(ComponentContainer container) {
    super(container.$form());
  }
}
