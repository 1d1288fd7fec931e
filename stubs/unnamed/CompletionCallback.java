// Stand-in for a library internal that the merged build names CompletionCallback (not served): only what AppDataStore, SwitchTask2, TaskInvoker, TaskRunnable2 use.
package unnamed;

public class CompletionCallback {
}
