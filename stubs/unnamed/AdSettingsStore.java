// Stand-in for an ads SDK's settings holder (not served; merged name): the settings in use, null until
// the SDK has been given some.
package unnamed;

public final class AdSettingsStore {
    public static volatile AdSettings current;

    private AdSettingsStore() {
    }
}
