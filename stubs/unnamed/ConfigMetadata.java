// Stand-in for Firebase Remote Config's metadata store as the merged build names it (ConfigMetadata): fetch status and back-off kept in preferences.
package unnamed;

import android.content.SharedPreferences;


import java.util.Date;

public class ConfigMetadata {
    public static final Date NO_BACKOFF_TIME = new Date(-1L);
    public final Object lock = new Object();
    public final SharedPreferences preferences;

    public ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setBackoff(int failures, Date backoffEnd) {
        synchronized (this.lock) {
            this.preferences.edit().putInt("num_failed_realtime_streams", failures).putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime()).apply();
        }
    }
}
