/*
 * Adds one device card to a dynamic layout. addCard is reached through the selector-6 ModuleMethod
 * via match1 and apply1. It fills a JSON component template with the card number, plus a name and
 * an address both taken from the $addreses list, then fetches components by the ids that template
 * defines and sets properties on them. Every read of number, item or $addreses first checks for a
 * Package value and raises an "Unbound Variable" runtime error instead of continuing.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class devices$frame3 extends ModuleBody {
   /**
    * List that addCard indexes with its number argument twice per card: once as-is for the address
    * key, and once passed through Lit36 of devices.Lit31 for the name key. A Package here counts
    * as unbound and makes addCard fail with a runtime error.
    */
   Object $addreses;
   /**
    * Selector 6 is what apply1 and match1 test to route a one-argument call to addCard, so it
    * links this field to that method.
    */
   final ModuleMethod lambda$Fn23 = new ModuleMethod(this, 6, null, 4097);

   /**
    * Passes item as the single argument to method Lit12 of component Lit151; a Package item is
    * reported as an unbound variable, named by Lit13, instead of being forwarded.
    */
   public static Object lambda23proc(Object item) throws Throwable {
      return runtime.callComponentMethod(devices.Lit151, devices.Lit12, LList.list1(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit13), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit180);
   }

   // Builds an "available device" card from the layout template and styles it.
   Object addCard(Object number) throws Throwable {
      // The third argument lines up in order with the template's keys list, so number fills
      // {number}, the derived name fills {name} and the list entry fills {address}; reordering
      // either list would put values in the wrong labels. For number 3 the ids become
      // available_card-3, name_txt-3, address_txt-3 and so on.
      runtime.callComponentMethod(devices.Lit151, devices.Lit33, LList.list3(runtime.lookupInCurrentFormEnvironment(devices.Lit153), "{   \"name\": \"available devices list\",   \"metadata-version\": 1,   \"extension_version\": 5,   \"author\": \"Alex Sample\",   \"platforms\": [     \"ai2.appinventor.mit.edu\"   ],   \"keys\": [     \"number\",     \"name\",     \"address\"   ],   \"components\": [     {       \"id\": \"available_card-{number}\",       \"type\": \"HorizontalArrangement\",       \"properties\": {         \"AlignVertical\": 2,         \"Width\": -1096       },       \"components\": [         {           \"id\": \"HorizontalArrangement1-{number}\",           \"type\": \"HorizontalArrangement\",           \"properties\": {             \"Width\": 10           }         },         {           \"id\": \"icon-{number}\",           \"type\": \"Label\",           \"properties\": {             \"FontSize\": 25,             \"FontTypeface\": \"MaterialIcons-Regular.ttf\",             \"Text\": \"bluetooth\",             \"TextColor\": -10453621           }         },         {           \"id\": \"HorizontalArrangement2-{number}\",           \"type\": \"HorizontalArrangement\",           \"properties\": {             \"Width\": 10           }         },         {           \"id\": \"VerticalArrangement1-{number}\",           \"type\": \"VerticalArrangement\",           \"properties\": {             \"AlignVertical\": 2,             \"Width\": -2           },           \"components\": [             {               \"id\": \"HorizontalArrangement5-{number}\",               \"type\": \"HorizontalArrangement\",               \"properties\": {                 \"Height\": 7,                 \"Width\": -2               }             },             {               \"id\": \"name_txt-{number}\",               \"type\": \"Label\",               \"properties\": {                 \"FontSize\": 16,                 \"Text\": \"{name}\",                 \"TextColor\": -10453621               }             },             {               \"id\": \"address_txt-{number}\",               \"type\": \"Label\",               \"properties\": {                 \"FontSize\": 11,                 \"Text\": \"{address}\",                 \"TextColor\": -10453621               }             },             {               \"id\": \"HorizontalArrangement4-{number}\",               \"type\": \"HorizontalArrangement\",               \"properties\": {                 \"Height\": 7,                 \"Width\": -2               }             }           ]         }       ]     }   ] }", runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list3(number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : number, runtime.callComponentMethod(devices.Lit31, devices.Lit36, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$addreses instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit154), " is not bound in the current context"), "Unbound Variable") : this.$addreses, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : number), devices.Lit181, "select list item")), devices.Lit182), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$addreses instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit154), " is not bound in the current context"), "Unbound Variable") : this.$addreses, number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : number), devices.Lit183, "select list item")), devices.Lit184, "make a list")), devices.Lit185);
      // This and the next four calls each join "available_card-" with number, fetch that component
      // through Lit151's Lit44 method and set one property on it. The joined id matches the
      // template's available_card-{number}, so these calls must stay after the template call
      // above.
      runtime.callComponentMethod(devices.Lit42, devices.Lit43, LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("available_card-", number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : number), devices.Lit186, "join")), devices.Lit187), devices.Lit47), devices.Lit188);
      runtime.callComponentMethod(devices.Lit42, devices.Lit49, LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("available_card-", number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : number), devices.Lit189, "join")), devices.Lit190), devices.Lit52), devices.Lit191);
      runtime.callComponentMethod(devices.Lit42, devices.Lit54, LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("available_card-", number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : number), devices.Lit192, "join")), devices.Lit193), devices.Lit52), devices.Lit194);
      // Unlike its neighbours, this call passes a fixed Boolean.TRUE, through component Lit58's
      // Lit59 method.
      runtime.callComponentMethod(devices.Lit58, devices.Lit59, LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("available_card-", number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : number), devices.Lit195, "join")), devices.Lit196), Boolean.TRUE), devices.Lit197);
      runtime.callComponentMethod(devices.Lit63, devices.Lit64, LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("available_card-", number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : number), devices.Lit198, "join")), devices.Lit199), devices.Lit174), devices.Lit200);
      // The last step targets the address label rather than the outer card, using the template's
      // address_txt- prefix, and its result is what addCard returns.
      return runtime.callComponentMethod(devices.Lit42, devices.Lit54, LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit44, LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, LList.list2("address_txt-", number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit35), " is not bound in the current context"), "Unbound Variable") : number), devices.Lit201, "join")), devices.Lit202), "2,-1,0,0"), devices.Lit203);
   }

   /**
    * Only selector 6 is handled here; any other one-argument method goes to the ModuleBody
    * default.
    */
   public Object apply1(ModuleMethod method, Object arg) throws Throwable {
      return method.selector == 6 ? this.addCard(arg) : super.apply1(method, arg);
   }

   /**
    * Accepts selector 6 by storing the argument and procedure in the call context, setting pc to 1
    * for the one-argument form and returning 0, Kawa's match-success code; other selectors fall
    * back to the superclass.
    */
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      if (proc.selector == 6) {
         context.value1 = value1;
         context.proc = proc;
         context.pc = 1;
         return 0;
      } else {
         return super.match1(proc, value1, context);
      }
   }
}
