// Stand-in for a grab bag of library helpers that the merged build named al2 (not served). The
// members here are the crypto library's ChaCha20-Poly1305 key and parameters serialization: a
// key is stored as its raw bytes under the key type URL.
package unnamed;

import java.security.GeneralSecurityException;

public final class al2 {
    public static final String CHACHA_TYPE_URL = "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key";

    private al2() {
    }

    // The media library's warning log (merged name Z): tag, message and the error.
    public static void Z(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }

    public static km3 s0(v92 serialization) throws GeneralSecurityException {
        if (!CHACHA_TYPE_URL.equals(serialization.typeUrl) || serialization.value.length != 32) {
            throw new GeneralSecurityException("Wrong key serialization for ChaCha20-Poly1305");
        }
        return new j66(new c60(serialization.value));
    }

    public static vj6 q0(ri serialization) throws GeneralSecurityException {
        if (!CHACHA_TYPE_URL.equals(serialization.typeUrl)) {
            throw new GeneralSecurityException("Wrong parameters serialization for ChaCha20-Poly1305");
        }
        return new g66();
    }

    public static v92 x0(j66 key) {
        return v92.F(CHACHA_TYPE_URL, key.a.b(), p66.v().e());
    }

    public static ri v0(g66 parameters) {
        return new ri(CHACHA_TYPE_URL, new byte[0]);
    }
}
