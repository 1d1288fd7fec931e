/*
 * Two-argument callback whose behaviour is picked by mode. Mode 0 takes a transaction and consent
 * data, signals a change on the owner's pendingPurchases, and queues a PurchaseUpdateTask on its
 * taskQueue. Any other mode takes a transaction and a consent event, looks up entries by the
 * transaction's first product id, resolves that through the owner, and submits a TaskInvoker only
 * when resolution returns non-null. Both paths return Unit.
 */
package unnamed;

import kotlin.Unit;

import java.util.Map;

public final class ItemChangeListener implements BiCallback {

    public final BillingSession owner;

    public final Map entries;

    public final byte mode;

    public ItemChangeListener(BillingSession owner, Map entries, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                StoreTransaction purchase = (StoreTransaction) p0;
                ConsentData offer = (ConsentData) p1;
                // The getClass calls make a null argument fail with NullPointerException before
                // any state changes.
                purchase.getClass();
                offer.getClass();
                this.owner.pendingPurchases.dataChanged();
                this.owner.taskQueue.execute(new PurchaseUpdateTask(this.owner, offer, purchase, this.entries, (byte) 0));
                return unit;
            default:
                StoreTransaction purchase2 = (StoreTransaction) p0;
                ConsentEvent offer2 = (ConsentEvent) p1;
                purchase2.getClass();
                offer2.getClass();
                // Only the first product id is used for the lookup.
                String str = (String) purchase2.productIds.get(0);
                ProductInfo productInfo = (ProductInfo) this.entries.get(str);
                BillingSession session = this.owner;
                ProductInfo resolveProduct = session.resolveProduct(str, productInfo);
                if (resolveProduct != null) {
                    session.submit(new TaskInvoker(resolveProduct, offer2, (byte) 22));
                }
                return unit;
        }
    }
}
