/*
 * A serializable billing phase holding a price, a period duration string and a cycle count, with
 * value-based equality, hashing and a readable toString.
 */
package unnamed;

@Serializable
public final class WebBillingPhase
{
    public static final WebBillingPhaseCompanion Companion;
    public final int cycleCount;
    public final String periodDuration;
    public final PriceInfo price;

    static {
        Companion = new WebBillingPhaseCompanion();
    }

    // Bits of mask mark which properties were given; the others take their defaults
    public WebBillingPhase(final int mask, final PriceInfo price, final String periodDuration, final int cycleCount) {
        // For example, mask 0x5 keeps price and cycleCount and leaves periodDuration null.
        if ((mask & 0x1) == 0x0) {
            this.price = null;
        }
        else {
            this.price = price;
        }
        if ((mask & 0x2) == 0x0) {
            this.periodDuration = null;
        }
        else {
            this.periodDuration = periodDuration;
        }
        if ((mask & 0x4) == 0x0) {
            // Without bit 0x4, the cycle count defaults to 1 rather than 0.
            this.cycleCount = 1;
        }
        else {
            this.cycleCount = cycleCount;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebBillingPhase)) {
            return false;
        }
        final WebBillingPhase webBillingPhase = (WebBillingPhase)o;
        // All three properties must match; price and period are compared in a null-safe way.
        return Intrinsics.areEqual((Object)this.price, (Object)webBillingPhase.price) && Intrinsics.areEqual((Object)this.periodDuration, (Object)webBillingPhase.periodDuration) && this.cycleCount == webBillingPhase.cycleCount;
    }

    @Override
    public final int hashCode() {
        final PriceInfo price = this.price;
        final int n = 0;
        int hashCode;
        if (price == null) {
            hashCode = 0;
        }
        else {
            hashCode = price.hashCode();
        }
        final String periodDuration = this.periodDuration;
        int hashCode2 = n;
        if (periodDuration != null) {
            hashCode2 = periodDuration.hashCode();
        }
        // Null properties hash to 0, so with both null and cycleCount 3 the result is
        // (0*31+0)*31+3 = 3.
        return (hashCode * 31 + hashCode2) * 31 + Integer.hashCode(this.cycleCount);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("WebBillingPhase(price=");
        sb.append(this.price);
        sb.append(", periodDuration=");
        sb.append(this.periodDuration);
        sb.append(", cycleCount=");
        return LayoutUtils.appendAndBuild(sb, this.cycleCount, ')');
    }
}
