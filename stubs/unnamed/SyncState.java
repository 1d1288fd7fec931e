// Stand-in for a library internal that the merged build names SyncState (not served): only what SuspendLambdaState, TaskRunnable2 use.
package unnamed;

public class SyncState {
}
