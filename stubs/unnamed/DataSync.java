// Stand-in for a library internal that the merged build names DataSync (not served): only what DispatchFunction, SwitchTask2, TaskInvoker, TaskRunnable2 use.
package unnamed;

public class DataSync {
}
