// Stand-in for App Inventor's runtime: dialogs. A choose dialog's buttons fire AfterChoosing with
// their label.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

public class Notifier extends AndroidNonvisibleComponent {
  private int backgroundColor = 0xff444444;
  private int textColor = 0xffffffff;

  public Notifier(ComponentContainer container) {
    super(container.$form());
  }

  public void BackgroundColor(int color) {
    backgroundColor = color;
  }

  public void TextColor(int color) {
    textColor = color;
  }

  public void ShowChooseDialog(String message, String title, String button1Text, String button2Text, boolean cancelable) {
    AlertDialog.Builder builder = new AlertDialog.Builder(form).setTitle(title).setMessage(message).setCancelable(false)
        .setPositiveButton(button1Text, (d, which) -> AfterChoosing(button1Text))
        .setNegativeButton(button2Text, (d, which) -> AfterChoosing(button2Text));
    if (cancelable) {
      builder.setNeutralButton("Cancel", (d, which) -> AfterChoosing("Cancel"));
    }
    AlertDialog dialog = builder.show();
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
    TextView text = dialog.findViewById(android.R.id.message);
    if (text != null) {
      text.setTextColor(textColor);
    }
  }

  public void ShowAlert(String notice) {
    // This toast ignores the colors set above; App Inventor's alert draws its toast in the
    // notifier's background and text colors.
    android.widget.Toast.makeText(form, notice, android.widget.Toast.LENGTH_LONG).show();
  }

  public void AfterChoosing(String choice) {
    EventDispatcher.dispatchEvent(this, "AfterChoosing", choice);
  }
}
