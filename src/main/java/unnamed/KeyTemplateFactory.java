/*
 * Each createKey call fills a new KeyParametersBuilder with key size 64, tag size 32 and the
 * DEFAULT option and variant. It returns whatever build() yields and lets any
 * GeneralSecurityException from build() propagate.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class KeyTemplateFactory implements KeyTemplateSource {
  public static final KeyTemplateFactory INSTANCE =
      new KeyTemplateFactory();

  public KeyTemplateFactory() {}

  @Override
  public Object createKey() throws GeneralSecurityException {
    KeyParametersBuilder builder =
        new KeyParametersBuilder(null);
    builder.setKeySize(64);
    builder.setTagSize(32);
    builder.setOption(KeyOption.DEFAULT);
    builder.setVariant(KeyVariant.DEFAULT);
    return builder.build();
  }

}
