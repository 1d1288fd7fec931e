package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Set;

/**
 * Runs after every topic call of one run has finished. The ids now subscribed are stored, under
 * "notification_points_team" for kind 0 and "notification_team" for kind 1. After a full refresh in
 * which every call succeeded, the time is stored too, which starts the next 10-day window.
 */
public final class TopicBatchContinuation implements Continuation {
    public final byte kind;
    public final AppDataStore store;
    public final boolean fullRefresh;
    public final Set ids;

    public TopicBatchContinuation(AppDataStore store, boolean fullRefresh, Set ids, byte kind) {
        this.kind = kind;
        this.store = store;
        this.fullRefresh = fullRefresh;
        this.ids = ids;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                this.store.saveStringSet("notification_points_team", this.ids);
                if (this.fullRefresh && task.isSuccessful()) {
                    this.store.prefs.edit().putLong("lastPointsTopicUpdateTime", System.currentTimeMillis()).apply();
                }
                return null;
            default:
                this.store.saveStringSet("notification_team", this.ids);
                if (this.fullRefresh && task.isSuccessful()) {
                    this.store.prefs.edit().putLong("lastTopicUpdateTime", System.currentTimeMillis()).apply();
                }
                return null;
        }
    }
}
