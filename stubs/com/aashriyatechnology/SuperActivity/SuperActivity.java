// Stand-in for the SuperActivity extension: opens a URL outside the app.
package com.aashriyatechnology.SuperActivity;

import android.content.Intent;
import android.net.Uri;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

public class SuperActivity extends AndroidNonvisibleComponent {
  public SuperActivity(ComponentContainer container) {
    super(container.$form());
  }

  public void exteanalwebview(String url) {
    form.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
  }
}
