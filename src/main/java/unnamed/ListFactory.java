/*
 * Static factories for keyed builders, either hash-based or ordered by a given comparator. The
 * token constructor does nothing.
 */
package unnamed;

import java.util.Comparator;

public class ListFactory {
    public ListFactory(ConstructorToken token) {}

    public static KeyedBuilder createBuffer(int expectedSize) {
        return new HashKeyedBuilder(8);
    }

    public static KeyedBuilder createSorted(Comparator comparator) {
        return new SortedKeyedBuilder(comparator);
    }
}
