/*
 * Reports whether an active session still has work: pending or queued counts above zero, or a
 * nested session with pending work; an inactive session always yields false.
 */
package unnamed;

public final class PendingSyncCondition extends SyncCondition {
    public final SyncSession session;

    public PendingSyncCondition(SyncSession syncSession) {
        this.session = syncSession;
    }

    @Override
    public final boolean isSatisfied() {
        SyncSession syncSession = this.session;
        if (!syncSession.isActive()) {
            return false;
        }
        if (syncSession.pendingCount() <= 0 && syncSession.queuedCount() <= 0) {
            return syncSession.hasNested() && syncSession.nested().hasPendingWork();
        }
        return true;
    }
}
