// Stand-in for the remote config client's value reader (not served): reads a key from the activated config, else from the defaults, and tells of a missing one.
package unnamed;

import android.util.Log;

public final class ConsentStore {
    public final RemoteConfigFetcher activatedCache;
    public final RemoteConfigFetcher defaultsCache;

    public ConsentStore(RemoteConfigFetcher activatedCache, RemoteConfigFetcher defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
        // Until a config is stored, both hold an empty one.
        if (activatedCache.cachedTask == null) {
            activatedCache.cachedTask = stored(new java.util.HashMap(), 0L);
        }
        if (defaultsCache.cachedTask == null) {
            defaultsCache.cachedTask = stored(new java.util.HashMap(), 0L);
        }
    }

    /** A finished read of a stored config holding these values, fetched at fetchTime. */
    public static com.google.android.gms.tasks.Task stored(java.util.Map values, long fetchTime) {
        try {
            return com.google.android.gms.tasks.Tasks.forResult(new ConsentResponse(new org.json.JSONObject(values), fetchTime));
        } catch (org.json.JSONException e) {
            return com.google.android.gms.tasks.Tasks.forException(e);
        }
    }

    /** Called after a value was read from the activated config. */
    public void onValueRead(String key, ConsentResponse config) {
        Log.d("RemoteConfig", "read " + key + (config == null ? "" : " (fetched " + config.fetchTime + ")"));
    }

    public static void logMissingValue(String key, String type) {
        Log.w("RemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
