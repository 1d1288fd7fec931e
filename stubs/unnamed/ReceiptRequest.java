// Stand-in for the billing SDK's purchase record (not served; merged name): the record as JSON,
// read for its product ids.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReceiptRequest {
    public final JSONObject json;

    public ReceiptRequest(JSONObject json) {
        this.json = json;
    }

    public List<String> getProductIds() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = this.json.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (this.json.has("productId")) {
            ids.add(this.json.optString("productId"));
        }
        return ids;
    }

    public String getSku() {
        List<String> ids = getProductIds();
        return ids.isEmpty() ? null : ids.get(0);
    }
}
