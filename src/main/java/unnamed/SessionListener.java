package unnamed;

/**
 * Hears the billing client's subscription state of the customer and keeps AppDataStore's
 * subscribed flag in step with it.
 */
public final class SessionListener {
    public final AppDataStore store;

    public SessionListener(AppDataStore store) {
        this.store = store;
    }

    public final void onUpdated(SubscriptionEntitlement entitlement) {
        this.store.setSubscribed(AppDataStore.isSubscriptionActive(entitlement));
    }
}
