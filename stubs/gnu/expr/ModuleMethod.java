// Stand-in for Kawa's runtime API (gnu.expr.ModuleMethod), written from this project's calls.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;

/**
 * A procedure carried out by its module, which tells its methods apart by selector. numArgs
 * packs the least number of arguments in its low 12 bits and the most above them (-1 there: any
 * number).
 */
public class ModuleMethod extends Procedure {
  public final ModuleBody module;
  public final int selector;
  private final Object name;
  private final int numArgs;

  public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
    this.module = module;
    this.selector = selector;
    this.name = name;
    this.numArgs = numArgs;
  }

  /**
   * Checks the argument count, lets the module's match method check and store the arguments, and
   * then has the module apply the method to them. A negative match names the refused argument in
   * its low bits.
   */
  @Override
  public Object applyN(Object[] args) throws Throwable {
    int min = numArgs & 0xfff;
    int max = numArgs >> 12;
    if (max < 0) {
      if (args.length < min) {
        throw new IllegalArgumentException(this + " needs at least " + min + " arguments");
      }
      return module.applyN(this, args);
    }
    if (args.length < min || args.length > max) {
      throw new IllegalArgumentException(this + " takes " + min + (max > min ? " to " + max : "")
          + " arguments, not " + args.length);
    }
    CallContext ctx = CallContext.getInstance();
    int code;
    switch (args.length) {
      case 0:
        code = module.match0(this, ctx);
        break;
      case 1:
        code = module.match1(this, args[0], ctx);
        break;
      case 2:
        code = module.match2(this, args[0], args[1], ctx);
        break;
      case 4:
        code = module.match4(this, args[0], args[1], args[2], args[3], ctx);
        break;
      // Three arguments, or more than four, skip the match step and go straight to applyN, unlike
      // Kawa, whose ModuleBody also has match3 and apply3.
      default:
        return module.applyN(this, args);
    }
    if (code < 0) {
      int arg = code & 0xfff;
      throw new WrongType(null, String.valueOf(name), arg, arg > 0 && arg <= args.length ? args[arg - 1] : null);
    }
    switch (args.length) {
      case 0:
        return module.apply0(this);
      case 1:
        return module.apply1(this, ctx.value1);
      case 2:
        return module.apply2(this, ctx.value1, ctx.value2);
      default:
        return module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
    }
  }

  @Override
  public String toString() {
    return "#<procedure " + name + ">";
  }
}
