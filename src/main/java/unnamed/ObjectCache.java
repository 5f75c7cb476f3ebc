/*
 * Looks up Fragment2 entries by long key or by position, reports their count and can be disposed.
 */
package unnamed;

public interface ObjectCache {
    Fragment2 getEntry(long key);

    Fragment2 getEntryAt(int index);

    void dispose();

    int size();
}
