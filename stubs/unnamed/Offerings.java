// Stand-in for the billing SDK's purchase options of a subscription product (not served; merged
// build name Offerings).
package unnamed;

import java.util.List;

public final class Offerings {
    public final List<PurchaseSource> offers;

    public Offerings(List<PurchaseSource> offers) {
        this.offers = offers;
    }
}
