package unnamed;

public final class FlagValues {
    public static final int getVersion() {
        return FlagSource.getVersion();
    }

    public static final int getIntFlag(String str, int i, int i2, int i3) {
        return FlagParser.getIntFlag(str, i, i2, i3);
    }

    public static final long getLongFlag(String str, long j, long j2, long j3) {
        return FlagParser.getLongFlag(str, j, j2, j3);
    }

    public static final String getStringFlag(String str) {
        return FlagSource.getStringFlag(str);
    }

    public static final String getStringFlagWithDefault(String str, String str2) {
        return FlagParser.getStringFlagWithDefault(str, str2);
    }

    public static final boolean getBooleanFlag(String str, boolean z) {
        return FlagParser.getBooleanFlag(str, z);
    }

    public static int getIntFlagWithDefault(String str, int i, int i2, int i3, int i4, Object obj) {
        return FlagParser.getIntFlagWithDefault(str, i, i2, i3, i4, obj);
    }

    public static long getLongFlagWithDefault(String str, long j, long j2, long j3, int i, Object obj) {
        return FlagParser.getLongFlagWithDefault(str, j, j2, j3, i, obj);
    }
}
