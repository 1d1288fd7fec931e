// Stand-in for a library internal that the merged build names SourceObserver (not served): only what SwitchTask uses.
package unnamed;

public class SourceObserver {
    public Object arg0;
    public Object arg1;

    public SourceObserver(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
