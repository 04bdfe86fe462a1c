// Stand-in for Kawa's gnu.kawa.functions.Format: fills each ~A of a format with the next argument.
package gnu.kawa.functions;

public class Format {
  public static String formatToString(int arg0, Object format, Object... args) {
    // Only an upper-case ~A is filled and arg0 is ignored; Kawa also handles ~a and the other
    // directives.
    String[] parts = format.toString().split("~A", -1);
    StringBuilder text = new StringBuilder(parts[0]);
    for (int i = 1; i < parts.length; i++) {
      text.append(i - 1 < args.length ? args[i - 1] : "~A").append(parts[i]);
    }
    return text.toString();
  }
}
