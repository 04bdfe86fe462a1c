// Stand-in for App Inventor's runtime: what holds components (a screen or an arrangement).
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
  Activity $context();

  Form $form();

  /** Puts a new visible component's view into this container. */
  void $add(AndroidViewComponent component);
}
