// Stand-in for Firebase Crashlytics' settings parser as the merged build names it (SettingsJsonTransform).
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsJsonTransform {
    SettingsData transform(SettingsContext context, JSONObject json) throws JSONException;
}
