// Stand-in for the billing SDK's entitlement lookup of the customer info (not served), which the
// merged callers read under two names: getValue() and getState() both give the subscription's
// entitlement, or null when the customer has none (unpaid).
package unnamed;

public final class EntitlementHolder {
    public SubscriptionEntitlement entitlement;

    public SubscriptionEntitlement getValue() {
        return entitlement;
    }

    public SubscriptionEntitlement getState() {
        return entitlement;
    }

    public SubscriptionEntitlement getContent() {
        return entitlement;
    }
}
