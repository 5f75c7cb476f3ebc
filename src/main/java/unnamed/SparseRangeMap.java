/*
 * Stores spans in a SparseArray, keyed by start in ascending order. Lookups move a cursor from the
 * last position answered, so successive nearby keys cost few steps. append accepts only keys at or
 * after the last one. clear and trimBefore give the values they drop to SpanValues.release. A
 * cursor of -1 marks a map that has not been used since construction or clear.
 */
package unnamed;

import android.util.SparseArray;

/**
 * Maps each key to the value of the last span that starts at or before it.
 */
public final class SparseRangeMap {
    public final SparseArray values;
    public int index;
    public final SpanOwner owner;

    public SparseRangeMap(SpanOwner owner) {
        values = new SparseArray<>();
        this.owner = owner;
        index = -1;
    }

    /**
     * Walks back while key is below the cursor's start, then forward while the next start is at or
     * below key. Example: starts 0, 10, 20, cursor 0, key 15: it moves to 1 and stops because 20 >
     * 15, returning the span from 10. A key below the first start returns the first span.
     */
    public final Object getValue(int key) {
        if (index == -1) {
            index = 0;
        }
        while (index > 0 && key < values.keyAt(index)) {
            index--;
        }
        while (index < values.size() - 1 && key >= values.keyAt(index + 1)) {
            index++;
        }
        return values.valueAt(index);
    }

    public final Object getLastValue() {
        return values.valueAt(values.size() - 1);
    }

    public final void append(int key, Object value) {
        if (index == -1) {
            boolean empty = true;
            if (values.size() != 0) {
                empty = false;
            }
            // The first append after construction or clear requires an empty array.
            Assertions.checkState(empty);
            index = 0;
        }
        if (values.size() > 0) {
            int lastKey = values.keyAt(values.size() - 1);
            // Keys must not decrease. When the key equals the last one, SparseArray.append
            // replaces the value at that key.
            Assertions.checkArgument(key >= lastKey);
            if (lastKey == key) {
                // The new span replaces the one starting at the same key.
                SpanValue lastValue = (SpanValue) values.valueAt(values.size() - 1);
                SpanValues.release(lastValue);
            }
        }
        values.append(key, value);
    }

    public final void clear() {
        for (int i = 0; i < values.size(); i++) {
            SpanValues.release((SpanValue) values.valueAt(i));
        }
        index = -1;
        values.clear();
    }

    /**
     * Drops leading spans while the next span starts at or below key, so the span covering key
     * becomes first. At least one span is always kept. Example: starts 0, 10, 20 with key 15
     * removes only the span at 0.
     */
    public final void trimBefore(int key) {
        for (int i = 0; i < values.size() - 1 && key >= values.keyAt(i + 1); ) {
            SpanValues.release((SpanValue) values.valueAt(i));
            values.removeAt(i);
            // Moves the cursor back with each removal so it keeps pointing at the same span, never
            // below 0.
            int current = index;
            if (current > 0) {
                index = current - 1;
            }
        }
    }

    public final boolean isEmpty() {
        return values.size() == 0;
    }
}
