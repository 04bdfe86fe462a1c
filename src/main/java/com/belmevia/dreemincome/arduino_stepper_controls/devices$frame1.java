/*
 * Builds and styles one paired-device card per call from a JSON component template, and keeps an
 * address list free of duplicates. The shared field address is used by both instance procedures.
 * lambda13proc appends to it, and buildPairedCard reads the entry at the given number to fill the
 * card's name and address text, so an entry must already sit at that position before a card is
 * built for it. Both procedures are exposed as ModuleMethod objects with selectors 3 and 4, which
 * match1 and apply1 route to the matching Java method. Every use of a variable first checks
 * whether it holds a java.lang.Package; if it does, the code raises an "Unbound Variable" runtime
 * error instead of using it.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class devices$frame1 extends ModuleBody
{
  /**
   * Address list shared by lambda13proc, which appends to it in place, and buildPairedCard, which
   * reads one entry by number. Any use of it while it holds a Package instance raises the
   * unbound-variable error.
   */
  Object address;
  /**
   * Procedure object for lambda13proc. Selector 3 is the key that apply1 and match1 switch on, so
   * changing it means changing both switches.
   */
  final ModuleMethod addAddressMethod = new ModuleMethod(this, 3, devices.Lit80, 4097);
  
  /**
   * Procedure object for buildPairedCard, dispatched on selector 4 in apply1 and match1. Unlike
   * addAddressMethod, it carries no name.
   */
  final ModuleMethod buildPairedCardMethod = new ModuleMethod(this, 4, null, 4097);
  
  /**
   * Static helper that passes one item to component method Lit12 on Lit11 and returns that call's
   * result. Being static, it reads no field of this frame.
   */
  public static Object lambda12proc(Object item)
    throws Throwable
  {
    // The item is checked before the call. A Package value raises an "Unbound Variable" error
    // naming Lit13 and is not forwarded.
    return runtime.callComponentMethod(devices.Lit11, devices.Lit12,
      LList.list1(item instanceof Package
        ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
          runtime.getDisplayRepresentation(devices.Lit13), " is not bound in the current context"),
          "Unbound Variable") : item), devices.Lit81);
  }
  
  // Adds the item to the address list unless it is already present.
  public Object lambda13proc(Object item)
    throws Throwable
  {
    // Membership is tested first with is-in-list? and then negated. The item is appended to
    // address in place only when that negation returns something other than Boolean.FALSE. For
    // example, if address holds A and B, adding C appends it and returns the add result, while
    // adding A again leaves the list unchanged and returns Values.empty. Duplicates therefore
    // never enter the list through this path.
    return runtime.callYailPrimitive(runtime.yail$Mnnot,
      LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnmember$Qu,
        LList.list2(item instanceof Package
          ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(devices.Lit13), " is not bound in the current context"),
            "Unbound Variable") : item,
          this.address instanceof Package
          ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(devices.Lit22), " is not bound in the current context"),
            "Unbound Variable") : this.address), devices.Lit90, "is in list?")), devices.Lit91, "not") != Boolean.FALSE
      ? runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex,
        LList.list2(this.address instanceof Package
          ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(devices.Lit22), " is not bound in the current context"),
            "Unbound Variable") : this.address,
          item instanceof Package
          ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
            runtime.getDisplayRepresentation(devices.Lit13), " is not bound in the current context"),
            "Unbound Variable") : item), devices.Lit92, "add items to list")
      : Values.empty;
  }
  
  // Creates the paired device card from the JSON template and styles its parts.
  Object buildPairedCard(Object number)
    throws Throwable
  {
    // The template is created first because every later step finds its parts by the ids it
    // defines. Its keys number, name and address are filled in the order of the list built here:
    // the number itself, then the result of component method Lit36 on Lit31 applied to the address
    // entry at number, then that address entry unchanged. For number 2 the card's ids become
    // paired_card-2, name_txt-2, address_txt-2 and connected_txt-2.
    runtime.callComponentMethod(devices.Lit11, devices.Lit33,
      LList.list3(runtime.lookupInCurrentFormEnvironment(devices.Lit34),
        "{   \"name\": \"paired devices list\",   \"metadata-version\": 1,   \"extension_version\": 5,   \"author\": \"Jane Doe\",   \"platforms\": [     \"ai2.appinventor.mit.edu\"   ],   \"keys\": [     \"number\",     \"name\",     \"address\"   ],   \"components\": [     {       \"id\": \"paired_card-{number}\",       \"type\": \"HorizontalArrangement\",       \"properties\": {         \"AlignVertical\": 2,         \"Width\": -1096       },       \"components\": [         {           \"id\": \"HorizontalArrangement1-{number}\",           \"type\": \"HorizontalArrangement\",           \"properties\": {             \"Width\": 10           }         },         {           \"id\": \"icon-{number}\",           \"type\": \"Label\",           \"properties\": {             \"FontSize\": 25,             \"FontTypeface\": \"MaterialIcons-Regular.ttf\",             \"Text\": \"bluetooth\",             \"TextColor\": -10453621           }         },         {           \"id\": \"HorizontalArrangement2-{number}\",           \"type\": \"HorizontalArrangement\",           \"properties\": {             \"Width\": 10           }         },         {           \"id\": \"VerticalArrangement1-{number}\",           \"type\": \"VerticalArrangement\",           \"properties\": {             \"AlignVertical\": 2,             \"Width\": -2           },           \"components\": [             {               \"id\": \"HorizontalArrangement5-{number}\",               \"type\": \"HorizontalArrangement\",               \"properties\": {                 \"Height\": 7,                 \"Width\": -2               }             },             {               \"id\": \"name_txt-{number}\",               \"type\": \"Label\",               \"properties\": {                 \"FontSize\": 16,                 \"Text\": \"{name}\",                 \"TextColor\": -10453621               }             },             {               \"id\": \"address_txt-{number}\",               \"type\": \"Label\",               \"properties\": {                 \"FontSize\": 11,                 \"Text\": \"{address}\",                 \"TextColor\": -10453621               }             },             {               \"id\": \"HorizontalArrangement4-{number}\",               \"type\": \"HorizontalArrangement\",               \"properties\": {                 \"Height\": 7,                 \"Width\": -2               }             }           ]         },         {           \"id\": \"connected_txt-{number}\",           \"type\": \"Label\",           \"properties\": {             \"FontBold\": true,             \"FontSize\": 13,             \"Text\": \"Connected\",             \"Visible\": false,             \"TextColor\": -10453621           }         },         {           \"id\": \"HorizontalArrangement3-{number}\",           \"type\": \"HorizontalArrangement\",           \"properties\": {             \"Width\": 10           }         }       ]     }   ] }",
        runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist,
          LList.list3(number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number,
            runtime.callComponentMethod(devices.Lit31, devices.Lit36,
              LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                LList.list2(this.address instanceof Package
                  ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(devices.Lit22), " is not bound in the current context"),
                    "Unbound Variable") : this.address,
                  number instanceof Package
                  ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                    runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
                    "Unbound Variable") : number), devices.Lit93, "select list item")), devices.Lit94),
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
              LList.list2(this.address instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                  runtime.getDisplayRepresentation(devices.Lit22), " is not bound in the current context"),
                  "Unbound Variable") : this.address,
                number instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                  runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
                  "Unbound Variable") : number), devices.Lit95, "select list item")), devices.Lit96, "make a list")),
      devices.Lit97);
    // Each styling step builds an id by joining a prefix with number, asks Lit44 on Lit11 for the
    // component with that id, and passes it with one value to a component method. Here the card
    // gets Lit47 through Lit43 on Lit42.
    runtime.callComponentMethod(devices.Lit42, devices.Lit43,
      LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("paired_card-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit98, "join")), devices.Lit99), devices.Lit47), devices.Lit100);
    // The same lookup of paired_card-{number}, this time passing Lit52 through Lit49 on Lit42.
    runtime.callComponentMethod(devices.Lit42, devices.Lit49,
      LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("paired_card-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit101, "join")), devices.Lit102), devices.Lit52),
      devices.Lit103);
    // Lit54 on Lit42 is applied to the card with Lit52 here, and again below to address_txt with a
    // literal string, so the same method serves both parts.
    runtime.callComponentMethod(devices.Lit42, devices.Lit54,
      LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("paired_card-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit104, "join")), devices.Lit105), devices.Lit52),
      devices.Lit106);
    // The card is passed with Boolean.TRUE to method Lit59 on Lit58.
    runtime.callComponentMethod(devices.Lit58, devices.Lit59,
      LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("paired_card-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit107, "join")), devices.Lit108), Boolean.TRUE),
      devices.Lit109);
    // The card is passed with Lit67 to method Lit64 on Lit63. frame2's available card uses Lit174
    // at the same step.
    runtime.callComponentMethod(devices.Lit63, devices.Lit64,
      LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("paired_card-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit110, "join")), devices.Lit111), devices.Lit67),
      devices.Lit112);
    // The address label is the only inner part styled on its own, with the fixed string
    // "2,-1,0,0". The result of this call is dropped. The equality test in the following return
    // maps any non-false result to Boolean.TRUE, so the property always receives a plain Boolean.
    runtime.callComponentMethod(devices.Lit42, devices.Lit54,
      LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("address_txt-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit113, "join")), devices.Lit114), "2,-1,0,0"), devices.Lit115);
    // Show the "Connected" label when this card's address equals the start value.
    return runtime.setAndCoercePropertyAndCheck$Ex(runtime.callComponentMethod(devices.Lit11, devices.Lit44,
        LList.list1(runtime.callYailPrimitive(strings.string$Mnappend,
          LList.list2("connected_txt-",
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit116, "join")), devices.Lit117), devices.Lit74, devices.Lit75,
      runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
        LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
          LList.list2(this.address instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit22), " is not bound in the current context"),
              "Unbound Variable") : this.address,
            number instanceof Package
            ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
              runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"),
              "Unbound Variable") : number), devices.Lit118, "select list item"),
          runtime.callYailPrimitive(runtime.get$Mnstart$Mnvalue, LList.Empty, LList.Empty, "get start value")),
        devices.Lit119, "=") != Boolean.FALSE ? Boolean.TRUE : Boolean.FALSE, devices.Lit78);
  }
  
  /**
   * Runs a one-argument call: selector 3 adds to the address list and selector 4 builds a card.
   * Any other selector goes to ModuleBody's default handling.
   */
  @Override
  public Object apply1(ModuleMethod method, Object value)
    throws Throwable
  {
    switch (method.selector)
    {
    case 3: 
      return lambda13proc(value);
    case 4: 
      return buildPairedCard(value);
    default: 
      return super.apply1(method, value);
    }
  }
  
  /**
   * Accepts a one-argument call for selectors 3 and 4 by storing the argument and the procedure in
   * the CallContext for the later apply1.
   */
  @Override
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    switch (method.selector)
    {
    case 3: 
      context.value1 = value;
      context.proc = method;
      // pc records that one argument was matched, and returning 0 tells Kawa's call machinery that
      // the match succeeded.
      context.pc = 1;
      return 0;
    case 4: 
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    default: 
      // Selectors this class does not own are left to the superclass to decide.
      return super.match1(method, value, context);
    }
  }
}
