// Stand-in for the billing SDK's cache of products by purchase token as the merged build names it (ProductCache).
package unnamed;

import java.util.HashMap;


public class ProductCache {
    public final HashMap byToken = new HashMap();

    public CachedProduct findByToken(String purchaseToken) {
        return (CachedProduct) this.byToken.get(purchaseToken);
    }
}
