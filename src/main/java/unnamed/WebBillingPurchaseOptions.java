/*
 * Serializable value holding a base price and three optional pricing phases: base, trial and intro
 * price. Its one constructor takes a bit mask of which properties were present and stores null for
 * every absent one, so any of the four fields may be null. equals, hashCode and toString treat
 * null as an ordinary value.
 */
package unnamed;

@Serializable2
public final class WebBillingPurchaseOptions {


    /**
     * Shared companion object, created once when the class initializes.
     */
    public static final WebBillingPurchaseOptionsCompanion Companion = new WebBillingPurchaseOptionsCompanion();

    public final WebBillingPrice basePrice;

    public final WebBillingPhase base;

    public final WebBillingPhase trial;

    public final WebBillingPhase introPrice;


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WebBillingPurchaseOptions)) {
            return false;
        }
        WebBillingPurchaseOptions webBillingPurchaseOptions = (WebBillingPurchaseOptions) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Objects2.areEqual(this.basePrice, webBillingPurchaseOptions.basePrice)) {
            return false;
        }
        if (!Objects2.areEqual(this.base, webBillingPurchaseOptions.base)) {
            return false;
        }
        if (!Objects2.areEqual(this.trial, webBillingPurchaseOptions.trial)) {
            return false;
        }
        return Objects2.areEqual(this.introPrice, webBillingPurchaseOptions.introPrice);
    }

    @Override
    public final int hashCode() {
        WebBillingPrice webBillingPrice = this.basePrice;
        // Each null field counts as 0 before the running total is multiplied by 31; e.g. with all
        // four null the hash is 0.
        int iHashCode = (webBillingPrice == null ? 0 : webBillingPrice.hashCode()) * 31;
        WebBillingPhase webBillingPhase = this.base;
        int iHashCode2 = (iHashCode + (webBillingPhase == null ? 0 : webBillingPhase.hashCode())) * 31;
        WebBillingPhase webBillingPhase2 = this.trial;
        int iHashCode3 = (iHashCode2 + (webBillingPhase2 == null ? 0 : webBillingPhase2.hashCode())) * 31;
        WebBillingPhase webBillingPhase3 = this.introPrice;
        return iHashCode3 + (webBillingPhase3 != null ? webBillingPhase3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WebBillingPurchaseOption(basePrice=" + this.basePrice + ", base=" + this.base + ", trial=" + this.trial + ", introPrice=" + this.introPrice + ")";
    }

    // Each bit of seen marks whether the matching property was present
    public WebBillingPurchaseOptions(int seen, WebBillingPrice basePrice, WebBillingPhase base, WebBillingPhase trial, WebBillingPhase introPrice) {
        // Bit 1 marks basePrice, 2 base, 4 trial and 8 introPrice; e.g. seen 5 keeps basePrice and
        // trial and nulls base and introPrice, even if values were passed for them.
        if (1 == (seen & 1)) {
            this.basePrice = basePrice;
        } else {
            this.basePrice = null;
        }
        if (2 == (seen & 2)) {
            this.base = base;
        } else {
            this.base = null;
        }
        if (4 == (seen & 4)) {
            this.trial = trial;
        } else {
            this.trial = null;
        }
        if (8 == (seen & 8)) {
            this.introPrice = introPrice;
        } else {
            this.introPrice = null;
        }
    }
}
