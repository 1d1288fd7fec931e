// Stand-in for a library internal that the merged build names AppCheckException (not served): only what BackgroundTask2 uses.
package unnamed;

public class AppCheckException {
    public Object arg0;

    public AppCheckException(Object arg0) {
        this.arg0 = arg0;
    }
}
