// Stand-in for Kawa's runtime API (gnu.mapping.WrongType), written from this project's calls.
package gnu.mapping;

/**
 * A procedure got an argument of the wrong type. The argument is numbered from 1; 0 and
 * negative numbers stand for no particular argument.
 */
public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procname, int number, Object argValue) {
    super("Argument " + (number > 0 ? "#" + number + " " : "") + "(" + argValue + ") to '" + procname
        + "' has wrong type", cause);
  }
}
