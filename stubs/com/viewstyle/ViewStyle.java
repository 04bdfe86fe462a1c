// Stand-in for a styling extension: corner radius, padding and margins ("left,top,right,bottom",
// in dp) and background colour on a component's view.
package com.viewstyle;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

public class ViewStyle extends AndroidNonvisibleComponent {
  public ViewStyle(ComponentContainer container) {
    super(container.$form());
  }

  public void CornerRadius(AndroidViewComponent component, float radius) {
    background(component.getView()).setCornerRadius(radius * form.getResources().getDisplayMetrics().density);
  }

  public void BackgroundColor(AndroidViewComponent component, int color) {
    background(component.getView()).setColor(color);
  }

  public void Padding(AndroidViewComponent component, String sides) {
    int[] s = sides(sides);
    component.getView().setPadding(s[0], s[1], s[2], s[3]);
  }

  public void Margins(AndroidViewComponent component, String sides) {
    int[] s = sides(sides);
    View view = component.getView();
    ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(s[0], s[1], s[2], s[3]);
    view.requestLayout();
  }

  // The corner radius and the colour share one drawable.
  private static GradientDrawable background(View view) {
    if (!(view.getBackground() instanceof GradientDrawable)) {
      view.setBackground(new GradientDrawable());
    }
    return (GradientDrawable) view.getBackground();
  }

  private int[] sides(String sides) {
    String[] parts = sides.split(",");
    int[] px = new int[4];
    for (int i = 0; i < 4; i++) {
      px[i] = Math.round(Float.parseFloat(parts[i].trim()) * form.getResources().getDisplayMetrics().density);
    }
    return px;
  }
}
