/*
 * Serializable value pairing a URL key with an OpenMethod; equality and hash cover both fields.
 * toString labels the key urlLid and prints it through LocalizationKey.formatValue. One
 * constructor serves deserialization and the other direct creation.
 */
package unnamed;

@Serializable2
public final class PrivacyPolicy implements ServiceConfig {
    public static final PrivacyPolicyCompanion Companion = new PrivacyPolicyCompanion();

    public final String url;
    public final OpenMethod method;

    /**
     * seen is a bitmask of fields present, and bits 0 and 1 must both be set. seen 1, with only
     * the URL, goes to throwMissingFields; throw null is reached only if that returns.
     */
    public PrivacyPolicy(int seen, String urlLid, OpenMethod method) {
        if (3 != (seen & 3)) {
            Kind.throwMissingFields(seen, 3, PrivacyPolicySerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.url = urlLid;
        this.method = method;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrivacyPolicy)) {
            return false;
        }
        PrivacyPolicy that = (PrivacyPolicy)other;
        if (!Objects2.areEqual(url, that.url)) {
            return false;
        }
        return method == that.method;
    }

    @Override
    public final int hashCode() {
        int hash = url.hashCode() * 31;
        return method.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PrivacyPolicy(urlLid=");
        sb.append(LocalizationKey.formatValue(url));
        sb.append(", method=");
        sb.append(method);
        sb.append(')');
        return sb.toString();
    }

    public PrivacyPolicy(String urlLid, OpenMethod method) {
        // getClass throws NullPointerException for a null argument before any field is set.
        urlLid.getClass();
        method.getClass();
        this.url = urlLid;
        this.method = method;
    }
}
