package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the remote config client's stored config container (not served), under the name
// the merged code uses: the config values as JSON, the fetch time, and the whole container as it
// is written to and read from the storage file.
public final class ConsentResponse {
    public final JSONObject containerJson;
    public final JSONObject configJson;
    public final long fetchTime;

    public ConsentResponse(JSONObject configJson, long fetchTime) throws JSONException {
        this.configJson = configJson;
        this.fetchTime = fetchTime;
        JSONObject container = new JSONObject();
        container.put("configs_key", configJson);
        container.put("fetch_time_key", fetchTime);
        this.containerJson = container;
    }

    public static ConsentResponse fromJson(JSONObject containerJson) throws JSONException {
        JSONObject configs = containerJson.optJSONObject("configs_key");
        return new ConsentResponse(configs == null ? new JSONObject() : configs, containerJson.optLong("fetch_time_key"));
    }

    @Override
    public String toString() {
        return this.containerJson.toString();
    }
}
