// Stand-in for App Inventor's runtime: a screen. onCreate runs the screen's $define and then its
// Initialize event; screens open one another by name with intents that carry a start value, and
// a closed screen's result comes back as OtherScreenClosed.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.appinventor.components.runtime.util.JsonUtil;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class Form extends AppInventorCompatActivity implements Component, ComponentContainer, HandlesEventDispatching {
  public static final String ARGUMENT_NAME = "APP_INVENTOR_START";
  public static final String RESULT_NAME = "APP_INVENTOR_RESULT";
  private static final int SWITCH_FORM_REQUEST_CODE = 1;
  private static Form activeForm;

  protected final Handler androidUIHandler = new Handler(Looper.getMainLooper());
  private final List<OnDestroyListener> onDestroyListeners = new ArrayList<>();
  private final Map<Integer, BiConsumer<String[], int[]>> permissionListeners = new HashMap<>();
  private LinearLayout content;
  private String startupValue = "";
  private String nextFormName;
  private boolean paused;
  private int horizontalGravity = Gravity.LEFT;
  private int verticalGravity = Gravity.TOP;
  private final Map<String, Object> designerProperties = new HashMap<>();

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    Intent intent = getIntent();
    if (intent != null && intent.hasExtra(ARGUMENT_NAME)) {
      startupValue = intent.getStringExtra(ARGUMENT_NAME);
    }
    content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    ScrollView scroller = new ScrollView(this);
    scroller.setFillViewport(true);
    scroller.addView(content, new ScrollView.LayoutParams(-1, -1));
    setContentView(scroller);
    $define();
    androidUIHandler.post(() -> EventDispatcher.dispatchEvent(this, "Initialize"));
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
    paused = false;
  }

  @Override
  protected void onPause() {
    super.onPause();
    paused = true;
  }

  /** Back runs the screen's BackPressed; with no handler the screen closes. */
  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  /** Whether the screen is in the background. */
  public boolean isPaused() {
    return paused;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    for (OnDestroyListener listener : onDestroyListeners) {
      listener.onDestroy();
    }
  }

  /** Builds the screen's components and blocks; each screen writes its own. */
  public void $define() {
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    return false;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    content.addView(component.getView(), new LinearLayout.LayoutParams(-2, -2));
  }

  /** Calls the component's Initialize method, where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException absent) {
      // Most components have nothing to do when the screen is built.
    } catch (java.lang.reflect.InvocationTargetException e) {
      throw e.getCause();
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName)) {
      com.google.appinventor.components.runtime.util.RuntimeErrorAlert.alert(this,
          "Permission " + permissionName + " was denied in " + functionName, "Permission Denied", "OK");
    }
  }

  /** Fires ErrorOccurred on the main looper; with no handler, the message shows as a toast. */
  public void dispatchErrorOccurredEvent(Component component, String functionName, int errorNumber, String message) {
    androidUIHandler.post(() -> {
      if (!EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber, message)) {
        // With no handler, this stub toasts only the message; App Inventor's Form shows the alert
        // as "Error " plus the number, a colon and the message.
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_LONG).show();
      }
    });
  }

  public void registerForOnDestroy(OnDestroyListener listener) {
    onDestroyListeners.add(listener);
  }

  /** Asks Android for permissions; the answer goes to the listener. */
  public void askPermissions(String[] permissions, BiConsumer<String[], int[]> listener) {
    int requestCode = permissionListeners.size() + 100;
    permissionListeners.put(requestCode, listener);
    requestPermissions(permissions, requestCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    BiConsumer<String[], int[]> listener = permissionListeners.remove(requestCode);
    if (listener != null) {
      listener.accept(permissions, grantResults);
    }
  }

  public InputStream openAsset(String name) throws IOException {
    return name.startsWith("/") ? new FileInputStream(name) : getAssets().open(name);
  }

  // Opening and closing screens.

  public static void switchForm(String formName) {
    activeForm.startNewForm(formName, null);
  }

  public static void switchFormWithStartValue(String formName, Object startValue) throws Exception {
    activeForm.startNewForm(formName, JsonUtil.getJsonRepresentation(startValue));
  }

  protected void startNewForm(String formName, String jsonStartValue) {
    Intent intent = new Intent();
    intent.setClassName(this, getClass().getPackage().getName() + "." + formName);
    if (jsonStartValue != null) {
      intent.putExtra(ARGUMENT_NAME, jsonStartValue);
    }
    nextFormName = formName;
    startActivityForResult(intent, SWITCH_FORM_REQUEST_CODE);
  }

  public static void finishActivity() {
    activeForm.finish();
  }

  public static void finishActivityWithResult(Object result) throws Exception {
    Intent data = new Intent();
    data.putExtra(RESULT_NAME, JsonUtil.getJsonRepresentation(result));
    activeForm.setResult(Activity.RESULT_OK, data);
    activeForm.finish();
  }

  /** The start value as JSON text, "" when the screen was opened without one. */
  public static String getStartValue() {
    return activeForm.startupValue;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == SWITCH_FORM_REQUEST_CODE) {
      // Android calls this before onResume: the blocks of OtherScreenClosed run on this screen.
      activeForm = this;
      Object result = "";
      try {
        if (data != null && data.hasExtra(RESULT_NAME)) {
          result = JsonUtil.getObjectFromJson(data.getStringExtra(RESULT_NAME), true);
        }
      } catch (Exception e) {
        result = data.getStringExtra(RESULT_NAME);
      }
      EventDispatcher.dispatchEvent(this, "OtherScreenClosed", nextFormName, result);
    }
  }

  // Screen properties.

  public void AlignHorizontal(int alignment) {
    // Any value other than 2 or 3 falls back to left here, while App Inventor's Form reports a bad
    // alignment through ErrorOccurred; the same holds for AlignVertical.
    horizontalGravity = alignment == 3 ? Gravity.CENTER_HORIZONTAL : alignment == 2 ? Gravity.RIGHT : Gravity.LEFT;
    content.setGravity(horizontalGravity | verticalGravity);
  }

  public void AlignVertical(int alignment) {
    verticalGravity = alignment == 2 ? Gravity.CENTER_VERTICAL : alignment == 3 ? Gravity.BOTTOM : Gravity.TOP;
    content.setGravity(horizontalGravity | verticalGravity);
  }

  public void BackgroundColor(int color) {
    content.setBackgroundColor(color);
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitleVisible(boolean visible) {
    if (getActionBar() != null) {
      if (visible) {
        getActionBar().show();
      } else {
        getActionBar().hide();
      }
    }
  }

  public void ScreenOrientation(String orientation) {
    // Only "landscape" and "portrait" are told apart in this stub, and every other name, such as
    // "sensor" or "user", gives unspecified; App Inventor's Form maps those names to their own
    // orientations.
    setRequestedOrientation("landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        : "portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void PrimaryColor(int color) {
    designerProperties.put("PrimaryColor", color);
    if (getActionBar() != null) {
      getActionBar().setBackgroundDrawable(new ColorDrawable(color));
    }
  }

  // Properties that only the build reads (name, icon, version, theme): kept as given.

  public void AccentColor(int color) {
    designerProperties.put("AccentColor", color);
  }

  public void ActionBar(boolean actionBar) {
    designerProperties.put("ActionBar", actionBar);
  }

  public void AppName(String name) {
    designerProperties.put("AppName", name);
  }

  public void AppPackage(String name) {
    designerProperties.put("AppPackage", name);
  }

  public void HighQualityImages(boolean high) {
    designerProperties.put("HighQualityImages", high);
  }

  public void Icon(String icon) {
    designerProperties.put("Icon", icon);
  }

  public void InternetPermission(boolean internet) {
    designerProperties.put("InternetPermission", internet);
  }

  public void ShowListsAsJson(boolean json) {
    // Only recorded in this stub; in App Inventor this also decides at runtime whether lists print
    // as JSON.
    designerProperties.put("ShowListsAsJson", json);
  }

  public void Sizing(String sizing) {
    // Only recorded in this stub; App Inventor's Form also switches its scaling between fixed and
    // responsive at runtime from this value.
    designerProperties.put("Sizing", sizing);
  }

  public void Theme(String theme) {
    designerProperties.put("Theme", theme);
  }

  public void VersionCode(int code) {
    designerProperties.put("VersionCode", code);
  }

  public void VersionName(String name) {
    designerProperties.put("VersionName", name);
  }

}
