// Stand-in for a library's task holder (not served; merged name): the source a waiting task is
// completed through.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskHolder {
    public final TaskCompletionSource completionSource = new TaskCompletionSource();
    public TaskState task;


    // The crash reporter's worker role: runs a task in order on one background thread and hands
    // back its result as a Task.
    private java.util.concurrent.ExecutorService worker;

    public synchronized com.google.android.gms.tasks.Task submit(java.util.concurrent.Callable callable) {
        if (this.worker == null) {
            this.worker = java.util.concurrent.Executors.newSingleThreadExecutor();
        }
        return com.google.android.gms.tasks.Tasks.call(this.worker, callable);
    }
}
