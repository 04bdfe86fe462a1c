// Stand-in for App Inventor's runtime: a list of rows, each its main text over its detail text.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ListView extends AndroidViewComponent {
  private final LinearLayout view;

  public ListView(ComponentContainer container) {
    super(container);
    view = new LinearLayout(container.$context());
    view.setOrientation(LinearLayout.VERTICAL);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  public void AddItem(String mainText, String detailText, String imageName) {
    TextView row = new TextView(container.$context());
    // imageName is ignored here; App Inventor shows that image in the row.
    row.setText(mainText + "\n" + detailText);
    view.addView(row);
  }
}
