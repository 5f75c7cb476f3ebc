/*
 * Static facade that only forwards calls. The version and plain string lookups go to FlagSource,
 * and the typed lookups with defaults and bounds go to FlagParser. Defaults, range limits and
 * parsing are therefore whatever those classes apply, and this class adds no checks or caching.
 */
package unnamed;

public final class FlagValues {
    public static final int getVersion() {
        return FlagSource.getVersion();
    }

    public static final int getIntFlag(String propertyName, int defaultValue, int minValue, int maxValue) {
        return FlagParser.getIntFlag(propertyName, defaultValue, minValue, maxValue);
    }

    public static final long getLongFlag(String propertyName, long defaultValue, long minValue, long maxValue) {
        return FlagParser.getLongFlag(propertyName, defaultValue, minValue, maxValue);
    }

    public static final String getStringFlag(String propertyName) {
        return FlagSource.getStringFlag(propertyName);
    }

    public static final String getStringFlagWithDefault(String propertyName, String defaultValue) {
        return FlagParser.getStringFlagWithDefault(propertyName, defaultValue);
    }

    public static final boolean getBooleanFlag(String propertyName, boolean defaultValue) {
        return FlagParser.getBooleanFlag(propertyName, defaultValue);
    }

    /**
     * The mask and marker arguments are passed through unchanged, alongside the default and
     * bounds.
     */
    public static int getIntFlagWithDefault(String propertyName, int defaultValue, int minValue, int maxValue, int mask, Object marker) {
        return FlagParser.getIntFlagWithDefault(propertyName, defaultValue, minValue, maxValue, mask, marker);
    }

    /**
     * Long counterpart of the call above, with the same pass-through of mask and marker.
     */
    public static long getLongFlagWithDefault(String propertyName, long defaultValue, long minValue, long maxValue, int mask, Object marker) {
        return FlagParser.getLongFlagWithDefault(propertyName, defaultValue, minValue, maxValue, mask, marker);
    }
}
