/*
 * Turns one list item into a single-entry dictionary and combines it with a global dictionary. The
 * item is passed to a component method that returns a lookup table. That table's "date" value
 * becomes the key. The value under that key is a nested dictionary holding the table's "filename"
 * and "data" entries plus the item's position in the list held in $data. $data is shared state
 * that must hold that list before the procedure runs, and match1 and apply1 route selector 1 calls
 * to lambda29proc.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class files$frame0 extends ModuleBody {
  /**
   * Holds the list that is searched for the item's position; it is read on every call, so it must
   * be assigned before proc$Fn28 is applied.
   */
  Object $data;
  /**
   * Procedure object bound to this frame with selector 1, which match1 and apply1 check to
   * dispatch to lambda29proc.
   */
  final ModuleMethod proc$Fn28;
  
public files$frame0() {
    this.proc$Fn28 = new ModuleMethod(this, 1, files.Lit247, 4097);
  }
  
  // Builds a dictionary keyed by the row's date (filename, data, index) and merges it into the global dictionary.
public Object lambda29proc(Object item) throws Throwable {
    // A Package value marks an unbound variable, so it raises an "Unbound Variable" runtime error
    // instead of being passed on; the same guard repeats for every variable read below.
    Object tbl = runtime.callComponentMethod(files.Lit232, files.Lit233, LList.list1(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(files.Lit8), " is not bound in the current context"), "Unbound Variable") : item), files.Lit234);
    Object ret = runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.Empty, LList.Empty, "make a dictionary");
    // A missing key yields the string "not found" rather than failing, so an item without a date
    // is stored under the key "not found".
    Object dateKey = runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("date", tbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(files.Lit235), " is not bound in the current context"), "Unbound Variable") : tbl, "not found"), files.Lit236, "dictionary lookup");
    Object checkedRet = ret instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(files.Lit237), " is not bound in the current context"), "Unbound Variable") : ret;
    Object filenamePair = runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("filename", runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("filename", tbl instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(files.Lit235), " is not bound in the current context"), "Unbound Variable") : tbl, "not found"), files.Lit238, "dictionary lookup")), files.Lit239, "make a pair");
    if (tbl instanceof Package) {
      tbl = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(files.Lit235), " is not bound in the current context"), "Unbound Variable");
    }
    // The stored index comes from searching $data for the item, so it depends on that list's
    // contents at call time.
    runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnset$Mnpair, LList.list3(dateKey, checkedRet, runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.list3(filenamePair, runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("data", runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("data", tbl, "not found"), files.Lit240, "dictionary lookup")), files.Lit241, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("index", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnindex, LList.list2(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(files.Lit8), " is not bound in the current context"), "Unbound Variable") : item, $data instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(files.Lit228), " is not bound in the current context"), "Unbound Variable") : $data), files.Lit242, "index in list")), files.Lit243, "make a pair")), files.Lit244, "make a dictionary")), files.Lit245, "set value for key in dictionary to value");
    // Looked up only after the new entry is built; if the global is undefined, the runtime's null
    // value is used instead.
    Object globalDict = runtime.lookupGlobalVarInCurrentFormEnvironment(files.Lit11, runtime.$Stthe$Mnnull$Mnvalue$St);
    if (ret instanceof Package) {
      ret = runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(files.Lit237), " is not bound in the current context"), "Unbound Variable");
    }
    // The combined dictionary built from the global value and the new entry is what this procedure
    // returns.
    return runtime.callYailPrimitive(runtime.yail$Mndictionary$Mncombine$Mndicts, LList.list2(globalDict, ret), files.Lit246, "combine 2 dictionaries");
  }
  
  public int match1(ModuleMethod moduleMethod, Object object, CallContext callContext) {
    // For selector 1, the argument and procedure are recorded in the call context so a later
    // dispatch runs lambda29proc; other selectors defer to ModuleBody.
    if (moduleMethod.selector == 1) {
      callContext.value1 = object;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      return 0;
    }
    return super.match1(moduleMethod, object, callContext);
  }
  
  public Object apply1(ModuleMethod moduleMethod, Object object) throws Throwable {
    if (moduleMethod.selector == 1) {
      return lambda29proc(object);
    }
    return super.apply1(moduleMethod, object);
  }
}
