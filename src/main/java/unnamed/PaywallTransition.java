/*
 * Serializable transition settings for a paywall page. The constructor takes a seen bitmask of
 * which fields were present in the input: bit 1 for type, bit 2 for displacement strategy and bit
 * 4 for animation. Only the displacement strategy is required; a missing type becomes FADE and a
 * missing animation becomes null. equals, hashCode and toString cover all three fields.
 */
package unnamed;

@Serializable2
public final class PaywallTransition {
    public static final PaywallTransitionCompanion Companion = new PaywallTransitionCompanion();
    public final DisplacementStrategy displacementStrategy;
    public final TransitionAnimation animation;
    public final PageTransition type;

    /**
     * For example, seen = 3 gives the passed type and strategy with no animation, while seen = 5
     * fails the check below.
     */
    public PaywallTransition(int seen, PageTransition type, DisplacementStrategy displacementStrategy, TransitionAnimation animation) {
        // the displacement strategy is required
        if (2 != (seen & 2)) {
            SerializationErrors.throwMissingFields(seen, 2, PaywallTransitionSerializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFields returns; throwing null then raises a
            // NullPointerException, so construction never completes.
            throw null;
        }
        this.type = (seen & 1) == 0 ? PageTransition.FADE : type;
        this.displacementStrategy = displacementStrategy;
        if ((seen & 4) == 0) {
            this.animation = null;
        } else {
            this.animation = animation;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaywallTransition)) {
            return false;
        }
        PaywallTransition paywallTransition = (PaywallTransition) other;
        // Type and strategy are compared by reference, unlike the animation.
        if (this.type != paywallTransition.type) {
            return false;
        }
        if (this.displacementStrategy != paywallTransition.displacementStrategy) {
            return false;
        }
        return Objects2.areEqual(this.animation, paywallTransition.animation);
    }

    @Override
    public final int hashCode() {
        int result = this.type.hashCode();
        int result2 = (result * 31) + this.displacementStrategy.hashCode();
        TransitionAnimation animationX = this.animation;
        // A null animation adds 0 to the hash.
        return (result2 * 31) + (animationX == null ? 0 : animationX.hashCode());
    }

    @Override
    public final String toString() {
        return "PaywallTransition(type=" + this.type + ", displacementStrategy=" + this.displacementStrategy + ", animation=" + this.animation + ')';
    }
}
