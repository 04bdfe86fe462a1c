/*
 * Runs one zero-argument procedure, selector 3, that calls a component method through the App
 * Inventor runtime with the stored component as its argument, using Lit98 as the final argument.
 * The component field must be set first. match0 and apply0 handle only selector 3 and hand any
 * other selector to ModuleBody.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class WifiControlsFrame2 extends ModuleBody {
    Object component;
    final ModuleMethod invokeWithComponentMethod = new ModuleMethod(this, 3, null, 0);

    /**
     * Calls a component method with empty argument lists, so it needs no stored component.
     */
    static Object callNoArgMethod() throws Throwable {
        return runtime.callComponentMethod(wifi_controls.Lit7, wifi_controls.Lit8, LList.Empty, LList.Empty);
    }

    Object invokeWithComponent() throws Throwable {
        // A java.lang.Package value in component marks it unbound and raises an "Unbound Variable"
        // runtime error before any call is made.
        return runtime.callComponentMethod(wifi_controls.Lit3, wifi_controls.Lit4, LList.list1(this.component instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(wifi_controls.Lit5), " is not bound in the current context"), "Unbound Variable") : this.component), wifi_controls.Lit98);
    }

    @Override
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        return moduleMethod.selector == 3 ? invokeWithComponent() : super.apply0(moduleMethod);
    }

    @Override
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        if (moduleMethod.selector == 3) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }
}
