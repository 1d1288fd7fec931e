// Stand-in for a library internal that the merged build names PlatformContentInfoBuilder (not served): only what CallbackDispatcher uses.
package unnamed;

public class PlatformContentInfoBuilder {
    public Object arg0;
    public Object arg1;

    public PlatformContentInfoBuilder(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
