// Stand-in for a library internal that the merged build names SyncResult (not served): only what SwitchTask2, TaskInvoker, TaskRunnable2 use.
package unnamed;

public class SyncResult {
    public Object arg0;
    public Object arg1;
    public Object arg2;

    public SyncResult(Object arg0, Object arg1, Object arg2) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
