/*
 * Decrypts by trying, in list order, each entry the key manager returns for the ciphertext, and
 * returns the first plaintext that decrypts without a GeneralSecurityException.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzbd;
import com.google.android.gms.internal.firebase_auth_api.zzta;

import java.security.GeneralSecurityException;
import java.util.List;

public final class MultiKeyDecrypter implements zzbd {
    public final zzta keyManager;

    public MultiKeyDecrypter(zzta keyManager) {
        this.keyManager = keyManager;
    }

    @Override
    public final byte[] a(byte[] ciphertext, byte[] aad) {
        List entries = this.keyManager.a(ciphertext);
        for (int i = 0; i < entries.size(); i++) {
            try {
                return ((KeysetEntry) entries.get(i)).primitive.a(ciphertext, aad);
            } catch (GeneralSecurityException ignored) {
                // Try the next key
            }
        }
        // Reached when the list is empty or every entry failed; the per-key errors are discarded.
        ThrowHelper.throwSecurity("decryption failed");
        return null;
    }
}
