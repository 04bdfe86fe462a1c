// Stand-in for App Inventor's runtime: the screen's activity base, with classic mode.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  private static boolean classicMode;

  /**
   * The mode is only stored here, while the real activity reads it when it sets up the screen's
   * theme.
   */
  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }
}
