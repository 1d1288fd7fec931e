// Stand-in for a library internal that the merged build names EntitlementMappingManager: only the members the app's code uses.
package unnamed;

public class EntitlementMappingManager {
    public DeviceCache cache;
    public Backend backend;

    // Whether offline entitlements (and so the mappings) are in use.
    public boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }
}
