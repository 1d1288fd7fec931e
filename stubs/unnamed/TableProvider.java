// Stand-in for a library internal that the merged build names TableProvider (not served): only what AnimationState3 uses.
package unnamed;

public class TableProvider {
    public Object arg0;
    public Object arg1;

    public TableProvider(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
