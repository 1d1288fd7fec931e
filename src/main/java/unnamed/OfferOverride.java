/*
 * Value type holding five offer text fields, built from a presence bitmask in which bits 1 and 2
 * mark the required offerName and offerDetails and bits 4, 8 and 16 the optional ones. Equality,
 * hashing and toString cover all five fields.
 */
package unnamed;

@hl4
public final class OfferOverride {
    public static final mq3 Companion = new mq3();
    public final String offerBadge;
    public final String offerDetails;
    public final String offerDetailsWithIntroOffer;
    public final String offerDetailsWithMultipleIntroOffers;
    public final String offerName;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OfferOverride)) return false;
        OfferOverride that = (OfferOverride) other;
        return bl2.I(this.offerName, that.offerName)
                && bl2.I(this.offerDetails, that.offerDetails)
                && bl2.I(this.offerDetailsWithIntroOffer, that.offerDetailsWithIntroOffer)
                && bl2.I(this.offerDetailsWithMultipleIntroOffers, that.offerDetailsWithMultipleIntroOffers)
                && bl2.I(this.offerBadge, that.offerBadge);
    }

    @Override
    public int hashCode() {
        // offerName is dereferenced without a null check, so it must be set; each optional field
        // adds 0 when null, and every step adds a field's hash and then multiplies by 31, except
        // the last.
        int result = py4.k(offerName.hashCode() * 31, 31, offerDetails);
        String s1 = offerDetailsWithIntroOffer;
        result = (result + (s1 == null ? 0 : s1.hashCode())) * 31;
        String s2 = offerDetailsWithMultipleIntroOffers;
        result = (result + (s2 == null ? 0 : s2.hashCode())) * 31;
        String s3 = offerBadge;
        return result + (s3 != null ? s3.hashCode() : 0);
    }

    @Override
    public String toString() {
        return td6.j(new StringBuilder("OfferOverride(offerName=")
                .append(offerName).append(", offerDetails=").append(offerDetails)
                .append(", offerDetailsWithIntroOffer=").append(offerDetailsWithIntroOffer)
                .append(", offerDetailsWithMultipleIntroOffers=").append(offerDetailsWithMultipleIntroOffers)
                .append(", offerBadge="), offerBadge, ')');
    }

    public OfferOverride(int seen, String offerName, String offerDetails, String offerDetailsWithIntroOffer,
                         String offerDetailsWithMultipleIntroOffers, String offerBadge) {
        // Both required bits must be set: seen = 5 gives 5 & 3 = 1, so sf5.z is called and, should
        // it return, throw null raises NullPointerException, so the object is never built.
        if (3 != (seen & 3)) {
            sf5.z(seen, 3, lq3.a.getDescriptor());
            throw null;
        }
        this.offerName = offerName;
        this.offerDetails = offerDetails;
        // Absent optional fields are nulled whatever the argument holds: seen = 19 keeps
        // offerBadge but nulls both intro-offer fields.
        if ((seen & 4) == 0) {
            this.offerDetailsWithIntroOffer = null;
        } else {
            this.offerDetailsWithIntroOffer = offerDetailsWithIntroOffer;
        }
        if ((seen & 8) == 0) {
            this.offerDetailsWithMultipleIntroOffers = null;
        } else {
            this.offerDetailsWithMultipleIntroOffers = offerDetailsWithMultipleIntroOffers;
        }
        if ((seen & 16) == 0) {
            this.offerBadge = null;
        } else {
            this.offerBadge = offerBadge;
        }
    }
}
