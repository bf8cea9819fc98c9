// Stand-in for Kawa's runtime API (gnu.mapping.Values), written from this project's calls.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Several results at once; empty is the result of a call that has none.
 */
public class Values {
  public static final Values empty = new Values();

  private final Object[] values;

  private Values(Object... values) {
    this.values = values;
  }

  /**
   * Writes a value to the consumer, or each value of a Values.
   */
  public static void writeValues(Object value, Consumer out) {
    if (value instanceof Values) {
      for (Object each : ((Values) value).values) {
        out.writeObject(each);
      }
    } else {
      out.writeObject(value);
    }
  }
}
