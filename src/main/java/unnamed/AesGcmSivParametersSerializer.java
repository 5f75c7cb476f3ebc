/*
 * Converts AES-GCM-SIV key parameters into a serialized key template. The key size goes into a
 * key-format message whose bytes become the template value, and the parameters' variant selects
 * the output prefix type. The shared INSTANCE holds no state, so one object can serve every
 * caller.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AesGcmSivParametersSerializer implements ParametersSerializer {
    public static final AesGcmSivParametersSerializer INSTANCE = new AesGcmSivParametersSerializer();

    @Override
    public final SerializedParameters serialize(KeyParameters keyParameters) throws GeneralSecurityException {
        // The cast throws ClassCastException for parameters of any other key type.
        AesGcmSivSettings parameters = (AesGcmSivSettings) keyParameters;
        int version = AesGcmSivSupport.KEY_VERSION;
        KeyTemplateBuilder templateBuilder = KeyTemplateProto.newBuilder();
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        AesGcmSivKeyFormatBuilder formatBuilder = AesGcmSivKeyFormatProto.newBuilder();
        formatBuilder.setKeySize(parameters.getKeySizeBytes());
        templateBuilder.setValue(((AesGcmSivKeyFormatProto) formatBuilder.build()).toByteString());
        AesGcmSivVariant variant = parameters.getVariant();
        // Each known variant maps one-to-one onto the prefix type of the same name.
        if (AesGcmSivVariant.TINK.equals(variant)) {
            templateBuilder.setOutputPrefixType(OutputPrefixType.TINK);
        } else if (AesGcmSivVariant.CRUNCHY.equals(variant)) {
            templateBuilder.setOutputPrefixType(OutputPrefixType.CRUNCHY);
        } else if (AesGcmSivVariant.RAW.equals(variant)) {
            templateBuilder.setOutputPrefixType(OutputPrefixType.RAW);
        } else {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
        }
        return SerializedKeyTemplate.create((KeyTemplateProto) templateBuilder.build());
    }
}
