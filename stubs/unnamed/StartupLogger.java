// Stand-in for the crash reporter (not served; merged build name StartupLogger): keeps the custom
// keys, log lines and recorded exceptions of this process in memory; nothing is sent.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StartupLogger {
    private static StartupLogger instance;

    public final CrashlyticsComponent component;
    public final Map<String, String> keys = new LinkedHashMap<>();
    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();

    private StartupLogger(CrashlyticsComponent component) {
        this.component = component;
    }

    public static synchronized StartupLogger getInstance() {
        if (instance == null) {
            instance = new StartupLogger((CrashlyticsComponent) ComponentHost.getInstance().getComponent(CrashlyticsComponent.class));
        }
        return instance;
    }

    /**
     * Sets a custom key that a crash report would carry.
     */
    public synchronized void logEvent(String key, String value) {
        this.keys.put(key, value);
    }

    public synchronized void log(String message) {
        this.logs.add(message);
        Log.d("CrashReporter", message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        this.exceptions.add(throwable);
        Log.w("CrashReporter", "recorded", throwable);
    }
}
