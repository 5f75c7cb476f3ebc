/*
 * Holds extras keyed by typed ExtrasKey objects in a changeable map, starting from a copy of
 * another ExtrasBase's entries.
 */
package unnamed;

public final class MutableExtras extends ExtrasBase {
    public MutableExtras() {
        // Mask bit 1 is set here, so this constructor copies from ExtrasBase.EmptyExtras.INSTANCE.
        this(null, 1, null);
    }

    @Override
    public <T> T get2(ExtrasKey<T> key) {
        Preconditions.checkNotNull(key, "key");
        // The cast is unchecked. set ties each stored value's type to the key's T.
        return (T) getMap().get(key);
    }

    public final <T> void set(ExtrasKey<T> key, T t) {
        Preconditions.checkNotNull(key, "key");
        getMap().put(key, t);
    }

    public MutableExtras(ExtrasBase initialExtras) {
        Preconditions.checkNotNull(initialExtras, "initialExtras");
        getMap().putAll(initialExtras.getMap());
    }

    public MutableExtras(ExtrasBase initialExtras, int mask, ConstructorMarker marker) {
        this((mask & 1) != 0 ? ExtrasBase.EmptyExtras.INSTANCE : initialExtras);
    }
}
