// Stand-in for a library internal that the merged build names DuplicateNameException (not served): only what TaskInvoker uses.
package unnamed;

public class DuplicateNameException {
    public Object arg0;

    public DuplicateNameException(Object arg0) {
        this.arg0 = arg0;
    }
}
