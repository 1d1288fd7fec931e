// Stand-in for the billing SDK's mappers from JSON entries (not served), one class switching on
// its kind byte. Kind 0 maps an app user id of the stored JSON to the pair of the id and that
// user's attributes (key to StoredAttribute: value and synced flag).
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public class JsonEntryMapper implements ValueFunction {
    public final JSONObject json;
    public final byte kind;

    public JsonEntryMapper(JSONObject json, byte kind) {
        this.json = json;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object key) {
        switch (this.kind) {
            case 0: {
                // key is an app user id; its entry maps attribute keys to stored attributes.
                String userId = (String) key;
                JSONObject userJson = this.json.optJSONObject(userId);
                LinkedHashMap attributes = new LinkedHashMap();
                if (userJson != null) {
                    Iterator names = userJson.keys();
                    while (names.hasNext()) {
                        String name = (String) names.next();
                        JSONObject entry = userJson.optJSONObject(name);
                        String value = entry == null || entry.isNull("value") ? null : entry.optString("value");
                        boolean synced = entry != null && entry.optBoolean("is_synced");
                        attributes.put(name, new StoredAttribute(name, value, synced));
                    }
                }
                return new ValuePair(userId, attributes);
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
