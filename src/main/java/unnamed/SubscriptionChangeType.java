/*
 * Serializable enum of subscription change kinds, ending in UNKNOWN, whose serializer is created
 * lazily by a LazyInitializer and then cached.
 */
package unnamed;

import kotlin.LazyThreadSafetyMode;

@Serializable2
public enum SubscriptionChangeType {
    MISSING_PURCHASE,
    REFUND_REQUEST,
    CHANGE_PLANS,
    CANCEL,
    CUSTOM_URL,
    CUSTOM_ACTION,
    UNKNOWN;
    public static final SubscriptionChangeTypeCompanion Companion;

    private static final EnumEntries $ENTRIES = new EnumEntriesImpl(values());

    private static final LazyValue $cachedSerializer$delegate;

    static {
        Companion = new SubscriptionChangeTypeCompanion();
        LazyInitializer initializer = new LazyInitializer((byte) 9);
        // PUBLICATION mode lets concurrent first reads each build a serializer, but the first
        // stored value is the one every reader then sees.
        $cachedSerializer$delegate = LazyValues.create(LazyThreadSafetyMode.PUBLICATION, initializer);
    }

    public static final LazyValue getCachedSerializerDelegate() {
        return $cachedSerializer$delegate;
    }
}
