/*
 * Orders ByteSequence values lexicographically by walking both through ByteSequenceIterator until
 * a byte differs or one side ends.
 */
package unnamed;

import java.util.Comparator;

public final class ByteSequenceComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      ByteSequence left = (ByteSequence)first;
      ByteSequence right = (ByteSequence)second;
      ByteSequenceIterator leftBytes = new ByteSequenceIterator(left);
      ByteSequenceIterator rightBytes = new ByteSequenceIterator(right);

      // unsigned byte-wise comparison, shorter sequence first on a common prefix
      do {
         if(!leftBytes.hasNext() || !rightBytes.hasNext()) {
            // Once either side runs out, total sizes decide; e.g. [1,2] against [1,2,0] gives -1.
            return Integer.valueOf(left.size()).compareTo(Integer.valueOf(right.size()));
         }

         // Masking with 255 makes 0x80 count as 128, above 0x7F, instead of -128.
         int result = Integer.valueOf(leftBytes.nextByte() & 255).compareTo(Integer.valueOf(rightBytes.nextByte() & 255));
         if(result != 0) {
            return result;
         }
      } while(true);
   }
}
