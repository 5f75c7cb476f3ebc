/*
 * Message type whose behavior is chosen by dynamicMethod, with one default instance created and
 * registered when the class loads. Its five private fields are laid out by the message info that
 * case 2 returns.
 */
package unnamed;

public final class ProtoCounters extends ProtoMessage implements ProtoOrBuilder {
    private static final ProtoCounters DEFAULT_INSTANCE;
    private long zzg;
    private long zzh;
    private int zzd;
    private int zze;
    private int zzf;

    public static ProtoCounters getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Dispatches on method minus one: 0 returns byte 1, 2 builds the message info with the
        // field names and the verifier, 3 a new instance, 4 a builder and 5 the default instance.
        // Any other value returns null, e.g. method 2 hits case 1.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", CountersVerifier.INSTANCE, "", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ProtoCounters();
            case 4:
                return new ProtoCountersBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The default instance must exist before registration, since getDefaultInstance and case 5
        // both return it.
        ProtoCounters protoCounters = new ProtoCounters();
        DEFAULT_INSTANCE = protoCounters;
        ProtoMessage.registerDefaultInstance(ProtoCounters.class, protoCounters);
    }
}
