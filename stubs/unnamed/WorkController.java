// Stand-in for a library internal that the merged build names WorkController (not served): only what TaskInvoker uses.
package unnamed;

public class WorkController {
    // The ids of work whose cleanup has run.
    public final java.util.Set finishedIds = java.util.Collections.synchronizedSet(new java.util.HashSet());


    // The executor, configuration and schedulers a cancel reschedules with (TaskInvoker kind 1).
    public TaskRunner executor;
    public androidx.work.Configuration configuration;
    public java.util.List schedulers = new java.util.ArrayList();
}
