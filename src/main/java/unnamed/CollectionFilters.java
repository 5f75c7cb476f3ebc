/*
 * Removes from an Iterable every element the predicate accepts and reports whether anything went.
 * Random-access lists are compacted in place by moving kept elements forward and then clearing the
 * tail. Other iterables use Iterator.remove. If a list refuses set, removeRemaining finishes the
 * work with plain remove calls.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.RandomAccess;

public final class CollectionFilters {
   public static boolean removeIf(Iterable iterable, ItemPredicate predicate) {
      if(iterable instanceof RandomAccess && iterable instanceof List) {
         List list = (List)iterable;
         Objects.requireNonNull(predicate);
         return removeFromRandomAccessList(list, predicate);
      }

      Iterator iterator = iterable.iterator();
      Objects.requireNonNull(predicate);
      boolean modified = false;
      while(iterator.hasNext()) {
         if(predicate.isNotNullString(iterator.next())) {
            iterator.remove();
            modified = true;
         }
      }

      return modified;
   }

   // fallback for lists whose set() is unsupported: removes matches after "to", then the range [from, to)
   public static void removeRemaining(List list, ItemPredicate predicate, int from, int to) {
      // Scans from the end so removals never shift indexes still to be visited, and stops above
      // to, whose element was already read and kept.
      int index = list.size();
      while(--index > to) {
         if(predicate.isNotNullString(list.get(index))) {
            list.remove(index);
         }
      }

      // Slots from..to-1 hold elements already copied forward or matched, so all go; the kept
      // element at to then slides down to from.
      while(--to >= from) {
         list.remove(to);
      }
   }

   public static boolean removeFromRandomAccessList(List list, ItemPredicate predicate) {
      int readIndex = 0;
      int writeIndex = 0;
      for(; readIndex < list.size(); readIndex++) {
         Object element = list.get(readIndex);
         if(!predicate.isNotNullString(element)) {
            // Writes only when a gap exists, so a list with no matches is never touched through
            // set.
            if(readIndex > writeIndex) {
               try {
                  list.set(writeIndex, element);
               } catch (UnsupportedOperationException e) {
                  removeRemaining(list, predicate, writeIndex, readIndex);
                  return true;
               } catch (IllegalArgumentException e) {
                  removeRemaining(list, predicate, writeIndex, readIndex);
                  return true;
               }
            }

            writeIndex++;
         }
      }

      // Clears the stale tail left by compaction; e.g. [a,x,b] with x matching becomes [a,b,b],
      // then clearing from index 2 leaves [a,b].
      list.subList(writeIndex, list.size()).clear();
      return readIndex != writeIndex;
   }
}
