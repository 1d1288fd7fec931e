// Stand-in for the billing SDK's diagnostics device facts (not served; merged name): the versions of
// the store app and of the platform services, null when unknown.
package unnamed;

public class StoreVersions {
    public final String playStoreVersion;
    public final String playServicesVersion;

    public StoreVersions(String playStoreVersion, String playServicesVersion) {
        this.playStoreVersion = playStoreVersion;
        this.playServicesVersion = playServicesVersion;
    }
}
