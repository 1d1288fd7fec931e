/*
 * Removes every pending upload that matches the session ID from the presenter's list and, only if
 * something was removed, flushes the remaining list to the report queue. Returns FALSE after
 * logging an error when that flush fails, and TRUE otherwise, including when nothing matched.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class RemoveAndFlushSupplier implements Supplier {
    public final Presenter owner;
    public final String sessionId;

    public RemoveAndFlushSupplier(Presenter owner, String sessionId) {
        this.owner = owner;
        this.sessionId = sessionId;
    }

    @Override
    public final Object get() {
        Presenter presenter = this.owner;
        ArrayList list = (ArrayList) presenter.pendingUploads;
        if (list.removeIf(new SessionIdMatcher(sessionId, (byte) 0))) {
            if (!Presenter.flush((ReportQueue) presenter.reportQueue, list)) {
                Log.e("FirebaseCrashlytics", "Unable to remove and flush an in progress upload", null);
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
