/*
 * Checks that building either ad component on a screen without the AdmobCore extension shows a
 * dialog whose message starts "AdmobCore extension is missing.". For each component, checks makes
 * a fresh screen and reads the latest alert. It clicks the positive button and expects a view
 * intent for a web page. It then clicks the negative button and expects the process exit to be
 * stopped with status 0 and the screen to be finishing.
 */
package com.rentenor.admobnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import com.google.appinventor.components.runtime.EventLogForm;
import com.rentenor.admobinterstitial.AdmobInterstitial;
import java.security.Permission;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AdmobCoreCheckTest {
  @Test
  public void withoutAdmobCoreTheAdExtensionsAskToBuyIt() {
    checks(AdmobNative::new, "AdmobNative Extension");
    checks(AdmobInterstitial::new, "AdmobInterstitial Extension");
  }

  /**
   * Takes the constructor as a Consumer so the same dialog checks run for both components; only
   * the expected title differs.
   */
  private void checks(Consumer<EventLogForm> make, String title) {
    EventLogForm form = Robolectric.buildActivity(EventLogForm.class).setup().get();
    make.accept(form);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals(title, shadowOf(dialog).getTitle().toString());
    assertTrue(shadowOf(dialog).getMessage().toString().startsWith("AdmobCore extension is missing."));

    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Runs whatever the click posted to the main looper before the started activity is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent page = shadowOf(form).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertEquals("https://contact.example/seller", page.getDataString());

    // Exit ends the process after finishing the screen: the exit is stopped here.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission permission) {
      }

      @Override
      public void checkExit(int status) {
        // Turning the exit into an exception lets the test go on, and the status in the message
        // lets the catch check that it was 0.
        throw new SecurityException("exit " + status);
      }
    });
    try {
      dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
    } catch (SecurityException exit) {
      assertEquals("exit 0", exit.getMessage());
    } finally {
      // Cleared in finally so the exit-blocking manager does not outlive this check.
      System.setSecurityManager(null);
    }
    // The screen is finished before the exit call, so this still holds after the exit was stopped.
    assertTrue(form.isFinishing());
  }
}
