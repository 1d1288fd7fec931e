// Stand-in for the coroutines library's job as the merged build names it (TaskState; not served).
package unnamed;

public interface TaskState {
    boolean isActive();

    boolean isCompleted();
}
