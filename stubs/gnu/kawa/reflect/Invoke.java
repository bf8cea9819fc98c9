// Stand-in for Kawa's runtime API (gnu.kawa.reflect.Invoke), written from this project's calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * make: (make class args...) builds an instance of the class, given as a Class or by name,
 * through the public constructor whose parameters fit the arguments.
 */
public class Invoke {
  public static final Procedure make = new Procedure() {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      Class<?> type = args[0] instanceof Class ? (Class<?>) args[0] : Class.forName(args[0].toString());
      Object[] rest = Arrays.copyOfRange(args, 1, args.length);
      for (Constructor<?> constructor : type.getConstructors()) {
        if (fits(constructor, rest)) {
          try {
            return constructor.newInstance(rest);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new IllegalArgumentException("no constructor of " + type.getName() + " takes " + Arrays.toString(rest));
    }
  };

  /**
   * Whether each argument can be passed to the parameter in its place.
   */
  static boolean fits(Executable executable, Object[] args) {
    Class<?>[] parameters = executable.getParameterTypes();
    if (parameters.length != args.length) {
      return false;
    }
    for (int i = 0; i < args.length; i++) {
      // Any non-null argument fits a primitive parameter here, and newInstance unboxes only the
      // matching wrapper, so an IntNum for an int parameter fails, though Kawa converts it.
      if (parameters[i].isPrimitive() ? args[i] == null : args[i] != null && !parameters[i].isInstance(args[i])) {
        return false;
      }
    }
    return true;
  }
}
