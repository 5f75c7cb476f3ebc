/*
 * Holds a cache key, its data bytes and creation and expiry times in final fields. Static
 * accessors read each field from the entry passed in, so a null entry throws NullPointerException.
 */
package unnamed;

public final class CacheEntry {
    public final String key;
    public final byte[] data;
    public final long createdAt;
    public final long expiresAt;

    public CacheEntry(String key, byte[] data, long createdAt, long expiresAt) {
        this.key = key;
        // The array is kept as the caller passed it, so later changes to it show through this
        // entry.
        this.data = data;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
    }

    public static long getCreatedAt(CacheEntry entry) {
        return entry.createdAt;
    }

    public static long getExpiresAt(CacheEntry entry) {
        return entry.expiresAt;
    }

    public static String getKey(CacheEntry entry) {
        return entry.key;
    }

    public static byte[] getData(CacheEntry entry) {
        return entry.data;
    }
}
