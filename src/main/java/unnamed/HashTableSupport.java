/*
 * Supports a compact hash table whose bucket array holds 1-based indexes into parallel entries,
 * keys and values arrays. That bucket array is a byte, short or int array picked by size. Each
 * entries slot packs a chain link under the mask and hash bits above it. This lets removeEntry
 * skip keys whose stored hash differs before calling equality, and relink a chain without moving
 * data.
 */
package unnamed;

public final class HashTableSupport {
   /**
    * Unlinks the entry matching key, and also value when values is non-null. Returns its entry
    * index, or -1. The bits inside mask hold a 1-based next link, with
    * 0 ending the chain. The bits outside it hold the hash prefix.
    */
   public static int removeEntry(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
      int tableHash = HashCodes.smear(key);
      int bucket = mask & tableHash;
      int entryIndex = readEntry(table, bucket);
      if(entryIndex == 0) {
         return -1;
      } else {
         // Only hash bits above the mask are compared, because the bits below it serve as bucket
         // index and link; e.g. mask 0xF keeps bits from 0x10 up.
         int hashPrefix = ~mask;
         tableHash &= hashPrefix;
         int prevIndex = -1;

         while(true) {
            int nodeIndex = entryIndex - 1;
            int currentHash = entries[nodeIndex];
            int next = currentHash & mask;
            if((currentHash & hashPrefix) == tableHash && ObjectEquality.equal(key, keys[nodeIndex]) && (values == null || ObjectEquality.equal(value, values[nodeIndex]))) {
               if(prevIndex == -1) {
                  // Removing a chain head points the bucket at the successor, or at 0, which
                  // empties it.
                  writeEntry(table, bucket, next);
               } else {
                  // Keeps the predecessor's hash bits and swaps in only the new link.
                  entries[prevIndex] = hashPrefix & entries[prevIndex] | mask & next;
               }

               return nodeIndex;
            }

            entryIndex = next;
            if(next == 0) {
               return -1;
            }

            prevIndex = nodeIndex;
         }
      }
   }

   public static int readEntry(Object table, int index) {
      if(table instanceof byte[]) {
         return ((byte[])table)[index] & 255;
      } else {
         // The char cast reads the short as unsigned, so stored links up to 65535 come back
         // intact.
         return table instanceof short[]?(char)((short[])table)[index]:((int[])table)[index];
      }
   }

   public static void writeEntry(Object table, int index, int value) {
      if(table instanceof byte[]) {
         ((byte[])table)[index] = (byte)value;
      } else if(table instanceof short[]) {
         ((short[])table)[index] = (short)value;
      } else {
         ((int[])table)[index] = value;
      }
   }

   public static Object createTable(int buckets) {
      if(buckets < 2 || buckets > 1073741824 || Integer.highestOneBit(buckets) != buckets) {
         throw new IllegalArgumentException("must be power of 2 between 2^1 and 2^30: " + buckets);
      } else {
         // Picks the narrowest array for the bucket count: 256 buckets fit a byte array, 257 to
         // 65536 need shorts, more need ints.
         return buckets <= 256?new byte[buckets]:(buckets <= 65536?new short[buckets]:new int[buckets]);
      }
   }

   public static int hashTableBytes(int size) {
      // For example, size 10 gives 4 * 11 = 44, and size 32 gives 2 * 33 = 66.
      return (size < 32 ? 4 : 2) * (size + 1);
   }
}
