/*
 * Collects non-null elements into a growable array and hands that array to an immutable list on
 * build. After build, the forceCopy flag marks the array as shared, so the next addAll writes into
 * a fresh copy and not into the array already given to the list.
 */
package unnamed;

import java.util.Arrays;

public final class ImmutableListBuilder extends ListBuilderBase {

    public ImmutableListBuilder() {
        super(4);
    }

    public final ImmutableListBuilder addAll(Object... elements) {
        ArrayChecks.checkElementsNotNull(elements, elements.length);
        int required = size + elements.length;
        Object[] current = this.contents;
        int length = current.length;
        if (length < required) {
            // grow by half, or to the next power of two if that is still too small
            int newCapacity = length + (length >> 1) + 1;
            if (newCapacity < required) {
                int lastIndex = required - 1;
                // Example: capacity 4 needing 20 grows to 7, which is too small, so
                // highestOneBit(19)=16 is doubled to 32.
                newCapacity = Integer.highestOneBit(lastIndex);
                newCapacity += newCapacity;
            }
            // Doubling past 2^30 overflows to a negative number, so the capacity is clamped to
            // Integer.MAX_VALUE.
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
            this.contents = Arrays.copyOf(current, newCapacity);
            this.forceCopy = false;
        } else if (this.forceCopy) {
            this.contents = current.clone();
            this.forceCopy = false;
        }
        System.arraycopy(elements, 0, this.contents, this.size, elements.length);
        this.size += elements.length;
        return this;
    }

    public final ImmutableArrayList build() {
        this.forceCopy = true;
        return ImmutableArrayList.fromArray(this.contents, this.size);
    }
}
