// Stand-in for the Device extension (com.gordonlu.device): reads the device's real values.
package com.gordonlu.device;

import android.app.Activity;
import android.os.Build;
import android.provider.Settings;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;

public class Device extends AndroidNonvisibleComponent {
  private final Activity activity;

  public Device(ComponentContainer container) {
    super(container.$form());
    activity = container.$context();
  }

  public int SdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  public String DeviceId() {
    return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public String AppPackageName() {
    return activity.getPackageName();
  }

  /** Whether the Play Store installed this app. */
  @SuppressWarnings("deprecation")
  public boolean IsInstalledFromPlayStore() {
    return "com.android.vending".equals(activity.getPackageManager().getInstallerPackageName(activity.getPackageName()));
  }

  public void SetStatusBarColorDefault() {
    android.content.res.TypedArray colors = activity.getTheme().obtainStyledAttributes(new int[] {android.R.attr.statusBarColor});
    activity.getWindow().setStatusBarColor(colors.getColor(0, 0xff000000));
    colors.recycle();
  }
}
