/*
 * A lite protobuf-style message with two string fields, both empty by default. The message runtime
 * obtains its behavior through dynamicMethod.
 */
package unnamed;

public final class StringPairMessage extends LiteProtoMessage implements LiteMessageOrBuilder {
    private static final StringPairMessage DEFAULT_INSTANCE = new StringPairMessage();
    private int bitField0_;
    private String firstText_ = "";
    private String secondText_ = "";

    static {
        // Registers the shared default instance when the class loads, so the runtime can find it
        // by class.
        LiteProtoMessage.registerDefaultInstance(StringPairMessage.class, DEFAULT_INSTANCE);
    }

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getFirstText() {
        return this.firstText_;
    }

    public final String getSecondText() {
        return this.secondText_;
    }

    // Answers the message runtime's requests, selected by method ordinal
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Subtracting one maps ordinal 1 to case 0. Ordinal 1 answers (byte) 1, 3 returns message
        // info, 4 a new message, 5 a new builder and 6 the default instance; 2 or any other value
        // returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return LiteProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new StringPairMessage();
            case 4:
                return new StringPairMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
