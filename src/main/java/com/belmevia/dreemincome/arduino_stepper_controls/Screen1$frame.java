/*
 * Implements the two-step call Kawa makes on Screen1's ModuleMethods. A matchN call checks the
 * arguments for a selector, stores them with the method in the CallContext, sets pc to the
 * argument count and returns 0. applyN then runs that selector's body against $main or a Screen1
 * static. Selectors not listed fall through to ModuleBody's defaults. Each selector must appear in
 * both the matchN and the applyN of the same arity, or a matched call would have no body, or a
 * body could never be matched. The casting helpers at the end turn a bad argument into WrongType,
 * naming the procedure and the argument's position.
 */
package com.belmevia.dreemincome.arduino_stepper_controls;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes Screen1's module method calls to the form by selector number.
public class Screen1$frame extends ModuleBody {
    /** Form instance that the instance methods and event handlers run against. */
    Screen1 $main;

    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Covers selectors 20 to 36 except 32 and 33, which take arguments; instance selectors
        // call $main, and the rest call Screen1's statics.
        switch (moduleMethod.selector) {
            case 20:
                return Screen1.nullValue();
            case 21:
                // $define returns nothing, so the call yields Values.empty.
                this.$main.$define();
                return Values.empty;
            case 22:
                return Screen1.deviceIdList();
            case 23:
                return Screen1.permissionsListForSdk();
            case 24:
                return Screen1.permissionsListForSdkAlt();
            case 25:
                return Screen1.permissionsThunkGetter();
            case 26:
                return Screen1.screenProperties();
            case 27:
                // Initialize and delay$Timer return whatever their blocks return.
                return this.$main.Screen1$Initialize();
            case 28:
                return Screen1.splashImageProperties();
            case 29:
                return Screen1.splashImagePropertiesAlt();
            case 30:
                return Screen1.notifierProperties();
            case 31:
                return Screen1.notifierPropertiesAlt();
            case 34:
                return Screen1.delayTimerProperties();
            case 35:
                return Screen1.delayTimerPropertiesAlt();
            case 36:
                return this.$main.delay$Timer();
            default:
                return super.apply0(moduleMethod);
        }
    }

    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 34:
            case 35:
            case 36:
                // pc records the argument count, 0 here, matching apply0.
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                // 0 means the call matched this selector.
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    public Object apply1(ModuleMethod moduleMethod, Object value1) throws Throwable {
        switch (moduleMethod.selector) {
            case 3:
                return this.$main.getSimpleName(value1);
            case 4: {
                Bundle bundle;
                try {
                    // A failed cast becomes WrongType for onCreate's first argument; null passes
                    // the cast and reaches onCreate.
                    bundle = (Bundle) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, value1);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            }
            case 5:
                this.$main.androidLogForm(value1);
                return Values.empty;
            case 7:
                // The one-argument lookup; selector 7 also appears in apply2 as the form that
                // takes a default value.
                return this.$main.lookupInFormEnvironment(symbol(value1, "lookup-in-form-environment"));
            case 9:
                // The boolean result is boxed as Boolean.TRUE or Boolean.FALSE for the runtime.
                return this.$main.isBoundInFormEnvironment(symbol(value1, "is-bound-in-form-environment")) ? Boolean.TRUE : Boolean.FALSE;
            case 14:
                this.$main.addToFormDoAfterCreation(value1);
                return Values.empty;
            case 15:
                this.$main.sendError(value1);
                return Values.empty;
            case 16:
                this.$main.processException(value1);
                return Values.empty;
            case 32:
                return this.$main.Notifier1$AfterChoosing(value1);
            default:
                return super.apply1(moduleMethod, value1);
        }
    }

    public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 7:
            case 9:
                // Form-environment names must be Symbols; -786431 flags argument 1.
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                // fall through
            case 3:
            // Selector 4 has no type test here; its Bundle cast in apply1 raises WrongType
            // instead.
            case 4:
            case 5:
            case 14:
            case 15:
            case 16:
            case 32:
                // The argument is kept in the context for the apply step.
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(moduleMethod, value1, callContext);
        }
    }

    public Object apply2(ModuleMethod moduleMethod, Object value1, Object value2) throws Throwable {
        switch (moduleMethod.selector) {
            case 6:
                // add-to-form-environment, lookup with a default, and
                // add-to-global-var-environment cast their first argument to Symbol; the other
                // selectors pass their values through uncast.
                this.$main.addToFormEnvironment(symbol(value1, "add-to-form-environment"), value2);
                return Values.empty;
            case 7:
                return this.$main.lookupInFormEnvironment(symbol(value1, "lookup-in-form-environment"), value2);
            case 10:
                this.$main.addToGlobalVarEnvironment(symbol(value1, "add-to-global-var-environment"), value2);
                return Values.empty;
            case 11:
                this.$main.addToEvents(value1, value2);
                return Values.empty;
            case 13:
                this.$main.addToGlobalVars(value1, value2);
                return Values.empty;
            case 19:
                // lookupHandler takes both names as plain objects and converts them itself.
                return this.$main.lookupHandler(value1, value2);
            default:
                return super.apply2(moduleMethod, value1, value2);
        }
    }

    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 6:
            case 7:
            case 10:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                // fall through
            case 11:
            case 13:
            case 19:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            default:
                return super.match2(moduleMethod, value1, value2, callContext);
        }
    }

    public Object apply3(ModuleMethod moduleMethod, Object value1, Object value2, Object value3) throws Throwable {
        // Selector 33 is the only three-argument method here: the listPermission1
        // permission-request handler.
        if (moduleMethod.selector == 33) {
            return this.$main.listPermission1$OnPermissionRequest(value1, value2, value3);
        }
        return super.apply3(moduleMethod, value1, value2, value3);
    }

    public int match3(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, CallContext callContext) {
        if (moduleMethod.selector == 33) {
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.value3 = value3;
            callContext.proc = moduleMethod;
            // pc 3 marks three stored arguments.
            callContext.pc = 3;
            return 0;
        }
        return super.match3(moduleMethod, value1, value2, value3, callContext);
    }

    public Object apply4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4) throws Throwable {
        switch (moduleMethod.selector) {
            case 12:
                // addToComponents receives its four values unchecked.
                this.$main.addToComponents(value1, value2, value3, value4);
                return Values.empty;
            case 17:
                // Every argument goes through a casting helper, so a bad type names dispatchEvent
                // and its position, 1 to 4.
                return this.$main.dispatchEvent(component(value1, "dispatchEvent"), string(value2, "dispatchEvent", 2),
                        string(value3, "dispatchEvent", 3), arguments(value4, "dispatchEvent")) ? Boolean.TRUE : Boolean.FALSE;
            case 18:
                // Only Boolean.FALSE counts as false for notAlreadyHandled.
                this.$main.dispatchGenericEvent(component(value1, "dispatchGenericEvent"), string(value2, "dispatchGenericEvent", 2),
                        value3 != Boolean.FALSE, arguments(value4, "dispatchGenericEvent"));
                return Values.empty;
            default:
                return super.apply4(moduleMethod, value1, value2, value3, value4);
        }
    }

    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 17:
            case 18:
                // -786431 to -786429 flag arguments 1 to 3.
                if (!(value1 instanceof Component)) {
                    return -786431;
                }
                if (!(value2 instanceof String)) {
                    return -786430;
                }
                // Selector 18's third argument is a flag rather than a String, so only selector 17
                // checks it.
                if (moduleMethod.selector == 17 && !(value3 instanceof String)) {
                    return -786429;
                }
                // fall through
            case 12:
                // The fourth argument is never checked here; a value that is not an array fails
                // later in arguments() as WrongType at position 4.
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            default:
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
        }
    }

    private static Symbol symbol(Object value, String procedure) {
        try {
            // null passes every cast in these helpers; only a non-null value of the wrong type
            // raises WrongType.
            return (Symbol) value;
        } catch (ClassCastException e) {
            // The position is always 1, since both Symbol-taking callers pass the Symbol first.
            throw new WrongType(e, procedure, 1, value);
        }
    }

    private static Component component(Object value, String procedure) {
        try {
            return (Component) value;
        } catch (ClassCastException e) {
            // Always position 1: the Component argument of both dispatch methods.
            throw new WrongType(e, procedure, 1, value);
        }
    }

    private static String string(Object value, String procedure, int position) {
        try {
            return (String) value;
        } catch (ClassCastException e) {
            // Callers pass 2 or 3 as the position.
            throw new WrongType(e, procedure, position, value);
        }
    }

    private static Object[] arguments(Object value, String procedure) {
        try {
            return (Object[]) value;
        } catch (ClassCastException e) {
            // The event arguments are always the fourth argument.
            throw new WrongType(e, procedure, 4, value);
        }
    }
}
