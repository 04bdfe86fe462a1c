/*
 * Maps Kawa ModuleMethod selector numbers to targets for procedures of zero, one, two or four
 * arguments. Some targets are static lambdas on code; the rest are methods on one code instance.
 * Each applyN casts the arguments it needs, calls the target and turns the result into a
 * Scheme-style value: Values.empty for void calls, and Boolean.TRUE or Boolean.FALSE for boolean
 * ones. Each matchN is the checking half. It stores the arguments, the procedure and the argument
 * count in the CallContext and returns 0, or returns a negative code when an argument has the
 * wrong type. The $main field is the state that every instance-method case goes through, and any
 * selector not listed falls through to ModuleBody.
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

// Routes module method calls to the form by selector number.
public class code$frame extends ModuleBody {
    /**
     * The code instance that receives every instance-method case in the apply methods. Nothing in
     * this class assigns it, so it must be set before any such selector is applied, or the
     * dereference throws NullPointerException. Cases that call static code.lambdaN methods do not
     * read it.
     */
    code $main;

    /**
     * Runs a zero-argument procedure chosen by selector. Most cases forward to a static lambda on
     * code and return its result unchanged. Selectors 19, 39, 40, 95, 98, 101, 104 to 106 and 109
     * call $main instead. The selectors here run from 18 to 109 with gaps, because 20, 21, 81, 86
     * and 89 to 92 take arguments and are handled by apply1, apply2 or apply4.
     */
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // The switch is on the integer selector each ModuleMethod carries, so the number alone
        // decides which target runs.
        switch (moduleMethod.selector) {
            // Lambda numbers do not follow selector order: 24 calls lambda8 while 25 calls
            // lambda7, and 27 and 28 swap the same way. Read each mapping from its own case rather
            // than inferring it from its neighbours.
            case 18:
                return code.lambda2();
            case 19:
                // $define is called only for its effect. Values.empty is returned so the call
                // yields the no-value result, like the other void calls in this class.
                this.$main.$define();
                return Values.empty;
            case 22:
                return code.lambda4();
            case 23:
                return code.lambda6();
            case 24:
                return code.lambda8();
            case 25:
                return code.lambda7();
            case 26:
                return code.lambda9();
            case 27:
                return code.lambda11();
            case 28:
                return code.lambda10();
            case 29:
                return code.lambda12();
            case 30:
                return code.lambda14();
            case 31:
                return code.lambda13();
            case 32:
                return code.lambda15();
            case 33:
                return code.lambda17();
            case 34:
                return code.lambda16();
            case 35:
                return code.lambda18();
            case 36:
                return code.lambda20();
            case 37:
                return code.lambda19();
            case 38:
                return code.lambda21();
            case 39:
                // Selectors 39 and 40 name form events and call instance methods, so they depend
                // on $main being set, unlike the static lambda cases around them.
                return this.$main.code$BackPressed();
            case 40:
                return this.$main.code$Initialize();
            case 41:
                return code.lambda22();
            case 42:
                return code.lambda23();
            case 43:
                return code.lambda24();
            case 44:
                return code.lambda25();
            case 45:
                return code.lambda26();
            case 46:
                return code.lambda27();
            case 47:
                return code.lambda28();
            case 48:
                return code.lambda29();
            case 49:
                return code.lambda30();
            case 50:
                return code.lambda31();
            case 51:
                return code.lambda32();
            case 52:
                return code.lambda33();
            case 53:
                return code.lambda34();
            case 54:
                return code.lambda35();
            case 55:
                return code.lambda36();
            case 56:
                return code.lambda37();
            case 57:
                return code.lambda38();
            case 58:
                return code.lambda39();
            case 59:
                return code.lambda40();
            case 60:
                return code.lambda41();
            case 61:
                return code.lambda42();
            case 62:
                return code.lambda43();
            case 63:
                return code.lambda44();
            case 64:
                return code.lambda45();
            case 65:
                return code.lambda46();
            case 66:
                return code.lambda47();
            case 67:
                return code.lambda48();
            case 68:
                return code.lambda49();
            case 69:
                return code.lambda50();
            case 70:
                return code.lambda51();
            case 71:
                return code.lambda52();
            case 72:
                return code.lambda53();
            case 73:
                return code.lambda54();
            case 74:
                return code.lambda55();
            case 75:
                return code.lambda56();
            case 76:
                return code.lambda57();
            case 77:
                return code.lambda58();
            case 78:
                return code.lambda59();
            case 79:
                return code.lambda60();
            case 80:
                return code.lambda61();
            case 82:
                return code.lambda62();
            case 83:
                return code.lambda63();
            case 84:
                return code.lambda64();
            case 85:
                return code.lambda65();
            case 87:
                return code.lambda66();
            case 88:
                return code.lambda67();
            case 93:
                return code.lambda68();
            case 94:
                return code.lambda69();
            case 95:
                // The timer, connection and ad event cases below return whatever the $main handler
                // returns, with no conversion.
                return this.$main.connectionbar_clock$Timer();
            case 96:
                return code.lambda70();
            case 97:
                return code.lambda71();
            case 98:
                return this.$main.Net1$OnConnect();
            case 99:
                return code.lambda72();
            case 100:
                return code.lambda73();
            case 101:
                return this.$main.Net1$OnDisconnect();
            case 102:
                return code.lambda74();
            case 103:
                return code.lambda75();
            case 104:
                return this.$main.AdmobBanner1$AdLoaded();
            case 105:
                return this.$main.AdmobBanner1$AdClicked();
            case 106:
                return this.$main.AdmobBanner1$AdClosed();
            case 107:
                return code.lambda76();
            case 108:
                return code.lambda77();
            case 109:
                return this.$main.AdmobInterstitial1$AdDismissed();
            // Any selector not listed, including the ones that need arguments, goes to
            // ModuleBody's own apply0.
            default:
                return super.apply0(moduleMethod);
        }
    }

    /**
     * Accepts exactly the zero-argument selectors that apply0 handles. A selector added to apply0
     * must also be added here, or its match falls through to ModuleBody. There are no arguments to
     * type-check, so each listed case succeeds.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        switch (moduleMethod.selector) {
            // Every case shares one body. proc tells the context which procedure to run, pc 0
            // records that no valueN slots are in use, and returning 0 signals a successful match.
            case 18:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 19:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 22:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 23:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 24:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 25:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 26:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 27:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 28:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 29:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 30:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 31:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 32:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 33:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 34:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 35:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 36:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 37:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 38:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 39:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 40:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 41:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 42:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 43:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 44:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 45:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 46:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 47:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 48:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 49:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 50:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 51:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 52:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 53:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 54:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 55:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 56:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 57:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 58:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 59:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 60:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 61:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 62:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 63:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 64:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 65:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 66:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 67:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 68:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 69:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 70:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 71:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 72:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 73:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 74:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 75:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 76:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 77:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 78:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 79:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 80:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 82:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 83:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 84:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 85:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 87:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 88:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 93:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 94:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 95:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 96:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 97:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 98:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 99:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 100:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 101:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 102:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 103:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 104:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 105:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 106:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 107:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 108:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            case 109:
                callContext.proc = moduleMethod;
                callContext.pc = 0;
                return 0;
            // Selectors not listed above are left to ModuleBody's match0.
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    /**
     * Runs a one-argument procedure by selector. Where the target needs a specific type, the
     * argument is cast inside a try, and a ClassCastException is rethrown as WrongType naming the
     * Scheme-side procedure and the 1-based argument position. Other targets receive the raw
     * Object. A null argument passes any of these casts, because Java allows null to be cast to
     * any reference type.
     */
    public Object apply1(ModuleMethod moduleMethod, Object value1) throws Throwable {
        switch (moduleMethod.selector) {
            case 1:
                // The result of getSimpleName is returned as is.
                return this.$main.getSimpleName(value1);
            // onCreate needs a Bundle. If an Integer arrives here, the cast throws, and the caller
            // sees WrongType for onCreate argument 1 instead of a bare ClassCastException.
            case 2: {
                Bundle bundle;
                try {
                    bundle = (Bundle) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, value1);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            }
            case 3:
                // The void targets in this switch all return Values.empty, so every selector
                // yields an Object.
                this.$main.androidLogForm(value1);
                return Values.empty;
            // Selector 5 also appears in apply2, which passes a second argument to another
            // lookupInFormEnvironment overload. The apply method that is called, not the selector,
            // decides which overload runs.
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            }
            case 7: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "is-bound-in-form-environment", 1, value1);
                }
                // The primitive boolean is boxed as the shared Boolean.TRUE or Boolean.FALSE
                // constant.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            }
            // addToFormDoAfterCreation, sendError and processException receive value1 uncast and
            // give back Values.empty.
            case 12:
                this.$main.addToFormDoAfterCreation(value1);
                return Values.empty;
            case 13:
                this.$main.sendError(value1);
                return Values.empty;
            case 14:
                this.$main.processException(value1);
                return Values.empty;
            // Selectors 20 and 21 are the only one-argument cases that go to static code lambdas.
            // Every other case here calls $main.
            case 20:
                return code.lambda3(value1);
            case 21:
                return code.lambda5(value1);
            // The event-handler cases from 86 on pass the raw argument to $main and return its
            // result unchanged.
            case 86:
                return this.$main.Notifier1$AfterChoosing(value1);
            case 89:
                return this.$main.FetchDownloader1$DownloadStarted(value1);
            case 91:
                return this.$main.FetchDownloader1$DownloadCompleted(value1);
            case 92:
                return this.$main.Galaxy1$ComponentClick(value1);
            // Unlisted selectors go to ModuleBody's apply1.
            default:
                return super.apply1(moduleMethod, value1);
        }
    }

    /**
     * Selects exactly the same selectors as apply1. Only 2, 5, 7 and 14 are type-checked, using
     * instanceof on value1. instanceof is false for null, so a null value1 is rejected for those
     * four selectors. All other selectors accept any argument.
     */
    public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 1:
                // On success the argument goes in value1, the procedure in proc and the count 1 in
                // pc, and 0 is returned.
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 2:
                // When the instanceof test fails, nothing is stored and -786431 is returned. The
                // other matchers use this same code for the first argument and one higher for each
                // later position, for example -786430 for the second.
                if (!(value1 instanceof code)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 3:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 5:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 7:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 12:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 13:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 14:
                if (!(value1 instanceof code)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 20:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 21:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 86:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 89:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 91:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            case 92:
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            // Unlisted selectors are left to ModuleBody's match1.
            default:
                return super.match1(moduleMethod, value1, callContext);
        }
    }

    /**
     * Runs a two-argument procedure by selector. value1 is cast to Symbol for the three
     * environment cases, 4, 5 and 8, with failures reported as WrongType at position 1. value2 is
     * passed uncast in every case.
     */
    public Object apply2(ModuleMethod moduleMethod, Object value1, Object value2) throws Throwable {
        switch (moduleMethod.selector) {
            case 4: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, value1);
                }
                // Environment updates return Values.empty, while lookups return their result
                // directly.
                this.$main.addToFormEnvironment(symbol, value2);
                return Values.empty;
            }
            case 5: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "lookup-in-form-environment", 1, value1);
                }
                return this.$main.lookupInFormEnvironment(symbol, value2);
            }
            case 8: {
                Symbol symbol;
                try {
                    symbol = (Symbol) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-global-var-environment", 1, value1);
                }
                this.$main.addToGlobalVarEnvironment(symbol, value2);
                return Values.empty;
            }
            // Selectors 9 and 11 pass both arguments to $main raw and return Values.empty.
            case 9:
                this.$main.addToEvents(value1, value2);
                return Values.empty;
            case 11:
                this.$main.addToGlobalVars(value1, value2);
                return Values.empty;
            // The result of lookupHandler is returned unchanged.
            case 17:
                return this.$main.lookupHandler(value1, value2);
            // Selector 90 is the only two-argument event handler here, and both its arguments
            // reach $main unconverted.
            case 90:
                return this.$main.FetchDownloader1$ErrorOccurred(value1, value2);
            default:
                return super.apply2(moduleMethod, value1, value2);
        }
    }

    /**
     * Selects exactly the same selectors as apply2. For 4, 5 and 8, value1 must be a Symbol, or
     * -786431 is returned before anything is stored. value2 is never checked. On success, value1,
     * value2, proc and pc 2 are set and 0 is returned.
     */
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 4:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 5:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 8:
                if (!(value1 instanceof Symbol)) {
                    return -786431;
                }
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 9:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 11:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 17:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            case 90:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.proc = moduleMethod;
                callContext.pc = 2;
                return 0;
            // Unlisted selectors are left to ModuleBody's match2.
            default:
                return super.match2(moduleMethod, value1, value2, callContext);
        }
    }

    /**
     * Runs a four-argument procedure by selector. Selectors 15 and 16 cast their arguments one at
     * a time, in argument order, so the first bad argument decides which position WrongType
     * reports. For example, a Component, a String, an Integer and an array passed to 15 fail at
     * position 3 before the array is examined.
     */
    public Object apply4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4) throws Throwable {
        switch (moduleMethod.selector) {
            // addToComponents receives all four arguments uncast and returns Values.empty.
            case 10:
                this.$main.addToComponents(value1, value2, value3, value4);
                return Values.empty;
            case 15: {
                Component component;
                try {
                    component = (Component) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 1, value1);
                }
                String componentName;
                try {
                    componentName = (String) value2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 2, value2);
                }
                String eventName;
                try {
                    eventName = (String) value3;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 3, value3);
                }
                Object[] args;
                try {
                    args = (Object[]) value4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, value4);
                }
                // The boolean from dispatchEvent is boxed into the shared Boolean constants, as in
                // the is-bound case of apply1.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            }
            // Selector 16 casts value1, value2 and value4 only. value3 is read below as a flag,
            // and args comes from value4, so the reported position 4 follows the Scheme argument
            // order.
            case 16: {
                Component component;
                try {
                    component = (Component) value1;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 1, value1);
                }
                String eventName;
                try {
                    eventName = (String) value2;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 2, value2);
                }
                Object[] args;
                try {
                    args = (Object[]) value4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchGenericEvent", 4, value4);
                }
                // Only the Boolean.FALSE instance counts as false. Any other value3, such as null
                // or the string "no", is passed as true. The test compares identity, so a false
                // value must be the shared constant to take effect.
                this.$main.dispatchGenericEvent(component, eventName, value3 != Boolean.FALSE, args);
                return Values.empty;
            }
            // Selector 81 hands all four arguments to $main unchanged and returns its result.
            case 81:
                return this.$main.code_loader$GotText(value1, value2, value3, value4);
            // Unlisted selectors go to ModuleBody's apply4.
            default:
                return super.apply4(moduleMethod, value1, value2, value3, value4);
        }
    }

    /**
     * Selects exactly the same selectors as apply4. Selectors 10 and 81 accept any four arguments.
     * For 15 and 16 the checks run in order, and each argument is stored in the CallContext as
     * soon as it passes. A later failure can therefore leave earlier valueN slots filled while
     * proc and pc stay unset.
     */
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
        switch (moduleMethod.selector) {
            case 10:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                if (!(value1 instanceof code)) {
                    return -786431;
                }
                callContext.value1 = value1;
                // A second argument that is not a Component returns -786430, one above the
                // first-argument code, with value1 already stored.
                if (!(value2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                // The fourth-argument code is -786428. For example, if the first three arguments
                // pass but the fourth is an Integer, the match ends here with value1 to value3
                // already stored.
                if (!(value4 instanceof String)) {
                    return -786428;
                }
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 16:
                if (!(value1 instanceof code)) {
                    return -786431;
                }
                callContext.value1 = value1;
                if (!(value2 instanceof Component)) {
                    return -786430;
                }
                callContext.value2 = value2;
                if (!(value3 instanceof String)) {
                    return -786429;
                }
                callContext.value3 = value3;
                // Selector 16 stores its fourth argument without a check. apply4 later casts it to
                // Object[] and reports WrongType at position 4 if that cast fails.
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Selector 81 stores all four arguments unchecked and records pc 4.
            case 81:
                callContext.value1 = value1;
                callContext.value2 = value2;
                callContext.value3 = value3;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            // Unlisted selectors are left to ModuleBody's match4.
            default:
                return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
        }
    }
}
