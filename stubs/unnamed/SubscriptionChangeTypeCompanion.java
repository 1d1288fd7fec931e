// Stand-in for the companion of the billing SDK's SubscriptionChangeType (merged build name SubscriptionChangeTypeCompanion): gives the enum's lazily built serializer.
package unnamed;

public final class SubscriptionChangeTypeCompanion {
    public final dr2 serializer() {
        return (dr2) SubscriptionChangeType.getCachedSerializerDelegate().getValue();
    }
}
