/*
 * Accepts any non-null value; a non-null value that is not a String makes the cast throw
 * ClassCastException.
 */
package unnamed;

public final class NonNullStringPredicate implements ItemPredicate {
   public static final NonNullStringPredicate INSTANCE = new NonNullStringPredicate();

   @Override
   public final boolean isNotNullString(Object value) {
      return (String)value != null;
   }
}
