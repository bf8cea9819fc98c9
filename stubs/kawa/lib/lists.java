// Stand-in for Kawa's runtime API (kawa.lib.lists), written from this project's calls.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/**
 * Scheme's list procedures.
 */
public class lists {
  public static final Procedure car = element(0, true);
  public static final Procedure cdr = element(1, false);
  public static final Procedure cadr = element(1, true);
  public static final Procedure caddr = element(2, true);
  public static final Procedure cadddr = element(3, true);

  /**
   * The procedure that takes the cdr the given number of times, then the car if asked.
   */
  private static Procedure element(int cdrs, boolean thenCar) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        Object list = args[0];
        for (int i = 0; i < cdrs; i++) {
          // A non-pair gives ClassCastException here; Kawa's car and cdr report WrongType.
          list = ((Pair) list).getCdr();
        }
        return thenCar ? ((Pair) list).getCar() : list;
      }
    };
  }

  public static Pair cons(Object car, Object cdr) {
    return Pair.make(car, cdr);
  }

  /**
   * A new list of the same elements in reverse order.
   */
  public static LList reverse(LList list) {
    LList reversed = LList.Empty;
    for (Object rest = list; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
      reversed = cons(((Pair) rest).getCar(), reversed);
    }
    return reversed;
  }
}
