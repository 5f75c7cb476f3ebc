/*
 * Provides the String from StringModule.provide as a ValueProvider and rejects a null result
 * through checkNotNull. create always hands back the single shared instance.
 */
package unnamed;

public final class ErrorMessageProvider implements ValueProvider<String> {

  @Override
  public String get() {
    return provideString();
  }

  public static ErrorMessageProvider create() {
    return InstanceHolder.getInstance();
  }

  public static String provideString() {
    return NullChecks.checkNotNull(StringModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Holds the one shared instance, which is created when this holder class is initialized.
   */
  public static final class InstanceHolder {
    public static final ErrorMessageProvider INSTANCE = new ErrorMessageProvider();

    public static ErrorMessageProvider getInstance() {
      return INSTANCE;
    }
  }
}
