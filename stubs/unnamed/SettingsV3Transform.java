// Stand-in for Firebase Crashlytics' version-3 settings parser as the merged build names it (SettingsV3Transform): kind 15 reads the cache duration from the settings.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsV3Transform implements SettingsJsonTransform {
    public final byte kind;

    public SettingsV3Transform(byte kind) {
        this.kind = kind;
    }

    @Override
    public SettingsData transform(SettingsContext context, JSONObject json) throws JSONException {
        long cacheSeconds = json.optLong("cache_duration", 3600L);
        return new SettingsData(json, context.currentTimeMillis() + cacheSeconds * 1000L);
    }
}
