/*
 * Classifies the message held in the error field. Three procedures use the YAIL "string contains"
 * primitive to test for "Failed to connect to", "Unable to resolve host" or "Connection reset",
 * and a fourth combines the last two. Each ModuleMethod field fixes one selector from 4 to 7.
 * match0 accepts all four as zero-argument calls and apply0 routes them to the matching method.
 * The error field must be set before any of them runs.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class WifiControlsFrame3 extends ModuleBody {
  Object error;

  /**
   * Selector 4 runs containsFailedToConnect; the selector given to each constructor must match its
   * case in apply0 and match0.
   */
  final ModuleMethod failedToConnectMethod = new ModuleMethod(this, 4, null, 0);

  final ModuleMethod unableToResolveMethod = new ModuleMethod(this, 5, null, 0);

  final ModuleMethod connectionResetMethod = new ModuleMethod(this, 6, null, 0);

  final ModuleMethod checkHostErrorMethod = new ModuleMethod(this, 7, null, 0);

  Object containsFailedToConnect() throws Throwable {
    // Example: an error of "Failed to connect to server" yields true. A java.lang.Package value in
    // error is treated as unbound and signals an "Unbound Variable" error.
    return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(this.error instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(wifi_controls.Lit1115), " is not bound in the current context"), "Unbound Variable") : this.error, "Failed to connect to"), wifi_controls.Lit1116, "string contains");
  }

  // Combines the "unable to resolve host" and "connection reset" checks with a lazy "or"
  Object checkHostError() throws Throwable {
    // The procedures themselves are passed, not their results, so the connection-reset test runs
    // only when it is reached.
    return runtime.processOrDelayed$V(new Object[]{this.unableToResolveMethod, this.connectionResetMethod});
  }

  Object containsUnableToResolve() throws Throwable {
    return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(this.error instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(wifi_controls.Lit1115), " is not bound in the current context"), "Unbound Variable") : this.error, "Unable to resolve host"), wifi_controls.Lit1117, "string contains");
  }

  Object containsConnectionReset() throws Throwable {
    // An error of "Connection reset by peer" yields true here, while the failed-to-connect test
    // yields false for it.
    return runtime.callYailPrimitive(runtime.string$Mncontains, LList.list2(this.error instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(wifi_controls.Lit1115), " is not bound in the current context"), "Unbound Variable") : this.error, "Connection reset"), wifi_controls.Lit1118, "string contains");
  }

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    // An unknown selector falls through to ModuleBody.
    switch (moduleMethod.selector) {
      case 4:
        return containsFailedToConnect();
      case 5:
        return containsUnableToResolve();
      case 6:
        return containsConnectionReset();
      case 7:
        return checkHostError();
      default:
        return super.apply0(moduleMethod);
    }
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    // No case binds arguments, so each sets pc to 0 and returns 0 to report a match.
    switch (moduleMethod.selector) {
      case 4:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 5:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 6:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      case 7:
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      default:
        return super.match0(moduleMethod, callContext);
    }
  }
}
