/*
 * Sets up and runs one App Inventor splash screen: $define calls run(), which queues this screen's
 * global variables, property setters, components and event handlers, then binds the form,
 * registers the events, and builds, sets up and initializes each component in queue order. When
 * the screen's Initialize event arrives, it requests a permission list that depends on Device1's
 * SdkVersion. If not all permissions are granted, a choose dialog offers to ask again; if all are
 * granted, a delay clock is enabled. When that clock fires, the screen opens home if the DeviceId
 * is in a fixed list or the app came from the Play Store, and otherwise offers to open the store
 * page. Events reach their handlers through dispatchEvent, which looks up handler and component
 * names in the form environment shared by these methods; errors become alerts through
 * processException.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import android.os.Bundle;

import com.aashriyatechnology.SuperActivity.SuperActivity;
import com.dreamers.ImageScale.ImageScale;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;
import com.gordonlu.device.Device;
import com.jdl.Permission.listPermission;
import com.rentenor.admobgmsversion.AdmobGmsVersion;
import com.rentenor.admobmanifest.AdmobManifest;

import de.cyvovel.RemoveRecentApp;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Acts both as the Android screen, through Form, and as the Kawa module whose run() queues this
 * screen's definitions; $define calls run() and then turns the queued entries into live
 * components, globals and handlers.
 */
public class Screen1 extends Form implements Runnable {
   /**
    * Cleared by run(CallContext) and set to this by $define only after run returns, so code that
    * reads it while entries are being queued sees null.
    */
   public static Screen1 screenInstance;
   // Thunks and procedures handed to the YAIL runtime; created in the constructor.
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod notifierThunkAlt = null;
   static ModuleMethod delayThunk = null;
   static ModuleMethod delayThunkAlt = null;
   static ModuleMethod deviceIdThunk = null;
   static ModuleMethod permissionsThunk = null;
   static ModuleMethod permissionsThunkAlt = null;
   static ModuleMethod permissionsAltThunk = null;
   static ModuleMethod screenPropertiesThunk = null;
   static ModuleMethod splashImageThunk = null;
   static ModuleMethod splashImageThunkAlt = null;
   static ModuleMethod notifierThunk = null;
   /**
    * These symbols name components, properties, component methods and environment keys; the static
    * block creates each one through readResolve, so the shared interned symbol is the one stored
    * and used as a key.
    */
   static final SimpleSymbol SYM_LIST;
   static final SimpleSymbol SYM_ANY;
   static final SimpleSymbol SYM_LOOKUP_HANDLER;
   static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
   static final SimpleSymbol SYM_DISPATCH_EVENT;
   static final SimpleSymbol SYM_SEND_ERROR;
   static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
   static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
   static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
   static final SimpleSymbol SYM_ADD_TO_EVENTS;
   static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
   static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
   static final SimpleSymbol SYM_ANDROID_LOG_FORM;
   static final SimpleSymbol SYM_GET_SIMPLE_NAME;
   /**
    * Fully qualified class names; $define passes the non-REPL string to Invoke.make to construct
    * the component, while each _REPL twin holds the same text and goes to addComponentWithinRepl
    * instead.
    */
   static final FString ADMOB_GMS_VERSION_TYPE;
   static final SimpleSymbol SYM_ADMOB_GMS_VERSION1;
   static final FString ADMOB_GMS_VERSION_TYPE_REPL;
   static final FString ADMOB_MANIFEST_TYPE;
   static final SimpleSymbol SYM_ADMOB_MANIFEST1;
   static final FString ADMOB_MANIFEST_TYPE_REPL;
   static final FString SUPER_ACTIVITY_TYPE;
   static final FString SUPER_ACTIVITY_TYPE_REPL;
   static final FString REMOVE_RECENT_APP_TYPE;
   static final FString REMOVE_RECENT_APP_TYPE_REPL;
   static final SimpleSymbol SYM_TIMER;
   static final SimpleSymbol SYM_DELAY_TIMER;
   static final SimpleSymbol SYM_TEXT;
   static final SimpleSymbol SYM_BOOLEAN;
   /**
    * Argument type lists are chains of PairWithPosition: each car is the YAIL type used to coerce
    * one argument, and the number is its source position for error reports. This one reads text,
    * text, text, text, boolean, which is the shape of the five-argument ShowChooseDialog call in
    * delay$Timer.
    */
   static final PairWithPosition ARG_TYPES_INSTALL_DIALOG;
   static final PairWithPosition ARG_TYPES_OPEN_HOME_SCREEN;
   static final SimpleSymbol SYM_VISIBLE;
   static final SimpleSymbol SYM_IS_INSTALLED_FROM_PLAY_STORE;
   static final PairWithPosition ARG_TYPES_IS_IN_LIST;
   static final SimpleSymbol SYM_DEVICE_ID;
   static final FString CLOCK_TYPE;
   /**
    * Interval set on the delay clock; the clock starts disabled, so this value matters only once
    * listPermission1$OnPermissionRequest turns it on.
    */
   static final IntNum NUM_3000;
   static final SimpleSymbol SYM_TIMER_INTERVAL;
   static final SimpleSymbol SYM_TIMER_ALWAYS_FIRES;
   static final FString CLOCK_TYPE_REPL;
   static final FString DEVICE_TYPE;
   static final FString DEVICE_TYPE_REPL;
   static final FString IMAGE_SCALE_TYPE;
   static final SimpleSymbol SYM_IMAGE_SCALE1;
   static final FString IMAGE_SCALE_TYPE_REPL;
   static final SimpleSymbol SYM_ON_PERMISSION_REQUEST;
   static final SimpleSymbol SYM_LIST_PERMISSION1_ON_PERMISSION_REQUEST;
   static final PairWithPosition ARG_TYPES_PERMISSION_DIALOG;
   static final SimpleSymbol SYM_SHOW_CHOOSE_DIALOG;
   static final SimpleSymbol SYM_TIMER_ENABLED;
   static final SimpleSymbol SYM_DELAY;
   static final SimpleSymbol SYM_GRANTED_ALL;
   static final FString LIST_PERMISSION_TYPE;
   static final FString LIST_PERMISSION_TYPE_REPL;
   static final SimpleSymbol SYM_AFTER_CHOOSING;
   static final SimpleSymbol SYM_NOTIFIER1_AFTER_CHOOSING;
   static final PairWithPosition ARG_TYPES_OPEN_WEBVIEW;
   static final PairWithPosition ARG_TYPES_JOIN;
   static final SimpleSymbol SYM_APP_PACKAGE_NAME;
   static final SimpleSymbol SYM_EXTERNAL_WEBVIEW;
   static final SimpleSymbol SYM_SUPER_ACTIVITY1;
   static final PairWithPosition ARG_TYPES_EQUALS_INSTALL;
   static final PairWithPosition ARG_TYPES_REQUEST_PERMISSION_AGAIN;
   static final PairWithPosition ARG_TYPES_EQUALS_PROCEED;
   static final SimpleSymbol SYM_REMOVE;
   static final SimpleSymbol SYM_REMOVE_RECENT_APP1;
   static final PairWithPosition ARG_TYPES_SECOND_CHOICE_TEST;
   static final PairWithPosition ARG_TYPES_FIRST_CHOICE_TEST;
   static final SimpleSymbol SYM_CHOICE;
   static final FString NOTIFIER_TYPE;
   /**
    * Built from a two-word array in the static block, so it holds a positive number; see the note
    * where it is built.
    */
   static final IntNum NOTIFIER_TEXT_COLOR;
   static final SimpleSymbol SYM_TEXT_COLOR;
   static final IntNum NOTIFIER_BACKGROUND_COLOR;
   static final SimpleSymbol SYM_BACKGROUND_COLOR;
   static final SimpleSymbol SYM_NOTIFIER1;
   static final FString NOTIFIER_TYPE_REPL;
   static final FString IMAGE_TYPE;
   static final SimpleSymbol SYM_WIDTH;
   static final SimpleSymbol SYM_SCALE_PICTURE_TO_FIT;
   static final SimpleSymbol SYM_PICTURE;
   static final IntNum NUM_MINUS_2;
   static final SimpleSymbol SYM_HEIGHT;
   static final SimpleSymbol SYM_SPHLASH_IMG;
   static final FString IMAGE_TYPE_REPL;
   static final SimpleSymbol SYM_INITIALIZE;
   static final SimpleSymbol SYM_SCREEN1_INITIALIZE;
   static final PairWithPosition ARG_TYPES_REQUEST_PERMISSION;
   static final SimpleSymbol SYM_REQUEST_PERMISSION;
   static final SimpleSymbol SYM_LIST_PERMISSION1;
   static final SimpleSymbol SYM_SET_STATUS_BAR_COLOR_DEFAULT;
   static final SimpleSymbol SYM_VERSION_NAME;
   static final SimpleSymbol SYM_VERSION_CODE;
   static final SimpleSymbol SYM_TITLE_VISIBLE;
   static final SimpleSymbol SYM_TITLE;
   static final SimpleSymbol SYM_THEME;
   static final SimpleSymbol SYM_SIZING;
   static final SimpleSymbol SYM_SHOW_LISTS_AS_JSON;
   static final SimpleSymbol SYM_SCREEN_ORIENTATION;
   /**
    * Built the same way and from the same low word as NOTIFIER_TEXT_COLOR and ACCENT_COLOR, so all
    * three hold one value.
    */
   static final IntNum PRIMARY_COLOR;
   static final SimpleSymbol SYM_PRIMARY_COLOR;
   static final SimpleSymbol SYM_INTERNET_PERMISSION;
   static final SimpleSymbol SYM_ICON;
   static final SimpleSymbol SYM_HIGH_QUALITY_IMAGES;
   static final SimpleSymbol SYM_APP_PACKAGE;
   static final SimpleSymbol SYM_APP_NAME;
   static final IntNum NUM_2;
   static final SimpleSymbol SYM_ALIGN_VERTICAL;
   static final IntNum NUM_3;
   static final SimpleSymbol SYM_ALIGN_HORIZONTAL;
   static final SimpleSymbol SYM_ACTION_BAR;
   static final SimpleSymbol SYM_NUMBER;
   static final IntNum ACCENT_COLOR;
   static final SimpleSymbol SYM_ACCENT_COLOR;
   /**
    * Each _ALT list has the same types and source positions as the list of the same name without
    * the suffix. permissionsListForSdkAlt passes the _ALT set and permissionsListForSdk passes the
    * other, so a change to one list should be made to its twin as well.
    */
   static final PairWithPosition ARG_TYPES_COARSE_LOCATION_LIST_ALT;
   static final PairWithPosition ARG_TYPES_28_LE_SDK_ALT;
   static final PairWithPosition ARG_TYPES_FINE_LOCATION_LIST_ALT;
   static final PairWithPosition ARG_TYPES_SDK_RANGE_EQUAL_ALT;
   static final PairWithPosition ARG_TYPES_30_LE_SDK_ALT;
   static final PairWithPosition ARG_TYPES_SDK_GT_28_ALT;
   static final PairWithPosition ARG_TYPES_BLUETOOTH_CONNECT_LIST_ALT;
   static final PairWithPosition ARG_TYPES_SDK_GE_31_ALT;
   static final SimpleSymbol SYM_PERMISSIONS;
   static final PairWithPosition ARG_TYPES_COARSE_LOCATION_LIST;
   static final PairWithPosition ARG_TYPES_28_LE_SDK;
   static final PairWithPosition ARG_TYPES_FINE_LOCATION_LIST;
   static final PairWithPosition ARG_TYPES_SDK_RANGE_EQUAL;
   static final PairWithPosition ARG_TYPES_30_LE_SDK;
   /**
    * 30, 28 and 31 are the SDK thresholds compared against Device1's SdkVersion in the two
    * permission-list builders.
    */
   static final IntNum NUM_30;
   static final PairWithPosition ARG_TYPES_SDK_GT_28;
   static final IntNum NUM_28;
   static final PairWithPosition ARG_TYPES_BLUETOOTH_CONNECT_LIST;
   static final PairWithPosition ARG_TYPES_SDK_GE_31;
   static final IntNum NUM_31;
   static final SimpleSymbol SYM_SDK_VERSION;
   static final SimpleSymbol SYM_DEVICE1;
   /**
    * Key of the global whose value Screen1$Initialize and the proceed branch of
    * Notifier1$AfterChoosing call to get the list of permissions to request.
    */
   static final SimpleSymbol SYM_PERMISSIONS_LIST;
   static final PairWithPosition ARG_TYPES_DEVICE_ID_LIST_ALT;
   static final PairWithPosition ARG_TYPES_DEVICE_ID_LIST;
   /**
    * Key of the global holding the fixed device-ID list that delay$Timer searches for the current
    * DeviceId.
    */
   static final SimpleSymbol SYM_GLOBAL_DEVICE_ID;
   /**
    * Key of the global $define queues last, with nullValueThunk as its value thunk.
    */
   static final SimpleSymbol SYM_THE_NULL_VALUE;
   static final SimpleSymbol SYM_GET_MESSAGE;
   static final SimpleSymbol SYM_SCREEN1;
   /**
    * Debug flag of the form; run(CallContext) sets it to FALSE each time the module body runs.
    */
   public Boolean $Stdebug$Mnform$St;
   /**
    * Component fields start null and are assigned by name in $define through SlotSet, so each
    * field name must match, letter for letter, the symbol its component is queued under, e.g. the
    * field sphlash_img and SYM_SPHLASH_IMG. Renaming only one of the two makes construction fail.
    */
   public AdmobGmsVersion AdmobGmsVersion1;
   public AdmobManifest AdmobManifest1;
   public Device Device1;
   public ImageScale ImageScale1;
   public Notifier Notifier1;
   public RemoveRecentApp RemoveRecentApp1;
   public SuperActivity SuperActivity1;
   /**
    * Queued components, newest first. Each entry is the four-element list (container symbol, class
    * name, field symbol, init thunk or FALSE); $define reverses it so that creation follows queue
    * order.
    */
   public LList components$Mnto$Mncreate;
   public Clock delay;
   /**
    * Queued (component . event) pairs, newest first; $define registers them without reversing, so
    * registration runs in reverse queue order.
    */
   public LList events$Mnto$Mnregister;
   /**
    * Thunks or promises to run once the form exists, newest first; $define reverses and forces
    * them before any component is constructed.
    */
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Maps handler names such as delay$Timer, component names and Screen1 itself to their values;
    * dispatchEvent, lookupHandler and the container lookup in $define all read from it.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   /**
    * A separate environment, named Screen1-global-vars, where $define binds each global to the
    * result of its thunk.
    */
   public Environment global$Mnvar$Mnenvironment;
   /**
    * Queued (name thunk) lists, newest first; $define reverses them so globals are bound in queue
    * order.
    */
   public LList global$Mnvars$Mnto$Mncreate;
   public listPermission listPermission1;
   public Image sphlash_img;
   /**
    * Procedure handles, one per callable body; each is a ModuleMethod on the frame built in the
    * constructor, and its selector picks which body the frame runs.
    */
   public final ModuleMethod get$Mnsimple$Mnname;
   public final ModuleMethod onCreate;
   public final ModuleMethod android$Mnlog$Mnform;
   public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
   public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
   public final ModuleMethod add$Mnto$Mnevents;
   public final ModuleMethod add$Mnto$Mncomponents;
   public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
   public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
   public final ModuleMethod send$Mnerror;
   public final ModuleMethod process$Mnexception;
   public final ModuleMethod dispatchEvent;
   public final ModuleMethod dispatchGenericEvent;
   public final ModuleMethod lookup$Mnhandler;
   public final ModuleMethod $define;
   public final ModuleMethod Screen1$Initialize;
   public final ModuleMethod Notifier1$AfterChoosing;
   public final ModuleMethod listPermission1$OnPermissionRequest;
   public final ModuleMethod delay$Timer;

   static {
      try {
         // new SimpleSymbol(...).readResolve() yields the interned symbol of that name, so keys
         // built here equal keys built elsewhere from the same string.
         SYM_LIST = (SimpleSymbol) new SimpleSymbol("list").readResolve();
         SYM_ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
         SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
         SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
         SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
         SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
         SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
         SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
         SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
         SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
         SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
         SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
         SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
         SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
         SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
         SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
         ADMOB_GMS_VERSION_TYPE = new FString("com.rentenor.admobgmsversion.AdmobGmsVersion");
         SYM_ADMOB_GMS_VERSION1 = (SimpleSymbol) new SimpleSymbol("AdmobGmsVersion1").readResolve();
         ADMOB_GMS_VERSION_TYPE_REPL = new FString("com.rentenor.admobgmsversion.AdmobGmsVersion");
         ADMOB_MANIFEST_TYPE = new FString("com.rentenor.admobmanifest.AdmobManifest");
         SYM_ADMOB_MANIFEST1 = (SimpleSymbol) new SimpleSymbol("AdmobManifest1").readResolve();
         ADMOB_MANIFEST_TYPE_REPL = new FString("com.rentenor.admobmanifest.AdmobManifest");
         SUPER_ACTIVITY_TYPE = new FString("com.aashriyatechnology.SuperActivity.SuperActivity");
         SUPER_ACTIVITY_TYPE_REPL = new FString("com.aashriyatechnology.SuperActivity.SuperActivity");
         REMOVE_RECENT_APP_TYPE = new FString("de.cyvovel.RemoveRecentApp");
         REMOVE_RECENT_APP_TYPE_REPL = new FString("de.cyvovel.RemoveRecentApp");
         SYM_TIMER = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
         SYM_DELAY_TIMER = (SimpleSymbol) new SimpleSymbol("delay$Timer").readResolve();
         SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
         SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
         // The nested make calls build the list from its tail: the innermost call makes the final
         // boolean cell on LList.Empty, and each outer call puts a text cell in front, giving
         // (text text text text boolean).
         ARG_TYPES_INSTALL_DIALOG = PairWithPosition.make(SYM_TEXT,
               PairWithPosition.make(SYM_TEXT,
               PairWithPosition.make(SYM_TEXT,
               PairWithPosition.make(SYM_TEXT,
               PairWithPosition.make(SYM_BOOLEAN, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               357151),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               357146),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               357141),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               357136),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               357130);
         // (text): the single screen-name argument of open another screen in delay$Timer.
         ARG_TYPES_OPEN_HOME_SCREEN = PairWithPosition.make(SYM_TEXT, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               356914);
         SYM_VISIBLE = (SimpleSymbol) new SimpleSymbol("Visible").readResolve();
         SYM_IS_INSTALLED_FROM_PLAY_STORE = (SimpleSymbol) new SimpleSymbol("IsInstalledFromPlayStore").readResolve();
         // (any list): the item and the list passed to is in list? in delay$Timer.
         ARG_TYPES_IS_IN_LIST = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_LIST, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               356580),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               356575);
         SYM_DEVICE_ID = (SimpleSymbol) new SimpleSymbol("DeviceId").readResolve();
         CLOCK_TYPE = new FString("com.google.appinventor.components.runtime.Clock");
         NUM_3000 = IntNum.make(3000);
         SYM_TIMER_INTERVAL = (SimpleSymbol) new SimpleSymbol("TimerInterval").readResolve();
         SYM_TIMER_ALWAYS_FIRES = (SimpleSymbol) new SimpleSymbol("TimerAlwaysFires").readResolve();
         CLOCK_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Clock");
         DEVICE_TYPE = new FString("com.gordonlu.device.Device");
         DEVICE_TYPE_REPL = new FString("com.gordonlu.device.Device");
         IMAGE_SCALE_TYPE = new FString("com.dreamers.ImageScale.ImageScale");
         SYM_IMAGE_SCALE1 = (SimpleSymbol) new SimpleSymbol("ImageScale1").readResolve();
         IMAGE_SCALE_TYPE_REPL = new FString("com.dreamers.ImageScale.ImageScale");
         SYM_ON_PERMISSION_REQUEST = (SimpleSymbol) new SimpleSymbol("OnPermissionRequest").readResolve();
         SYM_LIST_PERMISSION1_ON_PERMISSION_REQUEST = (SimpleSymbol) new SimpleSymbol("listPermission1$OnPermissionRequest").readResolve();
         // The same (text text text text boolean) shape as the install dialog, used for the
         // permission choose dialog in listPermission1$OnPermissionRequest.
         ARG_TYPES_PERMISSION_DIALOG = PairWithPosition.make(SYM_TEXT,
               PairWithPosition.make(SYM_TEXT,
               PairWithPosition.make(SYM_TEXT,
               PairWithPosition.make(SYM_TEXT,
               PairWithPosition.make(SYM_BOOLEAN, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               262455),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               262450),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               262445),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               262440),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               262434);
         SYM_SHOW_CHOOSE_DIALOG = (SimpleSymbol) new SimpleSymbol("ShowChooseDialog").readResolve();
         SYM_TIMER_ENABLED = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
         SYM_DELAY = (SimpleSymbol) new SimpleSymbol("delay").readResolve();
         SYM_GRANTED_ALL = (SimpleSymbol) new SimpleSymbol("$grantedAll").readResolve();
         LIST_PERMISSION_TYPE = new FString("com.jdl.Permission.listPermission");
         LIST_PERMISSION_TYPE_REPL = new FString("com.jdl.Permission.listPermission");
         SYM_AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("AfterChoosing").readResolve();
         SYM_NOTIFIER1_AFTER_CHOOSING = (SimpleSymbol) new SimpleSymbol("Notifier1$AfterChoosing").readResolve();
         // (text): the single address argument of SuperActivity1's exteanalwebview method in the
         // install branch of Notifier1$AfterChoosing.
         ARG_TYPES_OPEN_WEBVIEW = PairWithPosition.make(SYM_TEXT, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               234517);
         // (text text): the store prefix and the package name that are joined to make that
         // address.
         ARG_TYPES_JOIN = PairWithPosition.make(SYM_TEXT,
               PairWithPosition.make(SYM_TEXT, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               234500),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               234494);
         SYM_APP_PACKAGE_NAME = (SimpleSymbol) new SimpleSymbol("AppPackageName").readResolve();
         SYM_EXTERNAL_WEBVIEW = (SimpleSymbol) new SimpleSymbol("exteanalwebview").readResolve();
         SYM_SUPER_ACTIVITY1 = (SimpleSymbol) new SimpleSymbol("SuperActivity1").readResolve();
         // (any any): the choice and "install", compared with = in Notifier1$AfterChoosing.
         ARG_TYPES_EQUALS_INSTALL = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               234218),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               234213);
         // (list): the permission list passed to RequestPermission again when the choice is
         // "proceed".
         ARG_TYPES_REQUEST_PERMISSION_AGAIN = PairWithPosition.make(SYM_LIST, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               234104);
         // (any any): the choice and "proceed", compared with =.
         ARG_TYPES_EQUALS_PROCEED = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               233973),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               233968);
         SYM_REMOVE = (SimpleSymbol) new SimpleSymbol("Remove").readResolve();
         SYM_REMOVE_RECENT_APP1 = (SimpleSymbol) new SimpleSymbol("RemoveRecentApp1").readResolve();
         ARG_TYPES_SECOND_CHOICE_TEST = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               233697),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               233692);
         ARG_TYPES_FIRST_CHOICE_TEST = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               233593),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               233588);
         SYM_CHOICE = (SimpleSymbol) new SimpleSymbol("$choice").readResolve();
         NOTIFIER_TYPE = new FString("com.google.appinventor.components.runtime.Notifier");
         // IntNum.make on a word array reads the sign from the top word. With a zero upper word,
         // the low word -10453621 counts as unsigned, so the number is 4294967296 - 10453621 =
         // 4284513675, a positive value.
         int[] notifierTextColorWords = new int[2];
         notifierTextColorWords[0] = -10453621;
         NOTIFIER_TEXT_COLOR = IntNum.make(notifierTextColorWords);
         SYM_TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
         int[] notifierBackgroundColorWords = new int[2];
         // The same rule turns -1 in the low word into 4294967295 here, not -1.
         notifierBackgroundColorWords[0] = -1;
         NOTIFIER_BACKGROUND_COLOR = IntNum.make(notifierBackgroundColorWords);
         SYM_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
         SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
         NOTIFIER_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
         IMAGE_TYPE = new FString("com.google.appinventor.components.runtime.Image");
         SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
         SYM_SCALE_PICTURE_TO_FIT = (SimpleSymbol) new SimpleSymbol("ScalePictureToFit").readResolve();
         SYM_PICTURE = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
         NUM_MINUS_2 = IntNum.make(-2);
         SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
         SYM_SPHLASH_IMG = (SimpleSymbol) new SimpleSymbol("sphlash_img").readResolve();
         IMAGE_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
         SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
         SYM_SCREEN1_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Screen1$Initialize").readResolve();
         ARG_TYPES_REQUEST_PERMISSION = PairWithPosition.make(SYM_LIST, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               135368);
         SYM_REQUEST_PERMISSION = (SimpleSymbol) new SimpleSymbol("RequestPermission").readResolve();
         SYM_LIST_PERMISSION1 = (SimpleSymbol) new SimpleSymbol("listPermission1").readResolve();
         SYM_SET_STATUS_BAR_COLOR_DEFAULT = (SimpleSymbol) new SimpleSymbol("SetStatusBarColorDefault").readResolve();
         SYM_VERSION_NAME = (SimpleSymbol) new SimpleSymbol("VersionName").readResolve();
         SYM_VERSION_CODE = (SimpleSymbol) new SimpleSymbol("VersionCode").readResolve();
         SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
         SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
         SYM_THEME = (SimpleSymbol) new SimpleSymbol("Theme").readResolve();
         SYM_SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
         SYM_SHOW_LISTS_AS_JSON = (SimpleSymbol) new SimpleSymbol("ShowListsAsJson").readResolve();
         SYM_SCREEN_ORIENTATION = (SimpleSymbol) new SimpleSymbol("ScreenOrientation").readResolve();
         int[] primaryColorWords = new int[2];
         primaryColorWords[0] = -10453621;
         PRIMARY_COLOR = IntNum.make(primaryColorWords);
         SYM_PRIMARY_COLOR = (SimpleSymbol) new SimpleSymbol("PrimaryColor").readResolve();
         SYM_INTERNET_PERMISSION = (SimpleSymbol) new SimpleSymbol("InternetPermission").readResolve();
         SYM_ICON = (SimpleSymbol) new SimpleSymbol("Icon").readResolve();
         SYM_HIGH_QUALITY_IMAGES = (SimpleSymbol) new SimpleSymbol("HighQualityImages").readResolve();
         SYM_APP_PACKAGE = (SimpleSymbol) new SimpleSymbol("AppPackage").readResolve();
         SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
         NUM_2 = IntNum.make(2);
         SYM_ALIGN_VERTICAL = (SimpleSymbol) new SimpleSymbol("AlignVertical").readResolve();
         NUM_3 = IntNum.make(3);
         SYM_ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
         SYM_ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
         SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
         int[] accentColorWords = new int[2];
         accentColorWords[0] = -10453621;
         ACCENT_COLOR = IntNum.make(accentColorWords);
         SYM_ACCENT_COLOR = (SimpleSymbol) new SimpleSymbol("AccentColor").readResolve();
         // The type lists from here on serve the four-item make a list calls and the SDK
         // comparisons in the permission-list builders.
         ARG_TYPES_COARSE_LOCATION_LIST_ALT = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38362),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38358),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38354),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38349);
         ARG_TYPES_28_LE_SDK_ALT = PairWithPosition.make(SYM_NUMBER,
               PairWithPosition.make(SYM_NUMBER, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38085),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38077);
         ARG_TYPES_FINE_LOCATION_LIST_ALT = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37958),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37954),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37950),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37945);
         ARG_TYPES_SDK_RANGE_EQUAL_ALT = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37687),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37682);
         ARG_TYPES_30_LE_SDK_ALT = PairWithPosition.make(SYM_NUMBER,
               PairWithPosition.make(SYM_NUMBER, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37666),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37658);
         ARG_TYPES_SDK_GT_28_ALT = PairWithPosition.make(SYM_NUMBER,
               PairWithPosition.make(SYM_NUMBER, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37560),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37552);
         ARG_TYPES_BLUETOOTH_CONNECT_LIST_ALT = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37381),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37377),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37373),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37368);
         ARG_TYPES_SDK_GE_31_ALT = PairWithPosition.make(SYM_NUMBER,
               PairWithPosition.make(SYM_NUMBER, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37099),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37091);
         // The name shown in the Unbound Variable error that either permission-list builder can
         // raise.
         SYM_PERMISSIONS = (SimpleSymbol) new SimpleSymbol("$permissions").readResolve();
         ARG_TYPES_COARSE_LOCATION_LIST = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38362),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38358),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38354),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38349);
         ARG_TYPES_28_LE_SDK = PairWithPosition.make(SYM_NUMBER,
               PairWithPosition.make(SYM_NUMBER, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38085),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               38077);
         ARG_TYPES_FINE_LOCATION_LIST = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37958),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37954),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37950),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37945);
         ARG_TYPES_SDK_RANGE_EQUAL = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37687),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37682);
         ARG_TYPES_30_LE_SDK = PairWithPosition.make(SYM_NUMBER,
               PairWithPosition.make(SYM_NUMBER, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37666),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37658);
         NUM_30 = IntNum.make(30);
         ARG_TYPES_SDK_GT_28 = PairWithPosition.make(SYM_NUMBER,
               PairWithPosition.make(SYM_NUMBER, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37560),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37552);
         NUM_28 = IntNum.make(28);
         ARG_TYPES_BLUETOOTH_CONNECT_LIST = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37381),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37377),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37373),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37368);
         ARG_TYPES_SDK_GE_31 = PairWithPosition.make(SYM_NUMBER,
               PairWithPosition.make(SYM_NUMBER, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37099),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               37091);
         NUM_31 = IntNum.make(31);
         SYM_SDK_VERSION = (SimpleSymbol) new SimpleSymbol("SdkVersion").readResolve();
         SYM_DEVICE1 = (SimpleSymbol) new SimpleSymbol("Device1").readResolve();
         SYM_PERMISSIONS_LIST = (SimpleSymbol) new SimpleSymbol("p$PermissionsList").readResolve();
         ARG_TYPES_DEVICE_ID_LIST_ALT = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               32888),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               32883);
         ARG_TYPES_DEVICE_ID_LIST = PairWithPosition.make(SYM_ANY,
               PairWithPosition.make(SYM_ANY, LList.Empty,
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               32888),
               "C:\\Users\\devuser\\AppData\\Local\\Temp\\1683137771645_0.7300447168303262-0\\youngandroidproject\\..\\src\\com\\belmevia\\dreemincome\\arduino_stepper_controls\\Screen1.yail",
               32883);
         SYM_GLOBAL_DEVICE_ID = (SimpleSymbol) new SimpleSymbol("g$device_id").readResolve();
         SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
         SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
         SYM_SCREEN1 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Registers the module, then creates the frame that holds the procedure bodies, linking it back
    * through $main so those bodies can reach this form's fields. Each ModuleMethod below gets its
    * own selector, from 3 to 36, and the frame uses it to choose which body to run; reusing or
    * changing a selector would send calls to the wrong body.
    */
   public Screen1() {
      ModuleInfo.register(this);
      Screen1$frame frame = new Screen1$frame();
      frame.$main = this;
      // The last argument packs the arity as the minimum plus 4096 times the maximum: 4097 = 1 +
      // 1*4096 means exactly one argument, and 0 means none.
      this.get$Mnsimple$Mnname = new ModuleMethod(frame, 3, SYM_GET_SIMPLE_NAME, 4097);
      this.onCreate = new ModuleMethod(frame, 4, "onCreate", 4097);
      this.android$Mnlog$Mnform = new ModuleMethod(frame, 5, SYM_ANDROID_LOG_FORM, 4097);
      // 8194 = 2 + 2*4096, so exactly two arguments: the name and the value.
      this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 6, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
      // 8193 = 1 + 2*4096, so one or two arguments, matching the one-argument overload and the
      // two-argument form that takes a default.
      this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
      this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 9, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
      this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 10, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
      this.add$Mnto$Mnevents = new ModuleMethod(frame, 11, SYM_ADD_TO_EVENTS, 8194);
      // 16388 = 4 + 4*4096, so exactly four arguments: container, type, name and init thunk.
      this.add$Mnto$Mncomponents = new ModuleMethod(frame, 12, SYM_ADD_TO_COMPONENTS, 16388);
      this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 13, SYM_ADD_TO_GLOBAL_VARS, 8194);
      this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 14, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
      this.send$Mnerror = new ModuleMethod(frame, 15, SYM_SEND_ERROR, 4097);
      this.process$Mnexception = new ModuleMethod(frame, 16, "process-exception", 4097);
      this.dispatchEvent = new ModuleMethod(frame, 17, SYM_DISPATCH_EVENT, 16388);
      this.dispatchGenericEvent = new ModuleMethod(frame, 18, SYM_DISPATCH_GENERIC_EVENT, 16388);
      this.lookup$Mnhandler = new ModuleMethod(frame, 19, SYM_LOOKUP_HANDLER, 8194);
      // An unnamed thunk with selector 20; $define binds *the-null-value* to its result as the
      // last global. The source-location property only labels it in error reports.
      ModuleMethod nullThunk = new ModuleMethod(frame, 20, null, 0);
      nullThunk.setProperty("source-location", "C:\\Users\\devuser\\AppData\\Local\\Temp\\runtime3055177956459065507.scm:634");
      Screen1.nullValueThunk = nullThunk;
      this.$define = new ModuleMethod(frame, 21, "$define", 0);
      // The unnamed no-argument thunks (selectors 22 to 26, 28 to 31, 34 and 35) are kept in
      // statics so that run(CallContext) can pass them as global-value or component-init thunks;
      // the REPL branch and the queued branch each take their own member of a pair.
      Screen1.deviceIdThunk = new ModuleMethod(frame, 22, null, 0);
      Screen1.permissionsThunk = new ModuleMethod(frame, 23, null, 0);
      Screen1.permissionsAltThunk = new ModuleMethod(frame, 24, null, 0);
      Screen1.permissionsThunkAlt = new ModuleMethod(frame, 25, null, 0);
      Screen1.screenPropertiesThunk = new ModuleMethod(frame, 26, null, 0);
      // The Initialize handler, which run binds under Screen1$Initialize so that lookupHandler can
      // find it.
      this.Screen1$Initialize = new ModuleMethod(frame, 27, SYM_SCREEN1_INITIALIZE, 0);
      Screen1.splashImageThunk = new ModuleMethod(frame, 28, null, 0);
      Screen1.splashImageThunkAlt = new ModuleMethod(frame, 29, null, 0);
      Screen1.notifierThunk = new ModuleMethod(frame, 30, null, 0);
      Screen1.notifierThunkAlt = new ModuleMethod(frame, 31, null, 0);
      this.Notifier1$AfterChoosing = new ModuleMethod(frame, 32, SYM_NOTIFIER1_AFTER_CHOOSING, 4097);
      // 12291 = 3 + 3*4096, so exactly three arguments: the granted list, the denied list and the
      // all-granted flag.
      this.listPermission1$OnPermissionRequest = new ModuleMethod(frame, 33, SYM_LIST_PERMISSION1_ON_PERMISSION_REQUEST, 12291);
      Screen1.delayThunk = new ModuleMethod(frame, 34, null, 0);
      Screen1.delayThunkAlt = new ModuleMethod(frame, 35, null, 0);
      // The Timer handler, which takes no arguments and is bound under delay$Timer.
      this.delay$Timer = new ModuleMethod(frame, 36, SYM_DELAY_TIMER, 0);
   }

   /**
    * Returns FALSE, not null, for an unbound name; dispatchGenericEvent relies on this when it
    * tests the result against FALSE.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   /**
    * Module body: it resets the form's state and queues every global, property set, component,
    * handler and event of this screen. Each step branches on the runtime's REPL flag: when the
    * flag is set, the step is applied to the running form at once through runtime calls; otherwise
    * it is queued on this form's lists, and $define applies it after run returns.
    */
   public final void run(CallContext $ctx) throws Throwable {
      Consumer $result = $ctx.consumer;
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The form environment is named Screen1 and the global-variable environment
      // Screen1-global-vars, so the two never share a name.
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_SCREEN1));
      FString globalEnvName = strings.stringAppend(misc.symbol$To$String(SYM_SCREEN1), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalEnvName == null ? null : globalEnvName.toString());
      // Cleared here; $define sets it again once run has returned.
      Screen1.screenInstance = null;
      this.form$Mnname$Mnsymbol = SYM_SCREEN1;
      // All four queues start empty, and every add-to call below puts its entry in front, so each
      // head ends up holding the last entry queued.
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // The REPL branch builds the device-ID list right away and binds it in the current form. The
      // queued branch stores deviceIdThunk, so $define computes the value later, after the
      // components exist.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SYM_GLOBAL_DEVICE_ID,
               runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
               LList.list2("82e8601e143ee3bb", "54cb1ba7e348b8e8"), ARG_TYPES_DEVICE_ID_LIST, "make a list")), $result);
      } else {
         this.addToGlobalVars(SYM_GLOBAL_DEVICE_ID, Screen1.deviceIdThunk);
      }

      // The REPL branch binds permissionsThunk itself as the variable's value. The queued branch
      // stores permissionsThunkAlt as a value thunk, which $define calls once, binding the
      // variable to its result.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SYM_PERMISSIONS_LIST, Screen1.permissionsThunk), $result);
      } else {
         this.addToGlobalVars(SYM_PERMISSIONS_LIST, Screen1.permissionsThunkAlt);
      }

      // The REPL branch sets every Screen1 property now. The queued branch wraps
      // screenPropertiesThunk in a Promise, which $define forces once, before any component is
      // created.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ACCENT_COLOR, ACCENT_COLOR, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ALIGN_HORIZONTAL, NUM_3, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ALIGN_VERTICAL, NUM_2, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_NAME, "Arduino Stepper Controls", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_PACKAGE, "com.arduinosteppercontrols", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_HIGH_QUALITY_IMAGES, Boolean.TRUE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ICON, "arduino_stepper_controls-logo.png", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_INTERNET_PERMISSION, Boolean.TRUE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_PRIMARY_COLOR, PRIMARY_COLOR, SYM_NUMBER);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SCREEN_ORIENTATION, "portrait", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SHOW_LISTS_AS_JSON, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SIZING, "Responsive", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_THEME, "AppTheme.Light.DarkActionBar", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE, "Screen1", SYM_TEXT);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
         runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_VERSION_CODE, NUM_3, SYM_NUMBER);
         // Only the value of this last property call is written to the result consumer; the values
         // of the earlier calls are dropped.
         Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_VERSION_NAME, "1.2", SYM_TEXT), $result);
      } else {
         this.addToFormDoAfterCreation(new Promise(Screen1.screenPropertiesThunk));
      }

      // Binding the handler under Screen1$Initialize is what lets lookupHandler find it when the
      // Initialize event arrives.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_SCREEN1_INITIALIZE, this.Screen1$Initialize);
      } else {
         this.addToFormEnvironment(SYM_SCREEN1_INITIALIZE, this.Screen1$Initialize);
      }

      // Registration tells EventDispatcher to route Screen1's Initialize event to this form; in
      // the queued branch, $define does the registering.
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Screen1", "Initialize");
      } else {
         this.addToEvents(SYM_SCREEN1, SYM_INITIALIZE);
      }

      // The field is cleared before queuing, and $define assigns the constructed Image to it by
      // name; splashImageThunk or splashImageThunkAlt runs as its init thunk after every component
      // is built.
      this.sphlash_img = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, IMAGE_TYPE_REPL, SYM_SPHLASH_IMG, Screen1.splashImageThunk), $result);
      } else {
         this.addToComponents(SYM_SCREEN1, IMAGE_TYPE, SYM_SPHLASH_IMG, Screen1.splashImageThunkAlt);
      }

      this.Notifier1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, NOTIFIER_TYPE_REPL, SYM_NOTIFIER1, Screen1.notifierThunk), $result);
      } else {
         this.addToComponents(SYM_SCREEN1, NOTIFIER_TYPE, SYM_NOTIFIER1, Screen1.notifierThunkAlt);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_NOTIFIER1_AFTER_CHOOSING, this.Notifier1$AfterChoosing);
      } else {
         this.addToFormEnvironment(SYM_NOTIFIER1_AFTER_CHOOSING, this.Notifier1$AfterChoosing);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Notifier1", "AfterChoosing");
      } else {
         this.addToEvents(SYM_NOTIFIER1, SYM_AFTER_CHOOSING);
      }

      // Passing FALSE as the init thunk queues this component with no property setup, because
      // $define skips FALSE thunks.
      this.listPermission1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, LIST_PERMISSION_TYPE_REPL, SYM_LIST_PERMISSION1, Boolean.FALSE), $result);
      } else {
         this.addToComponents(SYM_SCREEN1, LIST_PERMISSION_TYPE, SYM_LIST_PERMISSION1, Boolean.FALSE);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_LIST_PERMISSION1_ON_PERMISSION_REQUEST, this.listPermission1$OnPermissionRequest);
      } else {
         this.addToFormEnvironment(SYM_LIST_PERMISSION1_ON_PERMISSION_REQUEST, this.listPermission1$OnPermissionRequest);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "listPermission1", "OnPermissionRequest");
      } else {
         this.addToEvents(SYM_LIST_PERMISSION1, SYM_ON_PERMISSION_REQUEST);
      }

      this.ImageScale1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, IMAGE_SCALE_TYPE_REPL, SYM_IMAGE_SCALE1, Boolean.FALSE), $result);
      } else {
         this.addToComponents(SYM_SCREEN1, IMAGE_SCALE_TYPE, SYM_IMAGE_SCALE1, Boolean.FALSE);
      }

      this.Device1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, DEVICE_TYPE_REPL, SYM_DEVICE1, Boolean.FALSE), $result);
      } else {
         this.addToComponents(SYM_SCREEN1, DEVICE_TYPE, SYM_DEVICE1, Boolean.FALSE);
      }

      // The clock is queued with delayThunk or delayThunkAlt as its init thunk; delay$Timer is
      // bound and registered just after, so the clock's Timer event reaches that handler.
      this.delay = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLOCK_TYPE_REPL, SYM_DELAY, Screen1.delayThunk), $result);
      } else {
         this.addToComponents(SYM_SCREEN1, CLOCK_TYPE, SYM_DELAY, Screen1.delayThunkAlt);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         runtime.addToCurrentFormEnvironment(SYM_DELAY_TIMER, this.delay$Timer);
      } else {
         this.addToFormEnvironment(SYM_DELAY_TIMER, this.delay$Timer);
      }

      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "delay", "Timer");
      } else {
         this.addToEvents(SYM_DELAY, SYM_TIMER);
      }

      // RemoveRecentApp1 and SuperActivity1 are reached in Notifier1$AfterChoosing by symbol
      // through callComponentMethod, which finds them under the names they are queued with here.
      this.RemoveRecentApp1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, REMOVE_RECENT_APP_TYPE_REPL, SYM_REMOVE_RECENT_APP1, Boolean.FALSE), $result);
      } else {
         this.addToComponents(SYM_SCREEN1, REMOVE_RECENT_APP_TYPE, SYM_REMOVE_RECENT_APP1, Boolean.FALSE);
      }

      this.SuperActivity1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, SUPER_ACTIVITY_TYPE_REPL, SYM_SUPER_ACTIVITY1, Boolean.FALSE), $result);
      } else {
         this.addToComponents(SYM_SCREEN1, SUPER_ACTIVITY_TYPE, SYM_SUPER_ACTIVITY1, Boolean.FALSE);
      }

      this.AdmobManifest1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, ADMOB_MANIFEST_TYPE_REPL, SYM_ADMOB_MANIFEST1, Boolean.FALSE), $result);
      } else {
         this.addToComponents(SYM_SCREEN1, ADMOB_MANIFEST_TYPE, SYM_ADMOB_MANIFEST1, Boolean.FALSE);
      }

      this.AdmobGmsVersion1 = null;
      if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
         Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, ADMOB_GMS_VERSION_TYPE_REPL, SYM_ADMOB_GMS_VERSION1, Boolean.FALSE), $result);
      } else {
         this.addToComponents(SYM_SCREEN1, ADMOB_GMS_VERSION_TYPE, SYM_ADMOB_GMS_VERSION1, Boolean.FALSE);
      }

      // Runs after everything is queued; the queued definitions still wait for $define.
      runtime.initRuntime();
   }

   /**
    * Builds the same two-element YAIL list as the REPL branch of run, from two fixed strings;
    * delay$Timer checks whether the device's DeviceId is a member of the global that holds this
    * list.
    */
   static Object deviceIdList() throws Throwable {
      return runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
            LList.list2("82e8601e143ee3bb", "54cb1ba7e348b8e8"), ARG_TYPES_DEVICE_ID_LIST_ALT, "make a list");
   }

   // Chooses the permissions to request from the device's SDK version.
   static Object permissionsListForSdk() throws Throwable {
      // Starts as an empty YAIL list; every integer SDK value reaches one of the three branches
      // below, as the trace at the second test shows, so the empty list is always replaced.
      Object permissions = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
      // SDK 31 and above get the list with BLUETOOTH_CONNECT, BLUETOOTH_SCAN and
      // ACCESS_FINE_LOCATION.
      if (runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.get$Mnproperty.apply2(SYM_DEVICE1, SYM_SDK_VERSION), NUM_31),
            ARG_TYPES_SDK_GE_31, ">=") != Boolean.FALSE) {
         permissions = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
               LList.list4("android.permission.READ_EXTERNAL_STORAGE", "android.permission.BLUETOOTH_CONNECT",
               "android.permission.BLUETOOTH_SCAN", "android.permission.ACCESS_FINE_LOCATION"), ARG_TYPES_BLUETOOTH_CONNECT_LIST,
               "make a list");
      } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
            LList.list2(runtime.callYailPrimitive(Scheme.numGrt,
            LList.list2(runtime.get$Mnproperty.apply2(SYM_DEVICE1, SYM_SDK_VERSION), NUM_28), ARG_TYPES_SDK_GT_28, ">"),
            runtime.callYailPrimitive(Scheme.numLEq, LList.list2(NUM_30, runtime.get$Mnproperty.apply2(SYM_DEVICE1, SYM_SDK_VERSION)),
            ARG_TYPES_30_LE_SDK, "<=")), ARG_TYPES_SDK_RANGE_EQUAL, "=") != Boolean.FALSE) {
         // The test before this branch compares two booleans with =, so it holds when "SdkVersion
         // > 28" and "30 <= SdkVersion" agree. SDK 30 gives true = true, and SDK 28 or below gives
         // false = false; both take this list. SDK 29 gives true = false and falls through.
         permissions = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
               LList.list4("android.permission.READ_EXTERNAL_STORAGE", "android.permission.BLUETOOTH",
               "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_ADMIN"), ARG_TYPES_FINE_LOCATION_LIST,
               "make a list");
      } else if (runtime.callYailPrimitive(Scheme.numLEq,
            LList.list2(NUM_28, runtime.get$Mnproperty.apply2(SYM_DEVICE1, SYM_SDK_VERSION)), ARG_TYPES_28_LE_SDK, "<=") != Boolean.FALSE) {
         // Among integer values below 31, only SDK 29 gets here, since 28 <= 29 holds; it gets
         // ACCESS_COARSE_LOCATION instead of ACCESS_FINE_LOCATION.
         permissions = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
               LList.list4("android.permission.READ_EXTERNAL_STORAGE", "android.permission.BLUETOOTH",
               "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_ADMIN"), ARG_TYPES_COARSE_LOCATION_LIST,
               "make a list");
      }
      // If the value is a java.lang.Package, the builder signals an Unbound Variable runtime error
      // naming $permissions and returns whatever signalRuntimeError returns.
      if (permissions instanceof Package) {
         permissions = runtime.signalRuntimeError(strings.stringAppend("The variable ",
               runtime.getDisplayRepresentation(SYM_PERMISSIONS), " is not bound in the current context"),
               "Unbound Variable");
      }
      return permissions;
   }

   /**
    * Returns permissionsAltThunk, the no-argument procedure with selector 24.
    */
   static Procedure permissionsThunkGetter() {
      return Screen1.permissionsAltThunk;
   }

   /**
    * Uses the same SDK branching and the same four-item lists as permissionsListForSdk; only the
    * type lists passed for coercion differ, and those hold identical types.
    */
   static Object permissionsListForSdkAlt() throws Throwable {
      Object permissions = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
      if (runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.get$Mnproperty.apply2(SYM_DEVICE1, SYM_SDK_VERSION), NUM_31),
            ARG_TYPES_SDK_GE_31_ALT, ">=") != Boolean.FALSE) {
         permissions = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
               LList.list4("android.permission.READ_EXTERNAL_STORAGE", "android.permission.BLUETOOTH_CONNECT",
               "android.permission.BLUETOOTH_SCAN", "android.permission.ACCESS_FINE_LOCATION"), ARG_TYPES_BLUETOOTH_CONNECT_LIST_ALT,
               "make a list");
      } else if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
            LList.list2(runtime.callYailPrimitive(Scheme.numGrt,
            LList.list2(runtime.get$Mnproperty.apply2(SYM_DEVICE1, SYM_SDK_VERSION), NUM_28), ARG_TYPES_SDK_GT_28_ALT, ">"),
            runtime.callYailPrimitive(Scheme.numLEq, LList.list2(NUM_30, runtime.get$Mnproperty.apply2(SYM_DEVICE1, SYM_SDK_VERSION)),
            ARG_TYPES_30_LE_SDK_ALT, "<=")), ARG_TYPES_SDK_RANGE_EQUAL_ALT, "=") != Boolean.FALSE) {
         permissions = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
               LList.list4("android.permission.READ_EXTERNAL_STORAGE", "android.permission.BLUETOOTH",
               "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_ADMIN"), ARG_TYPES_FINE_LOCATION_LIST_ALT,
               "make a list");
      } else if (runtime.callYailPrimitive(Scheme.numLEq,
            LList.list2(NUM_28, runtime.get$Mnproperty.apply2(SYM_DEVICE1, SYM_SDK_VERSION)), ARG_TYPES_28_LE_SDK_ALT, "<=") != Boolean.FALSE) {
         permissions = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
               LList.list4("android.permission.READ_EXTERNAL_STORAGE", "android.permission.BLUETOOTH",
               "android.permission.ACCESS_COARSE_LOCATION", "android.permission.BLUETOOTH_ADMIN"), ARG_TYPES_COARSE_LOCATION_LIST_ALT,
               "make a list");
      }
      if (permissions instanceof Package) {
         permissions = runtime.signalRuntimeError(strings.stringAppend("The variable ",
               runtime.getDisplayRepresentation(SYM_PERMISSIONS), " is not bound in the current context"),
               "Unbound Variable");
      }
      return permissions;
   }

   /**
    * Sets the same eighteen Screen1 properties, with the same values and in the same order, as the
    * REPL branch of run, and returns the result of the last one, VersionName.
    */
   static Object screenProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ACCENT_COLOR, ACCENT_COLOR, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ALIGN_HORIZONTAL, NUM_3, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ALIGN_VERTICAL, NUM_2, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_NAME, "Arduino Stepper Controls", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_PACKAGE, "com.arduinosteppercontrols", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_HIGH_QUALITY_IMAGES, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ICON, "arduino_stepper_controls-logo.png", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_INTERNET_PERMISSION, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_PRIMARY_COLOR, PRIMARY_COLOR, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SCREEN_ORIENTATION, "portrait", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SHOW_LISTS_AS_JSON, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_SIZING, "Responsive", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_THEME, "AppTheme.Light.DarkActionBar", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE, "Screen1", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_VERSION_CODE, NUM_3, SYM_NUMBER);
      return runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_VERSION_NAME, "1.2", SYM_TEXT);
   }

   /**
    * Initialize handler: it first makes this the runtime's current form, so the symbol lookups
    * below resolve in this screen, then resets the status bar through Device1 and asks
    * listPermission1 for the permissions.
    */
   public Object Screen1$Initialize() throws Throwable {
      runtime.setThisForm();
      runtime.callComponentMethod(SYM_DEVICE1, SYM_SET_STATUS_BAR_COLOR_DEFAULT, LList.Empty, LList.Empty);
      // The global's value is applied with no arguments, so p$PermissionsList must hold a
      // procedure; its result, coerced as a list, becomes RequestPermission's single argument.
      return runtime.callComponentMethod(SYM_LIST_PERMISSION1, SYM_REQUEST_PERMISSION,
            LList.list1(Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_PERMISSIONS_LIST,
            runtime.$Stthe$Mnnull$Mnvalue$St))), ARG_TYPES_REQUEST_PERMISSION);
   }

   /**
    * Sets the splash image's height, picture, scaling and width, using the same -2 for both height
    * and width.
    */
   static Object splashImageProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_SPHLASH_IMG, SYM_HEIGHT, NUM_MINUS_2, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SPHLASH_IMG, SYM_PICTURE, "arduino-stepper-controls-splash-graphic.png", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SPHLASH_IMG, SYM_SCALE_PICTURE_TO_FIT, Boolean.TRUE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_SPHLASH_IMG, SYM_WIDTH, NUM_MINUS_2, SYM_NUMBER);
   }

   /**
    * Sets the same four properties to the same values as splashImageProperties.
    */
   static Object splashImagePropertiesAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_SPHLASH_IMG, SYM_HEIGHT, NUM_MINUS_2, SYM_NUMBER);
      runtime.setAndCoerceProperty$Ex(SYM_SPHLASH_IMG, SYM_PICTURE, "arduino-stepper-controls-splash-graphic.png", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SPHLASH_IMG, SYM_SCALE_PICTURE_TO_FIT, Boolean.TRUE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_SPHLASH_IMG, SYM_WIDTH, NUM_MINUS_2, SYM_NUMBER);
   }

   /**
    * Sets Notifier1's background and text colors from the two-word IntNum constants.
    */
   static Object notifierProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_BACKGROUND_COLOR, NOTIFIER_BACKGROUND_COLOR, SYM_NUMBER);
      return runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_TEXT_COLOR, NOTIFIER_TEXT_COLOR, SYM_NUMBER);
   }

   static Object notifierPropertiesAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_BACKGROUND_COLOR, NOTIFIER_BACKGROUND_COLOR, SYM_NUMBER);
      return runtime.setAndCoerceProperty$Ex(SYM_NOTIFIER1, SYM_TEXT_COLOR, NOTIFIER_TEXT_COLOR, SYM_NUMBER);
   }

   /**
    * AfterChoosing handler for both choose dialogs this screen shows. It keeps the chosen text on
    * a new frame and tests the frame's two closures as alternatives. On success it removes the app
    * from the recents list and closes the screen; otherwise it matches the text against proceed
    * and install.
    */
   public Object Notifier1$AfterChoosing(Object $choice) throws Throwable {
      Screen1$frame0 frame = new Screen1$frame0();
      // Stored on the frame so that the frame's own closures, which run inside processOrDelayed,
      // can read the choice.
      frame.$choice = runtime.sanitizeComponentData($choice);
      runtime.setThisForm();
      Object result;
      // processOrDelayed gets lambda$Fn11 and lambda$Fn12 and yields FALSE only when neither
      // succeeds; Remove is called before close screen.
      if (runtime.processOrDelayed$V(new Object[]{frame.lambda$Fn11, frame.lambda$Fn12}) != Boolean.FALSE) {
         runtime.callComponentMethod(SYM_REMOVE_RECENT_APP1, SYM_REMOVE, LList.Empty, LList.Empty);
         result = runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
      } else {
         // A nested conditional. "proceed" requests the permissions again, using the same global
         // list Initialize uses. "install" opens the store details page, built by joining a fixed
         // store prefix with Device1's AppPackageName. Any other text yields Values.empty, and
         // nothing happens. Before each use, $choice is checked for a Package value, which signals
         // Unbound Variable.
         result = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
               LList.list2(frame.$choice instanceof Package
               ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
               runtime.getDisplayRepresentation(SYM_CHOICE), " is not bound in the current context"),
               "Unbound Variable") : frame.$choice, "proceed"), ARG_TYPES_EQUALS_PROCEED, "=") != Boolean.FALSE
               ? runtime.callComponentMethod(SYM_LIST_PERMISSION1, SYM_REQUEST_PERMISSION,
               LList.list1(Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_PERMISSIONS_LIST,
               runtime.$Stthe$Mnnull$Mnvalue$St))), ARG_TYPES_REQUEST_PERMISSION_AGAIN)
               : runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
               LList.list2(frame.$choice instanceof Package
               ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
               runtime.getDisplayRepresentation(SYM_CHOICE), " is not bound in the current context"),
               "Unbound Variable") : frame.$choice, "install"), ARG_TYPES_EQUALS_INSTALL, "=") != Boolean.FALSE
               ? runtime.callComponentMethod(SYM_SUPER_ACTIVITY1, SYM_EXTERNAL_WEBVIEW,
               LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
               LList.list2("https://play.google.com/store/apps/details?id=",
               runtime.callComponentMethod(SYM_DEVICE1, SYM_APP_PACKAGE_NAME, LList.Empty, LList.Empty)), ARG_TYPES_JOIN, "join")),
               ARG_TYPES_OPEN_WEBVIEW)
               : Values.empty;
      }

      return result;
   }

   /**
    * Receives the granted list, the denied list and the all-granted flag. Only a flag that is
    * exactly Boolean.FALSE shows the permission choose dialog; any other value enables the delay
    * clock, whose Timer event carries start-up on.
    */
   public Object listPermission1$OnPermissionRequest(Object $listPermissionsGrated, Object $listPermissionsDanied, Object $grantedAll) throws Throwable {
      runtime.sanitizeComponentData($listPermissionsGrated);
      runtime.sanitizeComponentData($listPermissionsDanied);
      $grantedAll = runtime.sanitizeComponentData($grantedAll);
      runtime.setThisForm();
      Object result;
      // A Package value signals Unbound Variable first; the comparison against FALSE then picks
      // the branch.
      if ($grantedAll instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(SYM_GRANTED_ALL), " is not bound in the current context"), "Unbound Variable") == Boolean.FALSE : $grantedAll == Boolean.FALSE) {
         SimpleSymbol notifier = SYM_NOTIFIER1;
         SimpleSymbol dialogMethod = SYM_SHOW_CHOOSE_DIALOG;
         Pair dialogArgs = LList.list1("To Continue The Application You Need To Grant All Permissions.");
         // chain4 appends four cells after the message, giving five arguments in order: the
         // message, the title Alert, the buttons decline and proceed, and FALSE for the cancelable
         // flag.
         LList.chain4(dialogArgs, "Alert", "decline", "proceed", Boolean.FALSE);
         result = runtime.callComponentMethod(notifier, dialogMethod, dialogArgs, ARG_TYPES_PERMISSION_DIALOG);
      } else {
         // Enabling the clock here is what lets delay$Timer run; the delay property setters leave
         // the clock disabled.
         result = runtime.setAndCoerceProperty$Ex(SYM_DELAY, SYM_TIMER_ENABLED, Boolean.TRUE, SYM_BOOLEAN);
      }

      return result;
   }

   /**
    * Leaves the clock disabled, with an interval of 3000 and TimerAlwaysFires FALSE, so no Timer
    * event fires until OnPermissionRequest enables it.
    */
   static Object delayTimerProperties() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_DELAY, SYM_TIMER_ALWAYS_FIRES, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_DELAY, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_DELAY, SYM_TIMER_INTERVAL, NUM_3000, SYM_NUMBER);
   }

   /**
    * Sets the same three clock properties, to the same values, as delayTimerProperties.
    */
   static Object delayTimerPropertiesAlt() throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_DELAY, SYM_TIMER_ALWAYS_FIRES, Boolean.FALSE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_DELAY, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
      return runtime.setAndCoerceProperty$Ex(SYM_DELAY, SYM_TIMER_INTERVAL, NUM_3000, SYM_NUMBER);
   }

   // Goes on to the home screen only on a listed device or a Play Store install.
   public Object delay$Timer() throws Throwable {
      // Makes this the runtime's current form, so the symbol lookups that follow resolve against
      // Screen1's components.
      runtime.setThisForm();
      // Disabling the clock first makes the handler run once per enable; otherwise the clock would
      // fire again every interval while the dialog or the next screen is showing.
      runtime.setAndCoerceProperty$Ex(SYM_DELAY, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
      Object result;
      // Java's || skips IsInstalledFromPlayStore when the DeviceId is already in the g$device_id
      // list; if either test passes, the screen goes home.
      if (runtime.callYailPrimitive(runtime.yail$Mnlist$Mnmember$Qu,
            LList.list2(runtime.callComponentMethod(SYM_DEVICE1, SYM_DEVICE_ID, LList.Empty, LList.Empty),
            runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_GLOBAL_DEVICE_ID, runtime.$Stthe$Mnnull$Mnvalue$St)), ARG_TYPES_IS_IN_LIST,
            "is in list?") != Boolean.FALSE
            || runtime.callComponentMethod(SYM_DEVICE1, SYM_IS_INSTALLED_FROM_PLAY_STORE, LList.Empty, LList.Empty) != Boolean.FALSE) {
         // The splash image is hidden before this screen is closed and home is opened.
         runtime.setAndCoerceProperty$Ex(SYM_SPHLASH_IMG, SYM_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
         // The current screen is closed before "home" is opened.
         runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
         // open another screen receives the single text argument home.
         result = runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("home"), ARG_TYPES_OPEN_HOME_SCREEN, "open another screen");
      } else {
         // Five arguments, as in the permission dialog: the message, the title, the buttons
         // install and close the app, and FALSE. Choosing install leads to the install branch of
         // Notifier1$AfterChoosing.
         Pair dialogArgs = LList.list1("Please Install From PlayStore.");
         LList.chain4(dialogArgs, "App Not Installed From PlayStore!", "install", "close the app", Boolean.FALSE);
         result = runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_CHOOSE_DIALOG, dialogArgs, ARG_TYPES_INSTALL_DIALOG);
      }

      return result;
   }

   /**
    * Returns the class's simple name, such as Clock for the delay clock; dispatchGenericEvent
    * builds its lookup key from it. A null component throws NullPointerException.
    */
   public String getSimpleName(Object component) {
      return component.getClass().getSimpleName();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Classic mode is set before super.onCreate, so it is already in force when Form's own
      // creation runs.
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(savedInstanceState);
   }

   /**
    * The body is empty, so the messages that the add-to methods and the dispatch catch blocks pass
    * to it are discarded.
    */
   public void androidLogForm(Object message) {
   }

   public void addToFormEnvironment(Symbol name, Object value) {
      // The log string is formatted on every call, even though androidLogForm discards it.
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
      this.form$Mnenvironment.put(name, value);
   }

   /**
    * Falls back to the default both before run has created the environment and when the name is
    * unbound.
    */
   public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$Mnvalue;
   }

   /**
    * Unlike lookupInFormEnvironment, it has no null check, so run must have created the
    * environment before it is called.
    */
   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   /**
    * Binds into the global-variable environment created in run; $define calls it once for each
    * queued global.
    */
   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   /**
    * Puts one (component . event) pair in front; duplicates are kept, so each copy would be
    * registered.
    */
   public void addToEvents(Object componentName, Object eventName) {
      this.events$Mnto$Mnregister = Pair.make(Pair.make(componentName, eventName), this.events$Mnto$Mnregister);
   }

   /**
    * Puts in front the four-element entry that $define later reverses, reads by position (car,
    * cadr, caddr, cadddr), and uses to construct, name and set up the component.
    */
   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      this.components$Mnto$Mncreate = Pair.make(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   /**
    * Puts (name thunk) in front; $define applies the thunk with no arguments and binds the result
    * as the global's value.
    */
   public void addToGlobalVars(Object name, Object thunk) {
      this.global$Mnvars$Mnto$Mncreate = Pair.make(LList.list2(name, thunk), this.global$Mnvars$Mnto$Mncreate);
   }

   /**
    * Puts a thunk or Promise in front; $define forces each one in queue order.
    */
   public void addToFormDoAfterCreation(Object thunk) {
      this.form$Mndo$Mnafter$Mncreation = Pair.make(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   /**
    * Passes the message on as a string, or null when the message is null.
    */
   public void sendError(Object message) {
      RetValManager.sendError(message == null ? null : message.toString());
   }

   /**
    * Gets the error's message by calling its getMessage through Kawa's named-part lookup. It then
    * shows a runtime error alert: the title is the YAIL error type for a YailRuntimeError and
    * Runtime Error otherwise, and the button reads End Application. A throwable raised inside is
    * rethrown unchanged.
    */
   public void processException(Object error) {
      try {
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(error, SYM_GET_MESSAGE));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), error instanceof YailRuntimeError ? ((YailRuntimeError) error).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Routes one component event to its handler and returns whether the handler ran to completion.
    */
   @Override
   public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
      Symbol symbolFromCom = misc.string$To$Symbol(componentName);
      // When no component of that name is bound in the form environment, the event is
      // unregistered, so later events of that name no longer reach this form.
      if (!this.isBoundInFormEnvironment(symbolFromCom)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(symbolFromCom) != componentObject) {
         return false;
      } else {
         // Handlers are bound under full names such as delay$Timer, so this lookup finds one only
         // when EventDispatcher's full name takes that form.
         Object eventClosure = this.lookupHandler(componentName, eventName);

         try {
            // The argument array becomes a Scheme list spread over the handler's parameters, so
            // its length must match the handler's arity, e.g. three for OnPermissionRequest.
            Scheme.apply.apply2(eventClosure, LList.makeList(args, 0));
            return true;
         } catch (StopBlocksExecution stop) {
            return false;
         } catch (PermissionException exception) {
            exception.printStackTrace();
            // A PermissionException from any event other than this form's own PermissionNeeded is
            // passed to PermissionDenied; one raised by PermissionNeeded on this form goes to
            // processException instead.
            if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
               this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            } else {
               this.processException(exception);
            }

            return false;
         } catch (Throwable exception) {
            androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
            return false;
         }
      }
   }

   /**
    * Runs the handler bound for any component of a given class, under the name any$ plus the
    * class's simple name, $ and the event name, e.g. any$Clock$Timer for the delay clock. The
    * handler receives the component, the not-already-handled flag as a Boolean, and then the event
    * arguments. Exceptions are handled as in dispatchEvent, except that nothing is returned.
    */
   @Override
   public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
      Symbol symbolFromGeneric = misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(componentObject), "$", eventName));
      Object eventClosure = this.lookupInFormEnvironment(symbolFromGeneric);
      // This class binds no name that starts with any$, so unless something else binds one, the
      // lookup yields FALSE and nothing runs.
      if (eventClosure != Boolean.FALSE) {
         try {
            Scheme.apply.apply2(eventClosure, Pair.make(componentObject, Pair.make(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (StopBlocksExecution stop) {
            return;
         } catch (PermissionException exception) {
            exception.printStackTrace();
            if (this != componentObject || !IsEqual.apply(eventName, "PermissionNeeded")) {
               this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            } else {
               this.processException(exception);
            }

            return;
         } catch (Throwable exception) {
            androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
         }

      }
   }

   /**
    * Converts both names to strings, keeping null as null, builds the full event name and looks it
    * up; an unbound name yields FALSE.
    */
   public Object lookupHandler(Object componentName, Object eventName) {
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   /**
    * Builds the screen in a fixed order: run queues everything, the form binds itself, queued
    * events are registered, property promises are forced, components are constructed, globals are
    * bound, init thunks run, and callInitialize runs on each component. Each step reads what the
    * steps before it bind, so reordering them breaks the lookups.
    */
   @Override
   public void $define() {
      try {
         Language.setDefaults(Scheme.getInstance());

         try {
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }

         // From here on, screenInstance is non-null, pointing at this fully queued form.
         Screen1.screenInstance = this;
         // The form binds itself under Screen1 before any component is built. Every component here
         // names Screen1 as its container, so the container lookup below needs this binding;
         // moving it later would give each constructor FALSE as its container.
         this.addToFormEnvironment(SYM_SCREEN1, this);
         Pair pair;
         // Registers each queued event with EventDispatcher; a cell that is not a Pair raises
         // WrongType.
         for (Object o = this.events$Mnto$Mnregister; o != LList.Empty; o = pair.getCdr()) {
            try {
               pair = (Pair) o;
            } catch (ClassCastException e) {
               throw new WrongType(e, "arg0", -2, o);
            }
            Object event$Mninfo = pair.getCar();
            Object componentName = lists.car.apply1(event$Mninfo);
            String componentNameText = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(event$Mninfo);
            EventDispatcher.registerEventForDelegation(this, componentNameText, eventName == null ? null : eventName.toString());
         }

         try {
            // Reversed once and shared by the three component loops, so construction, init thunks
            // and callInitialize all follow queue order: sphlash_img, Notifier1, listPermission1,
            // ImageScale1, Device1, delay, RemoveRecentApp1, SuperActivity1, AdmobManifest1,
            // AdmobGmsVersion1.
            LList components = lists.reverse(this.components$Mnto$Mncreate);
            // This is added last, so it sits at the head. After the global vars are reversed below
            // it is the last global defined, after g$device_id and p$PermissionsList.
            this.addToGlobalVars(SYM_THE_NULL_VALUE, Screen1.nullValueThunk);
            Pair thunkPair;
            // Forced before any component exists; in the queued path, the only entry is the
            // Screen1 property promise.
            for (Object o = lists.reverse(this.form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = thunkPair.getCdr()) {
               try {
                  thunkPair = (Pair) o;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, o);
               }
               // force evaluates a Promise's thunk once and keeps the value; a value that is not a
               // promise is returned as it is.
               misc.force(thunkPair.getCar());
            }

            Pair createPair;
            // Builds each component with its container as the constructor's single argument,
            // stores it in the field of the same name, and binds it in the form environment, where
            // dispatchEvent checks the sender's identity.
            for (Object o = components; o != LList.Empty; o = createPair.getCdr()) {
               try {
                  createPair = (Pair) o;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, o);
               }
               Object component$Mninfo = createPair.getCar();
               Object component$Mnname = lists.caddr.apply1(component$Mninfo);
               Object component$Mntype = lists.cadr.apply1(component$Mninfo);
               Object containerName = lists.car.apply1(component$Mninfo);
               Symbol containerSymbol;
               try {
                  containerSymbol = (Symbol) containerName;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
               }
               Object component$Mncontainer = this.lookupInFormEnvironment(containerSymbol);
               // Invoke.make takes the class-name string and the container, and calls the matching
               // constructor.
               Object component$Mnobject = Invoke.make.apply2(component$Mntype, component$Mncontainer);
               // Sets the public field whose name is the component symbol, e.g. sphlash_img; if no
               // field has that name, construction fails here.
               SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
               Symbol componentSymbol;
               try {
                  componentSymbol = (Symbol) component$Mnname;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 0, component$Mnname);
               }
               this.addToFormEnvironment(componentSymbol, component$Mnobject);
            }

            Pair varPair;
            // Each value thunk runs once here, after every component exists, so a thunk can read
            // component properties; the global holds the thunk's result, not the thunk.
            for (Object o = lists.reverse(this.global$Mnvars$Mnto$Mncreate); o != LList.Empty; o = varPair.getCdr()) {
               try {
                  varPair = (Pair) o;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, o);
               }
               Object var$Mnval = varPair.getCar();
               Object var = lists.car.apply1(var$Mnval);
               Object val$Mnthunk = lists.cadr.apply1(var$Mnval);
               Symbol varSymbol;
               try {
                  varSymbol = (Symbol) var;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 0, var);
               }
               this.addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(val$Mnthunk));
            }

            Pair initPair;
            // Runs the init thunks after every component and global exists; FALSE entries are
            // skipped.
            for (Object o = components; o != LList.Empty; o = initPair.getCdr()) {
               try {
                  initPair = (Pair) o;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, o);
               }
               Object component$Mninfo = initPair.getCar();
               Object init$Mnthunk = lists.cadddr.apply1(component$Mninfo);
               if (init$Mnthunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(init$Mnthunk);
               }
            }

            Pair callPair;
            // callInitialize receives the field value set during construction, in queue order.
            for (Object o = components; o != LList.Empty; o = callPair.getCdr()) {
               try {
                  callPair = (Pair) o;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "arg0", -2, o);
               }
               Object component$Mninfo = callPair.getCar();
               Object component$Mnname = lists.caddr.apply1(component$Mninfo);
               this.callInitialize(SlotGet.field.apply2(this, component$Mnname));
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Joins the names of any number of symbols and interns the result: Screen1 and Initialize give
    * the symbol Screen1Initialize. Names are collected in reverse order and then flipped in place
    * before string-append; an argument that is not a symbol raises WrongType.
    */
   public static SimpleSymbol appendSymbols$V(Object[] argsArray) throws Throwable {
      LList symbols = LList.makeList(argsArray, 0);
      LList names = LList.Empty;
      Object rest = symbols;
      while (rest != LList.Empty) {
         Pair pair;
         try {
            pair = (Pair) rest;
         } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
         }
         rest = pair.getCdr();
         Object car = pair.getCar();
         Symbol symbol;
         try {
            symbol = (Symbol) car;
         } catch (ClassCastException e) {
            throw new WrongType(e, "symbol->string", 1, car);
         }
         names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
      CharSequence sequence;
      try {
         sequence = (CharSequence) joined;
      } catch (ClassCastException e) {
         throw new WrongType(e, "string->symbol", 1, joined);
      }
      return misc.string$To$Symbol(sequence);
   }

   static Object nullValue() {
      return null;
   }

   /**
    * Runnable entry point used by $define. It swaps the context's consumer for VoidConsumer, so
    * values written during run(CallContext) are discarded, then hands the saved consumer and any
    * throwable to runCleanup.
    */
   @Override
   public void run() {
      CallContext $ctx = CallContext.getInstance();
      Consumer $result = $ctx.consumer;
      $ctx.consumer = VoidConsumer.instance;
      Throwable ex;
      try {
         this.run($ctx);
         ex = null;
      } catch (Throwable thrown) {
         ex = thrown;
      }
      ModuleBody.runCleanup($ctx, ex, $result);
   }

   /**
    * Throws its argument unchanged. The unchecked cast to T lets a checked throwable leave a
    * method that does not declare it, and the RuntimeException return type lets callers write
    * throw rethrow(...) so the path visibly ends there.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
