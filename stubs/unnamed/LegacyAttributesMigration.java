// Stand-in for the billing SDK's migration of subscriber attributes kept under the legacy
// preference keys (not served). This app never stored attributes under those keys, so there is
// nothing to carry over: the legacy map is empty and migrating it changes nothing.
package unnamed;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;

public final class LegacyAttributesMigration {
    private LegacyAttributesMigration() {
    }

    public static LinkedHashMap legacyAttributes(AttributesStore store) {
        return new LinkedHashMap();
    }

    public static void migrate(AttributesStore store, LinkedHashMap legacy, SharedPreferences.Editor editor) {
        for (Object key : legacy.keySet()) {
            editor.remove(String.valueOf(key));
        }
    }
}
