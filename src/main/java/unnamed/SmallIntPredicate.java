/*
 * Accepts exactly the integers 0 to 4; e.g. 4 passes, while 5 and -1 do not.
 */
package unnamed;

public final class SmallIntPredicate implements IntPredicate {
   public static final IntPredicate INSTANCE = new SmallIntPredicate();

   @Override
   public final boolean isValidIndex(int value) {
      boolean valid;
      if(value != 0 && value != 1 && value != 2 && value != 3 && value != 4) {
         valid = false;
      } else {
         valid = true;
      }

      return valid;
   }
}
