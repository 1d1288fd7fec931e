// Stand-in for the billing SDK's customer info (not served; merged name): what the store knows of the
// customer - entitlements, expiry and purchase dates by product, when it was asked, who the customer
// is, the raw answer and where it came from.
package unnamed;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class CustomerInfo {
    public final Entitlements entitlements;
    public final Map expirationDatesByProduct;
    public final Map purchaseDatesByProduct;
    public final Date requestDate;
    public final int schemaVersion;
    public final Date firstSeen;
    public final String originalAppUserId;
    public final Object managementUrl;
    public final Date originalPurchaseDate;
    public final JSONObject rawData;
    public final CustomerInfoSource source;
    public final boolean computedOffline;
    public final Set nonSubscriptionTransactions;

    public CustomerInfo(Entitlements entitlements, Map expirationDatesByProduct, Map purchaseDatesByProduct, Date requestDate, int schemaVersion, Date firstSeen, String originalAppUserId, Object managementUrl, Date originalPurchaseDate, JSONObject rawData, CustomerInfoSource source, boolean computedOffline, Set nonSubscriptionTransactions) {
        this.entitlements = entitlements;
        this.expirationDatesByProduct = expirationDatesByProduct;
        this.purchaseDatesByProduct = purchaseDatesByProduct;
        this.requestDate = requestDate;
        this.schemaVersion = schemaVersion;
        this.firstSeen = firstSeen;
        this.originalAppUserId = originalAppUserId;
        this.managementUrl = managementUrl;
        this.originalPurchaseDate = originalPurchaseDate;
        this.rawData = rawData;
        this.source = source;
        this.computedOffline = computedOffline;
        this.nonSubscriptionTransactions = nonSubscriptionTransactions;
    }
}
