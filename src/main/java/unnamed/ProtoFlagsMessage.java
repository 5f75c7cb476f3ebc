/*
 * Lite protocol message with a bit field and version, enabled and timeout fields; a single default
 * instance is created and registered with LiteMessage when the class loads, before dynamicMethod
 * can hand it out.
 */
package unnamed;

public final class ProtoFlagsMessage extends LiteMessage implements ProtoOrBuilder {
    private static final ProtoFlagsMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int version;
    private boolean enabled;
    private int timeout;

    public static ProtoFlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoFlagsMessage protoFlagsMessage = new ProtoFlagsMessage();
        DEFAULT_INSTANCE = protoFlagsMessage;
        LiteMessage.registerDefaultInstance(ProtoFlagsMessage.class, protoFlagsMessage);
    }

    // Answers the generated message operations selected by the method code.
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The code is shifted down by one: 1 returns the byte 1, 3 the message info, 4 a new
        // message, 5 a new builder and 6 the default instance, while 2 and any other code return
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array lists the field entries, with FlagsEnumVerifier.INSTANCE given
                // twice.
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FlagsEnumVerifier.INSTANCE, "", "", FlagsEnumVerifier.INSTANCE});
            case 3:
                return new ProtoFlagsMessage();
            case 4:
                return new ProtoFlagsMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
