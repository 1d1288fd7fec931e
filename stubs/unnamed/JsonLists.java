// Stand-in for the billing SDK's JSON-to-list helper (not served): a JSON array as a list, with
// nested objects and arrays turned into maps and lists.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonLists {
    private JsonLists() {
    }

    public static List toList(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONObject) {
                value = JsonMaps.toMap((JSONObject) value, true);
            } else if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            }
            list.add(value);
        }
        return list;
    }
}
