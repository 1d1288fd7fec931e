// Stand-in for a library internal that the merged build names StoreViewModelBase: the builder of a
// stored message, started from the message's default instance.
package unnamed;

public class StoreViewModelBase {
    public final StoreHost defaultInstance;

    public StoreViewModelBase(StoreHost defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
