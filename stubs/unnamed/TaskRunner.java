// Stand-in for a library internal that the merged build names TaskRunner: an executor of tasks.
package unnamed;

public interface TaskRunner extends java.util.concurrent.Executor {
    static void execute(java.util.concurrent.Executor executor, Runnable task) {
        executor.execute(task);
    }
}
