// Stand-in for the crypto library's ChaCha20-Poly1305 AEAD (not served; merged name ta). No
// cipher of this family is available in this build, so building one from a key refuses.
package unnamed;

import java.security.NoSuchAlgorithmException;

public final class ta {
    public final bj2 cipher;
    public final byte[] outputPrefix;

    public ta(bj2 cipher, byte[] outputPrefix) {
        this.cipher = cipher;
        this.outputPrefix = outputPrefix;
    }

    public static Object c(g66 key) throws NoSuchAlgorithmException {
        throw new NoSuchAlgorithmException("ChaCha20-Poly1305 is not available in this build");
    }

    public static Object d(o66 key) throws NoSuchAlgorithmException {
        throw new NoSuchAlgorithmException("XChaCha20-Poly1305 is not available in this build");
    }
}
