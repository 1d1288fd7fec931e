// Stand-in for a library internal that the merged build names SiteKeyException (not served): only what ServiceDispatcher uses.
package unnamed;

public class SiteKeyException {
    public Object arg0;

    public SiteKeyException(Object arg0) {
        this.arg0 = arg0;
    }
}
