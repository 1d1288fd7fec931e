package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

// Stand-in for the sign-in library's AES-GCM opener (not served): decrypts payload from offset
// with the nonce and a 128-bit tag, using the platform cipher.
public final class zzjn {
    private zzjn() {
    }

    public static byte[] a(byte[] nonce, byte[] payload, int offset, SecretKey key)
            throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/GCM/NoPadding");
        } catch (GeneralSecurityException e) {
            // Every platform provides AES-GCM; without it nothing here can decrypt.
            throw new IllegalStateException(e);
        }
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, nonce));
        return cipher.doFinal(payload, offset, payload.length - offset);
    }
}
