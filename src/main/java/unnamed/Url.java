/*
 * Holds a host, path and secure flag. Only the three-argument constructor sets scheme to 1, and
 * toString then gives "http" or "https", "://" and the host, without the path.
 */
package unnamed;

public final class Url {
    public String host;
    public String path;
    public String fullUrl;
    public boolean secure;
    public final byte scheme;

    public Url() {
        scheme = 0;
    }

    public Url(String host, String path, boolean secure) {
        scheme = 1;
        this.host = host;
        this.path = path;
        this.secure = secure;
    }

    @Override
    public final String toString() {
        switch (scheme) {
            case 1:
                return "http" + (secure ? "s" : "") + "://" + host;
            default:
                return super.toString();
        }
    }
}
