/*
 * Drives the Screen1 activity under Robolectric through its start-up flow: the permission request,
 * the dialog shown on refusal, a delay timer, and the installer check that either opens home or
 * asks for a store install. Each test builds a fresh activity and gives the shadow ActivityManager
 * one app task, so closing the app is seen as that task being excluded from recents while the
 * activity finishes. Helpers answer the pending permission request, check the latest dialog's
 * texts, and read started intents past permission requests. The last test calls the screen's
 * form-environment procedures directly.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.youngandroid.runtime;
import gnu.mapping.SimpleSymbol;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test {
  private Screen1 screen;
  /**
   * The only task the ActivityManager reports; tests read its shadow's excluded-from-recents flag
   * to see that the app was closed.
   */
  private ActivityManager.AppTask task;

  @Before
  public void start() {
    // setup() runs create, start and resume, so the screen has already requested its permissions
    // when a test begins.
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    task = ShadowAppTask.newInstance();
    shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(task));
    // Runs whatever the screen posted during start-up before any test looks at it.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Needs a pending request: with none, getLastRequestedPermission gives null and the next line
   * throws. Every requested permission gets the same result, and the looper is idled so the
   * screen's reaction has run on return.
   */
  private void answerPermissions(int result) {
    ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
    int[] results = new int[request.requestedPermissions.length];
    Arrays.fill(results, result);
    // Answered as Android's permission dialog answers, so that a later request is not refused.
    Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
    // dispatchRequestPermissionsResult is not public, so it is reached by reflection; it passes
    // the codes to the activity's permission callback.
    ReflectionHelpers.callInstanceMethod(Activity.class, screen, "dispatchRequestPermissionsResult",
        ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * button1 is checked against the positive button and button2 against the negative one, so in
   * these tests "decline" is positive and "proceed" is negative.
   */
  private AlertDialog dialog(String title, String message, String button1, String button2) {
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals(title, shadowOf(dialog).getTitle().toString());
    assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    assertEquals(button1, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertEquals(button2, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    return dialog;
  }

  /**
   * Permission requests are recorded as started activities with that action, so they are passed
   * over; null means no other activity was started.
   */
  private Intent nextStarted() {
    Intent intent;
    do {
      intent = shadowOf(screen).getNextStartedActivity();
    } while (intent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction()));
    return intent;
  }

  @Test
  public void startShowsTheSplashFullSizeWithoutTitleBar() {
    ImageView splash = (ImageView) screen.sphlash_img.getView();
    assertEquals(View.VISIBLE, splash.getVisibility());
    assertNotNull(splash.getDrawable());
    // -1 is LayoutParams.MATCH_PARENT, so the splash fills its parent both ways.
    assertEquals(-1, splash.getLayoutParams().width);
    assertEquals(-1, splash.getLayoutParams().height);
    assertFalse(screen.getActionBar().isShowing());
  }

  @Test
  public void asksForTheBluetoothPermissionsOfSdk31AndUp() {
    // The exact order is compared, so adding or reordering a permission in the screen breaks this
    // test.
    assertArrayEquals(new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.BLUETOOTH_CONNECT",
        "android.permission.BLUETOOTH_SCAN", "android.permission.ACCESS_FINE_LOCATION"},
        shadowOf(screen).getLastRequestedPermission().requestedPermissions);
  }

  @Test
  public void deniedPermissionsAskToProceedOrDecline() {
    answerPermissions(PackageManager.PERMISSION_DENIED);
    // Kept by reference so the check below can tell a new request from the old one.
    ShadowActivity.PermissionsRequest first = shadowOf(screen).getLastRequestedPermission();
    // The negative button reads "proceed"; pressing it makes the screen ask for the permissions
    // again.
    dialog("Alert", "To Continue The Application You Need To Grant All Permissions.", "decline", "proceed")
        .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(screen).getLastRequestedPermission() != first);
    answerPermissions(PackageManager.PERMISSION_DENIED);
    dialog("Alert", "To Continue The Application You Need To Grant All Permissions.", "decline", "proceed")
        .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(shadowOf(task).isExcludedFromRecents());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void grantedPermissionsWaitThenStopAtTheStoreCheck() {
    answerPermissions(PackageManager.PERMISSION_GRANTED);
    // Granting starts the delay timer: at 2.9 s no dialog is shown yet, and after 200 ms more (3.1
    // s in all) the timer has fired and switched itself off, so it runs once.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
    assertNull(ShadowDialog.getLatestDialog());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertFalse(screen.delay.TimerEnabled());
    // No installer package is set here, so the store check fails and this dialog appears.
    AlertDialog dialog = dialog("App Not Installed From PlayStore!", "Please Install From PlayStore.", "install", "close the app");
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // "install" opens the store page with ACTION_VIEW and leaves the screen open.
    Intent store = nextStarted();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("https://play.google.com/store/apps/details?id=com.arduinosteppercontrols", store.getDataString());
    assertFalse(screen.isFinishing());
    // Ten more seconds bring no new dialog, since the timer stays off.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    assertEquals(dialog, ShadowDialog.getLatestDialog());
    // Makes this screen the runtime's current form before its event handler is called from test
    // code.
    runtime.setThisForm();
    // Passing the negative button's text takes the "close the app" branch, which closes the app
    // without opening the store.
    screen.Notifier1.AfterChoosing("close the app");
    assertTrue(shadowOf(task).isExcludedFromRecents());
    assertTrue(screen.isFinishing());
    assertNull(nextStarted());
  }

  @Test
  public void aPlayStoreInstallOpensHome() {
    // With the store's installer package name set, the check passes and no dialog is shown.
    screen.getPackageManager().setInstallerPackageName(screen.getPackageName(), "com.android.vending");
    answerPermissions(PackageManager.PERMISSION_GRANTED);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    assertEquals(View.GONE, screen.sphlash_img.getView().getVisibility());
    assertTrue(screen.isFinishing());
    // home is expected in the same package as this test class.
    assertEquals(getClass().getPackage().getName() + ".home", nextStarted().getComponent().getClassName());
  }

  @Test
  public void anErrorInAnEventShowsTheRuntimeErrorAlert() {
    runtime.setThisForm();
    // Binding g$device_id to a string instead of a list makes "is in list?" fail inside the event
    // that runs after the delay, and the runtime shows that failure as an alert titled with the
    // error.
    runtime.addGlobalVarToCurrentFormEnvironment(SimpleSymbol.valueOf("g$device_id"), "not a list");
    answerPermissions(PackageManager.PERMISSION_GRANTED);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Bad arguments to is in list?", shadowOf(alert).getTitle().toString());
    assertFalse(screen.isFinishing());
    // The error alert's neutral button ends the screen.
    alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void theFrameRoutesBySelectorAndArity() throws Throwable {
    SimpleSymbol name = SimpleSymbol.valueOf("Notifier1");
    // apply1 takes a symbol and returns the bound component; apply2 returns its second argument
    // for an unbound symbol; a plain string instead of a symbol throws IllegalArgumentException.
    assertEquals(screen.Notifier1, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(SimpleSymbol.valueOf("nothing"), "none"));
    assertThrows(IllegalArgumentException.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("Notifier1"));
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(name));
    assertEquals("Notifier", screen.get$Mnsimple$Mnname.apply1(screen.Notifier1));
  }
}
