// Stand-in for the billing SDK's subscription option as the merged build names it (SubscriptionOption): its pricing phases in order.
package unnamed;

import java.util.List;


public class SubscriptionOption {
    public final List pricingPhases;

    public SubscriptionOption(List pricingPhases) {
        this.pricingPhases = pricingPhases;
    }
}
