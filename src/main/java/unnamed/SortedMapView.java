/*
 * Wraps a SortedMap and sends its sorted operations to the backing map, carrying the owner along.
 * headMap, subMap and tailMap return new SortedMapView wrappers over the backing map's own range
 * views, so they share its entries. The key set is built once as a KeySetView and cached.
 */
package unnamed;

import java.util.Comparator;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapView extends MapDecorator implements SortedMap {
   public final OwnerMap owner;
   public SortedSet keySetCache;

   public SortedMapView(OwnerMap owner, SortedMap map) {
      super(owner, map);
      this.owner = owner;
   }

   public SortedMap delegate() {
      // Casts backingMap from the superclass; it is the SortedMap handed to the constructor.
      return (SortedMap)this.backingMap;
   }

   @Override
   public final Comparator comparator() {
      return this.delegate().comparator();
   }

   /**
    * Called only when the cache is empty, so each view builds its key set at most once.
    */
   public SortedSet createKeySet() {
      return new KeySetView(this.owner, this.delegate());
   }

   public SortedSet cachedKeySet() {
      SortedSet keySet = this.keySetCache;
      if(keySet == null) {
         keySet = this.createKeySet();
         this.keySetCache = keySet;
      }

      return keySet;
   }

   @Override
   public final Object firstKey() {
      return this.delegate().firstKey();
   }

   @Override
   public SortedMap headMap(Object toKey) {
      // Wraps the backing range view, so changes through it reach the full map.
      return new SortedMapView(this.owner, this.delegate().headMap(toKey));
   }

   @Override
   public Set keySet() {
      return this.cachedKeySet();
   }

   @Override
   public final Object lastKey() {
      return this.delegate().lastKey();
   }

   @Override
   public SortedMap subMap(Object fromKey, Object toKey) {
      return new SortedMapView(this.owner, this.delegate().subMap(fromKey, toKey));
   }

   @Override
   public SortedMap tailMap(Object fromKey) {
      return new SortedMapView(this.owner, this.delegate().tailMap(fromKey));
   }
}
