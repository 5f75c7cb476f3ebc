package unnamed;

public final class SchemaRegistry {
  /**
   * Resolved once during class initialization. Any failure, not only a missing class, leaves it
   * null.
   */
  public static final SchemaBase fullSchema = loadSchemaForFullRuntime();
  /**
   * Always non-null, unlike fullSchema.
   */
  public static final SchemaBase liteSchema = new SchemaBase();

  /**
   * Returns the Schema based on the full runtime implementation, or null if it is not present.
   */
  public static SchemaBase getFullSchema() {
    return fullSchema;
  }

  /** Returns the Schema based on the lite runtime implementation. */
  public static SchemaBase getLiteSchema() {
    return liteSchema;
  }

  /**
   * Loads the full runtime schema implementation dynamically by class name.
   *
   * <p>Note: This returns null if full runtime is not present, rather than failing a class load.
   */
  private static SchemaBase loadSchemaForFullRuntime() {
    try {
      Class<?> unsafeSchemaClass = Class.forName("com.google.protobuf.NewInstanceSchemaFull");
      return (SchemaBase) unsafeSchemaClass.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
      // If full runtime is not available we return null.
      return null;
    }
  }
}
