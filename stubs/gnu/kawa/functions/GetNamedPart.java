// Stand-in for Kawa's runtime API (gnu.kawa.functions.GetNamedPart), written from this project's
// calls.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * getNamedPart: (object:name) gives a procedure that calls the object's public method of that
 * name, with as many parameters as it is given arguments.
 */
public class GetNamedPart {
  public static final Procedure getNamedPart = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Object object = args[0];
      String name = args[1].toString();
      return new Procedure() {
        @Override
        public Object applyN(Object[] callArgs) throws Throwable {
          for (Method method : object.getClass().getMethods()) {
            // Takes the first public method with that many parameters, whatever their types,
            // unlike Kawa, which chooses among overloads by the argument types.
            if (method.getName().equals(name) && method.getParameterCount() == callArgs.length) {
              try {
                return method.invoke(object, callArgs);
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
            }
          }
          throw new IllegalArgumentException("no method " + name + " of " + object.getClass().getName()
              + " takes " + callArgs.length + " arguments");
        }
      };
    }
  };
}
