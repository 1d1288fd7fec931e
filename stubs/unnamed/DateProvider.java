// Stand-in for small helpers of merged libraries under one merged name (DateProvider): kind 29 is Crashlytics' default-settings parser; convert turns a store purchase into a StoreTransaction.
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateProvider implements SettingsJsonTransform {
    public final byte kind;

    public DateProvider(byte kind) {
        this.kind = kind;
    }

    // The default settings: the given JSON, cached for an hour.
    @Override
    public SettingsData transform(SettingsContext context, JSONObject json) throws JSONException {
        return new SettingsData(json, context.currentTimeMillis() + 3600000L);
    }

    public static StoreTransaction convert(PurchaseRecord record) {
        JSONObject json = record.json;
        ArrayList productIds = new ArrayList();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                productIds.add(ids.optString(i));
            }
        } else if (json.has("productId")) {
            productIds.add(json.optString("productId"));
        }
        // The store writes 1 for purchased and 2 for pending; anything else has no state.
        int state = json.optInt("purchaseState", 1);
        PurchaseState purchaseState = state == 1 ? PurchaseState.PURCHASED : state == 2 ? PurchaseState.PENDING : PurchaseState.UNSPECIFIED_STATE;
        String token = json.optString("purchaseToken", json.optString("token"));
        Boolean autoRenewing = json.has("autoRenewing") ? Boolean.valueOf(json.optBoolean("autoRenewing")) : null;
        return new StoreTransaction(json.optString("orderId", null), productIds, autoRenewing != null ? PurchaseType.SUBS : PurchaseType.INAPP, json.optLong("purchaseTime"), token, purchaseState, autoRenewing, record.signature, json, null, null, PurchaseKind.GOOGLE_PURCHASE, null, null, null, null);
    }
}
