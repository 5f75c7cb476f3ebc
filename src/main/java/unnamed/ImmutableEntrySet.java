/*
 * Presents the entries of a PackedImmutableMap as an indexed set. The key and value of entry i are
 * read from positions 2i and 2i+1 of the map's alternating array.
 */
package unnamed;

import java.util.AbstractMap;

public final class ImmutableEntrySet extends AbstractEntrySet {
  public final PackedImmutableMap map;
  
  public ImmutableEntrySet(PackedImmutableMap map) {
    this.map = map;
  }
  
  @Override
  public final Object get(int index) {
    // The index must lie in 0 up to the entry count; index 2, for example, reads slots 4 and 5.
    Preconditions2.checkElementIndex(index, PackedImmutableMap.sizeOf(this.map), "index");
    PackedImmutableMap immutableMap = this.map;
    Object k = PackedImmutableMap.alternatingElements(immutableMap)[index * 2];
    // getClass on a null key or value throws NullPointerException, so null entries are rejected
    // here.
    k.getClass();
    
    Object v = PackedImmutableMap.alternatingElements(immutableMap)[index * 2 + 1];
    v.getClass();
    return new AbstractMap.SimpleImmutableEntry<>(k, v);
  }
  
  @Override
  public final int size() {
    return PackedImmutableMap.sizeOf(map);
  }
  
  @Override
  public final boolean isPartialView() {
    return true;
  }
}
