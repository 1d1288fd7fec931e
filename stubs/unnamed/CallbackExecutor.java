// Stand-in for a network stack's callback executor (not served; called CallbackDispatcher in the
// merged build, where that name means the app's own class): runs request callbacks, in order, on
// one thread.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CallbackExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void execute(Object task, String name) {
        if (task instanceof Runnable) {
            this.executor.execute((Runnable) task);
        }
    }

    public void run(String name, Runnable task) {
        this.executor.execute(task);
    }
}
