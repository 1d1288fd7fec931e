// Stand-in for a library internal that the merged build names ExecutionTracker (not served): only what TaskRunnable2 uses.
package unnamed;

public class ExecutionTracker {
    public static final ExecutionTracker TAG = new ExecutionTracker();
}
