// Stand-in for the billing SDK's product-to-entitlement mappings (not served; merged build name
// EntitlementMappings): stored as JSON.
package unnamed;

import org.json.JSONObject;
public interface EntitlementMappings {

    JSONObject toJson();
}
