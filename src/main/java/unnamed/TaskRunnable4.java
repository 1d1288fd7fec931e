/*
 * Runnable that runs a subclass's doWork and, if that throws an Exception, reports it through
 * trySetException when a task source was given. Without a source the exception is dropped; run
 * never sets a success result, and Errors still propagate.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskRunnable4 implements Runnable {
    public final TaskCompletionSource taskSource;
    public abstract void doWork();
    public TaskRunnable4() {
        this.taskSource=null;
    }

    public TaskRunnable4(TaskCompletionSource dataSource) {
        this.taskSource=dataSource;
    }

    @Override
    public final void run() {
        try {
            doWork();
        }catch(Exception err) {
            if(taskSource!=null) {
                // trySetException returns false instead of throwing when the task is already
                // complete.
                taskSource.trySetException(err);
            }
        }
    }
}
