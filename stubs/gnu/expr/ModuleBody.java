// Stand-in for Kawa's gnu.expr.ModuleBody: the class whose matchN/applyN bodies a ModuleMethod's
// selector picks. A subclass overrides the cases it has; the rest fall back here.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

public abstract class ModuleBody {
  /** What matchN answers for a selector it does not know. */
  public static final int NO_MATCH = -1;

  public int match0(ModuleMethod proc, CallContext ctx) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH;
  }

  public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH;
  }

  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    throw noBody(proc);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw noBody(proc);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw noBody(proc);
  }

  public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3) throws Throwable {
    throw noBody(proc);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw noBody(proc);
  }

  /** Matches the arguments, then applies the body of the matching arity. */
  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    CallContext ctx = CallContext.getInstance();
    int code;
    switch (args.length) {
      case 0: code = match0(proc, ctx); break;
      case 1: code = match1(proc, args[0], ctx); break;
      case 2: code = match2(proc, args[0], args[1], ctx); break;
      case 3: code = match3(proc, args[0], args[1], args[2], ctx); break;
      case 4: code = match4(proc, args[0], args[1], args[2], args[3], ctx); break;
      default: code = matchN(proc, args, ctx);
    }
    if (code != 0) {
      throw new IllegalArgumentException("Wrong arguments to " + proc + " (match code " + code + ")");
    }
    switch (args.length) {
      case 0: return apply0(proc);
      case 1: return apply1(proc, args[0]);
      case 2: return apply2(proc, args[0], args[1]);
      case 3: return apply3(proc, args[0], args[1], args[2]);
      case 4: return apply4(proc, args[0], args[1], args[2], args[3]);
      default: throw noBody(proc);
    }
  }

  /** Restores the consumer that a body replaced, then rethrows what the body threw. */
  public static void runCleanup(CallContext ctx, Throwable thrown, Consumer saved) {
    // Unlike Kawa, this stub does not run the pending call with runUntilDone when nothing was
    // thrown, and it rethrows a checked throwable as it is instead of wrapping it in
    // WrappedException.
    ctx.consumer = saved;
    if (thrown != null) {
      ModuleBody.<RuntimeException>sneaky(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneaky(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static RuntimeException noBody(ModuleMethod proc) {
    return new IllegalStateException("No body for selector " + proc.selector + " (" + proc + ")");
  }
}
