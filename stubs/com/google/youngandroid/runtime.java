// Stand-in for App Inventor's component runtime (the Kawa module com.google.youngandroid.runtime),
// written from this project's calls.
package com.google.youngandroid;

import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import gnu.expr.ModuleBody;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * What a screen's code calls at run time: the current form, properties, components made live in
 * the companion, and the primitives its blocks use. Its state is static, so running the module
 * again changes nothing.
 */
public class runtime extends ModuleBody {
  /** Anything but Boolean.FALSE once the companion runs the screen's code. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The current form, in which names are looked up and bound. */
  public static Object $Stthis$Mnform$St;

  /**
   * (open-another-screen name): starts the screen of that name, a class of the current form's
   * package, from the current form.
   */
  public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Form form = (Form) $Stthis$Mnform$St;
      form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + args[0]));
      return Values.empty;
    }
  };

  /**
   * Calls the current form's method of that name, such as the screen's own
   * lookupInFormEnvironment.
   */
  private static Object formCall(String method, Object... args) throws Throwable {
    return ((Procedure) GetNamedPart.getNamedPart.apply2($Stthis$Mnform$St, method)).applyN(args);
  }

  /**
   * The value as the type names it: number (to the given numeric class), text or boolean.
   */
  private static Object coerce(Object value, Object type, Class<?> target) {
    switch (type.toString()) {
      case "number":
        Number number = (Number) value;
        return target == int.class ? (Object) number.intValue() : target == double.class ? (Object) number.doubleValue() : number;
      case "text":
        return String.valueOf(value);
      case "boolean":
        return (Boolean) value;
      default:
        return value;
    }
  }

  /**
   * Sets the property of the component bound under that name in the current form, with the value
   * coerced to the type.
   */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    Object target = formCall("lookupInFormEnvironment", component);
    for (Method setter : target.getClass().getMethods()) {
      if (setter.getName().equals(property.toString()) && setter.getParameterCount() == 1) {
        try {
          return setter.invoke(target, coerce(value, type, setter.getParameterTypes()[0]));
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new IllegalArgumentException(target + " has no property " + property);
  }

  /**
   * Makes the component in its container in the current form at once, binds it under its name
   * and runs its property thunk.
   */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object thunk) throws Throwable {
    Object component = Invoke.make.apply2(type, formCall("lookupInFormEnvironment", containerName));
    formCall("addToFormEnvironment", name, component);
    ((Procedure) thunk).apply0();
    return component;
  }

  public static void addToCurrentFormEnvironment(Object name, Object value) throws Throwable {
    formCall("addToFormEnvironment", name, value);
  }

  /**
   * Makes the screen in front the current form.
   */
  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  /**
   * Applies the primitive to the arguments, each coerced to its type in the types list; name is
   * the primitive's name in the blocks.
   */
  public static Object callYailPrimitive(Object procedure, Object args, Object types, Object name) throws Throwable {
    Object[] values = ((LList) args).toArray();
    Object[] typeNames = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], typeNames[i], Object.class);
    }
    return ((Procedure) procedure).applyN(values);
  }
}
