/*
 * Builds the home screen in two stages: run queues the g$address global, four buttons with their
 * text thunks, and the Click and OtherScreenClosed handlers, and $define then creates everything
 * from those queues. A click on a button reaches the handler bound under its full event name, and
 * that handler opens another screen; devices_btn also passes g$address as the start value. When
 * devices closes with a non-empty result, OtherScreenClosed stores that result in g$address, so
 * the next devices_btn click hands it back. Every handler is reached through home$frame, which
 * calls back into this instance by selector number.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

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

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.standard.Scheme;

/**
 * The hub that Screen1 opens: its buttons open devices, wifi_controls, code and files. devices
 * gets the address picked there last time as its start value ("" at first).
 */
public class home extends Form implements Runnable {
  /**
   * Names this form in both environments; $define binds this name to the form itself so that
   * component creation can find the container.
   */
  static final SimpleSymbol Lit0 = SimpleSymbol.valueOf("home");
  static final SimpleSymbol Lit1 = SimpleSymbol.valueOf("text");
  static final SimpleSymbol Lit2 = SimpleSymbol.valueOf("any");
  static final FString Lit3 = new FString("com.google.appinventor.components.runtime.Button");
  static final SimpleSymbol Lit4 = SimpleSymbol.valueOf("devices_btn");
  static final SimpleSymbol Lit5 = SimpleSymbol.valueOf("wifi_btn");
  static final SimpleSymbol Lit6 = SimpleSymbol.valueOf("code_btn");
  static final SimpleSymbol Lit7 = SimpleSymbol.valueOf("files_btn");
  static final SimpleSymbol Lit8 = SimpleSymbol.valueOf("Text");
  static final SimpleSymbol Lit9 = SimpleSymbol.valueOf("Click");
  static final SimpleSymbol Lit10 = SimpleSymbol.valueOf("devices_btn$Click");
  static final SimpleSymbol Lit11 = SimpleSymbol.valueOf("wifi_btn$Click");
  static final SimpleSymbol Lit12 = SimpleSymbol.valueOf("code_btn$Click");
  static final SimpleSymbol Lit13 = SimpleSymbol.valueOf("files_btn$Click");
  static final SimpleSymbol Lit14 = SimpleSymbol.valueOf("OtherScreenClosed");
  static final SimpleSymbol Lit15 = SimpleSymbol.valueOf("home$OtherScreenClosed");
  static final SimpleSymbol Lit16 = SimpleSymbol.valueOf("g$address");
  /**
   * Argument type lists handed to callYailPrimitive, with one entry per argument. Lit17 is text
   * then any, for the screen name and the start value. Lit18 to Lit20 hold a single text. Lit21
   * and Lit22 are any and any, for the two = tests.
   */
  static final PairWithPosition Lit17 = PairWithPosition.make(Lit1, PairWithPosition.make(Lit2, LList.Empty, "home.yail", 2), "home.yail", 1);
  static final PairWithPosition Lit18 = PairWithPosition.make(Lit1, LList.Empty, "home.yail", 3);
  static final PairWithPosition Lit19 = PairWithPosition.make(Lit1, LList.Empty, "home.yail", 4);
  static final PairWithPosition Lit20 = PairWithPosition.make(Lit1, LList.Empty, "home.yail", 5);
  static final PairWithPosition Lit21 = PairWithPosition.make(Lit2, PairWithPosition.make(Lit2, LList.Empty, "home.yail", 7), "home.yail", 6);
  static final PairWithPosition Lit22 = PairWithPosition.make(Lit2, PairWithPosition.make(Lit2, LList.Empty, "home.yail", 9), "home.yail", 8);
  /**
   * Zero-argument thunks queued by run: addressThunk gives the global's start value, and the four
   * button thunks each set one button's Text. They are static, so each new home instance points
   * them at its own frame.
   */
  static ModuleMethod addressThunk, devicesButtonThunk, wifiButtonThunk, codeButtonThunk, filesButtonThunk;
  public Environment form$Mnenvironment;
  public Environment global$Mnvar$Mnenvironment;
  public LList events$Mnto$Mnregister;
  public LList components$Mnto$Mncreate;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * These fields are null until $define creates each component and stores it into the field with
   * the component's name.
   */
  public Button devices_btn;
  public Button wifi_btn;
  public Button code_btn;
  public Button files_btn;
  public final ModuleMethod devices_btn$Click;
  public final ModuleMethod wifi_btn$Click;
  public final ModuleMethod code_btn$Click;
  public final ModuleMethod files_btn$Click;
  public final ModuleMethod home$OtherScreenClosed;

  public home() {
    ModuleInfo.register(this);
    home$frame frame = new home$frame();
    frame.$main = this;
    // The selector is the number home$frame switches on. The last argument packs the allowed
    // argument counts as the minimum plus the maximum times 4096, so 0 means no arguments.
    this.devices_btn$Click = new ModuleMethod(frame, 1, Lit10, 0);
    this.wifi_btn$Click = new ModuleMethod(frame, 2, Lit11, 0);
    this.code_btn$Click = new ModuleMethod(frame, 3, Lit12, 0);
    this.files_btn$Click = new ModuleMethod(frame, 4, Lit13, 0);
    // 8194 is 2 + 2 × 4096: exactly two arguments, the closed screen's name and its result.
    this.home$OtherScreenClosed = new ModuleMethod(frame, 5, Lit15, 8194);
    home.addressThunk = new ModuleMethod(frame, 6, null, 0);
    home.devicesButtonThunk = new ModuleMethod(frame, 7, null, 0);
    home.wifiButtonThunk = new ModuleMethod(frame, 8, null, 0);
    home.codeButtonThunk = new ModuleMethod(frame, 9, null, 0);
    home.filesButtonThunk = new ModuleMethod(frame, 10, null, 0);
  }

  /** Queues the global, the components, their events and the handlers; $define carries them out. */
  @Override
  public void run() {
    // The form environment holds components and handlers by name; globals such as g$address live
    // in a separate environment named home-global-vars.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(Lit0));
    this.global$Mnvar$Mnenvironment = Environment.make(misc.symbol$To$String(Lit0) + "-global-vars");
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    // Each addTo call prepends to its list, so every list ends up newest first; $define reverses
    // the component and global lists back into this order.
    this.addToGlobalVars(Lit16, home.addressThunk);
    this.addToFormEnvironment(Lit15, this.home$OtherScreenClosed);
    // Registers home's own OtherScreenClosed event; its handler was bound just above under its
    // full event name.
    this.addToEvents(Lit0, Lit14);
    // Lit3 is the Button class name that $define instantiates, with home as the container and
    // devicesButtonThunk as the thunk that sets the button's text.
    this.addToComponents(Lit0, Lit3, Lit4, home.devicesButtonThunk);
    this.addToFormEnvironment(Lit10, this.devices_btn$Click);
    this.addToEvents(Lit4, Lit9);
    this.addToComponents(Lit0, Lit3, Lit5, home.wifiButtonThunk);
    this.addToFormEnvironment(Lit11, this.wifi_btn$Click);
    this.addToEvents(Lit5, Lit9);
    this.addToComponents(Lit0, Lit3, Lit6, home.codeButtonThunk);
    this.addToFormEnvironment(Lit12, this.code_btn$Click);
    this.addToEvents(Lit6, Lit9);
    this.addToComponents(Lit0, Lit3, Lit7, home.filesButtonThunk);
    this.addToFormEnvironment(Lit13, this.files_btn$Click);
    this.addToEvents(Lit7, Lit9);
    runtime.initRuntime();
  }

  /**
   * Sets one button's Text property by component name, coerced to text; the four button thunks
   * call this with each button's label.
   */
  static Object buttonText(Symbol button, String text) throws Throwable {
    return runtime.setAndCoerceProperty$Ex(button, Lit8, text, Lit1);
  }

  public Object devices_btn$Click() throws Throwable {
    // Makes this form current, so the global lookup below reads home's own environment.
    runtime.setThisForm();
    // Falls back to the null value if g$address is unbound.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue, LList.list2("devices",
        runtime.lookupGlobalVarInCurrentFormEnvironment(Lit16, runtime.$Stthe$Mnnull$Mnvalue$St)), Lit17, "open another screen with start value");
  }

  public Object wifi_btn$Click() throws Throwable {
    runtime.setThisForm();
    // wifi_controls, code and files get no start value, so only devices sees the remembered
    // address.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("wifi_controls"), Lit18, "open another screen");
  }

  public Object code_btn$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("code"), Lit19, "open another screen");
  }

  public Object files_btn$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("files"), Lit20, "open another screen");
  }

  // Keeps the address that devices closed with; closing without one keeps the last.
  public Object home$OtherScreenClosed(Object $otherScreenName, Object $result) throws Throwable {
    // Both event arguments pass through sanitizeComponentData before the = tests use them.
    $otherScreenName = runtime.sanitizeComponentData($otherScreenName);
    $result = runtime.sanitizeComponentData($result);
    runtime.setThisForm();
    // Both tests must hold: the name is devices and the result is not "". For example, devices
    // closing with result r replaces g$address with r. Devices closing with "", or code closing
    // with anything, returns Values.empty and leaves g$address unchanged.
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($otherScreenName, "devices"), Lit21, "=") != Boolean.FALSE
        && runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2($result, ""), Lit22, "=") == Boolean.FALSE
        ? runtime.addGlobalVarToCurrentFormEnvironment(Lit16, $result) : Values.empty;
  }

  public void addToFormEnvironment(Symbol name, Object value) {
    this.form$Mnenvironment.put(name, value);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // Returns Boolean.FALSE for an unbound name instead of throwing.
    return this.form$Mnenvironment.get(name, Boolean.FALSE);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Each entry is a pair of component name and event name. $define walks this list without
    // reversing it, so events are registered newest first.
    this.events$Mnto$Mnregister = Pair.make(Pair.make(componentName, eventName), this.events$Mnto$Mnregister);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Each entry is a four-item list: container, class name, component name and init thunk.
    // $define reads these with car, cadr, caddr and cadddr.
    this.components$Mnto$Mncreate = Pair.make(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  public void addToGlobalVars(Object name, Object thunk) {
    // Each entry pairs a global's name with the thunk whose result becomes its first value.
    this.global$Mnvars$Mnto$Mncreate = Pair.make(LList.list2(name, thunk), this.global$Mnvars$Mnto$Mncreate);
  }

  public void processException(Throwable error) {
    // A YailRuntimeError supplies its own error type as the alert title; any other throwable is
    // titled Runtime Error. The message may be null.
    RuntimeErrorAlert.alert(this, error.getMessage(), error instanceof YailRuntimeError ? ((YailRuntimeError) error).getErrorType() : "Runtime Error", "End Application");
  }

  // Runs a component's event handler; true when it finished without throwing.
  @Override
  public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
    Symbol component = misc.string$To$Symbol(componentName);
    // A component name that is no longer bound gets its event unregistered from this form, and the
    // event counts as not handled.
    if (!this.form$Mnenvironment.isBound(component)) {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    } else if (this.lookupInFormEnvironment(component) != componentObject) {
      return false;
    }
    try {
      // makeFullEventName joins the two names into the key that run bound the handler under; for
      // example, devices_btn and Click give devices_btn$Click. The event's arguments become a
      // Scheme list.
      Scheme.apply.apply2(this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName, eventName))), LList.makeList(args, 0));
      return true;
    } catch (StopBlocksExecution stop) {
      return false;
    } catch (Throwable exception) {
      // Any other failure is printed and shown in an alert, and the event counts as not handled.
      exception.printStackTrace();
      this.processException(exception);
      return false;
    }
  }

  /**
   * Builds the screen: runs the body, registers the events, creates the components (in the order
   * queued), defines the global, sets the components' properties and calls their Initialize.
   */
  @Override
  public void $define() {
    Language.setDefaults(Scheme.getInstance());
    this.run();
    // Binding home to the form has to come after run, which makes a fresh environment, and before
    // the components are made, since each component looks up its container by the name home.
    this.addToFormEnvironment(Lit0, this);
    for (Object event : this.events$Mnto$Mnregister) {
      EventDispatcher.registerEventForDelegation(this, ((Pair) event).getCar().toString(), ((Pair) event).getCdr().toString());
    }
    try {
      // Reversed once and reused by the three passes below, so creation, property setting and
      // Initialize all follow the order in which run queued the components.
      LList components = lists.reverse(this.components$Mnto$Mncreate);
      for (Object info : components) {
        Object name = lists.caddr.apply1(info);
        // cadr is the class name and car is the container name; Invoke.make constructs the
        // component with the container looked up in the form environment.
        Object component = Invoke.make.apply2(lists.cadr.apply1(info), this.lookupInFormEnvironment((Symbol) lists.car.apply1(info)));
        // Stores the new component into the Java field with the same name, such as devices_btn,
        // then binds it in the form environment for lookups by name.
        SlotSet.set$Mnfield$Ex.apply3(this, name, component);
        this.addToFormEnvironment((Symbol) name, component);
      }
      // Each global's thunk is called once and its result stored, so g$address starts as "".
      for (Object global : lists.reverse(this.global$Mnvars$Mnto$Mncreate)) {
        this.global$Mnvar$Mnenvironment.put((Symbol) lists.car.apply1(global), Scheme.applyToArgs.apply1(lists.cadr.apply1(global)));
      }
      // Runs each component's property thunk; Boolean.FALSE would mark a component without one,
      // but every button here has one.
      for (Object info : components) {
        Object initThunk = lists.cadddr.apply1(info);
        if (initThunk != Boolean.FALSE) {
          Scheme.applyToArgs.apply1(initThunk);
        }
      }
      // Reads each component back from its field and calls its Initialize, after all properties
      // are set.
      for (Object info : components) {
        this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(info)));
      }
    } catch (YailRuntimeError exception) {
      // A YailRuntimeError is shown to the user; any other throwable escapes wrapped in a
      // RuntimeException.
      this.processException(exception);
    } catch (Throwable thrown) {
      throw new RuntimeException(thrown);
    }
  }
}
