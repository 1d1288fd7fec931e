// Stand-in for androidx concurrent's cancellation future as the merged build names it (CancellationFuture): runs its listeners when cancelled.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;


public class CancellationFuture {
    private final ArrayList listeners = new ArrayList();
    private boolean cancelled;

    public synchronized void addListener(Runnable listener, Executor executor) {
        if (this.cancelled) {
            executor.execute(listener);
            return;
        }
        this.listeners.add(new Object[]{listener, executor});
    }

    /**
     * Cancelling is the only completion this stub has, while the androidx future also runs its
     * listeners once it is set or fails.
     */
    public void cancel() {
        ArrayList pending;
        synchronized (this) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            pending = new ArrayList(this.listeners);
            this.listeners.clear();
        }
        for (Object entry : pending) {
            Object[] pair = (Object[]) entry;
            ((Executor) pair[1]).execute((Runnable) pair[0]);
        }
    }
}
