// Stand-in for a library internal that the merged build names SuccessStep (not served): only what TaskCallbackHolder uses.
package unnamed;

public class SuccessStep {
    public Object arg0;
    public Object arg1;

    public SuccessStep(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
