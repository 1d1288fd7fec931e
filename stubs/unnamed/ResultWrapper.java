// Stand-in for a library internal that the merged build names ResultWrapper (not served): only what ConsumerAction, PurchaseResultHandler, SwitchTask, TaskInvoker use.
package unnamed;

public class ResultWrapper {
    public Object arg0;

    public ResultWrapper(Object arg0) {
        this.arg0 = arg0;
    }
}
