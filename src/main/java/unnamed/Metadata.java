/*
 * Immutable wrapper around a BitFlagSet whose equality and hash code follow the flag set alone,
 * with a shared default built by MetadataBuilder.
 */
package unnamed;

public final class Metadata {
  
  public static final Metadata DEFAULT = new MetadataBuilder().build();
  
  /**
   * Integer.toString(0, 36) gives "0".
   */
  public static final String KEY_INDEX = Integer.toString(0, 36);
  
  public static final ObjectCreator TYPE_ADAPTER = MetadataCreator.INSTANCE;

  public final BitFlagSet value;

  public Metadata(BitFlagSet value, InstanceToken token) {
    this.value = value;
  }

  public static BitFlagSet getValue(Metadata metadata) {
    return metadata.value;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Metadata)) {
      return false;
    }
    Metadata metadata = (Metadata) o;
    return value.equals(metadata.value);
  }

  @Override
  public int hashCode() {
    return value.hashCode();
  }

}
