// Stand-in for Kawa's runtime API (gnu.lists.Consumer), written from this project's calls.
package gnu.lists;

/**
 * Where a procedure's results are written.
 */
public interface Consumer {
  void writeObject(Object value);
}
