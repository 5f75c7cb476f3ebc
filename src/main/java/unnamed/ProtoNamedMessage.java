/*
 * Lite protocol message with a name string that defaults to empty and a byte payload that defaults
 * to ImmutableBytes.EMPTY; loading the class creates one default instance and registers it with
 * LiteMessage.
 */
package unnamed;

public final class ProtoNamedMessage extends LiteMessage implements ProtoOrBuilder {
    private static final ProtoNamedMessage DEFAULT_INSTANCE;
    private int bitField0;
    private String name = "";
    private ImmutableBytes payload = ImmutableBytes.EMPTY;

    public static ProtoNamedMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProtoNamedMessage protoNamedMessage = new ProtoNamedMessage();
        DEFAULT_INSTANCE = protoNamedMessage;
        LiteMessage.registerDefaultInstance(ProtoNamedMessage.class, protoNamedMessage);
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
                return LiteMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoNamedMessage();
            case 4:
                return new ProtoNamedMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
