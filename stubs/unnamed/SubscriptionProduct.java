// Stand-in for a library internal that the merged build names SubscriptionProduct: only the members the app's code uses.
package unnamed;

public class SubscriptionProduct {
    public Object productDetails;
    public Object offerToken;
}
