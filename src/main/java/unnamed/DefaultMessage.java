package unnamed;

/**
 * Protocol-buffer style message whose default singleton is registered with the message runtime
 * when the class loads. dynamicMethod answers the runtime's generic requests for initialization
 * status, schema info, new instances, builders and the default instance.
 */
public final class DefaultMessage extends ProtoMessage implements ProtoMessageOrBuilder {
    private static final DefaultMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int value;

    static {
        DefaultMessage message = new DefaultMessage();
        DEFAULT_INSTANCE = message;
        ProtoMessage.registerDefaultInstance(DefaultMessage.class, message);
    }

    public static DefaultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Answers the generic message runtime for each method code
    @Override
    public final Object dynamicMethod(int method, Object argument, Object extra) {
        // Codes are shifted down by one, so code 1 returns the initialized marker 1 and code 3 the
        // schema info; code 2 and unknown codes reach the default branch and return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueVerifier.INSTANCE});
            case 3:
                return new DefaultMessage();
            case 4:
                return new DefaultMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
