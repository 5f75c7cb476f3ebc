/*
 * Final class whose constructor takes a dependency source and reads a static configuration value.
 */
package unnamed;

public final class ContextHolder {

  public ContextHolder(DependencySource source) {
      int configValue = ConfigValues.value;
  }

}
