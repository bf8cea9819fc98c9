// Stand-in for Kawa's runtime API (kawa.lang.Promise), written from this project's calls.
package kawa.lang;

import gnu.mapping.Procedure;

/**
 * A delayed value: forcing runs the thunk the first time and keeps its value for every later
 * force.
 */
public class Promise {
  private Procedure thunk;
  private Object value;

  public Promise(Procedure thunk) {
    this.thunk = thunk;
  }

  public Object force() throws Throwable {
    if (thunk != null) {
      value = thunk.apply0();
      thunk = null;
    }
    return value;
  }
}
