package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * End of one topic run: kind 0 a sync (player topics), kind 1 a notification update (points
 * topics). If another request came in while the run was going, the next run starts with the
 * merged force flag; otherwise the running flag is cleared.
 */
public final class PrefsCompleteListener implements OnCompleteListener {
    public final byte kind;
    public final AppDataStore store;
    public final Context context;

    public PrefsCompleteListener(AppDataStore store, Context context, byte kind) {
        this.kind = kind;
        this.store = store;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        AppDataStore store = this.store;
        boolean force;
        switch (this.kind) {
            case 0:
                synchronized (store.syncLock) {
                    if (!store.syncPending) {
                        store.syncRunning = false;
                        return;
                    }
                    store.syncPending = false;
                    force = store.syncPendingForce;
                    store.syncPendingForce = false;
                }
                store.performSync(this.context, force);
                return;
            default:
                synchronized (store.syncLock) {
                    if (!store.notificationUpdatePending) {
                        store.notificationUpdateRunning = false;
                        return;
                    }
                    store.notificationUpdatePending = false;
                    force = store.notificationUpdatePendingForce;
                    store.notificationUpdatePendingForce = false;
                }
                store.performNotificationUpdate(this.context, force);
        }
    }
}
