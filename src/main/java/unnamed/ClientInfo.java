/*
 * An immutable value pairing a client type with optional Android client details, with value-based
 * equals, hashCode and toString. Instances come from the constructor or from the nested Builder,
 * whose setters store a value and return the builder so calls can be chained before build. Either
 * field may be null, and equality and hashing treat null as a value of its own.
 */
package unnamed;

public final class ClientInfo extends AbstractClientInfo {
    public final AbstractClientInfo.ClientType clientType;
    public final AndroidClientInfo androidClientInfo;

    public ClientInfo(AbstractClientInfo.ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override
    public AndroidClientInfo getAndroidClientInfo() {
        return androidClientInfo;
    }

    @Override
    public AbstractClientInfo.ClientType getClientType() {
        return clientType;
    }

    /**
     * Compares against any AbstractClientInfo through its getters, not only ClientInfo, so another
     * implementation with the same type and details counts as equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractClientInfo) {
            AbstractClientInfo other = (AbstractClientInfo) obj;
            AbstractClientInfo.ClientType type = this.clientType;
            // A null-safe comparison: a null type matches only a null type on the other side.
            if (type != null ? type.equals(other.getClientType()) : other.getClientType() == null) {
                AndroidClientInfo info = this.androidClientInfo;
                if (info == null) {
                    if (other.getAndroidClientInfo() == null) {
                        return true;
                    }
                } else if (info.equals(other.getAndroidClientInfo())) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        AbstractClientInfo.ClientType type = this.clientType;
        int i = 0;
        // Spreads the type's hash with the constant 1000003 before combining. With a null type
        // this is (0 ^ 1000003) * 1000003, and a null androidClientInfo then contributes 0 to the
        // final XOR.
        int hashCode = ((type == null ? 0 : type.hashCode()) ^ 1000003) * 1000003;
        AndroidClientInfo info = this.androidClientInfo;
        if (info != null) {
            i = info.hashCode();
        }
        return hashCode ^ i;
    }

    public String toString() {
        return "ClientInfo{clientType=" + this.clientType + ", androidClientInfo=" + this.androidClientInfo + "}";
    }

    /**
     * The builder's fields start null, so build with nothing set yields a ClientInfo whose two
     * fields are both null.
     */
    public static final class Builder extends AbstractClientInfo.AbstractBuilder {
        public AbstractClientInfo.ClientType clientType;
        public AndroidClientInfo androidClientInfo;

        @Override
        public AbstractClientInfo.AbstractBuilder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public AbstractClientInfo.AbstractBuilder setClientType(AbstractClientInfo.ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public AbstractClientInfo build() {
            // Each call creates a new ClientInfo, so the builder can be changed and reused without
            // affecting earlier results.
            return new ClientInfo(this.clientType, this.androidClientInfo);
        }
    }
}
