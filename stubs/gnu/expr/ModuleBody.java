// Stand-in for Kawa's runtime API (gnu.expr.ModuleBody), written from this project's calls.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A compiled module: its body runs as a Runnable, and it carries out the calls on its
 * ModuleMethods. A subclass handles its own selectors in the match and apply methods and leaves
 * the rest to these, which reject the match and refuse the call.
 */
public class ModuleBody implements Runnable {
  /** The code a match method gives for a call it does not take. */
  private static final int NO_MATCH = -786432;

  /**
   * A module whose body has effects beyond its class's static setup overrides this.
   */
  @Override
  public void run() {
  }

  public int match0(ModuleMethod proc, CallContext ctx) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    // Throws at once, unlike Kawa's ModuleBody, whose fixed-count applies pass the call on to
    // applyN, so a module that overrides only applyN still answers them there.
    throw unknown(proc);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw unknown(proc);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw unknown(proc);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw unknown(proc);
  }

  /**
   * Calls a method that takes any number of arguments.
   */
  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    throw unknown(proc);
  }

  private static IllegalStateException unknown(ModuleMethod proc) {
    return new IllegalStateException("no method with selector " + proc.selector + " in " + proc.module.getClass().getName());
  }

  /**
   * Ends a module body's run: puts the saved consumer back and rethrows what the body threw.
   */
  public static void runCleanup(CallContext ctx, Throwable th, Consumer saved) {
    ctx.consumer = saved;
    if (th != null) {
      ModuleBody.<RuntimeException>sneakyThrow(th);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneakyThrow(Throwable th) throws T {
    throw (T) th;
  }
}
