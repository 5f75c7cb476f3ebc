/*
 * A key factory for symmetric keys. It checks a key format's size and params, parses a format from
 * a payload, and creates a new key filled with random bytes of the requested size.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SymmetricKeyManager extends KeyFactoryBase {
    public final SymmetricKeyTypeManager keyFactory;

    @Override
    public final KeyMessage createKey(KeyMessage message) {
        // The message must be a KeyFormat; any other type fails the cast with a
        // ClassCastException.
        KeyFormat format = (KeyFormat) message;
        SymmetricKeyBuilder builder = SymmetricKey.newBuilder();
        // Every key made here gets version 0.
        builder.setVersion(0);
        builder.setParams(format.getParams());
        byte[] keyValue = RandomBytes.generate(format.getKeySize());
        // Copies the whole array, from offset 0 through its full length.
        builder.setKeyValue(Payload.copyFrom(keyValue, 0, keyValue.length));
        return (SymmetricKey) builder.build();
    }

    @Override
    public final KeyMessage parseKeyFormat(Payload payload) {
        return KeyFormat.parseFrom(payload, ProtoExtensions.empty());
    }

    @Override
    public final void validateKeyFormat(KeyMessage message) throws GeneralSecurityException {
        KeyFormat format = (KeyFormat) message;
        // Sizes below 16 are rejected while 16 itself passes. The params are checked only after
        // the size passes.
        if (format.getKeySize() < 16) {
            throw new GeneralSecurityException("key too short");
        }
        SymmetricKeyTypeManager.validateParams(format.getParams());
    }

    public SymmetricKeyManager(SymmetricKeyTypeManager keyFactory, Class cls) {
        super(cls);
        this.keyFactory = keyFactory;
    }
}
