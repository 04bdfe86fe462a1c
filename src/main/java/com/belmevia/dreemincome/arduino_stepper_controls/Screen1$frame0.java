/*
 * Each test reads $choice through choice() and compares it with one fixed label using YAIL
 * equality, typed by Screen1.ARG_TYPES_FIRST_CHOICE_TEST or ARG_TYPES_SECOND_CHOICE_TEST. It
 * returns the runtime's boolean. $choice must be set before either method is applied. The two
 * ModuleMethod fields come back here by selector, through match0 and then apply0.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * Closure frame for Notifier1$AfterChoosing: holds the choice and the two zero-argument tests
 * that processOrDelayed$V joins, "decline" (selector 1) or "close the app" (selector 2).
 */
public class Screen1$frame0 extends ModuleBody {
  /**
   * Must be assigned before lambda$Fn11 or lambda$Fn12 is applied.
   */
  Object $choice;
  final ModuleMethod lambda$Fn11 = new ModuleMethod(this, 1, null, 0);
  final ModuleMethod lambda$Fn12 = new ModuleMethod(this, 2, null, 0);

  Object lambda11() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(choice(), "decline"), Screen1.ARG_TYPES_FIRST_CHOICE_TEST, "=");
  }

  Object lambda12() throws Throwable {
    return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(choice(), "close the app"), Screen1.ARG_TYPES_SECOND_CHOICE_TEST, "=");
  }

  // A Package value marks an unbound variable and raises the runtime error instead.
  private Object choice() {
    // The error message names Screen1.SYM_CHOICE as the variable that is not bound.
    return this.$choice instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.SYM_CHOICE), " is not bound in the current context"), "Unbound Variable") : this.$choice;
  }

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 1:
        return lambda11();
      case 2:
        return lambda12();
      default:
        return super.apply0(moduleMethod);
    }
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1:
      case 2:
        // Only selectors 1 and 2 are accepted with no arguments; any other selector falls through
        // to ModuleBody.
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        return super.match0(moduleMethod, callContext);
    }
  }
}
