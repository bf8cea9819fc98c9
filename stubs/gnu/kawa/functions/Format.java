// Stand-in for Kawa's runtime API (gnu.kawa.functions.Format), written from this project's calls.
package gnu.kawa.functions;

/**
 * Scheme's format, for the ~A directive: the first argument is the format, and each ~A in it
 * takes the text of the next argument.
 */
public class Format {
  public static String formatToString(int column, Object... args) {
    String format = String.valueOf(args[0]);
    StringBuilder out = new StringBuilder();
    int next = 1;
    int start = 0;
    // Only ~A is replaced; Kawa also takes ~a, ~S, ~% and the other directives.
    for (int at = format.indexOf("~A"); at >= 0; at = format.indexOf("~A", start)) {
      out.append(format, start, at).append(args[next++]);
      start = at + 2;
    }
    return out.append(format.substring(start)).toString();
  }
}
