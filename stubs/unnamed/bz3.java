// Stand-in for a library internal that the merged build names bz3 (not served): only what OfflineInfoManager uses.
package unnamed;

public class bz3 {
    public final java.math.BigInteger b;

    public bz3(java.math.BigInteger b) {
        this.b = b;
    }
}
