// Stand-in for the billing SDK's preference-backed cache (not served): reads and writes JSON
// strings in one SharedPreferences file under keys that start with its prefix.
package unnamed;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceStore {
    public final SharedPreferences preferences;
    public final String prefix;

    public PreferenceStore(SharedPreferences preferences, String prefix) {
        this.preferences = preferences;
        this.prefix = prefix;
    }

    public String keyPrefix() {
        return this.prefix;
    }

    /**
     * The JSON object stored under key, or null when nothing is stored there.
     */
    public JSONObject readJson(String key) throws JSONException {
        String text = this.preferences.getString(key, null);
        return text == null ? null : new JSONObject(text);
    }

    public void writeString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    // The transactions of the map whose purchase token is already recorded here.
    public java.util.List toList(java.util.Map transactions) {
        java.util.ArrayList known = new java.util.ArrayList();
        for (Object value : transactions.values()) {
            StoreTransaction transaction = (StoreTransaction) value;
            if (this.preferences.contains(this.prefix + "." + transaction.purchaseToken)) {
                known.add(transaction);
            }
        }
        return known;
    }
}
