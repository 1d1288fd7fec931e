// Stand-in for the billing SDK's sync policy as the merged build names it (SyncPolicy): whether a sync is due.
package unnamed;

public interface SyncPolicy {
    boolean isDue(boolean appInBackground);
}
