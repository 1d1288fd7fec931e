// Stand-in for a library internal that the merged build names ResultWrapper (not served): only what ConsumerAction, PurchaseResultHandler, SwitchTask, TaskInvoker use.
// As a purchase result it is the success outcome, whose value is the result (ObjectWrapper is the failure).
package unnamed;

public class ResultWrapper extends BaseValue {
    public Object arg0;
    public final Object value;

    public ResultWrapper(Object arg0) {
        this.arg0 = arg0;
        this.value = arg0;
    }
}
