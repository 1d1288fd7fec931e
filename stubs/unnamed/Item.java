// Stand-in for a library internal that the merged build names Item (not served): only what AnimationState3, CallbackDispatcher, ChatFriendsAdapter, PriceChangesView use.
package unnamed;

public class Item {
    public Provider provider;

    public interface Provider {
        boolean handle();
    }
}
