// Stand-in for Kawa's runtime API (gnu.mapping.CallContext), written from this project's calls.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Per-thread call state: where results are written, and the arguments a module's match method
 * accepted for the call that follows.
 */
public class CallContext {
  private static final ThreadLocal<CallContext> instance = ThreadLocal.withInitial(CallContext::new);

  public Consumer consumer;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  public Procedure proc;
  public int pc;

  public static CallContext getInstance() {
    return instance.get();
  }
}
