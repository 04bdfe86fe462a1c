/*
 * Builds and styles one available-device card per call from a JSON component template, working
 * through component Lit151 and filling the card from the shared addresses list. buildAvailableCard
 * is exposed as a ModuleMethod with selector 5, which match1 and apply1 route to it. addresses
 * must hold an entry at the given number before the call. The steps mirror frame1's paired card
 * with a different id prefix. The template has no connected_txt label, so no connection check is
 * made, and the method returns the result of its last styling call.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class devices$frame2
  extends ModuleBody
{
  /**
   * List read by buildAvailableCard, one entry per card number. Nothing in this class appends to
   * it. Any use of it while it holds a Package instance raises an "Unbound Variable" error naming
   * Lit154.
   */
  Object addresses;
  /**
   * Procedure object for buildAvailableCard. Selector 5 must match the checks in apply1 and
   * match1.
   */
  final ModuleMethod buildAvailableCardMethod = new ModuleMethod(this, 5, null, 4097);
  
  /**
   * Static helper that forwards one item to method Lit12 on Lit151, after the same
   * unbound-variable check, and returns that call's result.
   */
  public static Object lambda19proc(Object item)
    throws Throwable
  {
    return runtime.callComponentMethod(devices.Lit151, devices.Lit12, LList.list1(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit13), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit152);
  }
  
  // Creates the available device card from the JSON template and styles its parts.
  Object buildAvailableCard(Object number)
    throws Throwable
  {
    // The template is created before any lookup, since the later steps find its parts by the ids
    // it defines. The value list follows the key order number, name, address: the number, then the
    // result of Lit36 on Lit31 for the addresses entry at number, then that entry itself. For
    // number 3 the ids become available_card-3, name_txt-3 and address_txt-3.
    runtime.callComponentMethod(devices.Lit151, devices.Lit33,
      LList.list3(runtime.lookupInCurrentFormEnvironment(devices.Lit153),
        "{   \"name\": \"available devices list\",   \"metadata-version\": 1,   \"extension_version\": 5,   \"author\": \"Jane Doe\",   \"platforms\": [     \"ai2.appinventor.mit.edu\"   ],   \"keys\": [     \"number\",     \"name\",     \"address\"   ],   \"components\": [     {       \"id\": \"available_card-{number}\",       \"type\": \"HorizontalArrangement\",       \"properties\": {         \"AlignVertical\": 2,         \"Width\": -1096       },       \"components\": [         {           \"id\": \"HorizontalArrangement1-{number}\",           \"type\": \"HorizontalArrangement\",           \"properties\": {             \"Width\": 10           }         },         {           \"id\": \"icon-{number}\",           \"type\": \"Label\",           \"properties\": {             \"FontSize\": 25,             \"FontTypeface\": \"MaterialIcons-Regular.ttf\",             \"Text\": \"bluetooth\",             \"TextColor\": -10453621           }         },         {           \"id\": \"HorizontalArrangement2-{number}\",           \"type\": \"HorizontalArrangement\",           \"properties\": {             \"Width\": 10           }         },         {           \"id\": \"VerticalArrangement1-{number}\",           \"type\": \"VerticalArrangement\",           \"properties\": {             \"AlignVertical\": 2,             \"Width\": -2           },           \"components\": [             {               \"id\": \"HorizontalArrangement5-{number}\",               \"type\": \"HorizontalArrangement\",               \"properties\": {                 \"Height\": 7,                 \"Width\": -2               }             },             {               \"id\": \"name_txt-{number}\",               \"type\": \"Label\",               \"properties\": {                 \"FontSize\": 16,                 \"Text\": \"{name}\",                 \"TextColor\": -10453621               }             },             {               \"id\": \"address_txt-{number}\",               \"type\": \"Label\",               \"properties\": {                 \"FontSize\": 11,                 \"Text\": \"{address}\",                 \"TextColor\": -10453621               }             },             {               \"id\": \"HorizontalArrangement4-{number}\",               \"type\": \"HorizontalArrangement\",               \"properties\": {                 \"Height\": 7,                 \"Width\": -2               }             }           ]         }       ]     }   ] }",
        runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
          LList.list3(number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number,
            runtime.callComponentMethod(devices.Lit31, devices.Lit36,
              LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(this.addresses instanceof Package
                  ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(devices.Lit154), " is not bound in the current context"),
                    "Unbound Variable") : this.addresses,
                  number instanceof Package
                  ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
                    "Unbound Variable") : number), devices.Lit155, "select list item")), devices.Lit156),
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(this.addresses instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                  runtime.getDisplayRepresentation(devices.Lit154), " is not bound in the current context"),
                  "Unbound Variable") : this.addresses,
                number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                  runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
                  "Unbound Variable") : number), devices.Lit157, "select list item")), devices.Lit158, "make a list")),
      devices.Lit159);
    // Each following step joins a prefix with number, looks the component up through Lit44 on
    // Lit151 rather than on Lit11, and hands it with one value to a component method. Here the
    // card gets Lit47 through Lit43 on Lit42.
    runtime.callComponentMethod(devices.Lit42, devices.Lit43,
      LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("available_card-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit160, "join")), devices.Lit161), devices.Lit47),
      devices.Lit162);
    // The card is styled with Lit52 through Lit49 on Lit42.
    runtime.callComponentMethod(devices.Lit42, devices.Lit49,
      LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("available_card-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit163, "join")), devices.Lit164), devices.Lit52),
      devices.Lit165);
    // Lit54 on Lit42 runs twice: first on the card with Lit52, and at the end on the address label
    // with a literal string.
    runtime.callComponentMethod(devices.Lit42, devices.Lit54,
      LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("available_card-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit166, "join")), devices.Lit167), devices.Lit52),
      devices.Lit168);
    // Boolean.TRUE is passed with the card to Lit59 on Lit58.
    runtime.callComponentMethod(devices.Lit58, devices.Lit59,
      LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("available_card-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit169, "join")), devices.Lit170), Boolean.TRUE),
      devices.Lit171);
    // Lit174 takes the place of Lit67, which frame1 passes at this step for the paired card.
    runtime.callComponentMethod(devices.Lit63, devices.Lit64,
      LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("available_card-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit172, "join")), devices.Lit173), devices.Lit174),
      devices.Lit175);
    // The address label gets the fixed string "2,-1,0,0". This call's result is what the method
    // returns to apply1, since there is no Connected label to set last.
    return runtime.callComponentMethod(devices.Lit42, devices.Lit54,
      LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("address_txt-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit176, "join")), devices.Lit177), "2,-1,0,0"), devices.Lit178);
  }
  
  /**
   * Only selector 5 is handled here; other selectors go to ModuleBody's default.
   */
  @Override
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    if (method.selector == 5) {
      return buildAvailableCard(value);
    }
    return super.apply1(method, value);
  }
  
  /**
   * For selector 5, this stores the single argument and the procedure in the CallContext and sets
   * pc to 1. Returning 0 reports a successful match, so the call can proceed to apply1.
   */
  @Override
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    if (method.selector == 5)
    {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    // Other selectors are left to the superclass to decide.
    return super.match1(method, value, context);
  }
}
