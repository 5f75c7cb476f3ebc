/*
 * Exposes only the elements of a delegate sorted set that pass a predicate, keeping the delegate's
 * order and comparator. Range views wrap the delegate's range with the same predicate, so they
 * stay filtered, while first and last search inward for the nearest passing element.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSetBase implements SortedSet {
    public FilteredSortedSet(SortedSet sortedSet, Predicate predicate) {
        super(sortedSet, predicate);
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return ((SortedSet) this.delegate).comparator();
    }

    /**
     * Scans in ascending order and returns the first accepted element; when none passes,
     * NoSuchElementException is thrown.
     */
    @Override // java.util.SortedSet
    public final Object first() {
        Iterator it = this.delegate.iterator();
        Objects.requireNonNull(it);
        Predicate predicate = this.predicate;
        Objects.requireNonNull(predicate);
        while (it.hasNext()) {
            Object next = it.next();
            if (predicate.test(next)) {
                return next;
            }
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.delegate).headSet(toElement), this.predicate);
    }

    /**
     * Takes the delegate's last element and, when it fails, narrows to the strictly smaller
     * headSet and repeats. For {1, 2, 3} keeping even numbers, 3 fails, headSet(3) is {1, 2}, and
     * 2 is returned. With no passing element the set empties and last() throws
     * NoSuchElementException.
     */
    @Override // java.util.SortedSet
    public final Object last() {
        SortedSet sortedSet = (SortedSet) this.delegate;
        while (true) {
            Object last = sortedSet.last();
            if (this.predicate.test(last)) {
                return last;
            }
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return new FilteredSortedSet(((SortedSet) this.delegate).subSet(fromElement, toElement), this.predicate);
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object fromElement) {
        return new FilteredSortedSet(((SortedSet) this.delegate).tailSet(fromElement), this.predicate);
    }
}
