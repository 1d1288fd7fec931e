// Stand-in for the billing SDK's client (not served; merged build name Purchases): configure keeps
// the configuration and makes the shared client. It has no store behind it: the packages it lists
// come from data/products.json, nothing is bought, the customer is never entitled (billing answers
// unpaid).
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.Json;

public final class Purchases {
    public static final PurchaseConfig defaultConfig = new PurchaseConfig(true);
    public static final PurchasesCompanion companion = new PurchasesCompanion();
    private static Purchases shared;

    public final HttpClientConfig config;
    public final BillingSession session = new BillingSession();

    private Purchases(HttpClientConfig config) {
        this.config = config;
    }

    public static synchronized Purchases configure(HttpClientConfig config) {
        shared = new Purchases(config);
        return shared;
    }

    public static synchronized boolean isConfigured() {
        return shared != null;
    }

    public static synchronized Purchases getShared() {
        if (shared == null) {
            throw new IllegalStateException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.");
        }
        return shared;
    }

    // Listeners told when the customer's subscription state changes. Nothing is bought here, so
    // none is ever told; they are only kept.
    public final java.util.List listeners = new java.util.concurrent.CopyOnWriteArrayList();

    public void addListener(Object listener) {
        this.listeners.add(listener);
    }

    /**
     * Whether the customer holds the entitlement: no, as no store stands behind this client
     * (unless a test set the paid answer).
     */
    public boolean isEntitled(String entitlement) {
        return paid;
    }

    // Unpaid, always, for the app. Only a test's own call to setPaidForTest stands for a store
    // that answers paid; nothing in the app calls it.
    private static volatile boolean paid;

    public static void setPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    /** The subscription packages the store lists (data/products.json), each with its price. */
    public Task<List<PriceEntry>> getOfferings() {
        List<PriceEntry> packages = new ArrayList<>();
        for (Object item : (List) Json.load("products.json")) {
            Map product = (Map) item;
            Price price = new Price((String) product.get("price"), (Long) product.get("micros"), (String) product.get("currency"));
            packages.add(new PriceEntry((String) product.get("label"), (String) product.get("id"), new PlayerPriceHolder(new StoreItem(price))));
        }
        return Tasks.forResult(packages);
    }

    /**
     * Buys the package. Billing is unavailable without a store, so the listener hears that error;
     * only while a test set the paid answer does it hear the customer info with the entitlement.
     * It answers on the main thread.
     */
    public void purchase(Activity activity, PriceEntry entry, EventListener3 listener) {
        session.c(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onResult(customerInfo());
                } else {
                    listener.onEvent(new ConsentEvent(ErrorCode.PurchaseNotAllowedError, "Billing is unavailable: no store to buy " + entry.productId + " from."));
                }
            }
        });
    }

    // A product of the store's list: its price, with no subscription offers of its own.
    private static final class StoreItem implements PlayerPriceHolder.Product {
        private final Price price;

        StoreItem(Price price) {
            this.price = price;
        }

        @Override
        public Offerings getOfferings() {
            return null;
        }

        @Override
        public Price getPrice() {
            return price;
        }
    }

    /** The customer info this client answers: the subscription's entitlement only while paid. */
    public static ConsentData customerInfo() {
        ConsentData info = new ConsentData();
        info.details.entitlement = paid ? new SubscriptionEntitlement(true, VerificationStatus.VERIFIED) : null;
        return info;
    }
}
