/*
 * Runs one zero-argument procedure, selector 1, that calls a component method through the App
 * Inventor runtime, passing the stored component as the only argument. The component field must be
 * set before the procedure is applied. match0 accepts selector 1 and apply0 then runs it; any
 * other selector goes to ModuleBody.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class WifiControlsFrame0 extends ModuleBody {
  Object component;

  final ModuleMethod invokeWithComponentMethod = new ModuleMethod(this, 1, null, 0);

  static Object callNoArgMethod() throws Throwable {
    return runtime.callComponentMethod(wifi_controls.Lit7, wifi_controls.Lit8, LList.Empty, LList.Empty);
  }

  Object invokeWithComponent() throws Throwable {
    // A component value that is a java.lang.Package is treated as unbound, so an "Unbound
    // Variable" runtime error is signalled instead of calling the method.
    return runtime.callComponentMethod(wifi_controls.Lit3, wifi_controls.Lit4, LList.list1(this.component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(wifi_controls.Lit5), " is not bound in the current context"), "Unbound Variable") : this.component), wifi_controls.Lit6);
  }

  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    return moduleMethod.selector == 1 ? invokeWithComponent() : super.apply0(moduleMethod);
  }

  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    if (moduleMethod.selector == 1) {
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      return 0;
    }
    return super.match0(moduleMethod, callContext);
  }
}
