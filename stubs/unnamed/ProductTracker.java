// Stand-in for the billing SDK's purchase tracker as the merged build names it (ProductTracker): whether each product bought renews.
package unnamed;

import java.util.HashMap;


public class ProductTracker {
    public final HashMap autoRenewingByProduct = new HashMap();

    public void record(String productId, Boolean isAutoRenewing) {
        this.autoRenewingByProduct.put(productId, isAutoRenewing);
    }
}
