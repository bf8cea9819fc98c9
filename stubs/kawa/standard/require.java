// Stand-in for Kawa's runtime API (kawa.standard.require), written from this project's calls.
package kawa.standard;

import gnu.expr.ModuleInfo;

/**
 * Loads modules: each module class has one instance, made on the first request.
 */
public class require {
  public static synchronized Object find(String className) {
    Object instance = ModuleInfo.find(className);
    if (instance == null) {
      try {
        instance = Class.forName(className).getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("cannot load module " + className, e);
      }
      ModuleInfo.register(instance);
    }
    return instance;
  }
}
