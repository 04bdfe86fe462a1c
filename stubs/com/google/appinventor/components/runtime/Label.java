// Stand-in for App Inventor's runtime: a text label. FontTypeface takes a font asset's name.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class Label extends AndroidViewComponent {
  private final TextView view;

  public Label(ComponentContainer container) {
    super(container);
    view = new TextView(container.$context());
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  public String Text() {
    return view.getText().toString();
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void TextColor(int color) {
    view.setTextColor(color);
  }

  public void BackgroundColor(int color) {
    view.setBackgroundColor(color);
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }

  public void FontBold(boolean bold) {
    view.setTypeface(view.getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void FontTypeface(String typeface) {
    // Dotless names give default font here; App Inventor maps 1, 2 and 3 to sans, serif and
    // monospace.
    view.setTypeface(typeface.contains(".") ? Typeface.createFromAsset(container.$context().getAssets(), typeface) : Typeface.DEFAULT);
  }
}
