// Stand-in for a library internal that the merged build names SucceededTask (not served): only what ServiceDispatcher uses.
package unnamed;

public class SucceededTask implements Runnable {
    public Object arg0;
    public Object arg1;
    public Object arg2;

    public SucceededTask(Object arg0, Object arg1, Object arg2) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }


    // Kind 0: tells the callback in arg1 the request succeeded.
    @Override
    public void run() {
        if (this.arg1 != null) {
            ((RequestCallback) this.arg1).invoke("onSucceeded");
        }
    }
}
