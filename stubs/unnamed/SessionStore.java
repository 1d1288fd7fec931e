// Stand-in for a library internal that the merged build names SessionStore: the bookkeeping of app
// versions in a property store. KEY_CURRENT holds the last version seen, KEY_COUNT how many are
// kept, and other keys hold sets of version strings.
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public final class SessionStore {
    public static final PropertyKey KEY_CURRENT = new PropertyKey("current_version");
    public static final PropertyKey KEY_COUNT = new PropertyKey("version_count");

    private SessionStore() {
    }

    // The key whose set holds version, or null.
    public static PropertyKey findEntry(PropertyStore store, String version) {
        for (Object entry : ((Map) store.asMap()).entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            if (pair.getValue() instanceof Collection && ((Collection) pair.getValue()).contains(version)) {
                return (PropertyKey) pair.getKey();
            }
        }
        return null;
    }

    // Takes version out of the set that holds it.
    public static void removeEntry(PropertyStore store, String version) {
        PropertyKey key = findEntry(store, version);
        if (key == null) {
            return;
        }
        HashSet remaining = new HashSet((Collection) ((Map) store.asMap()).get(key));
        remaining.remove(version);
        store.put(key, remaining);
    }
}
