package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Set;

/**
 * Keeps the set of subscribed ids in step with one topic call. kind 0 (points) and 2 (players) add
 * the id once its subscribe call succeeded, 1 and 3 drop it once its unsubscribe call succeeded. A
 * failed call leaves the set as it was, so the next run tries that id again.
 */
public final class TopicCompleteListener implements OnCompleteListener {
    public final byte kind;
    public final AppDataStore store;
    public final Set ids;
    public final String id;

    public TopicCompleteListener(AppDataStore store, Set ids, String id, byte kind) {
        this.kind = kind;
        this.store = store;
        this.ids = ids;
        this.id = id;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            return;
        }
        switch (this.kind) {
            case 0:
            case 2:
                this.ids.add(this.id);
                return;
            default:
                this.ids.remove(this.id);
        }
    }
}
