/*
 * Base for immutable sets that supplies Set equality and hashing plus a list view that is built
 * once and then cached.
 */
package unnamed;

import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollection implements Set {
    /**
     * Transient, so it is not serialized and is rebuilt by asList on first use after
     * deserialization.
     */
    public transient ImmutableList cachedList;

    /**
     * Equal to any Set of the same size whose elements this set all contains; if containsAll
     * throws NullPointerException or ClassCastException on the other set's elements, the sets
     * count as unequal.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (obj == this) {
            return true;
        }
        if (obj != this) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                try {
                    if (size() != set.size() || !containsAll(set)) {
                        equal = false;
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                    return false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return SetUtils.computeHashCode(this);
    }

    /**
     * Builds the list on the first call and returns the cached one afterwards.
     */
    @Override
    public ImmutableList asList() {
        ImmutableList immutableList = this.cachedList;
        if (immutableList != null) {
            return immutableList;
        }
        ImmutableList buildList = buildList();
        this.cachedList = buildList;
        return buildList;
    }

    /**
     * Snapshots the elements in iteration order through toArray.
     */
    public ImmutableList buildList() {
        Object[] array = toArray();
        return ImmutableList.asImmutableList(array, array.length);
    }
}
