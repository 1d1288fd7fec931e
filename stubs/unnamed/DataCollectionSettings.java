// Stand-in for the crash reporter's data-collection settings (not served; merged build name
// DataCollectionSettings): an explicit choice wins, else the stored flag, else the app's switch.
// initTask completes while collection is on.
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DataCollectionSettings {
    public final ComponentHost app;
    public final Object preferences;
    public final Object lock = new Object();
    public boolean collectionEnabled;
    public Boolean defaultEnabled;
    public boolean taskCompleted;
    public Object initTask = new TaskCompletionSource<>();

    public DataCollectionSettings(ComponentHost app) {
        this.app = app;
        this.preferences = app.context.getSharedPreferences("crash_reporter", 0);
    }

    public boolean readEnabledFlag() {
        if (this.defaultEnabled != null) {
            return this.defaultEnabled;
        }
        SharedPreferences prefs = (SharedPreferences) this.preferences;
        if (prefs.contains("firebase_crashlytics_collection_enabled")) {
            return prefs.getBoolean("firebase_crashlytics_collection_enabled", true);
        }
        return this.app.isEnabled();
    }
}
