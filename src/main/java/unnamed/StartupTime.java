/*
 * Immutable value holding three long readings, epochMillis, elapsedRealtime and uptimeMillis,
 * exposed through the BaseStartupTime getters. Equality and hashing use all three values, so two
 * instances built from the same numbers behave as the same map key.
 */
package unnamed;

public final class StartupTime extends BaseStartupTime {
    public final long epochMillis;
    public final long elapsedRealtime;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, final long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public final long getElapsedRealtime() {
        return this.elapsedRealtime;
    }

    @Override
    public final long getEpochMillis() {
        return this.epochMillis;
    }

    @Override
    public final long getUptimeMillis() {
        return this.uptimeMillis;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BaseStartupTime qualifies and is compared through its getters, so another
        // implementation with the same three values is equal to this one.
        if (obj instanceof BaseStartupTime) {
            final BaseStartupTime other = (BaseStartupTime)obj;
            if (this.epochMillis == other.getEpochMillis()) {
                if (this.elapsedRealtime == other.getElapsedRealtime()) {
                    if (this.uptimeMillis == other.getUptimeMillis()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by xoring its high and low halves (5L folds to 5). The
        // three ints are then mixed by xor and multiplication by 1000003, with the first seeded by
        // xor with 0xF4243, which is 1000003 in decimal.
        return (((((int)(epochMillis >>> 32 ^ epochMillis) ^ 0xF4243) * 1000003) ^ (int)(elapsedRealtime >>> 32 ^ elapsedRealtime)) * 1000003 ^ (int)(uptimeMillis >>> 32 ^ uptimeMillis));
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("StartupTime{epochMillis=");
        sb.append(epochMillis);
        sb.append(", elapsedRealtime=");
        sb.append(elapsedRealtime);
        sb.append(", uptimeMillis=");
        sb.append(uptimeMillis);
        sb.append("}");
        return sb.toString();
    }
}
