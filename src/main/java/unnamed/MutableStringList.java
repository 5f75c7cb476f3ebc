package unnamed;

/**
 * Adds a copy whose initial capacity the caller picks.
 */
public interface MutableStringList extends CopyableList {
  /**
   * Create a mutable clone of this object, but with only enough initial capacity for the given
   * size.
   *
   */
  MutableStringList mutableCopyWithCapacity(int capacity);
}
