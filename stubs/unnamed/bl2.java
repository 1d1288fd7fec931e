// Stand-in for a grab bag of library helpers that the merged build named bl2 (not served). The
// members here are the crypto library's XChaCha20-Poly1305 key and parameters serialization: a
// key is stored as its raw bytes under the key type URL.
package unnamed;

import java.security.GeneralSecurityException;

public final class bl2 {
    public static final String XCHACHA_TYPE_URL = "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";

    private bl2() {
    }

    public static km3 j0(v92 serialization) throws GeneralSecurityException {
        if (!XCHACHA_TYPE_URL.equals(serialization.typeUrl) || serialization.value.length != 32) {
            throw new GeneralSecurityException("Wrong key serialization for XChaCha20-Poly1305");
        }
        return new r66(new c60(serialization.value));
    }

    /**
     * XChaCha20-Poly1305 parameters carry the key here (o66), so parameters alone cannot be read
     * back.
     */
    public static vj6 h0(ri serialization) throws GeneralSecurityException {
        throw new GeneralSecurityException("XChaCha20-Poly1305 parameters need their key");
    }

    public static byte[] y0(c60 keyBytes) {
        return keyBytes.b();
    }

    public static ri q0(o66 parameters) {
        return new ri(XCHACHA_TYPE_URL, new byte[0]);
    }
}
