/*
 * Builds an App Inventor screen that, when it initializes, reads the list stored under
 * "saved_files" in TinyDB1 and passes each element to a helper procedure. It then adds one
 * ListView1 row per key of the global dictionary g$files, using that key and its "filename" value.
 * Construction has two phases: run queues components, events, global variables and post-creation
 * thunks onto LList fields through the addTo methods, and $define drains those queues to bind and
 * create everything. Events come back in through dispatchEvent and dispatchGenericEvent, which
 * find handlers by name in the form environment and send failures to processException's alert.
 * JsonToDictionary1 errors are shown through Notifier1.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ListView;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.TinyDB;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.StopBlocksExecution;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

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
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;

import io.mohamed.JsonToDictionary.JsonToDictionary;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

// The saved files: the entries the code screen stores, one row per date with its file name.
public class files extends Form implements Runnable {
   /**
    * Null from the time run resets it until $define stores this instance.
    */
   public static files screenInstance;
   /**
    * Static thunks that every constructor call reassigns; they use selectors 1, 2, 3 and 5 in
    * files$frame.
    */
   static ModuleMethod nullValueThunk = null;
   static ModuleMethod filesThunk = null;
   static ModuleMethod screenPropertiesThunk = null;
   static ModuleMethod proc$Fn30 = null;
   /**
    * readResolve returns the interned symbol, so these compare by identity with symbols of the
    * same name created elsewhere.
    */
   static final SimpleSymbol SYM_ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
   static final SimpleSymbol SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
   static final SimpleSymbol SYM_KEY = (SimpleSymbol) new SimpleSymbol("key").readResolve();
   static final SimpleSymbol SYM_DICTIONARY = (SimpleSymbol) new SimpleSymbol("dictionary").readResolve();
   static final SimpleSymbol SYM_FILES = (SimpleSymbol) new SimpleSymbol("files").readResolve();
   static final SimpleSymbol SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
   static final SimpleSymbol SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
   static final SimpleSymbol SYM_FILES_INITIALIZE = (SimpleSymbol) new SimpleSymbol("files$Initialize").readResolve();
   static final SimpleSymbol SYM_ERROR = (SimpleSymbol) new SimpleSymbol("Error").readResolve();
   static final SimpleSymbol SYM_JSON_TO_DICTIONARY1_ERROR = (SimpleSymbol) new SimpleSymbol("JsonToDictionary1$Error").readResolve();
   static final SimpleSymbol SYM_TINY_DB1 = (SimpleSymbol) new SimpleSymbol("TinyDB1").readResolve();
   static final SimpleSymbol SYM_GET_VALUE = (SimpleSymbol) new SimpleSymbol("GetValue").readResolve();
   static final SimpleSymbol SYM_LIST_VIEW1 = (SimpleSymbol) new SimpleSymbol("ListView1").readResolve();
   static final SimpleSymbol SYM_ADD_ITEM = (SimpleSymbol) new SimpleSymbol("AddItem").readResolve();
   static final SimpleSymbol SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
   static final SimpleSymbol SYM_SHOW_ALERT = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
   static final SimpleSymbol SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
   static final SimpleSymbol SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
   /**
    * Component class names that $define passes to Invoke.make to construct each component.
    */
   static final FString TINY_DB_TYPE = new FString("com.google.appinventor.components.runtime.TinyDB");
   static final FString JSON_TO_DICTIONARY_TYPE = new FString("io.mohamed.JsonToDictionary.JsonToDictionary");
   static final FString LIST_VIEW_TYPE = new FString("com.google.appinventor.components.runtime.ListView");
   static final FString NOTIFIER_TYPE = new FString("com.google.appinventor.components.runtime.Notifier");
   /**
    * Argument type list for TinyDB GetValue (tag as text, default as any), used to coerce that
    * call's arguments; the other ARG_TYPES lists serve get keys, AddItem and ShowAlert the same
    * way.
    */
   static final PairWithPosition ARG_TYPES_GET_VALUE = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_ANY, LList.Empty, "files.yail", 1120), "files.yail", 1115);
   static final PairWithPosition ARG_TYPES_GET_KEYS = PairWithPosition.make(SYM_DICTIONARY, LList.Empty, "files.yail", 1430);
   static final PairWithPosition ARG_TYPES_ADD_ITEM = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "files.yail", 1620), "files.yail", 1615), "files.yail", 1610);
   static final PairWithPosition ARG_TYPES_SHOW_ALERT = PairWithPosition.make(SYM_TEXT, LList.Empty, "files.yail", 1830);
   // Names and argument types that files$frame0 reads.
   static final SimpleSymbol Lit8 = (SimpleSymbol) new SimpleSymbol("$item").readResolve();
   static final SimpleSymbol Lit11 = (SimpleSymbol) new SimpleSymbol("g$files").readResolve();
   static final SimpleSymbol Lit228 = (SimpleSymbol) new SimpleSymbol("$data").readResolve();
   static final SimpleSymbol Lit232 = (SimpleSymbol) new SimpleSymbol("JsonToDictionary1").readResolve();
   static final SimpleSymbol Lit233 = (SimpleSymbol) new SimpleSymbol("JsonTextDecodeWithDictionaries").readResolve();
   static final PairWithPosition Lit234 = PairWithPosition.make(SYM_TEXT, LList.Empty, "files.yail", 1230);
   static final SimpleSymbol Lit235 = (SimpleSymbol) new SimpleSymbol("$entry").readResolve();
   static final PairWithPosition Lit236 = PairWithPosition.make(SYM_KEY, PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "files.yail", 1250), "files.yail", 1246), "files.yail", 1242);
   static final SimpleSymbol Lit237 = (SimpleSymbol) new SimpleSymbol("$row").readResolve();
   static final PairWithPosition Lit238 = PairWithPosition.make(SYM_KEY, PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "files.yail", 1270), "files.yail", 1266), "files.yail", 1262);
   static final PairWithPosition Lit239 = PairWithPosition.make(SYM_KEY, PairWithPosition.make(SYM_ANY, LList.Empty, "files.yail", 1280), "files.yail", 1276);
   static final PairWithPosition Lit240 = PairWithPosition.make(SYM_KEY, PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "files.yail", 1300), "files.yail", 1296), "files.yail", 1292);
   static final PairWithPosition Lit241 = PairWithPosition.make(SYM_KEY, PairWithPosition.make(SYM_ANY, LList.Empty, "files.yail", 1310), "files.yail", 1306);
   static final PairWithPosition Lit242 = PairWithPosition.make(SYM_ANY, PairWithPosition.make((SimpleSymbol) new SimpleSymbol("list").readResolve(), LList.Empty, "files.yail", 1330), "files.yail", 1326);
   static final PairWithPosition Lit243 = PairWithPosition.make(SYM_KEY, PairWithPosition.make(SYM_ANY, LList.Empty, "files.yail", 1340), "files.yail", 1336);
   static final PairWithPosition Lit244 = PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, PairWithPosition.make(SYM_ANY, LList.Empty, "files.yail", 1360), "files.yail", 1356), "files.yail", 1352);
   static final PairWithPosition Lit245 = PairWithPosition.make(SYM_KEY, PairWithPosition.make(SYM_DICTIONARY, PairWithPosition.make(SYM_ANY, LList.Empty, "files.yail", 1380), "files.yail", 1376), "files.yail", 1372);
   static final PairWithPosition Lit246 = PairWithPosition.make(SYM_DICTIONARY, PairWithPosition.make(SYM_DICTIONARY, LList.Empty, "files.yail", 1400), "files.yail", 1396);
   static final SimpleSymbol Lit247 = (SimpleSymbol) new SimpleSymbol("proc").readResolve();
   public Boolean $Stdebug$Mnform$St;
   public JsonToDictionary JsonToDictionary1;
   public ListView ListView1;
   public Notifier Notifier1;
   public TinyDB TinyDB1;
   /**
    * Queues filled by the addTo methods; each push goes on the front, so $define reverses
    * components, global vars and after-creation thunks to recover declaration order.
    */
   public LList components$Mnto$Mncreate;
   public LList events$Mnto$Mnregister;
   public LList form$Mndo$Mnafter$Mncreation;
   /**
    * Created in run; holds components, event handlers and the form itself, keyed by symbol.
    */
   public Environment form$Mnenvironment;
   public Symbol form$Mnname$Mnsymbol;
   public Environment global$Mnvar$Mnenvironment;
   public LList global$Mnvars$Mnto$Mncreate;
   /**
    * Bound in the form environment under files$Initialize, so lookupHandler finds it for the files
    * Initialize event.
    */
   public final ModuleMethod files$Initialize;
   public final ModuleMethod JsonToDictionary1$Error;

   // files$frame routes each selector.
   public files() {
      ModuleInfo.register(this);
      files$frame frame = new files$frame();
      // Must be set before any call reaches selector 4 or 6, whose bodies run on this instance.
      frame.$main = this;
      files.nullValueThunk = new ModuleMethod(frame, 1, null, 0);
      files.filesThunk = new ModuleMethod(frame, 2, null, 0);
      files.screenPropertiesThunk = new ModuleMethod(frame, 3, null, 0);
      this.files$Initialize = new ModuleMethod(frame, 4, SYM_FILES_INITIALIZE, 0);
      files.proc$Fn30 = new ModuleMethod(frame, 5, Lit247, 4097);
      this.JsonToDictionary1$Error = new ModuleMethod(frame, 6, SYM_JSON_TO_DICTIONARY1_ERROR, 4097);
   }

   /**
    * Falls back to Boolean.FALSE when the name is unbound, which is the value dispatchGenericEvent
    * tests for.
    */
   public Object lookupInFormEnvironment(Symbol name) {
      return this.lookupInFormEnvironment(name, Boolean.FALSE);
   }

   // Built-app path: components, events and globals are queued here and made by $define.
   public final void run(CallContext $ctx) throws Throwable {
      // Runs the runtime module instance before its members are used below.
      runtime.$instance.run();
      this.$Stdebug$Mnform$St = Boolean.FALSE;
      // The form environment is named "files" and the global one "files-global-vars".
      this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_FILES));
      FString globalEnvName = strings.stringAppend(misc.symbol$To$String(SYM_FILES), "-global-vars");
      this.global$Mnvar$Mnenvironment = Environment.make(globalEnvName.toString());
      files.screenInstance = null;
      this.form$Mnname$Mnsymbol = SYM_FILES;
      this.events$Mnto$Mnregister = LList.Empty;
      this.components$Mnto$Mncreate = LList.Empty;
      this.global$Mnvars$Mnto$Mncreate = LList.Empty;
      this.form$Mndo$Mnafter$Mncreation = LList.Empty;
      runtime.$instance.run();
      // Queues g$files with filesThunk; the dictionary is only made when $define applies the
      // thunk.
      this.addToGlobalVars(Lit11, files.filesThunk);
      // Wrapped in a Promise so the Title setting runs once, when $define forces it before any
      // component is created.
      this.addToFormDoAfterCreation(new Promise(files.screenPropertiesThunk));
      this.addToFormEnvironment(SYM_FILES_INITIALIZE, this.files$Initialize);
      // Records (files . Initialize); $define registers it so dispatchEvent routes the screen's
      // Initialize to files$Initialize.
      this.addToEvents(SYM_FILES, SYM_INITIALIZE);
      this.ListView1 = null;
      // Boolean.FALSE as the init thunk means $define runs no property setup for this component.
      this.addToComponents(SYM_FILES, LIST_VIEW_TYPE, SYM_LIST_VIEW1, Boolean.FALSE);
      this.TinyDB1 = null;
      this.addToComponents(SYM_FILES, TINY_DB_TYPE, SYM_TINY_DB1, Boolean.FALSE);
      this.JsonToDictionary1 = null;
      this.addToComponents(SYM_FILES, JSON_TO_DICTIONARY_TYPE, Lit232, Boolean.FALSE);
      this.addToFormEnvironment(SYM_JSON_TO_DICTIONARY1_ERROR, this.JsonToDictionary1$Error);
      this.addToEvents(Lit232, SYM_ERROR);
      this.Notifier1 = null;
      this.addToComponents(SYM_FILES, NOTIFIER_TYPE, SYM_NOTIFIER1, Boolean.FALSE);
      runtime.initRuntime();
   }

   // The global dictionary of date -> {filename, data, index}, empty at the start.
   static Object filesDictionary() throws Throwable {
      // Applied once by $define to give g$files its first value, a new empty YAIL dictionary.
      return runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.Empty, LList.Empty, "make a dictionary");
   }

   static Object screenProperties() throws Throwable {
      // Sets the screen's Title to "files", coerced as text.
      return runtime.setAndCoerceProperty$Ex(SYM_FILES, SYM_TITLE, "files", SYM_TEXT);
   }

   // Merges each stored entry into the global dictionary, then lists one row per date.
   public Object files$Initialize() throws Throwable {
      // A new frame on each call, so $data is per-run state shared with the frame's procedure.
      files$frame0 frame = new files$frame0();
      runtime.setThisForm();
      // Returns the value under the tag "saved_files", or a new empty list when the tag is absent,
      // in which case the loop below runs zero times.
      frame.$data = runtime.callComponentMethod(SYM_TINY_DB1, SYM_GET_VALUE, LList.list2("saved_files", runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list")), ARG_TYPES_GET_VALUE);
      // Applies the frame's procedure to each element of $data in order.
      runtime.yailForEach(frame.proc$Fn28, frame.$data);
      // Keys of g$files are read only after that loop, and lambda31proc (selector 5) adds one row
      // per key; the result of yailForEach becomes the handler's value.
      return runtime.yailForEach(files.proc$Fn30, runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnget$Mnkeys, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Lit11, runtime.$Stthe$Mnnull$Mnvalue$St)), ARG_TYPES_GET_KEYS, "get keys"));
   }

   // One row: the date over the file name saved under it.
   static Object lambda31proc(Object $date) throws Throwable {
      // Looks the key up in g$files; an absent key yields the string "not found" instead of a
      // dictionary.
      Object entry = runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3($date, runtime.lookupGlobalVarInCurrentFormEnvironment(Lit11, runtime.$Stthe$Mnnull$Mnvalue$St), "not found"), Lit236, "dictionary lookup");
      // AddItem gets the key, the entry's "filename" value (or "not found" when the entry lacks
      // it) and an empty third text; for example, key k mapped to {filename: "a.txt"} adds the row
      // k, "a.txt", "".
      return runtime.callComponentMethod(SYM_LIST_VIEW1, SYM_ADD_ITEM, LList.list3($date, runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("filename", entry, "not found"), Lit238, "dictionary lookup"), ""), ARG_TYPES_ADD_ITEM);
   }

   public Object JsonToDictionary1$Error(Object $errorMessage) throws Throwable {
      // The raw event argument is converted to YAIL data before it is shown.
      $errorMessage = runtime.sanitizeComponentData($errorMessage);
      runtime.setThisForm();
      return runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_ALERT, LList.list1($errorMessage), ARG_TYPES_SHOW_ALERT);
   }

   /**
    * Thunk for *the-null-value*, so that global is bound to Java null.
    */
   static Object nullValue() {
      return null;
   }

   /**
    * Used to build the any$<class>$<event> names for generic handlers.
    */
   public String getSimpleName(Object component) {
      return component.getClass().getSimpleName();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      // Set before super.onCreate so it is already in effect when the Form's own creation runs.
      AppInventorCompatActivity.setClassicModeFromYail(true);
      super.onCreate(savedInstanceState);
   }

   public void androidLogForm(Object message) {
   }

   public void addToFormEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value));
      // put replaces any earlier binding of the same name.
      this.form$Mnenvironment.put(name, value);
   }

   public Object lookupInFormEnvironment(Symbol name, Object default$Mnvalue) {
      // Null-checked because the environment exists only once run has made it; before that, the
      // default comes back.
      return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : default$Mnvalue;
   }

   public boolean isBoundInFormEnvironment(Symbol name) {
      // Unlike the lookup above, this needs run to have created the environment first.
      return this.form$Mnenvironment.isBound(name);
   }

   public void addToGlobalVarEnvironment(Symbol name, Object value) {
      this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value));
      this.global$Mnvar$Mnenvironment.put(name, value);
   }

   public void addToEvents(Object componentName, Object eventName) {
      // Pushes (component . event) on the front: after run the list is ((JsonToDictionary1 .
      // Error) (files . Initialize)), and $define registers the events in that order without
      // reversing.
      this.events$Mnto$Mnregister = Pair.make(Pair.make(componentName, eventName), this.events$Mnto$Mnregister);
   }

   public void addToComponents(Object container$Mnname, Object component$Mntype, Object component$Mnname, Object init$Mnthunk) {
      // Each entry is (container type name init-thunk); $define reads the parts with car, cadr,
      // caddr and cadddr.
      this.components$Mnto$Mncreate = Pair.make(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
   }

   public void addToGlobalVars(Object name, Object thunk) {
      // Each entry is (name thunk); $define applies the thunk with no arguments, and its result
      // becomes the global's value.
      this.global$Mnvars$Mnto$Mncreate = Pair.make(LList.list2(name, thunk), this.global$Mnvars$Mnto$Mncreate);
   }

   public void addToFormDoAfterCreation(Object thunk) {
      // $define forces each thunk here rather than applying it.
      this.form$Mndo$Mnafter$Mncreation = Pair.make(thunk, this.form$Mndo$Mnafter$Mncreation);
   }

   public void processException(Object error) {
      try {
         // getMessage is found by name on the error object and then called.
         Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(error, SYM_GET_MESSAGE));
         // A null message gives a null text; the title is the YailRuntimeError's error type or
         // "Runtime Error".
         RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), error instanceof YailRuntimeError ? ((YailRuntimeError) error).getErrorType() : "Runtime Error", "End Application");
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public boolean dispatchEvent(Component componentObject, String componentName, String eventName, Object[] args) {
      Symbol symbolFromCom = misc.string$To$Symbol(componentName);
      // A component name the form no longer binds is unregistered for this event, and the event is
      // reported unhandled.
      if (!this.isBoundInFormEnvironment(symbolFromCom)) {
         EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
         return false;
      } else if (this.lookupInFormEnvironment(symbolFromCom) != componentObject) {
         return false;
      }
      try {
         // The handler is the form-environment binding for the full event name; the event's
         // arguments are passed as a list.
         Scheme.apply.apply2(this.lookupHandler(componentName, eventName), LList.makeList(args, 0));
         return true;
      } catch (StopBlocksExecution stop) {
         return false;
      } catch (PermissionException exception) {
         exception.printStackTrace();
         boolean pe = this == componentObject;
         // PermissionDenied runs in every case but one: when the form's own PermissionNeeded
         // handler fails, the exception goes to processException instead.
         if (pe ? !IsEqual.apply(eventName, "PermissionNeeded") : !pe) {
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

   @Override
   public void dispatchGenericEvent(Component componentObject, String eventName, boolean notAlreadyHandled, Object[] args) {
      // The handler name has the form any$ListView$E for a ListView raising E; when it is unbound
      // the lookup gives FALSE and nothing runs.
      Object eventClosure = this.lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend("any$", this.getSimpleName(componentObject), "$", eventName)));
      if (eventClosure != Boolean.FALSE) {
         try {
            // The handler receives the component, notAlreadyHandled as a Boolean, then the event's
            // arguments.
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
      // Null names are passed on as null rather than stringified.
      return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
   }

   // Binds the form, registers the events, runs the screen properties, makes the components, sets
   // the globals, then applies the component properties and calls Initialize on each component.
   @Override
   public void $define() {
      try {
         Language.setDefaults(Scheme.getInstance());
         try {
            // A failure in run is alerted through processException, and $define still goes on to
            // bind and create whatever was queued.
            this.run();
         } catch (Exception exception) {
            this.androidLogForm(exception.getMessage());
            this.processException(exception);
         }
         // Stored only after run, which reset it to null.
         files.screenInstance = this;
         // Binding the form under "files" lets component creation below find its container by
         // name.
         this.addToFormEnvironment(SYM_FILES, this);
         for (Object o = this.events$Mnto$Mnregister; o != LList.Empty; o = ((Pair) o).getCdr()) {
            Object event$Mninfo = ((Pair) o).getCar();
            // car is the component name and cdr the event name, each as a string.
            EventDispatcher.registerEventForDelegation(this, lists.car.apply1(event$Mninfo).toString(), lists.cdr.apply1(event$Mninfo).toString());
         }
         try {
            // Reversed once into declaration order, then walked three times below.
            LList components = lists.reverse(this.components$Mnto$Mncreate);
            // Queued after run, so after reversal *the-null-value* follows g$files and is bound
            // second.
            this.addToGlobalVars(SYM_THE_NULL_VALUE, files.nullValueThunk);
            for (Object o = lists.reverse(this.form$Mndo$Mnafter$Mncreation); o != LList.Empty; o = ((Pair) o).getCdr()) {
               // Forced in declaration order; here that is only the Title setting.
               misc.force(((Pair) o).getCar());
            }
            for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
               Object component$Mninfo = ((Pair) o).getCar();
               Object component$Mnname = lists.caddr.apply1(component$Mninfo);
               // Invoke.make builds the class named in the entry, passing the container looked up
               // by name; the container must already be bound, as the form is, or the lookup gives
               // FALSE.
               Object component$Mnobject = Invoke.make.apply2(lists.cadr.apply1(component$Mninfo), this.lookupInFormEnvironment((Symbol) lists.car.apply1(component$Mninfo)));
               // Stores the object in the Java field with the component's name, such as ListView1;
               // this is how the fields set to null in run get their values.
               SlotSet.set$Mnfield$Ex.apply3(this, component$Mnname, component$Mnobject);
               this.addToFormEnvironment((Symbol) component$Mnname, component$Mnobject);
            }
            for (Object o = lists.reverse(this.global$Mnvars$Mnto$Mncreate); o != LList.Empty; o = ((Pair) o).getCdr()) {
               Object var$Mnval = ((Pair) o).getCar();
               // Example: the queue ((*the-null-value* t1) (g$files t2)) reverses to g$files
               // first, so its dictionary is made before *the-null-value* is bound.
               this.addToGlobalVarEnvironment((Symbol) lists.car.apply1(var$Mnval), Scheme.applyToArgs.apply1(lists.cadr.apply1(var$Mnval)));
            }
            for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
               Object init$Mnthunk = lists.cadddr.apply1(((Pair) o).getCar());
               // Every component on this screen was queued with FALSE, so this loop sets nothing
               // here.
               if (init$Mnthunk != Boolean.FALSE) {
                  Scheme.applyToArgs.apply1(init$Mnthunk);
               }
            }
            for (Object o = components; o != LList.Empty; o = ((Pair) o).getCdr()) {
               // Each component's Initialize runs, in declaration order, only after every
               // component and global exists.
               this.callInitialize(SlotGet.field.apply2(this, lists.caddr.apply1(((Pair) o).getCar())));
            }
         } catch (YailRuntimeError exception) {
            this.processException(exception);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public void run() {
      CallContext $ctx = CallContext.getInstance();
      Consumer $result = $ctx.consumer;
      // Output of the module body goes to VoidConsumer while it runs; the saved consumer is handed
      // to runCleanup together with any throwable.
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
