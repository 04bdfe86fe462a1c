/*
 * Drives a screen under Robolectric and prints what changes, one change at a time. runSteps opens
 * the start screen, then acts on the top screen for each step and calls settle. settle idles the
 * main looper and calls report until report finds nothing new or every screen has closed. report
 * acts on at most one permission request, started activity or closing screen per call and returns
 * true after each, so settle runs again; texts, toasts and dialogs are printed along the way.
 * stack and startIntents are pushed and popped together, and seen records by identity what was
 * already reported.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Form;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The app's start here: Robolectric is the Android host. It starts a screen (-Dscreen, default
 * Screen1; a simple name in the app's package or a full class name), runs the main looper's clock
 * and prints what the screen shows and does: visible texts and images, permission requests (answered
 * as -Dgrant says, granted by default), dialogs, toasts, intents started and screens closed. Screens
 * of the app that are started are opened in turn, and their results handed back. -Dsteps is a list
 * of actions separated by ';': wait:MS, click:LABEL (a dialog button or a visible view with that
 * text), type:TEXT (into the first text box), back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
  /**
   * Controllers of the open screens; the top one is the screen that steps act on and that report
   * inspects.
   */
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
  /**
   * Kept in step with stack: the intent popped with a closing screen is the one handed to the
   * screen below as receiveResult's request.
   */
  private final Deque<Intent> startIntents = new ArrayDeque<>();
  /**
   * Identity-based, so each dialog or permission request object is reported once even if another
   * one compares equal to it.
   */
  private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
  /**
   * Reset to "" when a screen below resumes, so its view is printed again even if it has not
   * changed.
   */
  private String lastScreen = "";
  /**
   * Number of toasts already printed; a higher shown count means a new toast has appeared.
   */
  private int toasts;

  @Test
  @SuppressWarnings("removal")
  public void run() throws Exception {
    // A block that exits the app ends the run here instead of the test JVM.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkExit(int status) {
        // Only exiting is refused; the SecurityException unwinds to the catch in run.
        throw new SecurityException("exit");
      }

      // Every other check is allowed, including removing this manager in the finally block.
      @Override
      public void checkPermission(java.security.Permission permission) {
      }
    });
    try {
      runSteps();
    } catch (SecurityException exit) {
      System.out.println("[" + top().getClass().getSimpleName() + "] exits the app");
    } finally {
      // The manager is removed whether the run ended normally, by exit or by another exception.
      System.setSecurityManager(null);
    }
  }

  private void runSteps() throws Exception {
    String name = System.getProperty("screen", "Screen1");
    Intent intent = new Intent();
    // A name containing a dot is a full class name; otherwise it is taken from AppHost's package,
    // e.g. "code" becomes com.belmevia.dreemincome.arduino_stepper_controls.code.
    intent.setClassName(RuntimeEnvironment.getApplication(), name.contains(".") ? name : getClass().getPackage().getName() + "." + name);
    // -DstartValue becomes the Form.ARGUMENT_NAME extra, which open prints as the start value.
    if (System.getProperty("startValue") != null) {
      intent.putExtra(Form.ARGUMENT_NAME, System.getProperty("startValue"));
    }
    open(intent);
    // Without -Dsteps the run only waits 5000 ms; "wait:3000;click:Retry;back" waits, taps Retry
    // and then presses back.
    String steps = System.getProperty("steps", "wait:5000");
    for (String step : steps.split(";")) {
      // Once the last screen has closed, the remaining steps are skipped.
      if (stack.isEmpty()) {
        break;
      }
      // Split at the first colon only, so "type:a:b" types "a:b".
      String[] action = step.trim().split(":", 2);
      System.out.println("> " + step.trim());
      switch (action[0]) {
        case "wait":
          // Advances the looper clock in 100 ms ticks and settles after each one, so wait:250 runs
          // three ticks and advances 300 ms.
          for (long waited = 0; waited < Long.parseLong(action[1]); waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Also lets 10 ms of real time pass for work running on other threads.
            Thread.sleep(10);
            settle();
          }
          break;
        case "click":
          click(action[1]);
          break;
        case "type":
          // The first visible EditText in depth-first order is used; if there is none, the step
          // does nothing.
          EditText box = find(top().getWindow().getDecorView(), EditText.class, null);
          if (box != null) {
            box.setText(action[1]);
          }
          break;
        case "back":
          top().onBackPressed();
          break;
        default:
          System.out.println("  (unknown step)");
      }
      // Every step, known or not, ends by settling.
      settle();
    }
  }

  private Activity top() {
    // peek returns null on an empty stack, so this throws once every screen has closed.
    return stack.peek().get();
  }

  private void open(Intent intent) throws ClassNotFoundException {
    @SuppressWarnings("unchecked")
    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    System.out.println("[" + type.getSimpleName() + "] opens" + (intent.hasExtra(Form.ARGUMENT_NAME) ? " with start value " + intent.getStringExtra(Form.ARGUMENT_NAME) : ""));
    // setup() creates, starts and resumes the screen before its controller is pushed.
    stack.push(Robolectric.buildActivity(type, intent).setup());
    startIntents.push(intent);
    // Settling right away prints the new screen's first view and whatever it does on start.
    settle();
  }

  /** Runs what is due now and reports what changed, until nothing more happens. */
  private void settle() throws ClassNotFoundException {
    // Stops at the first pass in which report finds nothing to act on, or when no screen is left.
    for (boolean changed = true; changed && !stack.isEmpty(); ) {
      // idle() runs only what is due now without moving the clock; only wait steps advance time.
      shadowOf(Looper.getMainLooper()).idle();
      changed = report();
    }
  }

  private boolean report() throws ClassNotFoundException {
    // Each call looks only at the top screen.
    Activity activity = top();
    String tag = "[" + activity.getClass().getSimpleName() + "] ";
    ShadowActivity shadow = shadowOf(activity);
    String screen = describe(activity.getWindow().getDecorView(), new StringBuilder()).toString();
    // Printed only when the description differs from the last one printed, which may have belonged
    // to another screen.
    if (!screen.equals(lastScreen)) {
      System.out.print(tag + "shows:\n" + screen);
      lastScreen = screen;
    }
    // Only the latest toast's text is printed, so when two toasts appear in one pass, only the
    // second is shown.
    if (ShadowToast.shownToastCount() > toasts) {
      toasts = ShadowToast.shownToastCount();
      System.out.println(tag + "toast: " + ShadowToast.getTextOfLatestToast());
    }
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      // A dialog is printed once, only while it is showing and only if it belongs to the top
      // screen; owner unwraps its context to check this.
      if (dialog.isShowing() && owner(dialog) == activity && seen.add(dialog) && dialog instanceof AlertDialog) {
        AlertDialog alert = (AlertDialog) dialog;
        TextView message = alert.findViewById(android.R.id.message);
        List<String> buttons = new ArrayList<>();
        // Buttons are listed positive, negative, neutral; hidden buttons and buttons with empty
        // text are left out.
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
          Button button = alert.getButton(which);
          if (button != null && button.getVisibility() == View.VISIBLE && button.getText().length() > 0) {
            buttons.add(button.getText().toString());
          }
        }
        System.out.println(tag + "dialog \"" + shadowOf(alert).getTitle() + "\": \"" + (message == null ? "" : message.getText()) + "\" buttons " + buttons);
      }
    }
    ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
    // The last request is answered once; a new request object is answered again.
    if (request != null && seen.add(request)) {
      // Any -Dgrant value other than "true" (in any case) denies the request.
      boolean grant = Boolean.parseBoolean(System.getProperty("grant", "true"));
      System.out.println(tag + "asks permissions " + Arrays.toString(request.requestedPermissions) + (grant ? ", granted" : ", denied"));
      int[] results = new int[request.requestedPermissions.length];
      Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
      if (grant) {
        // Granted at the application level before the callback, so permission checks made inside
        // the callback succeed.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
      }
      // Answered the way Android's permission dialog answers.
      Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
          .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
      // Called by reflection because the method is not part of Activity's public API.
      ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
          ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
      // Returning true makes settle idle again and report what the answer caused.
      return true;
    }
    ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
    // The permission request is also recorded as a started activity; that entry is consumed here
    // without opening anything.
    if (started != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(started.intent.getAction())) {
      Intent intent = started.intent;
      System.out.println(tag + "starts " + intent);
      // Only classes in the app's package are opened; any other intent is only printed.
      if (intent.getComponent() != null && intent.getComponent().getClassName().startsWith(getClass().getPackage().getName())) {
        open(intent);
      }
      return true;
    } else if (started != null) {
      return true;
    }
    // A finishing top screen is destroyed, and its result is handed to the screen below.
    if (activity.isFinishing()) {
      Intent data = shadow.getResultIntent();
      System.out.println(tag + "closes" + (data != null && data.hasExtra(Form.RESULT_NAME) ? " with result " + data.getStringExtra(Form.RESULT_NAME) : ""));
      stack.pop().pause().stop().destroy();
      Intent opened = startIntents.pop();
      if (!stack.isEmpty()) {
        // The result code and data go back with the intent that opened the closing screen, and
        // then the caller resumes.
        shadowOf(top()).receiveResult(opened, shadow.getResultCode(), data);
        stack.peek().resume();
        lastScreen = "";
      }
      // Returns false once the last screen has closed, which ends both settle and runSteps.
      return !stack.isEmpty();
    }
    return false;
  }

  private static Context owner(Dialog dialog) {
    Context context = dialog.getContext();
    // A dialog's context can be a wrapper around the activity; unwrapping stops at the first
    // Activity or at a context that is not a wrapper.
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context;
  }

  private static StringBuilder describe(View view, StringBuilder out) {
    // An invisible view hides its whole subtree from the description.
    if (view.getVisibility() != View.VISIBLE) {
      return out;
    }
    // EditText is tested before TextView because an EditText is also a TextView, so text boxes
    // print with their hint.
    if (view instanceof EditText) {
      out.append("  text box \"").append(((EditText) view).getText()).append("\" (").append(((EditText) view).getHint()).append(")\n");
    } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.append("  ").append(view.getClass().getSimpleName()).append(" \"").append(((TextView) view).getText()).append("\"\n");
    } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
      ViewGroup.LayoutParams params = view.getLayoutParams();
      // -1 is ViewGroup.LayoutParams.MATCH_PARENT; both width and height must be set to it for
      // "filling the screen" to be printed.
      out.append("  image ").append(((ImageView) view).getDrawable().getIntrinsicWidth()).append('x')
          .append(((ImageView) view).getDrawable().getIntrinsicHeight())
          .append(params != null && params.width == -1 && params.height == -1 ? " filling the screen" : "").append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        describe(((ViewGroup) view).getChildAt(i), out);
      }
    }
    return out;
  }

  private void click(String label) {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      // Buttons in the top screen's dialogs are searched first, in positive, negative, neutral
      // order, by trimmed text.
      if (dialog.isShowing() && owner(dialog) == top() && dialog instanceof AlertDialog) {
        for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
          Button button = ((AlertDialog) dialog).getButton(which);
          if (button != null && Objects.equals(button.getText().toString().trim(), label)) {
            button.performClick();
            return;
          }
        }
      }
    }
    // Otherwise the first visible TextView with that trimmed text is clicked; Button is a
    // TextView, so screen buttons match too.
    TextView view = find(top().getWindow().getDecorView(), TextView.class, label);
    if (view != null) {
      view.performClick();
    } else {
      System.out.println("  (nothing shows \"" + label + "\")");
    }
  }

  private static <T extends View> T find(View view, Class<T> type, String text) {
    // Depth-first, parent before children, returning the first match; only the view's own
    // visibility is tested, and its children are still searched.
    if (view.getVisibility() == View.VISIBLE && type.isInstance(view)
        && (text == null || text.equals(((TextView) view).getText().toString().trim()))) {
      return type.cast(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        T found = find(((ViewGroup) view).getChildAt(i), type, text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
