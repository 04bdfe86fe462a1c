/*
 * Builds an App Inventor screen out of Kawa module pieces. The constructor creates ModuleMethod
 * handles that one devices$frame serves by selector. run binds the handlers and queues the
 * components and events, and $define then creates and sets up the components. At runtime
 * dispatchEvent finds a handler in the form environment by its full event name and calls it.
 * Initialize and the refresh button rebuild the paired cards through DynamicComponents1, the
 * scanner events rebuild the available cards through DynamicComponents2, and a card click ends the
 * screen.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.bluetoothscanner.BluetoothScanner;
import com.dynamiccomponents.DynamicComponents;
import com.github.evtevia.galaxy.Galaxy;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;
import com.viewstyle.ViewStyle;

import gnu.expr.Language;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The devices screen: the paired Bluetooth devices and those a scan finds, as cards. A click on a
 * card closes the screen with the card's address as its result.
 */
public class devices extends Form implements Runnable {
  /**
   * Symbols, strings and argument-type lists passed to the runtime calls; each type list names the
   * YAIL type of every argument of one call, in order, so its length must match that call's
   * argument count.
   */
  static final SimpleSymbol Lit0 = SimpleSymbol.valueOf("devices");
  static final SimpleSymbol Lit1 = SimpleSymbol.valueOf("any");
  static final SimpleSymbol Lit2 = SimpleSymbol.valueOf("list");
  static final SimpleSymbol Lit3 = SimpleSymbol.valueOf("number");
  static final SimpleSymbol Lit4 = SimpleSymbol.valueOf("text");
  static final SimpleSymbol Lit5 = SimpleSymbol.valueOf("component");
  static final SimpleSymbol Lit78 = SimpleSymbol.valueOf("boolean");
  static final SimpleSymbol Lit6 = SimpleSymbol.valueOf("Initialize");
  static final SimpleSymbol Lit7 = SimpleSymbol.valueOf("devices$Initialize");
  /**
   * The start and the step of every card range loop, so card indexes begin at 1 and rise by 1.
   */
  static final IntNum Lit8 = IntNum.make(1);
  static final SimpleSymbol Lit9 = SimpleSymbol.valueOf("UsedIds");
  static final SimpleSymbol Lit10 = SimpleSymbol.valueOf("PairedAddresses");
  static final SimpleSymbol Lit11 = SimpleSymbol.valueOf("DynamicComponents1");
  static final SimpleSymbol Lit12 = SimpleSymbol.valueOf("Remove");
  static final SimpleSymbol Lit13 = SimpleSymbol.valueOf("$item");
  static final PairWithPosition Lit14 = types(Lit4);
  /**
   * Lit15 to Lit18 each type the single list argument of the length-of-list calls in Initialize,
   * the refresh click, DevicesFound and ScanFinished, in that order.
   */
  static final PairWithPosition Lit15 = types(Lit2);
  static final PairWithPosition Lit16 = types(Lit2);
  static final PairWithPosition Lit17 = types(Lit2);
  static final PairWithPosition Lit18 = types(Lit2);
  static final FString Lit20 = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
  static final FString Lit21 = new FString("com.dynamiccomponents.DynamicComponents");
  static final SimpleSymbol Lit22 = SimpleSymbol.valueOf("$address");
  static final FString Lit23 = new FString("com.bluetoothscanner.BluetoothScanner");
  static final FString Lit24 = new FString("com.viewstyle.ViewStyle");
  static final FString Lit25 = new FString("com.github.evtevia.galaxy.Galaxy");
  static final FString Lit26 = new FString("com.google.appinventor.components.runtime.Button");
  static final SimpleSymbol Lit27 = SimpleSymbol.valueOf("scan_btn");
  static final PairWithPosition Lit28 = types(Lit1, Lit2);
  static final PairWithPosition Lit29 = types(Lit78);
  static final PairWithPosition Lit30 = types(Lit2, Lit1);
  static final SimpleSymbol Lit31 = SimpleSymbol.valueOf("BluetoothScanner1");
  static final SimpleSymbol Lit32 = SimpleSymbol.valueOf("refresh_btn");
  static final SimpleSymbol Lit33 = SimpleSymbol.valueOf("FromTemplate");
  static final SimpleSymbol Lit34 = SimpleSymbol.valueOf("paired_list");
  static final SimpleSymbol Lit35 = SimpleSymbol.valueOf("$number");
  static final SimpleSymbol Lit36 = SimpleSymbol.valueOf("GetName");
  static final PairWithPosition Lit37 = types(Lit2, Lit3);
  static final PairWithPosition Lit38 = types(Lit4);
  static final PairWithPosition Lit39 = types(Lit2, Lit3);
  static final PairWithPosition Lit40 = types(Lit1, Lit1, Lit1);
  static final PairWithPosition Lit41 = types(Lit5, Lit4, Lit2);
  static final SimpleSymbol Lit42 = SimpleSymbol.valueOf("ViewStyle1");
  static final SimpleSymbol Lit43 = SimpleSymbol.valueOf("CornerRadius");
  static final SimpleSymbol Lit44 = SimpleSymbol.valueOf("GetComponent");
  static final PairWithPosition Lit45 = types(Lit4, Lit4);
  static final PairWithPosition Lit46 = types(Lit4);
  static final IntNum Lit47 = IntNum.make(12);
  static final PairWithPosition Lit48 = types(Lit5, Lit3);
  static final SimpleSymbol Lit49 = SimpleSymbol.valueOf("Padding");
  static final PairWithPosition Lit50 = types(Lit4, Lit4);
  static final PairWithPosition Lit51 = types(Lit4);
  static final String Lit52 = "5,5,5,5";
  static final PairWithPosition Lit53 = types(Lit5, Lit4);
  static final SimpleSymbol Lit54 = SimpleSymbol.valueOf("Margins");
  static final PairWithPosition Lit55 = types(Lit4, Lit4);
  static final PairWithPosition Lit56 = types(Lit4);
  static final PairWithPosition Lit57 = types(Lit5, Lit4);
  static final SimpleSymbol Lit58 = SimpleSymbol.valueOf("Galaxy1");
  static final SimpleSymbol Lit59 = SimpleSymbol.valueOf("InterceptArrangementClicks");
  static final PairWithPosition Lit60 = types(Lit4, Lit4);
  static final PairWithPosition Lit61 = types(Lit4);
  static final PairWithPosition Lit62 = types(Lit5, Lit78);
  static final SimpleSymbol Lit63 = SimpleSymbol.valueOf("ViewStyle2");
  static final SimpleSymbol Lit64 = SimpleSymbol.valueOf("BackgroundColor");
  static final PairWithPosition Lit65 = types(Lit4, Lit4);
  static final PairWithPosition Lit66 = types(Lit4);
  static final IntNum Lit67 = IntNum.make(new int[] {-1118482, 0});
  static final PairWithPosition Lit68 = types(Lit5, Lit3);
  static final PairWithPosition Lit69 = types(Lit4, Lit4);
  static final PairWithPosition Lit70 = types(Lit4);
  static final PairWithPosition Lit71 = types(Lit5, Lit4);
  static final PairWithPosition Lit72 = types(Lit4, Lit4);
  static final PairWithPosition Lit73 = types(Lit4);
  static final SimpleSymbol Lit74 = SimpleSymbol.valueOf("Label");
  static final SimpleSymbol Lit75 = SimpleSymbol.valueOf("Visible");
  static final PairWithPosition Lit76 = types(Lit2, Lit3);
  static final PairWithPosition Lit77 = types(Lit1, Lit1);
  static final SimpleSymbol Lit79 = SimpleSymbol.valueOf("Text");
  static final SimpleSymbol Lit80 = SimpleSymbol.valueOf("proc");
  static final PairWithPosition Lit81 = types(Lit4);
  static final SimpleSymbol Lit82 = SimpleSymbol.valueOf("Click");
  static final SimpleSymbol Lit83 = SimpleSymbol.valueOf("scan_btn$Click");
  static final SimpleSymbol Lit84 = SimpleSymbol.valueOf("refresh_btn$Click");
  static final SimpleSymbol Lit85 = SimpleSymbol.valueOf("StartScan");
  static final SimpleSymbol Lit86 = SimpleSymbol.valueOf("DevicesFound");
  static final SimpleSymbol Lit87 = SimpleSymbol.valueOf("BluetoothScanner1$DevicesFound");
  static final SimpleSymbol Lit88 = SimpleSymbol.valueOf("ScanFinished");
  static final SimpleSymbol Lit89 = SimpleSymbol.valueOf("BluetoothScanner1$ScanFinished");
  static final PairWithPosition Lit90 = types(Lit1, Lit2);
  static final PairWithPosition Lit91 = types(Lit78);
  static final PairWithPosition Lit92 = types(Lit2, Lit1);
  static final PairWithPosition Lit93 = types(Lit2, Lit3);
  static final PairWithPosition Lit94 = types(Lit4);
  static final PairWithPosition Lit95 = types(Lit2, Lit3);
  static final PairWithPosition Lit96 = types(Lit1, Lit1, Lit1);
  static final PairWithPosition Lit97 = types(Lit5, Lit4, Lit2);
  static final PairWithPosition Lit98 = types(Lit4, Lit4);
  static final PairWithPosition Lit99 = types(Lit4);
  static final PairWithPosition Lit100 = types(Lit5, Lit3);
  static final PairWithPosition Lit101 = types(Lit4, Lit4);
  static final PairWithPosition Lit102 = types(Lit4);
  static final PairWithPosition Lit103 = types(Lit5, Lit4);
  static final PairWithPosition Lit104 = types(Lit4, Lit4);
  static final PairWithPosition Lit105 = types(Lit4);
  static final PairWithPosition Lit106 = types(Lit5, Lit4);
  static final PairWithPosition Lit107 = types(Lit4, Lit4);
  static final PairWithPosition Lit108 = types(Lit4);
  static final PairWithPosition Lit109 = types(Lit5, Lit78);
  static final PairWithPosition Lit110 = types(Lit4, Lit4);
  static final PairWithPosition Lit111 = types(Lit4);
  static final PairWithPosition Lit112 = types(Lit5, Lit3);
  static final PairWithPosition Lit113 = types(Lit4, Lit4);
  static final PairWithPosition Lit114 = types(Lit4);
  static final PairWithPosition Lit115 = types(Lit5, Lit4);
  static final PairWithPosition Lit116 = types(Lit4, Lit4);
  static final PairWithPosition Lit117 = types(Lit4);
  static final PairWithPosition Lit118 = types(Lit2, Lit3);
  static final PairWithPosition Lit119 = types(Lit1, Lit1);
  static final SimpleSymbol Lit151 = SimpleSymbol.valueOf("DynamicComponents2");
  static final PairWithPosition Lit152 = types(Lit4);
  static final SimpleSymbol Lit153 = SimpleSymbol.valueOf("available_list");
  static final SimpleSymbol Lit154 = SimpleSymbol.valueOf("$addreses");
  static final PairWithPosition Lit155 = types(Lit2, Lit3);
  static final PairWithPosition Lit156 = types(Lit4);
  static final PairWithPosition Lit157 = types(Lit2, Lit3);
  static final PairWithPosition Lit158 = types(Lit1, Lit1, Lit1);
  static final PairWithPosition Lit159 = types(Lit5, Lit4, Lit2);
  static final PairWithPosition Lit160 = types(Lit4, Lit4);
  static final PairWithPosition Lit161 = types(Lit4);
  static final PairWithPosition Lit162 = types(Lit5, Lit3);
  static final PairWithPosition Lit163 = types(Lit4, Lit4);
  static final PairWithPosition Lit164 = types(Lit4);
  static final PairWithPosition Lit165 = types(Lit5, Lit4);
  static final PairWithPosition Lit166 = types(Lit4, Lit4);
  static final PairWithPosition Lit167 = types(Lit4);
  static final PairWithPosition Lit168 = types(Lit5, Lit4);
  static final PairWithPosition Lit169 = types(Lit4, Lit4);
  static final PairWithPosition Lit170 = types(Lit4);
  static final PairWithPosition Lit171 = types(Lit5, Lit78);
  static final PairWithPosition Lit172 = types(Lit4, Lit4);
  static final PairWithPosition Lit173 = types(Lit4);
  static final IntNum Lit174 = IntNum.make(new int[] {-1838339, 0});
  static final PairWithPosition Lit175 = types(Lit5, Lit3);
  static final PairWithPosition Lit176 = types(Lit4, Lit4);
  static final PairWithPosition Lit177 = types(Lit4);
  static final PairWithPosition Lit178 = types(Lit5, Lit4);
  static final PairWithPosition Lit180 = types(Lit4);
  static final PairWithPosition Lit181 = types(Lit2, Lit3);
  static final PairWithPosition Lit182 = types(Lit4);
  static final PairWithPosition Lit183 = types(Lit2, Lit3);
  static final PairWithPosition Lit184 = types(Lit1, Lit1, Lit1);
  static final PairWithPosition Lit185 = types(Lit5, Lit4, Lit2);
  static final PairWithPosition Lit186 = types(Lit4, Lit4);
  static final PairWithPosition Lit187 = types(Lit4);
  static final PairWithPosition Lit188 = types(Lit5, Lit3);
  static final PairWithPosition Lit189 = types(Lit4, Lit4);
  static final PairWithPosition Lit190 = types(Lit4);
  static final PairWithPosition Lit191 = types(Lit5, Lit4);
  static final PairWithPosition Lit192 = types(Lit4, Lit4);
  static final PairWithPosition Lit193 = types(Lit4);
  static final PairWithPosition Lit194 = types(Lit5, Lit4);
  static final PairWithPosition Lit195 = types(Lit4, Lit4);
  static final PairWithPosition Lit196 = types(Lit4);
  static final PairWithPosition Lit197 = types(Lit5, Lit78);
  static final PairWithPosition Lit198 = types(Lit4, Lit4);
  static final PairWithPosition Lit199 = types(Lit4);
  static final PairWithPosition Lit200 = types(Lit5, Lit3);
  static final PairWithPosition Lit201 = types(Lit4, Lit4);
  static final PairWithPosition Lit202 = types(Lit4);
  static final PairWithPosition Lit203 = types(Lit5, Lit4);
  static final SimpleSymbol Lit432 = SimpleSymbol.valueOf("$component");
  static final SimpleSymbol Lit433 = SimpleSymbol.valueOf("ComponentGenericClick");
  static final SimpleSymbol Lit434 = SimpleSymbol.valueOf("Galaxy1$ComponentGenericClick");
  static final PairWithPosition Lit435 = types(Lit4);
  static final SimpleSymbol Lit436 = SimpleSymbol.valueOf("IsCreated");
  /**
   * Lit437 to Lit456 type the calls of the click handler; for example, Lit442 has three text slots
   * for the text, pattern and replacement of replace all, and Lit443 has two for join.
   */
  static final PairWithPosition Lit437 = types(Lit5);
  static final SimpleSymbol Lit438 = SimpleSymbol.valueOf("GetId");
  static final PairWithPosition Lit439 = types(Lit5);
  static final PairWithPosition Lit440 = types(Lit4, Lit4);
  static final PairWithPosition Lit441 = types(Lit5);
  static final PairWithPosition Lit442 = types(Lit4, Lit4, Lit4);
  static final PairWithPosition Lit443 = types(Lit4, Lit4);
  static final PairWithPosition Lit444 = types(Lit4);
  static final PairWithPosition Lit445 = types(Lit1);
  static final PairWithPosition Lit446 = types(Lit5);
  static final PairWithPosition Lit447 = types(Lit4, Lit4, Lit4);
  static final PairWithPosition Lit448 = types(Lit4, Lit4);
  static final PairWithPosition Lit449 = types(Lit4);
  static final PairWithPosition Lit450 = types(Lit1);
  static final PairWithPosition Lit454 = types(Lit5);
  static final PairWithPosition Lit455 = types(Lit5);
  static final PairWithPosition Lit456 = types(Lit4, Lit4);

  // The for-each bodies that clear a card list (static lambdas of the frames).
  static ModuleMethod lambda7proc, lambda12proc, lambda19proc, lambda23proc, lambda87proc;
  /**
   * Init thunks queued with the two buttons; the second pass of $define calls them to set each
   * button's Text.
   */
  static ModuleMethod scanButtonThunk, refreshButtonThunk;
  /**
   * Holds each handler under its full event name after run, and after $define also holds the form
   * under devices and each component under its name; dispatchEvent and the container lookup read
   * it.
   */
  public Environment form$Mnenvironment;
  /**
   * Pairs of component name and event name, newest first; $define registers each pair with
   * EventDispatcher.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Four-element lists of container name, component class name, field name, and init thunk or
   * false, newest first; $define reverses this list before it uses it.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Component fields stay null until $define sets them by name with SlotSet, so each field name
   * must equal the name queued in run.
   */
  public Button scan_btn;
  public Button refresh_btn;
  public VerticalArrangement paired_list;
  public VerticalArrangement available_list;
  public DynamicComponents DynamicComponents1;
  public DynamicComponents DynamicComponents2;
  public BluetoothScanner BluetoothScanner1;
  public ViewStyle ViewStyle1;
  public ViewStyle ViewStyle2;
  public Galaxy Galaxy1;
  /**
   * Handles for the event handlers; the number given to each ModuleMethod in the constructor is
   * the selector that devices$frame switches on.
   */
  public final ModuleMethod devices$Initialize;
  public final ModuleMethod scan_btn$Click;
  public final ModuleMethod refresh_btn$Click;
  public final ModuleMethod BluetoothScanner1$DevicesFound;
  public final ModuleMethod BluetoothScanner1$ScanFinished;
  public final ModuleMethod Galaxy1$ComponentGenericClick;

  // An argument-type list as Kawa writes it.
  static PairWithPosition types(Object... types) {
    // Builds the list back to front so it keeps the argument order; each pair's position slot gets
    // the element's 1-based index, so types(Lit1, Lit2) gives (any list) at positions 1 and 2.
    Object list = LList.Empty;
    for (int i = types.length - 1; i >= 0; i--) {
      list = PairWithPosition.make(types[i], list, "devices.yail", i + 1);
    }
    return (PairWithPosition) list;
  }

  /**
   * Creates the handles and registers the module; the components are made later, by $define
   * through run.
   */
  public devices() {
    ModuleInfo.register(this);
    devices$frame frame = new devices$frame();
    // The frame needs $main before any instance selector runs, so it is set before the handles
    // exist.
    frame.$main = this;
    // Arity 0 goes with the apply0 cases of the frame and 4097 with its apply1 cases; selectors 11
    // to 23 must match those cases.
    this.devices$Initialize = new ModuleMethod(frame, 11, Lit7, 0);
    this.refresh_btn$Click = new ModuleMethod(frame, 12, Lit84, 0);
    this.scan_btn$Click = new ModuleMethod(frame, 13, Lit83, 0);
    this.BluetoothScanner1$DevicesFound = new ModuleMethod(frame, 14, Lit87, 4097);
    this.BluetoothScanner1$ScanFinished = new ModuleMethod(frame, 15, Lit89, 4097);
    this.Galaxy1$ComponentGenericClick = new ModuleMethod(frame, 16, Lit434, 4097);
    // These static handles are reassigned by every new devices instance and then point at that
    // instance's frame.
    devices.lambda7proc = new ModuleMethod(frame, 17, Lit80, 4097);
    devices.lambda12proc = new ModuleMethod(frame, 18, Lit80, 4097);
    devices.lambda19proc = new ModuleMethod(frame, 19, Lit80, 4097);
    devices.lambda23proc = new ModuleMethod(frame, 20, Lit80, 4097);
    devices.lambda87proc = new ModuleMethod(frame, 21, Lit80, 4097);
    // The thunks get null names; the frame tells them apart only by selectors 22 and 23.
    devices.scanButtonThunk = new ModuleMethod(frame, 22, null, 0);
    devices.refreshButtonThunk = new ModuleMethod(frame, 23, null, 0);
  }

  /** Queues the components, their events and the handlers; $define carries them out. */
  @Override
  public void run() {
    // A fresh environment named after the form, plus empty queues, so each run starts its bindings
    // and queues from nothing.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(Lit0));
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    // Every queue entry is consed to the front, so both queues end up newest first.
    this.addToFormEnvironment(Lit7, this.devices$Initialize);
    this.addToEvents(Lit0, Lit6);
    this.addToComponents(Lit0, Lit26, Lit27, devices.scanButtonThunk);
    this.addToFormEnvironment(Lit83, this.scan_btn$Click);
    this.addToEvents(Lit27, Lit82);
    this.addToComponents(Lit0, Lit26, Lit32, devices.refreshButtonThunk);
    this.addToFormEnvironment(Lit84, this.refresh_btn$Click);
    this.addToEvents(Lit32, Lit82);
    // False in the thunk slot means $define sets no properties for that component.
    this.addToComponents(Lit0, Lit20, Lit34, Boolean.FALSE);
    this.addToComponents(Lit0, Lit20, Lit153, Boolean.FALSE);
    this.addToComponents(Lit0, Lit21, Lit11, Boolean.FALSE);
    this.addToComponents(Lit0, Lit21, Lit151, Boolean.FALSE);
    this.addToComponents(Lit0, Lit23, Lit31, Boolean.FALSE);
    this.addToFormEnvironment(Lit87, this.BluetoothScanner1$DevicesFound);
    this.addToEvents(Lit31, Lit86);
    this.addToFormEnvironment(Lit89, this.BluetoothScanner1$ScanFinished);
    this.addToEvents(Lit31, Lit88);
    this.addToComponents(Lit0, Lit24, Lit42, Boolean.FALSE);
    this.addToComponents(Lit0, Lit24, Lit63, Boolean.FALSE);
    this.addToComponents(Lit0, Lit25, Lit58, Boolean.FALSE);
    this.addToFormEnvironment(Lit434, this.Galaxy1$ComponentGenericClick);
    this.addToEvents(Lit58, Lit433);
    runtime.initRuntime();
  }

  /**
   * Called from the second pass of $define through scanButtonThunk; it sets scan_btn's Text to
   * Scan, coerced as text, so scan_btn must already be created.
   */
  static Object scanButtonProperties() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit27, Lit79, "Scan", Lit4);
  }

  /**
   * The refresh button's counterpart of the scan setter, reached through refreshButtonThunk.
   */
  static Object refreshButtonProperties() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(Lit32, Lit79, "Refresh", Lit4);
  }

  // Fills the paired list (frame0): clears it, adds each paired address once, one card per number.
  public Object devices$Initialize() throws Throwable {
    // Makes this form the current one for the runtime calls that follow.
    runtime.setThisForm();
    devices$frame0 frame = new devices$frame0();
    // lambda7proc runs once for each id that UsedIds of DynamicComponents1 returns, and this
    // happens before the new address list is made.
    runtime.yailForEach(devices.lambda7proc, runtime.callComponentMethod(Lit11, Lit9, LList.Empty, LList.Empty));
    // The frame holds the address list so that proc$Fn7 can add to it and lambda$Fn8 can read it;
    // each call makes a new frame, so the list starts empty every time.
    frame.$address = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
    runtime.yailForEach(frame.proc$Fn7, runtime.callComponentMethod(Lit31, Lit10, LList.Empty, LList.Empty));
    // Calls lambda$Fn8 for each index from 1 to the list length; with three addresses it gets 1, 2
    // and 3, with none the range is 1 to 0 and builds nothing, and the handler returns the loop's
    // result.
    return runtime.yailForRange(frame.lambda$Fn8, Lit8, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(frame.$address), Lit15, "length of list"), Lit8);
  }

  // The same as Initialize, with frame1.
  public Object refresh_btn$Click() throws Throwable {
    runtime.setThisForm();
    devices$frame1 frame = new devices$frame1();
    // Clears through lambda12proc and fills through frame1's addAddressMethod and
    // buildPairedCardMethod; the cleared set is still DynamicComponents1's.
    runtime.yailForEach(devices.lambda12proc, runtime.callComponentMethod(Lit11, Lit9, LList.Empty, LList.Empty));
    frame.address = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
    runtime.yailForEach(frame.addAddressMethod, runtime.callComponentMethod(Lit31, Lit10, LList.Empty, LList.Empty));
    return runtime.yailForRange(frame.buildPairedCardMethod, Lit8, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(frame.address), Lit16, "length of list"), Lit8);
  }

  public Object scan_btn$Click() throws Throwable {
    runtime.setThisForm();
    // Starts the scan and returns the call's result; the available cards are rebuilt in the
    // DevicesFound and ScanFinished handlers.
    return runtime.callComponentMethod(Lit31, Lit85, LList.Empty, LList.Empty);
  }

  // Fills the available list with the addresses found so far (frame3).
  public Object BluetoothScanner1$DevicesFound(Object $addresses) throws Throwable {
    devices$frame3 frame = new devices$frame3();
    // The event argument goes through sanitizeComponentData before the frame stores it, and
    // lambda$Fn23 reads it once per index.
    frame.$addreses = runtime.sanitizeComponentData($addresses);
    runtime.setThisForm();
    // DynamicComponents2's cards are cleared on every call, so each DevicesFound rebuilds the
    // whole available list from the addresses it gets instead of adding to it.
    runtime.yailForEach(devices.lambda23proc, runtime.callComponentMethod(Lit151, Lit9, LList.Empty, LList.Empty));
    // For example, two addresses give lambda$Fn23 the indexes 1 and 2.
    return runtime.yailForRange(frame.lambda$Fn23, Lit8, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(frame.$addreses), Lit17, "length of list"), Lit8);
  }

  // Fills the available list with the addresses the scan found (frame2).
  public Object BluetoothScanner1$ScanFinished(Object $addresses) throws Throwable {
    devices$frame2 frame = new devices$frame2();
    frame.addresses = runtime.sanitizeComponentData($addresses);
    runtime.setThisForm();
    // Matches DevicesFound except for the clearing lambda and the frame; both clear and rebuild
    // the same DynamicComponents2 list, so whichever of the two events runs last decides the cards
    // shown.
    runtime.yailForEach(devices.lambda19proc, runtime.callComponentMethod(Lit151, Lit9, LList.Empty, LList.Empty));
    return runtime.yailForRange(frame.buildAvailableCardMethod, Lit8, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(frame.addresses), Lit18, "length of list"), Lit8);
  }

  /**
   * A click on a paired or an available card closes the screen with the text of the card's
   * address label ("address_txt-" and the card's number) as the result; an available card's list
   * is then cleared. Any other component does nothing.
   */
  public Object Galaxy1$ComponentGenericClick(Object $component) throws Throwable {
    devices$frame4 frame = new devices$frame4();
    // The sanitized component is stored in the frame, which also holds the four condition lambdas
    // tested below.
    frame.$component = runtime.sanitizeComponentData($component);
    runtime.setThisForm();
    // Each test is a two-part and: lambda$Fn88 runs only when lambda$Fn87 is not false, and any
    // value other than false counts as true.
    if (runtime.processAndDelayed$V(new Object[] {frame.lambda$Fn87, frame.lambda$Fn88}) != Boolean.FALSE) {
      // Trace: if GetId gives paired_card-3, replace all leaves 3, join gives address_txt-3,
      // GetComponent on DynamicComponents1 returns that component, and its Text becomes the
      // screen's result.
      return runtime.callYailPrimitive(runtime.close$Mnscreen$Mnwith$Mnvalue, LList.list1(runtime.get$Mnproperty.apply2(runtime.callComponentMethod(Lit11, Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("address_txt-", runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callComponentMethod(Lit11, Lit438, LList.list1(frame.$component), Lit441), "paired_card-", ""), Lit442, "replace all")), Lit443, "join")), Lit444), Lit79)), Lit445, "close screen with value");
    } else if (runtime.processAndDelayed$V(new Object[] {frame.lambda$Fn89, frame.lambda$Fn90}) != Boolean.FALSE) {
      // Reached only when the paired test is false; the same steps run with DynamicComponents2 and
      // the available_card- prefix.
      runtime.callYailPrimitive(runtime.close$Mnscreen$Mnwith$Mnvalue, LList.list1(runtime.get$Mnproperty.apply2(runtime.callComponentMethod(Lit151, Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("address_txt-", runtime.callYailPrimitive(runtime.string$Mnreplace$Mnall, LList.list3(runtime.callComponentMethod(Lit151, Lit438, LList.list1(frame.$component), Lit446), "available_card-", ""), Lit447, "replace all")), Lit448, "join")), Lit449), Lit79)), Lit450, "close screen with value");
      // The available cards are cleared after the close call, and the handler returns this
      // for-each's result.
      return runtime.yailForEach(devices.lambda87proc, runtime.callComponentMethod(Lit151, Lit9, LList.Empty, LList.Empty));
    }
    // Neither test passed, so the screen stays open and the handler returns an empty result.
    return Values.empty;
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    this.form$Mnenvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // An unbound name gives false rather than throwing, so callers compare the result, as
    // dispatchEvent does against the component object.
    return this.form$Mnenvironment.get(name, Boolean.FALSE);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Consed to the front, so the last event queued is the first one $define registers.
    this.events$Mnto$Mnregister = Pair.make(Pair.make(componentName, eventName), this.events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Also consed to the front; $define reverses this list so components are created in the order
    // they were queued.
    this.components$Mnto$Mncreate = Pair.make(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  public void processException(Throwable error) {
    // A YailRuntimeError supplies its own error type as the title, anything else gets Runtime
    // Error, and End Application is the button text.
    RuntimeErrorAlert.alert(this, error.getMessage(), error instanceof YailRuntimeError ? ((YailRuntimeError) error).getErrorType() : "Runtime Error", "End Application");
  }

  // Runs a component's event handler; true when it finished without throwing.
  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    Symbol component = misc.string$To$Symbol(componentName);
    // A name with no binding cannot belong to a component of this form, so the event is
    // unregistered here and reported as not handled.
    if (!this.form$Mnenvironment.isBound(component)) {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    } else if (this.lookupInFormEnvironment(component) != componentObject) {
      return false;
    }
    try {
      // The handler has to be bound under the full event name, as run binds scan_btn$Click for
      // scan_btn's Click; the args array becomes the argument list, so a one-argument handler such
      // as DevicesFound gets args[0].
      Scheme.apply.apply2(this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName, eventName))), LList.makeList(args, 0));
      return true;
    } catch (StopBlocksExecution stop) {
      return false;
    } catch (Throwable exception) {
      // Any other failure is printed and shown through processException, and the event counts as
      // not handled.
      exception.printStackTrace();
      this.processException(exception);
      return false;
    }
  }

  /**
   * Builds the screen: runs the body, registers the events, creates the components (in the order
   * queued), sets their properties and calls their Initialize.
   */
  @Override
  public void $define() {
    Language.setDefaults(Scheme.getInstance());
    this.run();
    // Bound after run because run makes a new environment; every queued component names devices as
    // its container, and the creation loop finds the form through this binding.
    this.addToFormEnvironment(Lit0, this);
    // Events are registered before any component exists, in the newest-first order of the queue.
    for (Object event : this.events$Mnto$Mnregister) {
      EventDispatcher.registerEventForDelegation(this, ((Pair) event).getCar().toString(), ((Pair) event).getCdr().toString());
    }
    try {
      // Reversed once and reused by all three passes, so each pass walks the components in the
      // order run queued them.
      LList components = lists.reverse(this.components$Mnto$Mncreate);
      for (Object info : components) {
        Object name = lists.caddr.apply1(info);
        // Builds the component from its class name and the container found in the environment; for
        // scan_btn that means a Button inside the form.
        Object component = Invoke.make.apply2(lists.cadr.apply1(info), this.lookupInFormEnvironment((Symbol) lists.car.apply1(info)));
        // The component goes into the field of the same name and into the environment; the later
        // passes read the field, and dispatchEvent compares against the environment entry.
        SlotSet.set$Mnfield$Ex.apply3(this, name, component);
        this.addToFormEnvironment((Symbol) name, component);
      }
      // Thunks run only after every component exists, so a thunk can refer to any component by
      // name.
      for (Object info : components) {
        Object initThunk = lists.cadddr.apply1(info);
        if (initThunk != Boolean.FALSE) {
          Scheme.applyToArgs.apply1(initThunk);
        }
      }
      // Initialize is called last, once every property has been set.
      for (Object info : components) {
        this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(info)));
      }
    } catch (YailRuntimeError exception) {
      this.processException(exception);
    } catch (Throwable thrown) {
      throw new RuntimeException(thrown);
    }
  }
}
