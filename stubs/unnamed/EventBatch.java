// Stand-in for a library internal that the merged build names EventBatch (not served): only what TaskInvoker uses.
package unnamed;

public class EventBatch {
    public Object arg0;

    public EventBatch(Object arg0) {
        this.arg0 = arg0;
    }
}
