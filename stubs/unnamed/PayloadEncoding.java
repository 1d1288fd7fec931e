// Stand-in for a library internal that the merged build names PayloadEncoding (not served): only what ServiceDispatcher uses.
package unnamed;

public class PayloadEncoding {
    public Object arg0;

    public PayloadEncoding(Object arg0) {
        this.arg0 = arg0;
    }
}
