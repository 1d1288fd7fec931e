package unnamed;

import org.json.JSONObject;

import java.util.Locale;
import java.util.function.Function;

/**
 * Reads one value out of a JSON object, for sorting lists of them; kind picks the value.
 */
public final class JsonFunction implements Function {
    public final byte kind;

    public JsonFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        JSONObject json = (JSONObject) obj;
        switch (this.kind) {
            case 7:
                // Cup entries sort by their team name, ignoring case.
                return json.optString("entry_name").toLowerCase(Locale.ROOT);
            default:
                return json.optString("name");
        }
    }
}
