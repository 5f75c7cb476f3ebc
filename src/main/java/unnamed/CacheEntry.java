package unnamed;

public final class CacheEntry {
    public final String key;
    public final byte[] data;
    public final long createdAt;
    public final long expiresAt;

    public CacheEntry(String str, byte[] bArr, long j, long j2) {
        this.key = str;
        this.data = bArr;
        this.createdAt = j;
        this.expiresAt = j2;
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
