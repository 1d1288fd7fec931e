/*
 * Wraps a keyset as one AEAD-like primitive. b encrypts with the single stored entry, while a asks
 * the keyset for the entries matching the ciphertext and tries them in order.
 */
package unnamed;

import com.google.android.gms.internal.firebase_auth_api.zzax;
import com.google.android.gms.internal.firebase_auth_api.zzta;

import java.security.GeneralSecurityException;
import java.util.List;

public final  class PrimitiveAeadWrapper implements zzax {
    public final PrimitiveEntry primitiveSet;
    public final zzta keysetHandle;

    public PrimitiveAeadWrapper(PrimitiveEntry primitiveSet, zzta keysetHandle) {
        this.primitiveSet = primitiveSet;
        this.keysetHandle = keysetHandle;
    }

    @Override
    public final byte[] a(byte[] ciphertext, byte[] associatedData) {
        PrimitiveEntry entry;
        byte[] plaintext;
        List list = this.keysetHandle.a(ciphertext);
        // The first entry whose decryption succeeds wins; a GeneralSecurityException only moves on
        // to the next entry.
        for (int i = 0; i < list.size(); i++) {
            entry = (PrimitiveEntry) list.get(i);
            try {
                plaintext = entry.primitive.a(ciphertext, associatedData);
                return plaintext;
            } catch (GeneralSecurityException e) {
                // try the next matching entry
            }
        }
        // Reached when no candidate decrypts or the list is empty, and the failure is raised
        // through ThrowHelper.throwSecurity.
        ThrowHelper.throwSecurity("decryption failed");
        return null;
    }

    @Override
    public final byte[] b(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[] ciphertext = this.primitiveSet.primitive.b(plaintext, associatedData);
        int length = plaintext.length;
        return ciphertext;
    }
}
