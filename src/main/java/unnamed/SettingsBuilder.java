/*
 * Builds a Settings2 message. Each setter calls copyOnWrite before writing the wrapped instance
 * and returns this for chaining. setPayload stores the given BytesValue.
 */
package unnamed;

public final class SettingsBuilder extends ProtoBuilder implements ProtoOrBuilder {

    public SettingsBuilder() { super(Settings2.defaultInstance()); }

    public SettingsBuilder(SettingsAccessor accessor) { super(Settings2.defaultInstance()); }

    // the argument is ignored; the mode is always set to 0
    public final SettingsBuilder setMode(int value) {
        copyOnWrite();
        Settings2.setMode((Settings2) this.instance, 0);
        return this;
    }

    public final SettingsBuilder setPayload(BytesValue value) {
        copyOnWrite();
        Settings2.setPayload((Settings2) this.instance, value);
        return this;
    }
}
