// Stand-in for the billing library's subscription offer of a product (not served; merged build name
// SubscriptionOffer): its token and its pricing phases, the regular price last.
package unnamed;

import java.util.ArrayList;

public class SubscriptionOffer {
    public final String offerToken;
    public final PricingPhases pricingPhases;

    public SubscriptionOffer(String offerToken, ArrayList phases) {
        this.offerToken = offerToken;
        this.pricingPhases = new PricingPhases(phases);
    }

    // The phases (PricingPhase) in the order they apply.
    public static final class PricingPhases {
        public final ArrayList list;

        public PricingPhases(ArrayList list) {
            this.list = list;
        }
    }
}
