// Stand-in for Firebase Crashlytics' settings as the merged build names them (SettingsData): the settings JSON and when they expire.
package unnamed;

import org.json.JSONObject;

public class SettingsData {
    public final JSONObject json;
    public final long expiresAtMillis;

    public SettingsData(JSONObject json, long expiresAtMillis) {
        this.json = json;
        this.expiresAtMillis = expiresAtMillis;
    }
}
