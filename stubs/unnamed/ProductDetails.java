// Stand-in for a library internal that the merged build names ProductDetails: only the members the app's code uses.
package unnamed;

public class ProductDetails {
    public Object subscriptionOffers;

    public boolean oneTimeOffer() {
        return false;
    }
}
