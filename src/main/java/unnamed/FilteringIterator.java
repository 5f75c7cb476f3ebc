/*
 * Yields only the elements of the wrapped iterator that the predicate matches, pulling from the
 * source lazily, one match per computeNext call.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends LookaheadIterator {

    public final Iterator iterator;
    public final ItemFilter predicate;

    public FilteringIterator(Iterator iterator, ItemFilter predicate) {
        this.iterator = iterator;
        this.predicate = predicate;
    }

    @Override
    public final Object computeNext() {
        // Rejected elements are consumed and skipped within a single call until one matches.
        while (iterator.hasNext()) {
            final Object entry = iterator.next();
            if (predicate.matches(entry))
                return entry;
        }
        // Reached only once the source is exhausted; endOfData is called and null returned.
        endOfData();
        return null;
    }

}
