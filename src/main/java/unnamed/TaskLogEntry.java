/*
 * Holds one pending Task. reset drops it, and describe gives the task's toString or an empty
 * string when none is held.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public final class TaskLogEntry extends BaseStream {
    public Task pendingTask;

    @Override
    public final void reset() {
        pendingTask = null;
    }

    @Override
    public final String describe() {
        Task task = pendingTask;
        return task == null ? "" : task.toString();
    }
}
