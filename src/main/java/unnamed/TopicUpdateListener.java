package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * The "all-users" topic subscription: only a successful call stores the time, so a failed one is
 * tried again at the next start.
 */
public final class TopicUpdateListener implements OnCompleteListener {
    public final AppDataStore store;

    public TopicUpdateListener(AppDataStore store) {
        this.store = store;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            this.store.prefs.edit().putLong("lastAllTopicUpdateTime", System.currentTimeMillis()).apply();
        }
    }
}
