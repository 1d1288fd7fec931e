// Stand-in for the billing SDK's offer type (merged build name OfferType).
package unnamed;

public enum OfferType {
    NORMAL,
    TRIAL,
    INTRO
}
