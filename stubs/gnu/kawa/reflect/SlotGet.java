// Stand-in for Kawa's runtime API (gnu.kawa.reflect.SlotGet), written from this project's calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/**
 * field: (field object name) reads the object's public field of that name.
 */
public class SlotGet {
  public static final Procedure field = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      // Public fields only; Kawa also tries getter methods.
      return args[0].getClass().getField(args[1].toString()).get(args[0]);
    }
  };
}
