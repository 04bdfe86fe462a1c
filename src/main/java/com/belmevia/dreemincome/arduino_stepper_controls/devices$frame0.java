/*
 * Builds Bluetooth device cards for a device-list screen, working from a shared list of addresses
 * held in the $address field. lambda8proc appends an address to that list unless it is already
 * present. buildPairedCard takes a 1-based position in the list and builds a card from a JSON
 * template, filling in the position, a name derived from the address, and the address itself. It
 * then styles the card and sets a flag on its "connected" label when that address matches the
 * screen's start value. Both procedures take one argument, and the runtime reaches them through
 * match1 and apply1 by selector number.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

/**
 * Closure frame that holds the state shared by the two procedures it dispatches. Any value that is
 * an instance of Package is treated as an unbound variable: reading it raises an "Unbound
 * Variable" runtime error that names the variable.
 */
public class devices$frame0 extends ModuleBody {
  /**
   * List of device addresses. lambda8proc appends to it, and buildPairedCard reads from it by
   * index.
   */
  Object $address;
  /**
   * Selector 1, which apply1 routes to lambda8proc. It carries devices.Lit80 as its name.
   */
  final ModuleMethod proc$Fn7;
  /**
   * Selector 2, which apply1 routes to buildPairedCard. It has no name.
   */
  final ModuleMethod lambda$Fn8;

  /**
   * Both procedures are bound to this frame, so whichever one is called reads the same $address
   * list.
   */
  public devices$frame0() {
    this.proc$Fn7 = new ModuleMethod(this, 1, devices.Lit80, 4097);
    this.lambda$Fn8 = new ModuleMethod(this, 2, null, 4097);
  }

  /**
   * Static helper that passes paramItem as the only argument to component method Lit12 on Lit11.
   * It uses no frame state.
   */
  public static Object lambda7proc(Object paramItem) throws Throwable {
    return runtime.callComponentMethod(devices.Lit11, devices.Lit12, LList.list1(paramItem instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit13), " is not bound in the current context"), "Unbound Variable") : paramItem), devices.Lit14);
  }

  /**
   * Adds x to $address only if "is in list?" is false, which keeps the list free of duplicates.
   * For example, with $address = [A, B], x = B returns Values.empty and leaves the list alone,
   * while x = C changes the list to [A, B, C] in place and returns the result of "add items to
   * list". Every branch checks both values for the unbound marker before using them.
   */
  public Object lambda8proc(Object x) throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnmember$Qu, LList.list2(x instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit13), " is not bound in the current context"), "Unbound Variable") : x, this.$address instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit22), " is not bound in the current context"), "Unbound Variable") : this.$address), devices.Lit28, "is in list?")), devices.Lit29, "not") != Boolean.FALSE ? runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(this.$address instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit22), " is not bound in the current context"), "Unbound Variable") : this.$address, x instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit13), " is not bound in the current context"), "Unbound Variable") : x), devices.Lit30, "add items to list") : Values.empty;
  }

  // Creates a paired-device card from the JSON template and styles its parts
  Object buildPairedCard(Object item) throws Throwable {
    // Creates the card from the JSON template. Its keys are number, name and address, so the
    // three-element list supplies them in that order: the item itself, the result of Lit31.Lit36
    // applied to the address at position item, and that address as it is. For example, with item =
    // 2 and $address = [A, B], the card gets the ids paired_card-2, name_txt-2 and so on, and its
    // address label shows B. The address is looked up twice, once for each of the last two
    // entries.
    runtime.callComponentMethod(devices.Lit11, devices.Lit33, LList.list3(runtime.lookupInCurrentFormEnvironment(devices.Lit34), "{   \"name\": \"paired devices list\",   \"metadata-version\": 1,   \"extension_version\": 5,   \"author\": \"Jordan Vale\",   \"platforms\": [     \"ai2.appinventor.mit.edu\"   ],   \"keys\": [     \"number\",     \"name\",     \"address\"   ],   \"components\": [     {       \"id\": \"paired_card-{number}\",       \"type\": \"HorizontalArrangement\",       \"properties\": {         \"AlignVertical\": 2,         \"Width\": -1096       },       \"components\": [         {           \"id\": \"HorizontalArrangement1-{number}\",           \"type\": \"HorizontalArrangement\",           \"properties\": {             \"Width\": 10           }         },         {           \"id\": \"icon-{number}\",           \"type\": \"Label\",           \"properties\": {             \"FontSize\": 25,             \"FontTypeface\": \"MaterialIcons-Regular.ttf\",             \"Text\": \"bluetooth\",             \"TextColor\": -10453621           }         },         {           \"id\": \"HorizontalArrangement2-{number}\",           \"type\": \"HorizontalArrangement\",           \"properties\": {             \"Width\": 10           }         },         {           \"id\": \"VerticalArrangement1-{number}\",           \"type\": \"VerticalArrangement\",           \"properties\": {             \"AlignVertical\": 2,             \"Width\": -2           },           \"components\": [             {               \"id\": \"HorizontalArrangement5-{number}\",               \"type\": \"HorizontalArrangement\",               \"properties\": {                 \"Height\": 7,                 \"Width\": -2               }             },             {               \"id\": \"name_txt-{number}\",               \"type\": \"Label\",               \"properties\": {                 \"FontSize\": 16,                 \"Text\": \"{name}\",                 \"TextColor\": -10453621               }             },             {               \"id\": \"address_txt-{number}\",               \"type\": \"Label\",               \"properties\": {                 \"FontSize\": 11,                 \"Text\": \"{address}\",                 \"TextColor\": -10453621               }             },             {               \"id\": \"HorizontalArrangement4-{number}\",               \"type\": \"HorizontalArrangement\",               \"properties\": {                 \"Height\": 7,                 \"Width\": -2               }             }           ]         },         {           \"id\": \"connected_txt-{number}\",           \"type\": \"Label\",           \"properties\": {             \"FontBold\": true,             \"FontSize\": 13,             \"Text\": \"Connected\",             \"Visible\": false,             \"TextColor\": -10453621           }         },         {           \"id\": \"HorizontalArrangement3-{number}\",           \"type\": \"HorizontalArrangement\",           \"properties\": {             \"Width\": 10           }         }       ]     }   ] }", runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item, runtime.callComponentMethod(devices.Lit31, devices.Lit36, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$address instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit22), " is not bound in the current context"), "Unbound Variable") : this.$address, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit37, "select list item")), devices.Lit38), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$address instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit22), " is not bound in the current context"), "Unbound Variable") : this.$address, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit39, "select list item")), devices.Lit40, "make a list")), devices.Lit41);
    // This line and the four after it find the new card by joining "paired_card-" and item, which
    // is the same id the template gives the outer arrangement. They therefore depend on the card
    // created in the step above. Each one applies a different method and value to that card.
    runtime.callComponentMethod(devices.Lit42, devices.Lit43, LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("paired_card-", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit45, "join")), devices.Lit46), devices.Lit47), devices.Lit48);
    runtime.callComponentMethod(devices.Lit42, devices.Lit49, LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("paired_card-", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit50, "join")), devices.Lit51), devices.Lit52), devices.Lit53);
    runtime.callComponentMethod(devices.Lit42, devices.Lit54, LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("paired_card-", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit55, "join")), devices.Lit56), devices.Lit52), devices.Lit57);
    runtime.callComponentMethod(devices.Lit58, devices.Lit59, LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("paired_card-", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit60, "join")), devices.Lit61), Boolean.TRUE), devices.Lit62);
    runtime.callComponentMethod(devices.Lit63, devices.Lit64, LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("paired_card-", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit65, "join")), devices.Lit66), devices.Lit67), devices.Lit68);
    // Targets the address label of the same card through the "address_txt-" id prefix, passing the
    // string "2,-1,0,0" as it is.
    runtime.callComponentMethod(devices.Lit42, devices.Lit54, LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("address_txt-", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit69, "join")), devices.Lit70), "2,-1,0,0"), devices.Lit71);
    // Sets a property on the card's "connected" label, which the template creates hidden. The
    // value is TRUE when the address at position item equals the screen's start value, and FALSE
    // otherwise. The != Boolean.FALSE test turns any non-false result from "=" into Boolean.TRUE.
    // For example, if the start value is B and $address = [A, B], only the card for item 2 gets
    // TRUE.
    Object result = runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(devices.Lit11, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("connected_txt-", item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit72, "join")), devices.Lit73), devices.Lit74, devices.Lit75, runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$address instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit22), " is not bound in the current context"), "Unbound Variable") : this.$address, item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit76, "select list item"), runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value")), devices.Lit77, "=") != Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE, devices.Lit78);
    // Returns whatever the property setter returned, which becomes the result of this procedure.
    return result;
  }

  /**
   * Runs a one-argument call by selector: 1 goes to lambda8proc and 2 goes to buildPairedCard. Any
   * other selector is passed to ModuleBody.
   */
  public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
    switch (moduleMethod.selector) {
      case 1:
        return lambda8proc(obj);
      case 2:
        return buildPairedCard(obj);
      default:
        return super.apply1(moduleMethod, obj);
    }
  }

  /**
   * Accepts a one-argument call for selectors 1 and 2 by storing it in callContext for apply1 to
   * run later. Returning 0 signals a match.
   */
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1:
        // Saves the argument, the procedure and pc = 1, the one-argument call state that the
        // runtime then runs.
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      // Same handling as selector 1. Only the procedure stored differs.
      case 2:
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      // Selectors not owned by this frame are left to ModuleBody to match or reject.
      default:
        return super.match1(moduleMethod, obj, callContext);
    }
  }
}
