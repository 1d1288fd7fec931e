// Stand-in for a library internal that the merged build names SubscriptionOffer: only the members the app's code uses.
package unnamed;

public class SubscriptionOffer {
    public Object offerToken;
    public Object pricingPhases;
}
