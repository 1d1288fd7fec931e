// Stand-in for the crypto library's check for a native ChaCha20-Poly1305 provider (not served;
// merged name s90). No such provider is present here, so the check fails and callers take the
// pure-Java path.
package unnamed;

import java.security.GeneralSecurityException;

public final class s90 {
    private s90() {
    }

    public static void b() throws GeneralSecurityException {
        throw new GeneralSecurityException("No native ChaCha20-Poly1305 provider");
    }
}
