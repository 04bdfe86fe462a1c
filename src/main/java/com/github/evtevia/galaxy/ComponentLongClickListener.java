/*
 * Long-click listener that forwards each long click to Galaxy.handleComponentLongClick with the
 * enabled flag, Galaxy and component fixed when it was constructed.
 */
package com.github.evtevia.galaxy;

import android.view.View;

import com.google.appinventor.components.runtime.AndroidViewComponent;

final class ComponentLongClickListener implements View.OnLongClickListener {
   private final boolean enabled;
   private final Galaxy galaxy;
   private final AndroidViewComponent component;

   ComponentLongClickListener(boolean enabled, Galaxy galaxy, AndroidViewComponent component) {
      this.enabled = enabled;
      this.galaxy = galaxy;
      this.component = component;
   }

   @Override
   public final boolean onLongClick(View view) {
      // The handler's result tells Android whether the long click was consumed; true also stops a
      // normal click from following it.
      return Galaxy.handleComponentLongClick(this.enabled, this.galaxy, this.component);
   }
}
