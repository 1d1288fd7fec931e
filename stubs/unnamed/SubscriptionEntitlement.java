// Stand-in for the billing SDK's entitlement of a subscription (not served; merged build name
// SubscriptionEntitlement): whether it is active and how its purchase was verified.
package unnamed;

public final class SubscriptionEntitlement {
    public final boolean isActive;
    public final VerificationStatus verificationStatus;

    public SubscriptionEntitlement(boolean isActive, VerificationStatus verificationStatus) {
        this.isActive = isActive;
        this.verificationStatus = verificationStatus;
    }
}
