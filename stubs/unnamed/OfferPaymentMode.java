// Stand-in for the billing SDK's offer payment mode (merged build name OfferPaymentMode).
package unnamed;

public enum OfferPaymentMode {
    FREE_TRIAL,
    SINGLE_PAYMENT,
    DISCOUNTED_RECURRING_PAYMENT
}
