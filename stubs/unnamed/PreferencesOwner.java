// Stand-in for the billing SDK's owner of a preference store (not served; merged name).
package unnamed;

public class PreferencesOwner {
    public final PreferenceStore store;

    public PreferencesOwner(PreferenceStore store) {
        this.store = store;
    }
}
