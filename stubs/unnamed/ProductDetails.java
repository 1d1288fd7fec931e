// Stand-in for the billing library's details of a store product (not served; merged build name
// ProductDetails): its subscription offers (null for a one-time product) and its one-time offer
// (null for a subscription or when the store gives none).
package unnamed;

import java.util.ArrayList;

public class ProductDetails {
    public ArrayList subscriptionOffers;
    public OneTimeOffer oneTimeOfferDetails;

    public OneTimeOffer oneTimeOffer() {
        return this.oneTimeOfferDetails;
    }

    // The one-time offer of a product; its token may be null.
    public static final class OneTimeOffer {
        public final String offerToken;

        public OneTimeOffer(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
