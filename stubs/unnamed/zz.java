// Stand-in for the billing library's client as a further merged name (zz): launches a purchase flow, queries purchases, shows in-app messages.
package unnamed;

import android.app.Activity;


public interface zz {
    BillingResult d(Activity activity, PurchaseFlowParams params);

    void e(TypedHolder params, QueryCallback listener);

    BillingResult g(Activity activity, PurchaseParams params, InAppMessageHandler listener);
}
