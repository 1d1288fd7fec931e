// Stand-in for the billing SDK's sync scheduler as the merged build names it (SyncScheduler): starts a sync for a user when its policy says so.
package unnamed;

public class SyncScheduler {
    public boolean disabled;
    public SyncPolicy policy;
    public String lastUserId;

    public void start(String userId, boolean appInBackground, Object onSuccess, Object onError) {
        this.lastUserId = userId;
    }
}
