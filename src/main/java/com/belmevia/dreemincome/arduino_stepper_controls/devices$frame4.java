/*
 * Holds one component value and runs four zero-argument checks on it, dispatched by selectors 7 to
 * 10 through match0 and apply0. Two checks call devices.Lit11 and two call devices.Lit151 with the
 * same pair of methods, Lit436 and Lit438, so each pair asks the same questions of a different
 * component. The Lit438 results are searched for the substrings paired_card and available_card. A
 * Package in $component is treated as unbound and raises a runtime error.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class devices$frame4 extends ModuleBody {
   /**
    * Read by all four selector methods as their only argument.
    */
   Object $component;
   final ModuleMethod lambda$Fn87 = new ModuleMethod(this, 7, null, 0);
   final ModuleMethod lambda$Fn88 = new ModuleMethod(this, 8, null, 0);
   final ModuleMethod lambda$Fn89 = new ModuleMethod(this, 9, null, 0);
   final ModuleMethod lambda$Fn90 = new ModuleMethod(this, 10, null, 0);

   public static Object lambda87proc(Object item) throws Throwable {
      return runtime.callComponentMethod(devices.Lit151, devices.Lit12, LList.list1(item instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit13), " is not bound in the current context"), "Unbound Variable") : item), devices.Lit435);
   }

   Object readComponent() throws Throwable {
      return runtime.callComponentMethod(devices.Lit11, devices.Lit436, LList.list1(this.$component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit432), " is not bound in the current context"), "Unbound Variable") : this.$component), devices.Lit437);
   }

   Object containsPairedCard() throws Throwable {
      // This is a substring test, not equality: if Lit438 returned "paired_card-2", the result
      // would be true, as it would for any text containing paired_card anywhere.
      return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(runtime.callComponentMethod(devices.Lit11, devices.Lit438, LList.list1(this.$component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit432), " is not bound in the current context"), "Unbound Variable") : this.$component), devices.Lit439), "paired_card"), devices.Lit440, "string contains");
   }

   Object readCardComponent() throws Throwable {
      return runtime.callComponentMethod(devices.Lit151, devices.Lit436, LList.list1(this.$component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit432), " is not bound in the current context"), "Unbound Variable") : this.$component), devices.Lit454);
   }

   Object containsAvailableCard() throws Throwable {
      // Same substring test as the paired check, but on Lit151 and with available_card.
      return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(runtime.callComponentMethod(devices.Lit151, devices.Lit438, LList.list1(this.$component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(devices.Lit432), " is not bound in the current context"), "Unbound Variable") : this.$component), devices.Lit455), "available_card"), devices.Lit456, "string contains");
   }

   /**
    * Maps selectors 7, 8, 9 and 10 to the four methods above, in that order.
    */
   public Object apply0(ModuleMethod method) throws Throwable {
      switch(method.selector) {
      case 7:
         return this.readComponent();
      case 8:
         return this.containsPairedCard();
      case 9:
         return this.readCardComponent();
      case 10:
         return this.containsAvailableCard();
      default:
         return super.apply0(method);
      }
   }

   /**
    * Each of the zero-argument selectors 7 to 10 is accepted the same way, with pc 0 and a return
    * of 0; unknown selectors defer to the superclass.
    */
   public int match0(ModuleMethod proc, CallContext context) {
      switch(proc.selector) {
      case 7:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 8:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 9:
         context.proc = proc;
         context.pc = 0;
         return 0;
      case 10:
         context.proc = proc;
         context.pc = 0;
         return 0;
      default:
         return super.match0(proc, context);
      }
   }
}
