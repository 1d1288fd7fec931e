// Stand-in for the auth library's missing-site-key error (not served; merged name SiteKeyException).
package unnamed;

public class SiteKeyException extends Exception {
    public SiteKeyException(String message) {
        super(message);
    }
}
