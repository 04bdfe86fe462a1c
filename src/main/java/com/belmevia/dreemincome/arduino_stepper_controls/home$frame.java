/*
 * Maps each selector number of home's ModuleMethods to the code it stands for: 1 to 4 are the
 * button click handlers, 6 gives the global's start value, 7 to 10 set the button texts, and 5 is
 * the two-argument OtherScreenClosed handler. A match method accepts a selector and records it in
 * the CallContext, and the apply method of the same arity then runs it.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

// Routes home's module method calls to the screen by selector number.
public class home$frame extends ModuleBody {
  /**
   * Set by the home constructor right after it creates the frame; every handler case calls through
   * it.
   */
  home $main;

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 1:
        return this.$main.devices_btn$Click();
      case 2:
        return this.$main.wifi_btn$Click();
      case 3:
        return this.$main.code_btn$Click();
      case 4:
        return this.$main.files_btn$Click();
      // This is the start value of g$address, so devices gets "" until it first closes with a
      // result.
      case 6:
        return "";
      case 7:
        return home.buttonText(home.Lit4, "Devices");
      case 8:
        return home.buttonText(home.Lit5, "WiFi Controls");
      case 9:
        return home.buttonText(home.Lit6, "Code");
      case 10:
        return home.buttonText(home.Lit7, "Files");
      default:
        return super.apply0(method);
    }
  }

  @Override
  public int match0(ModuleMethod method, CallContext context) {
    // Selector 5 takes two arguments, so it is left to match2.
    if (method.selector >= 1 && method.selector <= 10 && method.selector != 5) {
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    return super.match0(method, context);
  }

  @Override
  public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable {
    return method.selector == 5 ? this.$main.home$OtherScreenClosed(value1, value2) : super.apply2(method, value1, value2);
  }

  @Override
  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context) {
    if (method.selector == 5) {
      context.value1 = value1;
      context.value2 = value2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
    return super.match2(method, value1, value2, context);
  }
}
