/*
 * Value object wrapping one PrivacyContext, whose equals, hashCode and toString each combine it
 * with EventOverrideType.EVENT_OVERRIDE.
 */
package unnamed;

public final class ComplianceData extends ComplianceInfo {
    /**
     * Must be non-null, because equals and hashCode call methods on it directly.
     */
    public final PrivacyContext privacyContext;

    public ComplianceData(PrivacyContext privacyContext) {
        this.privacyContext = privacyContext;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            boolean result = false;
            if (object instanceof ComplianceInfo) {
                PrivacyContext otherContext = ((ComplianceData) object).privacyContext;
                boolean matchesPrivacy = this.privacyContext.equals(otherContext);
                boolean matchesOverride = EventOverrideType.EVENT_OVERRIDE.equals(EventOverrideType.EVENT_OVERRIDE);
                if (matchesPrivacy && matchesOverride) {
                    return true;
                } else {
                    return result;
                }
            } else {
                return result;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mixes the context hash with the constant 1000003 by XOR, multiply, then XOR with
        // EVENT_OVERRIDE's hash; for example a context hash of 0 gives (0 ^ 1000003) * 1000003,
        // which overflows int and wraps before the final XOR.
        return ((this.privacyContext.hashCode() ^ 1000003) * 1000003) ^ EventOverrideType.EVENT_OVERRIDE.hashCode();
    }

    @Override
    public String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + EventOverrideType.EVENT_OVERRIDE + "}";
    }
}
