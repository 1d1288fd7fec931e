/*
 * Holds a type, a version and an enabled flag. Both int arguments are narrowed to byte, so 300
 * becomes 44.
 */
package unnamed;

public final class RequestConfig {
    public final byte type;
    public final byte version;
    public final boolean enabled;

    public RequestConfig(int i, boolean enabled) {
        // The two-argument form fixes type at 2.
        this.type = (byte) 2;
        this.version = (byte) i;
        this.enabled = enabled;
    }

    public RequestConfig(int i, int i2, boolean enabled) {
        this.type = (byte) i;
        this.version = (byte) i2;
        this.enabled = enabled;
    }
}
