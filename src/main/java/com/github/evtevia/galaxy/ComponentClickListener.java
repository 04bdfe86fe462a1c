/*
 * Click listener that forwards each click to Galaxy.handleComponentClick with the enabled flag,
 * Galaxy and component fixed when it was constructed.
 */
package com.github.evtevia.galaxy;

import android.view.View;

import com.google.appinventor.components.runtime.AndroidViewComponent;

final class ComponentClickListener implements View.OnClickListener {
   private final boolean enabled;
   private final Galaxy galaxy;
   private final AndroidViewComponent component;

   ComponentClickListener(boolean enabled, Galaxy galaxy, AndroidViewComponent component) {
      this.enabled = enabled;
      this.galaxy = galaxy;
      this.component = component;
   }

   @Override
   public final void onClick(View view) {
      // The clicked view is ignored, so each component needs its own listener.
      Galaxy.handleComponentClick(this.enabled, this.galaxy, this.component);
   }
}
