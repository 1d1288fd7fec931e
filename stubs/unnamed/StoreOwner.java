// Stand-in for a library's store owner (not served; merged name): the view showing the store.
package unnamed;

public class StoreOwner {
    public final Object view;

    public StoreOwner(Object view) {
        this.view = view;
    }
}
