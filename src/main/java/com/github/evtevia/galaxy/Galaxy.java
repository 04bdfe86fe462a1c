/*
 * Lets blocks react to clicks and long clicks on any visible component, and to touches inside an
 * arrangement. The Register methods attach a listener to the component's view, built from the
 * enabled flag, this Galaxy and the component. The static handlers turn such a flag into the
 * ComponentClick or ComponentLongClick event, and fire nothing when it is false.
 * InterceptArrangementClicks moves an arrangement's content into a ClickInterceptLayout, so
 * touches reach that layout first.
 */
package com.github.evtevia.galaxy;

import android.view.View;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.HVArrangement;

/**
 * Reports clicks and long clicks on any visible component, and touches on an arrangement's
 * content as clicks on the arrangement.
 */
public class Galaxy extends AndroidNonvisibleComponent {

   public Galaxy(ComponentContainer container) {
      super(container.$form());
   }

   static void handleComponentClick(boolean enabled, Galaxy galaxy, AndroidViewComponent component) {
      if (enabled) {
         galaxy.ComponentClick(component);
      }
   }

   /**
    * Returns the enabled flag, so a disabled long click is reported as not handled, as an Android
    * long-click listener reports whether it consumed the event.
    */
   static boolean handleComponentLongClick(boolean enabled, Galaxy galaxy, AndroidViewComponent component) {
      if (enabled) {
         galaxy.ComponentLongClick(component);
      }
      return enabled;
   }

   public void RegisterComponentClick(AndroidViewComponent component, boolean enabled) {
      Preconditions.checkNotNull(component, "component");
      // Replaces any click listener already set on the view.
      component.getView().setOnClickListener(new ComponentClickListener(enabled, this, component));
   }

   public void RegisterComponentLongClick(AndroidViewComponent component, boolean enabled) {
      Preconditions.checkNotNull(component, "component");
      component.getView().setOnLongClickListener(new ComponentLongClickListener(enabled, this, component));
   }

   /** Moves the arrangement's content into a ClickInterceptLayout that fills the arrangement. */
   public void InterceptArrangementClicks(HVArrangement arrangement, boolean intercept) {
      Preconditions.checkNotNull(arrangement, "arrangement");
      LinearLayout holder = (LinearLayout) arrangement.getHolder();
      ClickInterceptLayout layout = new ClickInterceptLayout(intercept, this, arrangement, this.form);
      // Copying orientation and gravity keeps the moved children laid out as the holder laid them
      // out.
      layout.setOrientation(holder.getOrientation());
      layout.setGravity(holder.getGravity());
      // Always takes index 0, so for children A, B, C the layout receives A, B, C in their
      // original order and the holder ends empty.
      while (holder.getChildCount() > 0) {
         View child = holder.getChildAt(0);
         holder.removeViewAt(0);
         layout.addView(child);
      }
      // -1 is MATCH_PARENT in both directions, so the layout fills the arrangement and becomes its
      // only child.
      holder.addView(layout, new LinearLayout.LayoutParams(-1, -1));
   }

   public void ComponentClick(AndroidViewComponent component) {
      EventDispatcher.dispatchEvent(this, "ComponentClick", component);
   }

   public void ComponentGenericClick(AndroidViewComponent component) {
      EventDispatcher.dispatchEvent(this, "ComponentGenericClick", component);
   }

   public void ComponentLongClick(AndroidViewComponent component) {
      EventDispatcher.dispatchEvent(this, "ComponentLongClick", component);
   }
}
