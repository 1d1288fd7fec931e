/*
 * Holds a network type and a mobile subtype as one immutable value, with equality, hashing and
 * text all derived from the two fields. Either field may be null. equals treats two nulls as a
 * match, and hashCode counts null as 0.
 */
package unnamed;

public final class NetworkConnectionInfo extends NetworkConnectionInfoBase {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType type, MobileSubtype subtype) {
        networkType = type;
        mobileSubtype = subtype;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares field by field; a null field matches only another null field.
        if (obj instanceof NetworkConnectionInfoBase) {
            NetworkType type = networkType;
            if (type == null) {
                if (((NetworkConnectionInfo) obj).networkType != null) {
                    return false;
                }
            } else if (!type.equals(((NetworkConnectionInfo) obj).networkType)) {
                return false;
            }
            MobileSubtype subtype = mobileSubtype;
            if (subtype == null) {
                if (((NetworkConnectionInfo) obj).mobileSubtype != null) {
                    return false;
                }
            } else if (!subtype.equals(((NetworkConnectionInfo) obj).mobileSubtype)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType type = networkType;
        int hashCode = type == null ? 0 : type.hashCode();
        MobileSubtype subtype = mobileSubtype;
        // Mixes the two field hashes with the constant 1000003, overflowing int. For example, when
        // both fields are null the result is (0 ^ 1000003) * 1000003 ^ 0, which wraps to
        // -721379959.
        return ((hashCode ^ 1000003) * 1000003) ^ (subtype != null ? subtype.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + String.valueOf(networkType) + ", mobileSubtype=" + String.valueOf(mobileSubtype) + "}";
    }
}
