/*
 * Gathers key/value pairs in one flat array, key at 2i and value at 2i+1, and passes size and
 * array to MapFactory.create. A failure recorded in the failure field, before or during creation,
 * is thrown in place of a map.
 */
package unnamed;

import java.util.Arrays;

public final class MapBuilder {
   public Object[] entries;
   public int size;
   public FailureHolder failure;

   public MapBuilder() {
      super();
      this.entries = new Object[8];
   }

   public final MapBuilder put(Object key, Object value) {
      int newSize = this.size + 1;
      Object[] entries = this.entries;
      int length = entries.length;
      int required = newSize + newSize;
      if(required > length) {
         // Grows by about half plus one; e.g. length 8 with the fifth entry needing 10 slots grows
         // to 13.
         int newCapacity = length + (length >> 1) + 1;
         if(newCapacity < required) {
            length = Integer.highestOneBit(required - 1);
            newCapacity = length + length;
         }

         // A capacity that overflowed to a negative value is clamped to Integer.MAX_VALUE.
         if(newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
         }

         entries = Arrays.copyOf(entries, newCapacity);
         this.entries = entries;
      }

      Objects2.checkEntryNotNull(key, value);
      int size = this.size;
      int entryIndex = size + size;
      entries[entryIndex] = key;
      entries[entryIndex + 1] = value;
      this.size = size + 1;
      return this;
   }

   public final ImmutableMapBase build() {
      FailureHolder failureHolder = this.failure;
      if (failureHolder != null) {
         throw failureHolder.toException();
      } else {
         ImmutableMapBase immutableMap = MapFactory.create(this.size, this.entries, this);
         // MapFactory.create receives this builder and can record a failure, so the field is
         // checked again afterwards.
         FailureHolder factoryFailure = this.failure;
         if (factoryFailure != null) {
            throw factoryFailure.toException();
         }
         return immutableMap;
      }
   }
}
