// Stand-in for a library internal that the merged build names EntitlementMappingManager: only the members the app's code uses.
package unnamed;

public class EntitlementMappingManager {
    public DeviceCache cache;
    public Backend backend;

    public boolean isEnabled() {
        return false;
    }
}
