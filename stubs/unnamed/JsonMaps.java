// Stand-in for the billing SDK's JSON-to-map helper (not served): a JSON object as a map, with
// nested objects and arrays turned into maps and lists when deep is set.
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMaps {
    private JsonMaps() {
    }

    public static Map toMap(JSONObject json, boolean deep) throws JSONException {
        LinkedHashMap map = new LinkedHashMap();
        Iterator keys = json.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            Object value = json.get(key);
            if (deep && value instanceof JSONObject) {
                value = toMap((JSONObject) value, true);
            } else if (deep && value instanceof JSONArray) {
                value = JsonLists.toList((JSONArray) value);
            }
            map.put(key, value);
        }
        return map;
    }
}
