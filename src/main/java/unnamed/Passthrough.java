/*
 * Returns each ItemRecord input unchanged; any other type fails the cast with ClassCastException.
 */
package unnamed;

public final class Passthrough implements ActionListener {

  public static final Passthrough INSTANCE = new Passthrough();

  @Override
  public final Object apply(Object input) {
    ItemRecord record = (ItemRecord) input;
    ItemKey defaultKey = ItemRegistry.defaultKey;
    return record;
  }
}
