/*
 * Base for read-only maps: subclasses supply get, size and the three views, which are created on
 * first request and cached. containsKey and getOrDefault treat a null result from get as absent.
 * equals and hashCode work through entry sets, toString prints "{k=v, ...}", and every mutator
 * throws UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {
  /**
   * Transient, so the views are not serialized; after deserialization they are null and the
   * accessors create them again on next use.
   */
  public transient ImmutableSetBase entrySetView;
  public transient ImmutableSetBase keySetView;
  public transient ReadOnlyCollection valuesView;
  
  @Override public final ReadOnlyCollection values() {
    ReadOnlyCollection v = valuesView;
    return (v != null)
        ? v
        : (valuesView = createValues());
  }
  
  public abstract ReadOnlyCollection createValues();
  
  @Override public final ImmutableSetBase entrySet() {
    ImmutableSetBase v = entrySetView;
    return (v != null) ? v : (entrySetView = createEntrySet());
  }
  
  public abstract ImmutableSetBase createEntrySet();
  
  @Override public final boolean containsKey(Object key) {
    // A key mapped to null cannot be told apart from a missing one, because only get's result is
    // checked.
    return get(key) != null;
  }
  
	@Override public abstract Object get(Object key);
	
	/**
	 * Derived from the entry set, the same basis as equals, so equal maps hash alike.
	 */
	@Override public final int hashCode() { return HashHelper.hashOf(entrySet());
  }
  
  @Override public final boolean equals(Object obj) {
	  if (obj == this) {
	    return true;
	    } else if (obj instanceof Map) {
	      Map that = (Map) obj;
	      // Any Map with equal entry sets counts as equal, whatever its implementation.
	      return this.entrySet().equals(that.entrySet());
	      }
	  return false;
  }
  
  @Override
  public final Set keySet() {
    ImmutableSetBase set = keySetView;
    return (set == null) ? (keySetView = createKeySet()) : set;
  }
  
  public abstract ImmutableSetBase createKeySet();
  
  @Override public final boolean containsValue(Object value) {
    // Delegates to the cached values view.
    return values().contains(value);
  }
  
  @Override public final boolean isEmpty() {return size() == 0;}
  
  @Deprecated
  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }
  
  @Deprecated
  @Override
  public final Object put(Object k, Object v) {
    throw new UnsupportedOperationException();
  }
  
  @Deprecated
  @Override
  public final void putAll(Map map) {
    throw new UnsupportedOperationException();
  }
  
  @Deprecated
  @Override
  public final Object remove(Object o) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public final Object getOrDefault(Object key, Object defaultValue) {

  Object result = get(key);
  	return ((result != null) ? result : defaultValue);
  
  }
  
  @Override public final String toString() {
    int size = size();
    // A negative size from a subclass is rejected with IllegalArgumentException.
    if (size < 0) {
      String message = "size cannot be negative but was: " + size;
      throw new IllegalArgumentException(message);
    }
    // About 8 characters are reserved per entry, computed in long and capped at 2^30 so a huge
    // size cannot overflow int; size 3 reserves 24.
    StringBuilder builder = new StringBuilder((int) Math.min(size * 8L, 1 << 30));
    builder.append('{');
    boolean firstEntry = true;
    for (Object element : entrySet()) {
      Map.Entry entry = (Map.Entry) element;
      // The separator goes before every entry but the first, giving "{a=1, b=2}".
      if (!firstEntry) {
        builder.append(", ");
      }
      
      firstEntry = false;
      builder.append(entry.getKey()).append('=').append(entry.getValue());
    }
    return builder.append('}').toString();
  }
}
