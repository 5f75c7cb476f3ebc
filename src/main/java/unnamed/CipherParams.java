/*
 * Immutable BaseKey value made of key parameters, a key format, key data and a variant, all held
 * in final fields. getBaseParameters and getParameters return the same parameters object, and
 * builder() returns a fresh CipherParamsBuilder constructed with null.
 */
package unnamed;

/**
 * Immutable bundle of parameters, format, key data and variant.
 */
public final class CipherParams extends BaseKey {
  public final KeyParameters parameters;
  public final KeyFormat keyFormat;

  @Override
  public final BaseParameters getBaseParameters() {
    return parameters;
  }

  @Override
  public final KeyData getKeyData() {
    return keyData;
  }

  public final KeyData keyData;

  public KeyParameters getParameters(){
    return parameters;
  }
  public KeyFormat getKeyFormat(){
    return keyFormat;
  }

  public final Integer variant;
  /**
   * The trailing ub9 argument is not read.
   */
  public CipherParams(
      KeyParameters parameters,
      KeyFormat keyFormat,
      KeyData keyData,
      Integer variant,
      ub9 unused) {
    this.parameters = parameters;
    this.keyFormat = keyFormat;
    this.keyData = keyData;
    this.variant = variant;
  }

  public static CipherParamsBuilder builder() {
    return new CipherParamsBuilder(null);
  }
}
