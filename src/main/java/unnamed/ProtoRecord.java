/*
 * Message type holding an int, a long, two strings and a nested ProtoSubRecord, with its behavior
 * routed through dynamicMethod. A single default instance is built and registered during class
 * loading.
 */
package unnamed;

public final class ProtoRecord extends ProtoMessage implements ProtoOrBuilder {
    private static final ProtoRecord DEFAULT_INSTANCE;
    private int zzd;
    private String zze = "";
    private long zzg;
    private String zzh = "";
    private ProtoSubRecord zzf;

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // The argument is shifted down by one. Case 0 returns byte 1 and case 2 returns the
        // message info, while 3, 4 and 5 give a new record, a builder and the shared default.
        // Everything else returns null, e.g. method 7 maps to 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ProtoRecord();
            case 4:
                return new ProtoRecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Registration uses the same object stored in DEFAULT_INSTANCE, so lookups through the
        // registry and getDefaultInstance match.
        ProtoRecord protoRecord = new ProtoRecord();
        DEFAULT_INSTANCE = protoRecord;
        ProtoMessage.registerDefaultInstance(ProtoRecord.class, protoRecord);
    }
}
