/*
 * Layout that, when interceptClicks is set, takes over touch events before they reach its
 * children. It reports each intercepted event to Galaxy as a generic click on the arrangement.
 */
package com.github.evtevia.galaxy;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.HVArrangement;

public final class ClickInterceptLayout extends LinearLayout {
   private boolean interceptClicks;
   private Galaxy galaxy;
   private HVArrangement arrangement;

   ClickInterceptLayout(boolean interceptClicks, Galaxy galaxy, HVArrangement arrangement, Context context) {
      super(context);
      this.interceptClicks = interceptClicks;
      this.galaxy = galaxy;
      this.arrangement = arrangement;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      if (this.interceptClicks) {
         this.galaxy.ComponentGenericClick(this.arrangement);
      }
      // Returning true makes this layout take the rest of the gesture, so child views stop
      // receiving it.
      return this.interceptClicks;
   }
}
