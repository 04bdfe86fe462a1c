/*
 * Dispatches calls on the files screen's ModuleMethod objects to their Java bodies by the selector
 * number each was built with: selectors 1 to 4 take no argument, and 5 and 6 take one. Kawa first
 * calls a match method, which records the method and its arguments in the CallContext. The apply
 * method of that arity then runs the body, and any other selector falls back to ModuleBody.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;

// Routes files' module method calls to the form by selector number.
public class files$frame extends ModuleBody {
    /**
     * Screen whose instance methods serve selectors 4 and 6; the files constructor sets it right
     * after creating the frame.
     */
    files $main;

    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                return files.nullValue();
            case 2:
                return files.filesDictionary();
            case 3:
                return files.screenProperties();
            case 4:
                return this.$main.files$Initialize();
            default:
                return super.apply0(moduleMethod);
        }
    }

    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        if (moduleMethod.selector >= 1 && moduleMethod.selector <= 4) {
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        return super.match0(moduleMethod, callContext);
    }

    public Object apply1(ModuleMethod moduleMethod, Object value1) throws Throwable {
        switch (moduleMethod.selector) {
            case 5:
                return files.lambda31proc(value1);
            case 6:
                return this.$main.JsonToDictionary1$Error(value1);
            default:
                return super.apply1(moduleMethod, value1);
        }
    }

    public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
        if (moduleMethod.selector == 5 || moduleMethod.selector == 6) {
            callContext.value1 = value1;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;
        }
        return super.match1(moduleMethod, value1, callContext);
    }
}
