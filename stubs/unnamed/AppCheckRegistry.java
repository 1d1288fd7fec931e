// Stand-in for the app-check component of the Firebase app (not served; merged build name
// AppCheckRegistry): the installed provider and whether tokens refresh on their own.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppCheckRegistry {
    public final ComponentHost app;
    public AppCheckProvider provider;
    public final Settings settings = new Settings();

    public AppCheckRegistry(ComponentHost app) {
        this.app = app;
    }

    public Task getToken() {
        if (this.provider == null) {
            return Tasks.forException(new IllegalStateException("No app check provider is installed."));
        }
        return this.provider.getToken();
    }

    public static final class Settings {
        public boolean autoRefresh;
    }
}
