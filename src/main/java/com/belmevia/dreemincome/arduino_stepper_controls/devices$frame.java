/*
 * Dispatches the screen's ModuleMethod calls by selector number: calls with no argument go to the
 * event handlers on $main or to the two button property setters, and calls with one argument go to
 * the handlers or to the frames' static list lambdas. The match methods accept exactly those
 * selectors and record the method, the argument and the arity in the CallContext. Any other
 * selector falls through to ModuleBody.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

// Routes devices' module method calls to the screen and its frames by selector number.
public class devices$frame extends ModuleBody {
  /**
   * Set by the devices constructor right after the frame is made; every instance selector calls
   * through it, so it must be set before any handler runs.
   */
  devices $main;

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
      case 11:
        return this.$main.devices$Initialize();
      case 12:
        return this.$main.refresh_btn$Click();
      case 13:
        return this.$main.scan_btn$Click();
      case 22:
        return devices.scanButtonProperties();
      case 23:
        return devices.refreshButtonProperties();
      default:
        return super.apply0(method);
    }
  }

  @Override
  public int match0(ModuleMethod method, CallContext context) {
    switch (method.selector) {
      case 11:
      case 12:
      case 13:
      case 22:
      case 23:
        // pc tells the later apply step which applyN to call, 0 here and 1 in match1; returning 0
        // signals a match.
        context.proc = method;
        context.pc = 0;
        return 0;
      default:
        return super.match0(method, context);
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object value) throws Throwable {
    switch (method.selector) {
      case 14:
        return this.$main.BluetoothScanner1$DevicesFound(value);
      case 15:
        return this.$main.BluetoothScanner1$ScanFinished(value);
      case 16:
        return this.$main.Galaxy1$ComponentGenericClick(value);
      case 17:
        return devices$frame0.lambda7proc(value);
      case 18:
        return devices$frame1.lambda12proc(value);
      case 19:
        return devices$frame2.lambda19proc(value);
      case 20:
        return devices$frame3.lambda23proc(value);
      case 21:
        return devices$frame4.lambda87proc(value);
      default:
        return super.apply1(method, value);
    }
  }

  @Override
  public int match1(ModuleMethod method, Object value, CallContext context) {
    // Selectors 14 to 21 are exactly the cases apply1 handles, so a new one-argument selector has
    // to be added to both methods.
    if (method.selector >= 14 && method.selector <= 21) {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value, context);
  }
}
