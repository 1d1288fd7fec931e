// Stand-in for a library internal that the merged build names EntitlementMappings: only the members the app's code uses.
package unnamed;

import org.json.JSONObject;
public interface EntitlementMappings {

    JSONObject toJson();
}
