// Stand-in for the billing library's Purchase as the merged build names it (PurchaseRecord): the purchase JSON the store returned and its signature.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseRecord {
    public final String payloadString;
    public final String signature;
    public final JSONObject json;

    public PurchaseRecord(String payloadString, String signature) throws JSONException {
        this.payloadString = payloadString;
        this.signature = signature;
        this.json = new JSONObject(payloadString);
    }
}
