// Stand-in for a library internal that the merged build names ze4 (not served): only what OfflineInfoManager uses.
package unnamed;

public class ze4 {
    // f: the public key parameters (f.b the public exponent); g: the modulus.
    public bz3 f;
    public java.math.BigInteger g;
}
