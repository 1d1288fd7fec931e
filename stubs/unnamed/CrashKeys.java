// Stand-in for the crash reporter's custom key store (not served; merged name): at most maxKeys keys,
// later ones dropped; a null key is refused.
package unnamed;

import java.util.LinkedHashMap;

public class CrashKeys {
    public final int maxKeys;
    public final LinkedHashMap<String, String> keys = new LinkedHashMap<>();

    public CrashKeys(int maxKeys) {
        this.maxKeys = maxKeys;
    }

    public synchronized boolean setKey(String key, String value) {
        if (key == null) {
            throw new IllegalArgumentException("Custom attribute key must not be null.");
        }
        key = key.trim();
        if (!this.keys.containsKey(key) && this.keys.size() >= this.maxKeys) {
            return false;
        }
        this.keys.put(key, value == null ? "" : value.trim());
        return true;
    }
}
