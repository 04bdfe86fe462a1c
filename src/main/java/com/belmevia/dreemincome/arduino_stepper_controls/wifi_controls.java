/*
 * Runs the wifi controls screen: a text box for the controller's address, and five labels
 * (forward, backward, faster, slower, stop) made clickable through LabelPlus1, with Web1, TinyDB1,
 * Notifier1 and Net1 alongside. $define calls run to queue everything, then creates the
 * components, binds the globals p$move and p$speed to one-argument procedures, and sets the
 * properties. Initialize loads the saved address and makes the labels clickable. Each click saves
 * the address and routes the label through stop's guard, p$speed or p$move, and every route ends
 * in sendCommand. Failures reported through ErrorOccurred become an alert.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.Web;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;
import com.ixvedor.LabelPlus.LabelPlus;
import com.talmevan.Net.Net;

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

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

// Stepper commands to the controller's HTTP server over WiFi: a pressed control sends its text as
// a GET to http://<address>/<command>; the address is typed in and kept in TinyDB.
public class wifi_controls extends Form implements Runnable {
   /**
    * Cleared by run and set to this form by $define once run returns.
    */
   public static wifi_controls screenInstance;
   /**
    * Static thunks that each constructor reassigns to point at that instance's frame; the selector
    * in each is the number wifi_controls$frame switches on.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod screenPropertiesThunk = null;
   static ModuleMethod addressThunk = null;
   static ModuleMethod forwardThunk = null;
   static ModuleMethod backwardThunk = null;
   static ModuleMethod fasterThunk = null;
   static ModuleMethod slowerThunk = null;
   static ModuleMethod stopThunk = null;
   static ModuleMethod moveThunk = null;
   static ModuleMethod speedThunk = null;
   static ModuleMethod lambda$Fn1 = null;
   static ModuleMethod lambda$Fn2 = null;
   static ModuleMethod lambda$Fn3 = null;
   static ModuleMethod lambda$Fn4 = null;
   static ModuleMethod lambda$Fn5 = null;
   /**
    * readResolve swaps in the interned symbol, so each name maps to one shared symbol object for
    * environment lookups.
    */
   static final SimpleSymbol SYM_ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
   static final SimpleSymbol SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
   static final SimpleSymbol SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
   static final SimpleSymbol SYM_COMPONENT = (SimpleSymbol) new SimpleSymbol("component").readResolve();
   static final SimpleSymbol SYM_WIFI_CONTROLS = (SimpleSymbol) new SimpleSymbol("wifi_controls").readResolve();
   static final SimpleSymbol SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
   static final SimpleSymbol SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
   static final SimpleSymbol SYM_WIFI_CONTROLS_INITIALIZE = (SimpleSymbol) new SimpleSymbol("wifi_controls$Initialize").readResolve();
   static final SimpleSymbol SYM_ERROR_OCCURRED = (SimpleSymbol) new SimpleSymbol("ErrorOccurred").readResolve();
   static final SimpleSymbol SYM_WIFI_CONTROLS_ERROR_OCCURRED = (SimpleSymbol) new SimpleSymbol("wifi_controls$ErrorOccurred").readResolve();
   static final SimpleSymbol SYM_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
   static final SimpleSymbol SYM_LABEL_PLUS1_CLICK = (SimpleSymbol) new SimpleSymbol("LabelPlus1$Click").readResolve();
   static final SimpleSymbol SYM_P_MOVE = (SimpleSymbol) new SimpleSymbol("p$move").readResolve();
   static final SimpleSymbol SYM_P_SPEED = (SimpleSymbol) new SimpleSymbol("p$speed").readResolve();
   static final SimpleSymbol SYM_ADDRESS = (SimpleSymbol) new SimpleSymbol("address").readResolve();
   static final SimpleSymbol SYM_HINT = (SimpleSymbol) new SimpleSymbol("Hint").readResolve();
   static final SimpleSymbol SYM_TEXT_PROPERTY = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
   static final SimpleSymbol SYM_FORWARD = (SimpleSymbol) new SimpleSymbol("forward").readResolve();
   static final SimpleSymbol SYM_BACKWARD = (SimpleSymbol) new SimpleSymbol("backward").readResolve();
   static final SimpleSymbol SYM_FASTER = (SimpleSymbol) new SimpleSymbol("faster").readResolve();
   static final SimpleSymbol SYM_SLOWER = (SimpleSymbol) new SimpleSymbol("slower").readResolve();
   static final SimpleSymbol SYM_STOP = (SimpleSymbol) new SimpleSymbol("stop").readResolve();
   static final SimpleSymbol SYM_SET_CLICKABLE = (SimpleSymbol) new SimpleSymbol("SetClickable").readResolve();
   static final SimpleSymbol SYM_WEB1 = (SimpleSymbol) new SimpleSymbol("Web1").readResolve();
   static final SimpleSymbol SYM_URL = (SimpleSymbol) new SimpleSymbol("Url").readResolve();
   static final SimpleSymbol SYM_GET = (SimpleSymbol) new SimpleSymbol("Get").readResolve();
   static final SimpleSymbol SYM_TINY_DB1 = (SimpleSymbol) new SimpleSymbol("TinyDB1").readResolve();
   static final SimpleSymbol SYM_GET_VALUE = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
   static final SimpleSymbol SYM_STORE_VALUE = (SimpleSymbol) new SimpleSymbol("StoreValue").readResolve();
   static final SimpleSymbol SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
   static final SimpleSymbol SYM_SHOW_ALERT = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
   static final SimpleSymbol SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
   static final SimpleSymbol SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
   /**
    * Class names that $define passes to Invoke.make to build each component.
    */
   static final FString TEXT_BOX_TYPE = new FString("com.google.appinventor.components.runtime.TextBox");
   static final FString LABEL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
   static final FString NET_TYPE = new FString("com.talmevan.Net.Net");
   static final FString LABEL_PLUS_TYPE = new FString("com.ixvedor.LabelPlus.LabelPlus");
   static final FString WEB_TYPE = new FString("com.google.appinventor.components.runtime.Web");
   static final FString TINY_DB_TYPE = new FString("com.google.appinventor.components.runtime.TinyDB");
   static final FString NOTIFIER_TYPE = new FString("com.google.appinventor.components.runtime.Notifier");
   /**
    * Argument type lists for coercion, one symbol per argument. Text then any is for TinyDB
    * GetValue and StoreValue (tag and value), boolean then component for SetClickable, and four
    * texts for the URL join. Any and any is for = and make a list, any and list for is in list?,
    * and a single text for ShowAlert.
    */
   static final PairWithPosition ARG_TYPES_TEXT_ANY = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_ANY, LList.Empty, "wifi_controls.yail", 2120), "wifi_controls.yail", 2115);
   static final PairWithPosition ARG_TYPES_SET_CLICKABLE = PairWithPosition.make(SYM_BOOLEAN, PairWithPosition.make(SYM_COMPONENT, LList.Empty, "wifi_controls.yail", 2140), "wifi_controls.yail", 2134);
   static final PairWithPosition ARG_TYPES_JOIN = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "wifi_controls.yail", 520), "wifi_controls.yail", 515), "wifi_controls.yail", 510), "wifi_controls.yail", 505);
   static final PairWithPosition ARG_TYPES_EQUAL = PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "wifi_controls.yail", 3020), "wifi_controls.yail", 3015);
   static final PairWithPosition ARG_TYPES_IS_IN_LIST = PairWithPosition.make(SYM_ANY, PairWithPosition.make((SimpleSymbol) new SimpleSymbol("list").readResolve(), LList.Empty, "wifi_controls.yail", 3120), "wifi_controls.yail", 3115);
   static final PairWithPosition ARG_TYPES_SHOW_ALERT = PairWithPosition.make(SYM_TEXT, LList.Empty, "wifi_controls.yail", 4020);
   // Names and argument types that the WifiControlsFrame classes read.
   static final SimpleSymbol Lit3 = (SimpleSymbol) new SimpleSymbol("LabelPlus1").readResolve();
   static final SimpleSymbol Lit4 = (SimpleSymbol) new SimpleSymbol("IsClickable").readResolve();
   static final SimpleSymbol Lit5 = (SimpleSymbol) new SimpleSymbol("$label").readResolve();
   static final PairWithPosition Lit6 = PairWithPosition.make(SYM_COMPONENT, LList.Empty, "wifi_controls.yail", 330);
   static final SimpleSymbol Lit7 = (SimpleSymbol) new SimpleSymbol("Net1").readResolve();
   static final SimpleSymbol Lit8 = (SimpleSymbol) new SimpleSymbol("IsConnected").readResolve();
   static final PairWithPosition Lit13 = PairWithPosition.make(SYM_COMPONENT, LList.Empty, "wifi_controls.yail", 930);
   static final PairWithPosition Lit98 = PairWithPosition.make(SYM_COMPONENT, LList.Empty, "wifi_controls.yail", 3230);
   static final SimpleSymbol Lit1115 = (SimpleSymbol) new SimpleSymbol("$message").readResolve();
   static final PairWithPosition Lit1116 = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "wifi_controls.yail", 4120), "wifi_controls.yail", 4115);
   static final PairWithPosition Lit1117 = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "wifi_controls.yail", 4220), "wifi_controls.yail", 4215);
   static final PairWithPosition Lit1118 = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "wifi_controls.yail", 4320), "wifi_controls.yail", 4315);
   public Boolean $Stdebug$Mnform$St;
   /**
    * Component fields are nulled by run and filled by $define when it creates each component under
    * the same name.
    */
   public TextBox address;
   public Label forward;
   public Label backward;
   public Label faster;
   public Label slower;
   public Label stop;
   public Net Net1;
   public LabelPlus LabelPlus1;
   public Web Web1;
   public TinyDB TinyDB1;
   public Notifier Notifier1;
   /**
    * Queues that run fills, newest first, and $define consumes; form$Mndo$Mnafter$Mncreation holds
    * promises that are forced before any component is made.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   public final ModuleMethod wifi_controls$Initialize;
   public final ModuleMethod LabelPlus1$Click;
   public final ModuleMethod wifi_controls$ErrorOccurred;

   // wifi_controls$frame routes each selector.
   public wifi_controls() {
      ModuleInfo.register(this);
      wifi_controls$frame frame = new wifi_controls$frame();
      frame.$main = this;
      wifi_controls.nullValueThunk = new ModuleMethod(frame, 1, null, 0);
      wifi_controls.screenPropertiesThunk = new ModuleMethod(frame, 2, null, 0);
      wifi_controls.addressThunk = new ModuleMethod(frame, 3, null, 0);
      wifi_controls.forwardThunk = new ModuleMethod(frame, 4, null, 0);
      wifi_controls.backwardThunk = new ModuleMethod(frame, 5, null, 0);
      wifi_controls.fasterThunk = new ModuleMethod(frame, 6, null, 0);
      wifi_controls.slowerThunk = new ModuleMethod(frame, 7, null, 0);
      wifi_controls.stopThunk = new ModuleMethod(frame, 8, null, 0);
      wifi_controls.moveThunk = new ModuleMethod(frame, 9, null, 0);
      wifi_controls.speedThunk = new ModuleMethod(frame, 10, null, 0);
      // Net1.IsConnected, the first operand of the guard in WifiControlsFrame0, 1 and 2.
      wifi_controls.lambda$Fn1 = new ModuleMethod(frame, 11, null, 0);
      wifi_controls.lambda$Fn2 = new ModuleMethod(frame, 12, null, 0);
      wifi_controls.lambda$Fn3 = new ModuleMethod(frame, 13, null, 0);
      this.wifi_controls$Initialize = new ModuleMethod(frame, 14, SYM_WIFI_CONTROLS_INITIALIZE, 0);
      // 4097 is 1 + 1 × 4096: exactly one argument, the label.
      wifi_controls.lambda$Fn4 = new ModuleMethod(frame, 15, SYM_P_MOVE, 4097);
      wifi_controls.lambda$Fn5 = new ModuleMethod(frame, 16, SYM_P_SPEED, 4097);
      this.LabelPlus1$Click = new ModuleMethod(frame, 17, SYM_LABEL_PLUS1_CLICK, 8194);
      // 8194 allows exactly two arguments, and 16388 (4 + 4 × 4096) exactly four.
      this.wifi_controls$ErrorOccurred = new ModuleMethod(frame, 18, SYM_WIFI_CONTROLS_ERROR_OCCURRED, 16388);
   }

   public Object lookupInFormEnvironment(Symbol name) {
      // An unbound name gives Boolean.FALSE, which the callers test by identity.
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   // Built-app path: components, events and globals are queued here and made by $define.
   public final void run(CallContext $ctx) throws Throwable {
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_WIFI_CONTROLS));
      FString globalEnvName = strings.stringAppend(misc.symbol$To$String(SYM_WIFI_CONTROLS), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalEnvName.toString());
      wifi_controls.screenInstance = null;
      this.form$Mnname$Mnsymbol = SYM_WIFI_CONTROLS;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // Both globals start as procedures, because selectors 9 and 10 return lambda$Fn4 and
      // lambda$Fn5; the click handler later looks them up by name and applies one of them to a
      // label.
      this.addToGlobalVars(SYM_P_MOVE, wifi_controls.moveThunk);
      this.addToGlobalVars(SYM_P_SPEED, wifi_controls.speedThunk);
      // Wrapped in a Promise, so the screen's Title is set only when $define forces it, before any
      // component exists.
      this.addToFormDoAfterCreation(new Promise(wifi_controls.screenPropertiesThunk));
      this.addToFormEnvironment(SYM_WIFI_CONTROLS_INITIALIZE, this.wifi_controls$Initialize);
      this.addToEvents(SYM_WIFI_CONTROLS, SYM_INITIALIZE);
      this.addToFormEnvironment(SYM_WIFI_CONTROLS_ERROR_OCCURRED, this.wifi_controls$ErrorOccurred);
      this.addToEvents(SYM_WIFI_CONTROLS, SYM_ERROR_OCCURRED);
      // Each field is reset before its component is queued and stays null until $define runs.
      this.address = null;
      this.addToComponents(SYM_WIFI_CONTROLS, TEXT_BOX_TYPE, SYM_ADDRESS, wifi_controls.addressThunk);
      this.forward = null;
      this.addToComponents(SYM_WIFI_CONTROLS, LABEL_TYPE, SYM_FORWARD, wifi_controls.forwardThunk);
      this.backward = null;
      this.addToComponents(SYM_WIFI_CONTROLS, LABEL_TYPE, SYM_BACKWARD, wifi_controls.backwardThunk);
      this.faster = null;
      this.addToComponents(SYM_WIFI_CONTROLS, LABEL_TYPE, SYM_FASTER, wifi_controls.fasterThunk);
      this.slower = null;
      this.addToComponents(SYM_WIFI_CONTROLS, LABEL_TYPE, SYM_SLOWER, wifi_controls.slowerThunk);
      this.stop = null;
      this.addToComponents(SYM_WIFI_CONTROLS, LABEL_TYPE, SYM_STOP, wifi_controls.stopThunk);
      this.Net1 = null;
      // Boolean.FALSE as the thunk marks a component with no property setter; $define skips it
      // when it runs the property thunks.
      this.addToComponents(SYM_WIFI_CONTROLS, NET_TYPE, Lit7, Boolean.FALSE);
      this.LabelPlus1 = null;
      this.addToComponents(SYM_WIFI_CONTROLS, LABEL_PLUS_TYPE, Lit3, Boolean.FALSE);
      // The click handler is bound under LabelPlus1$Click, the key that lookupHandler builds from
      // LabelPlus1 and Click.
      this.addToFormEnvironment(SYM_LABEL_PLUS1_CLICK, this.LabelPlus1$Click);
      this.addToEvents(Lit3, SYM_CLICK);
      this.Web1 = null;
      this.addToComponents(SYM_WIFI_CONTROLS, WEB_TYPE, SYM_WEB1, Boolean.FALSE);
      this.TinyDB1 = null;
      this.addToComponents(SYM_WIFI_CONTROLS, TINY_DB_TYPE, SYM_TINY_DB1, Boolean.FALSE);
      this.Notifier1 = null;
      this.addToComponents(SYM_WIFI_CONTROLS, NOTIFIER_TYPE, SYM_NOTIFIER1, Boolean.FALSE);
      runtime.initRuntime();
   }

   static Object screenProperties() throws Throwable {
      // Runs from the forced promise in $define and sets the form's Title, found by the form's
      // name, as text.
      return runtime.setAndCoerceProperty$Ex(SYM_WIFI_CONTROLS, SYM_TITLE, "wifi controls", SYM_TEXT);
   }

   static Object addressProperties() throws Throwable {
      // addressProperties through stopProperties are the init thunks queued with each component;
      // each one sets one property, coerced to text.
      return runtime.setAndCoerceProperty$Ex(SYM_ADDRESS, SYM_HINT, "Controller address", SYM_TEXT);
   }

   static Object forwardProperties() throws Throwable {
      // The Text set here is also the command sent, since sendCommand puts the label's Text into
      // the URL.
      return runtime.setAndCoerceProperty$Ex(SYM_FORWARD, SYM_TEXT_PROPERTY, "forward", SYM_TEXT);
   }

   static Object backwardProperties() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(SYM_BACKWARD, SYM_TEXT_PROPERTY, "backward", SYM_TEXT);
   }

   static Object fasterProperties() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(SYM_FASTER, SYM_TEXT_PROPERTY, "faster", SYM_TEXT);
   }

   static Object slowerProperties() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(SYM_SLOWER, SYM_TEXT_PROPERTY, "slower", SYM_TEXT);
   }

   static Object stopProperties() throws Throwable {
      return runtime.setAndCoerceProperty$Ex(SYM_STOP, SYM_TEXT_PROPERTY, "stop", SYM_TEXT);
   }

   static Procedure lambda6() {
      // The value of the global p$move after $define: the one-argument procedure whose selector,
      // 15, runs lambda7.
      return wifi_controls.lambda$Fn4;
   }

   static Procedure lambda8() {
      return wifi_controls.lambda$Fn5;
   }

   // GET http://<address>/<the control's text>.
   static Object sendCommand(Object $label) throws Throwable {
      runtime.setAndCoerceProperty$Ex(SYM_WEB1, SYM_URL, runtime.callYailPrimitive(strings.string$Mnappend, LList.list4("http://", runtime.get$Mnproperty.apply2(SYM_ADDRESS, SYM_TEXT_PROPERTY), "/", runtime.get$Mnproperty.apply2($label, SYM_TEXT_PROPERTY)), ARG_TYPES_JOIN, "join"), SYM_TEXT);
      // Get sends the request to the Url just set; nothing here waits for or reads the response.
      return runtime.callComponentMethod(SYM_WEB1, SYM_GET, LList.Empty, LList.Empty);
   }

   // p$move: a direction control, sent when there is a network and the control is clickable.
   static Object lambda7(Object $label) throws Throwable {
      // The frame carries the label into the delayed second operand, which runs only if the first
      // operand is not false.
      WifiControlsFrame0 frame = new WifiControlsFrame0();
      frame.component = $label;
      // processAndDelayed$V evaluates the thunks in order and stops at the first Boolean.FALSE;
      // any FALSE skips the send and yields Values.empty.
      return runtime.processAndDelayed$V(new Object[]{wifi_controls.lambda$Fn1, frame.invokeWithComponentMethod}) != Boolean.FALSE ? sendCommand(frame.component) : Values.empty;
   }

   // p$speed: a speed control, under the same guard.
   static Object lambda9(Object $label) throws Throwable {
      WifiControlsFrame1 frame = new WifiControlsFrame1();
      frame.component = $label;
      // Same shape as lambda7, with its own frame class and lambda$Fn2 as the first operand; the
      // send itself is the same.
      return runtime.processAndDelayed$V(new Object[]{wifi_controls.lambda$Fn2, frame.invokeWithComponentMethod}) != Boolean.FALSE ? sendCommand(frame.component) : Values.empty;
   }

   // The stored address goes into the text box, and each control is made clickable.
   public Object wifi_controls$Initialize() throws Throwable {
      runtime.setThisForm();
      // GetValue returns "" when controller_address has never been stored, so the box starts empty
      // on first use.
      runtime.setAndCoerceProperty$Ex(SYM_ADDRESS, SYM_TEXT_PROPERTY, runtime.callComponentMethod(SYM_TINY_DB1, SYM_GET_VALUE, LList.list2("controller_address", ""), ARG_TYPES_TEXT_ANY), SYM_TEXT);
      // The flag comes first and the label second, as ARG_TYPES_SET_CLICKABLE states; each label
      // is looked up by name, so this must run after $define has created the labels.
      runtime.callComponentMethod(Lit3, SYM_SET_CLICKABLE, LList.list2(Boolean.TRUE, runtime.lookupInCurrentFormEnvironment(SYM_FORWARD)), ARG_TYPES_SET_CLICKABLE);
      runtime.callComponentMethod(Lit3, SYM_SET_CLICKABLE, LList.list2(Boolean.TRUE, runtime.lookupInCurrentFormEnvironment(SYM_BACKWARD)), ARG_TYPES_SET_CLICKABLE);
      runtime.callComponentMethod(Lit3, SYM_SET_CLICKABLE, LList.list2(Boolean.TRUE, runtime.lookupInCurrentFormEnvironment(SYM_FASTER)), ARG_TYPES_SET_CLICKABLE);
      runtime.callComponentMethod(Lit3, SYM_SET_CLICKABLE, LList.list2(Boolean.TRUE, runtime.lookupInCurrentFormEnvironment(SYM_SLOWER)), ARG_TYPES_SET_CLICKABLE);
      // Only the result of the last SetClickable call is returned.
      return runtime.callComponentMethod(Lit3, SYM_SET_CLICKABLE, LList.list2(Boolean.TRUE, runtime.lookupInCurrentFormEnvironment(SYM_STOP)), ARG_TYPES_SET_CLICKABLE);
   }

   // A pressed control: the address is kept, stop is sent here, the others by p$speed or p$move.
   public Object LabelPlus1$Click(Object $label, Object $textLink) throws Throwable {
      // frame.component holds the sanitized label, which both the stop guard and the final apply
      // use.
      WifiControlsFrame2 frame = new WifiControlsFrame2();
      frame.component = runtime.sanitizeComponentData($label);
      runtime.sanitizeComponentData($textLink);
      runtime.setThisForm();
      // The address is stored before any send, so the typed address stays saved even if the guard
      // then blocks the request.
      runtime.callComponentMethod(SYM_TINY_DB1, SYM_STORE_VALUE, LList.list2("controller_address", runtime.get$Mnproperty.apply2(SYM_ADDRESS, SYM_TEXT_PROPERTY)), ARG_TYPES_TEXT_ANY);
      // = compares the pressed label with the stop component; only stop is sent directly from
      // here.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(frame.component, runtime.lookupInCurrentFormEnvironment(SYM_STOP)), ARG_TYPES_EQUAL, "=") != Boolean.FALSE) {
         // Stop has its own guard thunk, lambda$Fn3, but goes through the same sendCommand as the
         // other controls.
         return runtime.processAndDelayed$V(new Object[]{wifi_controls.lambda$Fn3, frame.invokeWithComponentMethod}) != Boolean.FALSE ? sendCommand(frame.component) : Values.empty;
      }
      return Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnmember$Qu, LList.list2(frame.component, runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list2(runtime.lookupInCurrentFormEnvironment(SYM_FASTER), runtime.lookupInCurrentFormEnvironment(SYM_SLOWER)), ARG_TYPES_EQUAL, "make a list")), ARG_TYPES_IS_IN_LIST, "is in list?") != Boolean.FALSE ? SYM_P_SPEED : SYM_P_MOVE, runtime.$Stthe$Mnnull$Mnvalue$St), frame.component);
   }

   // A failed request: an unreachable controller gets one notice, any other error shows its text.
   public Object wifi_controls$ErrorOccurred(Object $component, Object $functionName, Object $errorNumber, Object $message) throws Throwable {
      WifiControlsFrame3 frame = new WifiControlsFrame3();
      // Only the message is kept; the component, the function name and the error number are not
      // used.
      frame.error = runtime.sanitizeComponentData($message);
      runtime.setThisForm();
      // processOrDelayed$V stops at the first thunk that is not false; if either one is, the fixed
      // notice replaces the raw message.
      return runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_ALERT, LList.list1(runtime.processOrDelayed$V(new Object[]{frame.failedToConnectMethod, frame.checkHostErrorMethod}) != Boolean.FALSE ? "The controller cannot be reached: check its address and the WiFi." : frame.error), ARG_TYPES_SHOW_ALERT);
   }

   static Object nullValue() {
      // The value of the *the-null-value* global, which $define adds after the others.
      return null;
   }

   public String getSimpleName(Object component) {
      // Supplies the class name used in generic handler keys, such as Label for a Label component.
      return component.getClass().getSimpleName();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Set before super.onCreate, so classic mode is already in place while the base form starts
      // up.
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(savedInstanceState);
   }

   /**
    * Receives the log text built by the add methods and by failed events; the body does nothing
    * with it.
    */
   public void androidLogForm(Object message) {
   }

   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
      // put replaces any earlier binding under the same name.
      this.form$Mnenvironment.put(name, value);
   }

   public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
      // The environment is null until run creates it, so lookups made before then return the
      // default instead of failing.
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$Mnvalue;
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      return this.form$Mnenvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // Prepends a pair of component name and event name; $define registers the list as it stands,
      // newest first.
      this.events$Mnto$Mnregister = Pair.make(Pair.make(componentName, eventName), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      // Each entry is a four-item list of container, class name, component name and init thunk,
      // read by $define with car, cadr, caddr and cadddr.
      this.components$Mnto$Mncreate = Pair.make(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object name, Object thunk) {
      this.global$Mnvars$Mnto$Mncreate = Pair.make(LList.list2(name, thunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      // Holds the screen property promise; $define reverses this list and forces each entry in the
      // order it was queued.
      this.form$Mndo$Mnafter$Mncreation = Pair.make(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void processException(Object error) {
      try {
         // The message is read by calling getMessage by name, since error is typed Object; a null
         // message stays null in the alert.
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(error, SYM_GET_MESSAGE));
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), error instanceof YailRuntimeError ? ((YailRuntimeError) error).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable thrown) {
         // Any failure while alerting is rethrown as it is, without wrapping, through rethrow.
         throw rethrow(thrown);
      }
   }

   @Override
   public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
      Symbol symbolFromCom = misc.string$To$Symbol(componentName);
      // An unbound component name unregisters the event for this form and reports the event as
      // unhandled.
      if (!this.isBoundInFormEnvironment(symbolFromCom)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(symbolFromCom) != componentObject) {
         return false;
      }
      try {
         // The handler is found by full event name, for example LabelPlus1 and Click give
         // LabelPlus1$Click, and the event's arguments become a Scheme list.
         Scheme.apply.apply2(this.lookupHandler(componentName, eventName), LList.makeList(args, 0));
         return true;
      } catch (StopBlocksExecution stop) {
         return false;
      } catch (PermissionException exception) {
         exception.printStackTrace();
         boolean pe = this == componentObject;
         // PermissionDenied is raised for any component other than the form, and for the form's
         // own events except PermissionNeeded. A permission failure inside the form's
         // PermissionNeeded handler goes to processException instead.
         if (pe ? !IsEqual.apply(eventName, "PermissionNeeded") : !pe) {
            this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
         } else {
            this.processException(exception);
         }
         return false;
      } catch (Throwable exception) {
         // Other failures are logged, printed and alerted, and the event counts as unhandled.
         androidLogForm(exception.getMessage());
         exception.printStackTrace();
         this.processException(exception);
         return false;
      }
   }

   @Override
   public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
      // Builds a key like any$Label$Click from the component's class and the event name;
      // Boolean.FALSE means no generic handler is bound, and the event is dropped.
      Object eventClosure = this.lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(componentObject), "$", eventName)));
      if (eventClosure != Boolean.FALSE) {
         try {
            // The handler gets the component, then notAlreadyHandled as a Scheme boolean, then the
            // event's own arguments.
            Scheme.apply.apply2(eventClosure, Pair.make(componentObject, Pair.make(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
         } catch (StopBlocksExecution stop) {
         } catch (PermissionException exception) {
            exception.printStackTrace();
            boolean pe = this == componentObject;
            if (pe ? !IsEqual.apply(eventName, "PermissionNeeded") : !pe) {
               this.PermissionDenied(componentObject, eventName, exception.getPermissionNeeded());
            } else {
               this.processException(exception);
            }
         } catch (Throwable exception) {
            androidLogForm(exception.getMessage());
            exception.printStackTrace();
            this.processException(exception);
         }
      }
   }

   public Object lookupHandler(Object componentName, Object eventName) {
      // Null names pass through as null rather than as the text null.
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   // Binds the form, registers the events, runs the screen properties, makes the components, sets
   // the globals, then applies the component properties and calls Initialize on each component.
   @Override
   public void $define() {
      try {
         // Makes Scheme the current language for the rest of the definition, including run.
         Language.setDefaults(Scheme.getInstance());
         try {
            // A failure in run is reported but does not stop the definition; the loops below then
            // work on whatever had been queued.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }
         wifi_controls.screenInstance = this;
         // The form is bound under wifi_controls, so components queued with that container name
         // find it.
         this.addToFormEnvironment(SYM_WIFI_CONTROLS, this);
         for (Object o = this.events$Mnto$Mnregister; o != LList.Empty; o = ((Pair) o).getCdr()) {
            Object event$Mninfo = ((Pair) o).getCar();
            EventDispatcher.registerEventForDelegation(this, lists.car.apply1(event$Mninfo).toString(), lists.cdr.apply1(event$Mninfo).toString());
         }
         try {
            LList components = lists.reverse(this.components$Mnto$Mncreate);
            // Added last, so after the reverse below the globals are made in the order p$move,
            // p$speed, *the-null-value*.
            this.addToGlobalVars(SYM_THE_NULL_VALUE, wifi_controls.nullValueThunk);
            // Forcing the queued promise sets the Title before any component exists.
            for (Object o = lists.reverse(this.form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = ((Pair) o).getCdr()) {
               misc.force(((Pair) o).getCar());
            }
            for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
               Object component$Mninfo = ((Pair) o).getCar();
               Object component$Mnname = lists.caddr.apply1(component$Mninfo);
               // Builds the component from its class name, with the form looked up as its
               // container, then stores it in the same-named field and in the environment.
               Object component$Mnobject = Invoke.make.apply2(lists.cadr.apply1(component$Mninfo), this.lookupInFormEnvironment((Symbol) lists.car.apply1(component$Mninfo)));
               SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
               this.addToFormEnvironment((Symbol) component$Mnname, component$Mnobject);
            }
            for (Object o = lists.reverse(this.global$Mnvars$Mnto$Mncreate); o != LList.Empty; o = ((Pair) o).getCdr()) {
               Object var$Mnval = ((Pair) o).getCar();
               // Each global's thunk runs once: p$move and p$speed get procedures, and
               // *the-null-value* gets null.
               this.addToGlobalVarEnvironment((Symbol) lists.car.apply1(var$Mnval), Scheme.applyToArgs.apply1(lists.cadr.apply1(var$Mnval)));
            }
            for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
               Object init$Mnthunk = lists.cadddr.apply1(((Pair) o).getCar());
               // Components queued with Boolean.FALSE, such as Web1 and TinyDB1, have no property
               // thunk and are skipped.
               if (init$Mnthunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(init$Mnthunk);
               }
            }
            for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
               // Each component is read back from its field and initialized, in queued order,
               // after all properties are set.
               this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(((Pair) o).getCar())));
            }
         } catch (YailRuntimeError exception) {
            // A YailRuntimeError is alerted and ends this stage of the definition.
            this.processException(exception);
         }
      } catch (Throwable thrown) {
         // Any other throwable, from any stage, leaves unwrapped through rethrow.
         throw rethrow(thrown);
      }
   }

   @Override
   public void run() {
      // Output from run($ctx) goes to VoidConsumer, so nothing it produces is written; the saved
      // consumer and any caught throwable are then handed to runCleanup.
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

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
