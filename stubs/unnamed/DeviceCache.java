// Stand-in for the billing SDK's device cache as the merged build names it (DeviceCache): its preferences and the keys it stores under.
package unnamed;

import android.content.SharedPreferences;


public class DeviceCache {
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final LazyValue entitlementMappingsKey;
    public final LazyValue entitlementMappingsUpdatedKey;
    public final SyncLazy mappingsTimestampKey;
    public final TimeSource timeSource;

    public DeviceCache(SharedPreferences preferences, String apiKey, TimeSource timeSource) {
        this.preferences = preferences;
        this.prefs = preferences;
        this.entitlementMappingsKey = new LazyValue(() -> "purchases." + apiKey + ".entitlement_mappings");
        this.entitlementMappingsUpdatedKey = new LazyValue(() -> "purchases." + apiKey + ".entitlement_mappings_last_updated");
        this.mappingsTimestampKey = new SyncLazy(() -> "purchases." + apiKey + ".entitlement_mappings_last_updated");
        this.timeSource = timeSource;
    }
}
