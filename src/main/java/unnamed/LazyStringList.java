package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * An implementation of {@link RawStringList} that is based on a list of {@link String}s. This is
 * backed by an {@link ArrayList} and most methods are therefore delegates to it.
 *
 * <p>If an entry of the list is a {@link ByteData} or byte[] and it can be converted to a
 * {@link String} by calling {@link ByteData#decode} or {@link TextUtil#bytesToString}, respectively,
 * it is replaced with the converted value when read.
 *
 */
public final class LazyStringList extends MutabilityTrackingList implements RandomAccess, RawStringList {

  public final List list;

  public LazyStringList() {
    this(10);
  }

  public LazyStringList(int initialCapacity) {
    // true makes the list mutable.
    super(true);
    list = new ArrayList(initialCapacity);
  }

  public LazyStringList(ArrayList arrayList) {
    super(true);
    // Wraps the given list as is, so later changes made through that list show here.
    this.list = arrayList;
  }

  /**
   * The argument is ignored. The list is always immutable and backed by an empty list, which makes
   * it fit for EMPTY.
   */
  public LazyStringList(boolean unmodifiable) {
    super(false);
    this.list = Collections.emptyList();
  }

  public static final LazyStringList EMPTY = new LazyStringList(false);
  @Deprecated public static final RawStringList EMPTY_INTERFACE = EMPTY;

  /**
   * Helper functions to convert the list's values using {@link ByteData#decode} (for
   * {@link ByteData}s) and {@link TextUtil#bytesToString} (for byte[]s).
   */
  public static String asString(Object o) {
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteData) {
      ByteData bs = (ByteData) o;
      return bs.decode(TextUtil.CHARSET);
    } else {
      return TextUtil.bytesToString((byte[]) o);
    }
  }

  @Override
  public void addByteString(ByteData element) {
    ensureIsMutable();
    list.add(element);
    modCount++;
  }

  @Override
  public void add(int index, Object element) {
    ensureIsMutable();
    // Only Strings come in through add; a non-String throws ClassCastException. ByteData comes in
    // only through addByteString.
    list.add(index, (String) element);
    modCount++;
  }

  @Override
  public boolean addAll(int index, Collection c) {
    ensureIsMutable();
    // Another RawStringList gives its raw entries, so bytes are copied undecoded.
    Collection collection = c instanceof RawStringList ? ((RawStringList) c).getUnmodifiableList() : c;
    boolean ret = list.addAll(index, collection);
    // Bumped even when nothing was added.
    modCount++;
    return ret;
  }

  @Override
  public boolean addAll(Collection c) {
    return addAll(size(), c);
  }

  @Override
  public void clear() {
    ensureIsMutable();
    this.list.clear();
    modCount++;
  }

  @Override
  public RawStringList getUnmodifiableView() {
    // A list that is already immutable is returned as itself.
    return isModifiable() ? new UnmodifiableStringList(this) : this;
  }

  @Override
  public List getUnmodifiableList() {
    return Collections.unmodifiableList(list);
  }

  /**
   * Decodes bytes on read. The decoded String replaces the raw entry only when the bytes are valid
   * text, so invalid bytes are decoded again on every read. This caching does not touch modCount.
   */
  @Override
  public String get(int index) {
    Object o = list.get(index);
    if (o instanceof String) {
      return (String) o;
    } else if (o instanceof ByteData) {
      ByteData bs = (ByteData) o;
      String s = bs.decode(TextUtil.CHARSET);
      if (bs.isValidText()) {
        list.set(index, s);
      }
      return s;
    } else {
      byte[] ba = (byte[]) o;
      String s = TextUtil.bytesToString(ba);
      if (Utf8Validator.isValid(ba)) {
        list.set(index, s);
      }
      return s;
    }
  }

  @Override
  public Object getRaw(int index) {
    return list.get(index);
  }

  @Override
  public CopyableList mutableCopyWithCapacity(int capacity) {
    // A capacity below the current size is rejected.
    if (capacity < size()) {
      throw new IllegalArgumentException();
    } else {
      ArrayList newList = new ArrayList(capacity);
      // The copy holds the raw entries, undecoded.
      newList.addAll(this.list);
      return new LazyStringList(newList);
    }
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public Object remove(int index) {
    ensureIsMutable();
    Object o = list.remove(index);
    modCount++;
    // Returns the removed entry as a String, whatever form it was stored in.
    return asString(o);
  }

  @Override
  public Object set(int index, Object element) {
    ensureIsMutable();
    // set is not a structural change, so modCount stays as it is.
    return asString(list.set(index, (String) element));
  }

}
