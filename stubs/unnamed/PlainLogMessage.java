// Stand-in for a library internal that the merged build names PlainLogMessage (not served): only what TaskRunnable2 uses.
package unnamed;

public class PlainLogMessage {
    public Object arg0;
    public Object arg1;

    public PlainLogMessage(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
