/*
 * Dispatches wifi_controls' ModuleMethods by selector and argument count. Selectors 1 to 14 take
 * no arguments: the null value, the property setters, the procedures for p$move and p$speed, the
 * first operands of the send guards, and Initialize. Selectors 15 and 16 take one label, 17 is the
 * two-argument click handler, and 18 is the four-argument ErrorOccurred handler. Each matchN
 * records the arguments and the arity in the CallContext when it knows the selector, the applyN of
 * that arity then calls into wifi_controls, and anything unknown falls through to ModuleBody.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

// Routes wifi_controls' module method calls to the form by selector number.
public class wifi_controls$frame extends ModuleBody {
    /**
     * Set by the wifi_controls constructor; only the Initialize, click and ErrorOccurred cases use
     * it, and the rest call static methods.
     */
    wifi_controls $main;

    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                return wifi_controls.nullValue();
            case 2:
                return wifi_controls.screenProperties();
            case 3:
                return wifi_controls.addressProperties();
            case 4:
                return wifi_controls.forwardProperties();
            case 5:
                return wifi_controls.backwardProperties();
            case 6:
                return wifi_controls.fasterProperties();
            case 7:
                return wifi_controls.slowerProperties();
            case 8:
                return wifi_controls.stopProperties();
            // These return the procedure objects themselves; $define stores them as the first
            // values of the globals p$move and p$speed.
            case 9:
                return wifi_controls.lambda6();
            case 10:
                return wifi_controls.lambda8();
            case 11:
                return WifiControlsFrame0.callNoArgMethod();
            case 12:
                return WifiControlsFrame1.callNoArgMethod();
            case 13:
                return WifiControlsFrame2.callNoArgMethod();
            case 14:
                // Initialize is the only zero-argument case that needs the instance.
                return this.$main.wifi_controls$Initialize();
            default:
                return super.apply0(moduleMethod);
        }
    }

    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Unlike home, no zero-argument selector is left out here: 1 to 14 are exactly the cases
        // apply0 handles.
        if (moduleMethod.selector >= 1 && moduleMethod.selector <= 14) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }

    public Object apply1(ModuleMethod moduleMethod, Object value1) throws Throwable {
        switch (moduleMethod.selector) {
            // Called with the pressed label when the click handler applies p$move or p$speed to
            // it.
            case 15:
                return wifi_controls.lambda7(value1);
            case 16:
                return wifi_controls.lambda9(value1);
            default:
                return super.apply1(moduleMethod, value1);
        }
    }

    public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
        if (moduleMethod.selector == 15 || moduleMethod.selector == 16) {
            callContext.value1 = value1;
            callContext.proc = moduleMethod;
            // pc records the argument count, 1 here, which picks the apply method to use.
            callContext.pc = 1;
            return 0;
        }
        return super.match1(moduleMethod, value1, callContext);
    }

    public Object apply2(ModuleMethod moduleMethod, Object value1, Object value2) throws Throwable {
        return moduleMethod.selector == 17 ? this.$main.LabelPlus1$Click(value1, value2) : super.apply2(moduleMethod, value1, value2);
    }

    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        if (moduleMethod.selector == 17) {
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
        }
        return super.match2(moduleMethod, value1, value2, callContext);
    }

    public Object apply4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4) throws Throwable {
        // Selector 18 receives the component, the function name, the error number and the message
        // from the ErrorOccurred event.
        return moduleMethod.selector == 18 ? this.$main.wifi_controls$ErrorOccurred(value1, value2, value3, value4) : super.apply4(moduleMethod, value1, value2, value3, value4);
    }

    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
        if (moduleMethod.selector == 18) {
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.value3 = value3;
            callContext.value4 = value4;
            callContext.proc = moduleMethod;
            callContext.pc = 4;
            return 0;
        }
        return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
    }
}
