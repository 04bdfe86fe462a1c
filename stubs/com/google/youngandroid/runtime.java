// Stand-in for App Inventor's YAIL runtime (com.google.youngandroid.runtime): the blocks'
// primitives, the current screen's environments, and calls to components by reflection with each
// argument coerced by its type in the block's argument-type list.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.JsonUtil;
import com.google.appinventor.components.runtime.util.YailDictionary;
import com.google.appinventor.components.runtime.util.YailList;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static Object $Stthe$Mnnull$Mnvalue$St = null;

  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod($instance, 1, "make-yail-list", -4096);
  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod($instance, 2, "yail-equal?", 8194);
  public static final ModuleMethod yail$Mnlist$Mnmember$Qu = new ModuleMethod($instance, 3, "yail-list-member?", 8194);
  public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = new ModuleMethod($instance, 4, "yail-list-get-item", 8194);
  public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = new ModuleMethod($instance, 5, "yail-list-add-to-list!", -4095);
  public static final ModuleMethod yail$Mnlist$Mnindex = new ModuleMethod($instance, 6, "yail-list-index", 8194);
  public static final ModuleMethod yail$Mnnot = new ModuleMethod($instance, 7, "yail-not", 4097);
  public static final ModuleMethod string$Mncontains = new ModuleMethod($instance, 8, "string-contains", 8194);
  public static final ModuleMethod make$Mnyail$Mndictionary = new ModuleMethod($instance, 9, "make-yail-dictionary", -4096);
  public static final ModuleMethod make$Mndictionary$Mnpair = new ModuleMethod($instance, 10, "make-dictionary-pair", 8194);
  public static final ModuleMethod yail$Mndictionary$Mnlookup = new ModuleMethod($instance, 11, "yail-dictionary-lookup", 12291);
  public static final ModuleMethod yail$Mndictionary$Mnset$Mnpair = new ModuleMethod($instance, 12, "yail-dictionary-set-pair", 12291);
  public static final ModuleMethod yail$Mndictionary$Mncombine$Mndicts = new ModuleMethod($instance, 13, "yail-dictionary-combine-dicts", 8194);
  public static final ModuleMethod open$Mnanother$Mnscreen = new ModuleMethod($instance, 14, "open-another-screen", 4097);
  public static final ModuleMethod close$Mnscreen = new ModuleMethod($instance, 15, "close-screen", 0);
  public static final ModuleMethod get$Mnstart$Mnvalue = new ModuleMethod($instance, 16, "get-start-value", 0);
  public static final ModuleMethod get$Mnproperty = new ModuleMethod($instance, 17, "get-property", 8194);
  public static final ModuleMethod close$Mnscreen$Mnwith$Mnvalue = new ModuleMethod($instance, 140, "close-screen-with-value", 4097);
  public static final ModuleMethod open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue = new ModuleMethod($instance, 141, "open-another-screen-with-start-value", 8194);
  public static final ModuleMethod yail$Mnlist$Mnlength = new ModuleMethod($instance, 142, "yail-list-length", 4097);
  public static final ModuleMethod string$Mnreplace$Mnall = new ModuleMethod($instance, 143, "string-replace-all", 12291);
  public static final ModuleMethod yail$Mndictionary$Mnget$Mnkeys = new ModuleMethod($instance, 180, "yail-dictionary-get-keys", 4097);

  @Override
  public Object applyN(ModuleMethod proc, Object[] a) throws Throwable {
    switch (proc.selector) {
      case 1: return YailList.makeList(a);
      case 2: return yailEqual(a[0], a[1]) ? Boolean.TRUE : Boolean.FALSE;
      case 3: return yailIndex(a[0], a[1]) > 0 ? Boolean.TRUE : Boolean.FALSE;
      case 4: return listGetItem(a[0], a[1]);
      case 5: return listAddToList(a);
      case 6: return yailIndex(a[0], a[1]);
      case 7: return a[0] == Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE;
      case 8: return a[0].toString().contains(a[1].toString()) ? Boolean.TRUE : Boolean.FALSE;
      case 9: return makeDictionary(a);
      case 10: return YailList.makeList(new Object[] {a[0], a[1]});
      case 11: return dictionaryLookup(a[0], a[1], a[2]);
      case 12: ((YailDictionary) a[1]).put(a[0], a[2]); return Values.empty;
      case 13: ((YailDictionary) a[0]).putAll((YailDictionary) a[1]); return Values.empty;
      case 14: Form.switchForm(a[0].toString()); return Values.empty;
      case 15: Form.finishActivity(); return Values.empty;
      case 16: return sanitizeComponentData(JsonUtil.getObjectFromJson(Form.getStartValue(), true));
      case 17: return invoke(component(a[0]), a[1].toString(), new Object[0]);
      case 140: Form.finishActivityWithResult(a[0]); return Values.empty;
      case 141: Form.switchFormWithStartValue(a[0].toString(), a[1]); return Values.empty;
      case 142: return ((LList) a[0]).size();
      case 143: return a[0].toString().replace(a[1].toString(), a[2].toString());
      case 180: return YailList.makeList(((YailDictionary) a[0]).keySet());
      default: return super.applyN(proc, a);
    }
  }

  /**
   * Empty here; in App Inventor's compiled runtime module, run executes the module's top-level
   * definitions.
   */
  @Override
  public void run() {
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  // The current screen's environments.

  private static Environment environment(String field) {
    try {
      // This needs a current screen: with none set it throws, whereas App Inventor's runtime then
      // reads and writes a separate test environment instead.
      return (Environment) $Stthis$Mnform$St.getClass().getField(field).get($Stthis$Mnform$St);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("The screen has no " + field, e);
    }
  }

  public static Object addToCurrentFormEnvironment(Symbol name, Object value) {
    environment("form$Mnenvironment").put(name, value);
    return Values.empty;
  }

  public static Object lookupInCurrentFormEnvironment(Symbol name, Object defaultValue) {
    return environment("form$Mnenvironment").get(name, defaultValue);
  }

  public static Object lookupInCurrentFormEnvironment(Symbol name) {
    return lookupInCurrentFormEnvironment(name, Boolean.FALSE);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) {
    environment("global$Mnvar$Mnenvironment").put(name, value);
    return Values.empty;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
    return environment("global$Mnvar$Mnenvironment").get(name, defaultValue);
  }

  /** In the companion, a component is made and set up at once. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, lookupInCurrentFormEnvironment((Symbol) containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment((Symbol) name, component);
    return initThunk == Boolean.FALSE ? Values.empty : ((Procedure) initThunk).apply0();
  }

  // Calls to components.

  private static Object component(Object nameOrComponent) {
    return nameOrComponent instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) nameOrComponent) : nameOrComponent;
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object argTypes, Object blockName) throws Throwable {
    Object[] values = coerceArgs(blockName.toString(), ((LList) args).toArray(), argTypes);
    return ((Procedure) primitive).applyN(values);
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object argTypes) throws Throwable {
    Object[] values = coerceArgs(methodName.toString(), ((LList) args).toArray(), argTypes);
    return invoke(component(componentName), methodName.toString(), values);
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object propName, Object value, Object propType) throws Throwable {
    Object[] values = coerceArgs(propName.toString(), new Object[] {value}, LList.list1(propType));
    return invoke(component(component), propName.toString(), values);
  }

  public static Object setAndCoercePropertyAndCheck$Ex(Object component, Object componentType, Object propName, Object value, Object propType) throws Throwable {
    Object target = component(component);
    if (target == null || !target.getClass().getSimpleName().equals(componentType.toString())) {
      return signalRuntimeError("Property setter was expecting a " + componentType + " component but got a "
          + (target == null ? "null" : target.getClass().getSimpleName()) + " instead.", "Problem with application");
    }
    return setAndCoerceProperty$Ex(target, propName, value, propType);
  }

  private static Object invoke(Object target, String name, Object[] args) throws Throwable {
    if (target == null || target == Boolean.FALSE) {
      return signalRuntimeError("Cannot call " + name + " on a component that does not exist", "Runtime Error");
    }
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        Object[] javaArgs = new Object[args.length];
        Class<?>[] params = method.getParameterTypes();
        for (int i = 0; i < args.length; i++) {
          javaArgs[i] = toJava(args[i], params[i]);
        }
        try {
          Object result = method.invoke(target, javaArgs);
          return method.getReturnType() == void.class ? Values.empty : sanitizeComponentData(result);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    return signalRuntimeError(target.getClass().getSimpleName() + " has no block " + name + " with " + args.length
        + " arguments", "Runtime Error");
  }

  private static Object toJava(Object value, Class<?> type) {
    if (type == int.class || type == Integer.class) {
      return ((Number) value).intValue();
    } else if (type == long.class || type == Long.class) {
      return ((Number) value).longValue();
    } else if (type == float.class || type == Float.class) {
      return ((Number) value).floatValue();
    } else if (type == double.class || type == Double.class) {
      return ((Number) value).doubleValue();
    } else if (type == String.class) {
      return value == null ? null : getDisplayRepresentation(value);
    }
    return value;
  }

  // Coercion by the argument-type lists.

  private static Object[] coerceArgs(String name, Object[] args, Object types) {
    Object[] types2 = types instanceof LList ? ((LList) types).toArray() : new Object[0];
    Object[] coerced = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      String type = i < types2.length ? types2[i].toString() : "any";
      coerced[i] = coerce(args[i], type);
      if (coerced[i] == NO_COERCION) {
        signalRuntimeError("The operation " + name + " cannot accept the arguments: , " + listRepresentation(args),
            "Bad arguments to " + name);
      }
    }
    return coerced;
  }

  private static final Object NO_COERCION = new Object();

  private static Object coerce(Object value, String type) {
    switch (type) {
      case "text":
        return value == null ? NO_COERCION : getDisplayRepresentation(value);
      case "number":
        return value instanceof Number ? value : number(value);
      case "boolean":
        return value instanceof Boolean ? value : NO_COERCION;
      case "list":
        return value instanceof YailList ? value
            : value instanceof Collection && !(value instanceof Pair) || value instanceof Pair ? sanitizeComponentData(value) : NO_COERCION;
      case "dictionary":
        return value instanceof YailDictionary ? value : NO_COERCION;
      case "component":
        Object target = component(value instanceof CharSequence ? gnu.mapping.SimpleSymbol.valueOf(value.toString()) : value);
        return target instanceof Component ? target : NO_COERCION;
      // Types not listed here, such as InstantInTime, pass through unchanged, where App Inventor's
      // runtime also checks or converts them.
      default:
        return value;
    }
  }

  private static Object number(Object value) {
    if (value instanceof CharSequence || value instanceof Symbol) {
      try {
        BigDecimal number = new BigDecimal(value.toString().trim());
        return number.scale() <= 0 ? (Object) number.longValueExact() : (Object) number.doubleValue();
      } catch (NumberFormatException | ArithmeticException e) {
        return NO_COERCION;
      }
    }
    return NO_COERCION;
  }

  // Values to and from components.

  public static Object sanitizeComponentData(Object data) {
    if (data instanceof Boolean) {
      // Reflection may box a new Boolean; blocks test truth by identity with Boolean.FALSE.
      return (Boolean) data ? Boolean.TRUE : Boolean.FALSE;
    } else if (data instanceof YailList || data instanceof YailDictionary) {
      return data;
    } else if (data instanceof Map) {
      YailDictionary dict = new YailDictionary();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
        dict.put(entry.getKey(), sanitizeComponentData(entry.getValue()));
      }
      return dict;
    } else if (data instanceof Collection || data instanceof Object[]) {
      List<Object> items = new ArrayList<>();
      for (Object item : data instanceof Object[] ? List.of((Object[]) data) : (Collection<?>) data) {
        items.add(sanitizeComponentData(item));
      }
      return YailList.makeList(items);
    } else if (data instanceof CharSequence && !(data instanceof String)) {
      return data.toString();
    }
    return data;
  }

  public static String getDisplayRepresentation(Object value) {
    // Null shows as empty text here, while App Inventor's runtime prints it as *nothing*.
    if (value == null) {
      return "";
    } else if (value instanceof Double || value instanceof Float) {
      double number = ((Number) value).doubleValue();
      return number == Math.rint(number) && !Double.isInfinite(number) ? Long.toString((long) number) : Double.toString(number);
    } else if (value instanceof YailList) {
      // Lists always show in parentheses here, as in (a b); App Inventor shows them as JSON arrays
      // when the screen's ShowListsAsJson is set.
      return listRepresentation(((YailList) value).toArray());
    } else if (value instanceof YailDictionary) {
      try {
        return JsonUtil.getJsonRepresentation(value);
      } catch (Exception e) {
        return value.toString();
      }
    }
    return value.toString();
  }

  private static String listRepresentation(Object[] items) {
    StringBuilder text = new StringBuilder("(");
    for (Object item : items) {
      text.append(text.length() > 1 ? " " : "").append(getDisplayRepresentation(item));
    }
    return text.append(')').toString();
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  // Lazy and / or of zero-argument procedures.

  public static Object processAndDelayed$V(Object[] thunks) throws Throwable {
    // Any result other than Boolean.FALSE counts as true and the last result comes back unchanged;
    // App Inventor's and block instead needs each result to be a boolean, signals a runtime error
    // otherwise, and returns true or false.
    Object result = Boolean.TRUE;
    for (Object thunk : thunks) {
      result = ((Procedure) thunk).apply0();
      if (result == Boolean.FALSE) {
        return Boolean.FALSE;
      }
    }
    return result;
  }

  /**
   * The first result other than Boolean.FALSE comes back unchanged; App Inventor's or block
   * instead needs each result to be a boolean, signals a runtime error otherwise, and returns true
   * or false.
   */
  public static Object processOrDelayed$V(Object[] thunks) throws Throwable {
    for (Object thunk : thunks) {
      Object result = ((Procedure) thunk).apply0();
      if (result != Boolean.FALSE) {
        return result;
      }
    }
    return Boolean.FALSE;
  }

  /** (foreach item list body): the body procedure runs on each item of the list. */
  public static Object yailForEach(Object proc, Object list) throws Throwable {
    for (Object item : ((YailList) coerce(list, "list")).toArray()) {
      ((Procedure) proc).apply1(item);
    }
    return $Stthe$Mnnull$Mnvalue$St;
  }

  // Primitives.

  private static boolean yailEqual(Object a, Object b) {
    Object x = a instanceof Number ? a : number(a);
    Object y = b instanceof Number ? b : number(b);
    if (x != NO_COERCION && y != NO_COERCION && x != null && y != null) {
      return new BigDecimal(x.toString()).compareTo(new BigDecimal(y.toString())) == 0;
    }
    return IsEqual.apply(a, b);
  }

  private static int yailIndex(Object item, Object list) {
    Object[] items = ((LList) coerce(list, "list")).toArray();
    for (int i = 0; i < items.length; i++) {
      if (yailEqual(item, items[i])) {
        return i + 1;
      }
    }
    return 0;
  }

  private static Object listGetItem(Object list, Object index) {
    Object[] items = ((YailList) list).toArray();
    int n = ((Number) index).intValue();
    if (n < 1 || n > items.length) {
      return signalRuntimeError("Select list item: Attempt to get item number " + n + " of a list of length "
          + items.length + ": " + getDisplayRepresentation(list), "Invalid list operation");
    }
    return items[n - 1];
  }

  private static Object listAddToList(Object[] args) {
    Pair last = (YailList) args[0];
    while (last.getCdr() instanceof Pair) {
      last = (Pair) last.getCdr();
    }
    for (int i = 1; i < args.length; i++) {
      Pair added = new Pair(args[i], LList.Empty);
      last.setCdr(added);
      last = added;
    }
    return Values.empty;
  }

  private static Object makeDictionary(Object[] pairs) {
    YailDictionary dict = new YailDictionary();
    for (Object pair : pairs) {
      Object[] keyValue = ((YailList) pair).toArray();
      dict.put(keyValue[0], keyValue[1]);
    }
    return dict;
  }

  private static Object dictionaryLookup(Object key, Object dict, Object defaultValue) {
    if (dict instanceof YailDictionary) {
      return ((YailDictionary) dict).containsKey(key) ? ((YailDictionary) dict).get(key) : defaultValue;
    } else if (dict instanceof YailList) {
      for (Object pair : ((YailList) dict).toArray()) {
        if (pair instanceof YailList && ((YailList) pair).size() == 2 && yailEqual(((YailList) pair).getObject(0), key)) {
          return ((YailList) pair).getObject(1);
        }
      }
    }
    return defaultValue;
  }

  /** (forrange number start end step body): the body procedure runs on each number. */
  public static Object yailForRange(Object proc, Object start, Object end, Object step) throws Throwable {
    // Start, end and step are cut to whole numbers here, so a step of 0.5 becomes 0; App
    // Inventor's for-range block counts by fractional steps too.
    long last = ((Number) end).longValue(), by = ((Number) step).longValue();
    for (long i = ((Number) start).longValue(); by > 0 ? i <= last : i >= last; i += by) {
      ((Procedure) proc).apply1(i);
    }
    return $Stthe$Mnnull$Mnvalue$St;
  }
}
