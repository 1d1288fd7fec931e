package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * A failed lookup of the friend team sync (kind 0 friends, 1 sent requests, 2 received
 * requests): the lookup counts as done, the sync is called off (it would write stale copies),
 * and the waiting task is woken.
 */
public final class ChatFailureListener implements OnFailureListener {
    public final byte kind;
    public final FriendTeamSyncTask task;

    public ChatFailureListener(FriendTeamSyncTask task, byte kind) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onFailure(Exception e) {
        e.printStackTrace();
        FriendTeamSyncTask task = this.task;
        synchronized (task.lock) {
            switch (this.kind) {
                case 0:
                    task.friendsLoaded = true;
                    break;
                case 1:
                    task.requestsLoaded = true;
                    break;
                default:
                    task.receivedRequestsLoaded = true;
                    break;
            }
            task.cancelled = true;
            task.lock.notifyAll();
        }
    }
}
