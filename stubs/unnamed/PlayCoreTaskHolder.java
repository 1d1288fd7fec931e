// Stand-in for the in-app update library's listener registry (Play in-app update, not served;
// merged build name PlayCoreTaskHolder): the install-state listeners of one update manager. With no
// update ever found here, no install state is reported to them.
package unnamed;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PlayCoreTaskHolder {
    public final Logger logger = new Logger("AppUpdateListenerRegistry");
    public final Set<Object> listeners = new LinkedHashSet<>();
    /** True while at least one listener is registered. */
    public boolean active;

    /** Follows the listener set after a change. */
    public final synchronized void refresh() {
        active = !listeners.isEmpty();
    }

    public static final class Logger {
        public final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public final void info(String message) {
            Log.i(tag, message);
        }
    }
}
