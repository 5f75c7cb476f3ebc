/*
 * Builder for SettingsMessage that sets metadata, options and type on an instance started from the
 * default message.
 */
package unnamed;

public final class SettingsBuilder2 extends ProtoBuilder implements ProtoOrBuilder {
    public SettingsBuilder2() {
        super(SettingsMessage.getDefaultInstance());
    }

    public SettingsBuilder2(ExtensionRegistry extensionRegistry) {
        super(SettingsMessage.getDefaultInstance());
    }

    public final SettingsBuilder2 setMetadata(ByteString value) {
        // Each setter calls copyOnWrite before changing the instance, and returns this so calls
        // can be chained.
        copyOnWrite();
        SettingsMessage.setMetadata((SettingsMessage) instance, value);
        return this;
    }

    public final SettingsBuilder2 setOptions(ByteString value) {
        copyOnWrite();
        SettingsMessage.setOptions((SettingsMessage) instance, value);
        return this;
    }

    public final SettingsBuilder2 setType(int value) {
        copyOnWrite();
        SettingsMessage.setType((SettingsMessage) instance, value);
        return this;
    }
}
