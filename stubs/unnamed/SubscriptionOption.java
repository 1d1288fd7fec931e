// Stand-in for a library internal that the merged build names SubscriptionOption: only the members the app's code uses.
package unnamed;

public class SubscriptionOption {
    public Object pricingPhases;
}
