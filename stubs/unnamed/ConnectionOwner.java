// Stand-in for the billing SDK's owner of work that waits for the store connection (not served;
// merged name): the executor the work runs on and the work itself, handed out once.
package unnamed;

import java.util.concurrent.Executor;

public class ConnectionOwner {
    public final Executor executor;
    private Runnable pending;

    public ConnectionOwner(Executor executor, Runnable pending) {
        this.executor = executor;
        this.pending = pending;
    }

    public synchronized Runnable pendingTask() {
        Runnable task = this.pending != null ? this.pending : () -> { };
        this.pending = null;
        return task;
    }
}
