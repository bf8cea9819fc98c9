// Stand-in for Kawa's runtime API (gnu.expr.ModuleInfo), written from this project's calls.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The module instances of this process, by class name: the latest registered of each class.
 */
public class ModuleInfo {
  private static final Map<String, Object> instances = new ConcurrentHashMap<>();

  public static void register(Object instance) {
    instances.put(instance.getClass().getName(), instance);
  }

  /**
   * The registered instance of the named class, or null.
   */
  public static Object find(String className) {
    return instances.get(className);
  }
}
