// Stand-in for a library internal that the merged build names RefUpdater (not served): only what TaskInvoker uses.
package unnamed;

public class RefUpdater {
    public Object arg0;
    public Object arg1;

    public RefUpdater(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
