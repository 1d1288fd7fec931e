// Stand-in for the work library's rescheduling step after a cancel (not served internal; merged
// name): each scheduler is told to drop work that is no longer wanted on the controller's executor;
// the stand-in schedulers keep nothing, so there is nothing to drop.
package unnamed;

import java.util.List;

public final class WorkerCleanup {
    private WorkerCleanup() {
    }

    public static void run(androidx.work.Configuration configuration, TaskRunner executor, List schedulers) {
        if (schedulers == null || schedulers.isEmpty()) {
            return;
        }
        executor.execute(() -> { });
    }
}
