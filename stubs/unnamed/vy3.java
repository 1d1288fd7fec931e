// Stand-in for a library internal that the merged build names vy3 (not served): only what OfflineInfoManager uses.
package unnamed;

public class vy3 {
    public final org.json.JSONObject mappings;

    public vy3(org.json.JSONObject mappings) {
        this.mappings = mappings;
    }
}
