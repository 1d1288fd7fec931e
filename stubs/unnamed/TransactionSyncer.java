// Stand-in for the billing SDK's pending-transaction syncer as the merged build names it (TransactionSyncer). The store never reports purchases here, so nothing is ever pending.
package unnamed;

public class TransactionSyncer {
    public int syncs;

    public void syncPending(Object appInBackground, Object onDone) {
        this.syncs++;
    }
}
