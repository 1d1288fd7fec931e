/*
 * Immutable pair of a rollout id and a variant id with value equality; both ids must be non-null,
 * since equals and hashCode call methods on them.
 */
package unnamed;

public final class RolloutVariant extends RolloutVariantBase {

    public final String rolloutId;

    public final String variantId;

    public RolloutVariant(String rolloutId, String variantId) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RolloutVariantBase)) {
            return false;
        }
        RolloutVariant rolloutVariant = (RolloutVariant) obj;
        return this.rolloutId.equals(rolloutVariant.rolloutId) && this.variantId.equals(rolloutVariant.variantId);
    }

    @Override
    public final int hashCode() {
        // Hashes rolloutId, mixes in the constant 1000003, multiplies, then xors in variantId's
        // hash, so swapping the two ids usually changes the result.
        return ((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode();
    }

    @Override
    public final String toString() {
        return "RolloutVariant{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + "}";
    }
}
