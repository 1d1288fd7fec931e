// Stand-in for the billing SDK's mappers from JSON entries (not served), one class switching on
// its kind byte. Kind 0 maps an attribute key of the stored JSON to the pair of the key and its
// StoredAttribute (value and synced flag).
package unnamed;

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
                String name = (String) key;
                JSONObject entry = this.json.optJSONObject(name);
                String value = entry == null || entry.isNull("value") ? null : entry.optString("value");
                boolean synced = entry != null && entry.optBoolean("is_synced");
                return new ValuePair(name, new StoredAttribute(name, value, synced));
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
