// Stand-in for Kawa's kawa.standard.Scheme: the language, apply, and the number comparisons.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.math.BigDecimal;

public class Scheme extends Language {
  private static final Scheme INSTANCE = new Scheme();

  /** (apply proc args): the list's items become the arguments. */
  public static final Procedure apply = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      // Extra arguments before the list are ignored, unlike Scheme's apply, which prepends them.
      return ((Procedure) args[0]).applyN(((LList) args[1]).toArray());
    }
  };

  /** (proc arg ...): the first argument is the procedure. */
  public static final Procedure applyToArgs = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Object[] rest = new Object[args.length - 1];
      System.arraycopy(args, 1, rest, 0, rest.length);
      return ((Procedure) args[0]).applyN(rest);
    }
  };

  public static final Procedure numGEq = compare(c -> c >= 0);
  public static final Procedure numGrt = compare(c -> c > 0);
  public static final Procedure numLEq = compare(c -> c <= 0);

  public static Scheme getInstance() {
    return INSTANCE;
  }

  private static Procedure compare(java.util.function.IntPredicate test) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        for (int i = 1; i < args.length; i++) {
          // BigDecimal parsing throws on infinities, NaN or ratios like 1/2; Kawa compares these.
          if (!test.test(decimal(args[i - 1]).compareTo(decimal(args[i])))) {
            return Boolean.FALSE;
          }
        }
        return Boolean.TRUE;
      }
    };
  }

  private static BigDecimal decimal(Object number) {
    return new BigDecimal(number.toString());
  }
}
