// Stand-in for the billing SDK's purchase history query (not served; merged name): its settings
// and the listeners of its records and of its error.
package unnamed;

public class PurchaseQuery {
    public final Object config;
    public final ResultFunction listener;
    public final ResultFunction errorListener;

    public PurchaseQuery(Object config, ResultFunction listener, ResultFunction errorListener) {
        this.config = config;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
