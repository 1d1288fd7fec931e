// Stand-in for the in-app update manager (Play in-app update, not served; merged build name mi7).
// It finds no update: the update check always answers that none is available.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class mi7 {
    /** Availability answered by the update check: no update. */
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public final Context context;
    public final PlayCoreTaskHolder registry = new PlayCoreTaskHolder();

    public mi7(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final Task<Integer> requestUpdateInfo() {
        return Tasks.forResult(UPDATE_NOT_AVAILABLE);
    }

    public final synchronized void unregisterListener(Object listener) {
        synchronized (registry) {
            registry.logger.info("unregisterListener");
            registry.listeners.remove(listener);
            registry.refresh();
        }
    }
}
