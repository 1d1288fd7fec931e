// Stand-in for a Firebase service bound to two executors as the merged build names it (ExecutorBoundService).
package unnamed;

import java.util.concurrent.Executor;


public class ExecutorBoundService {
    public final CoreComponent core;
    public final Executor firstExecutor;
    public final Executor secondExecutor;

    public ExecutorBoundService(CoreComponent core, Executor firstExecutor, Executor secondExecutor) {
        this.core = core;
        this.firstExecutor = firstExecutor;
        this.secondExecutor = secondExecutor;
    }
}
