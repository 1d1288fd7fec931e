// Stand-in for the billing SDK's product entitlement mapping parser (not served; merged name bt0).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class bt0 {
    private bt0() {
    }

    // Reads the mapping's "product_entitlement_mapping" object (the whole object when absent).
    public static vy3 y(JSONObject json, boolean fromCache) throws JSONException {
        JSONObject mappings = json.has("product_entitlement_mapping") ? json.getJSONObject("product_entitlement_mapping") : json;
        return new vy3(mappings);
    }
}
