package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

// Stand-in for the sign-in library's AES-GCM opener (not served): decrypts payload from offset
// with the nonce and a 128-bit tag, using the platform cipher.
public final class zzjn {
    private zzjn() {
    }

    public static byte[] a(byte[] nonce, byte[] payload, int offset, SecretKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, nonce));
        return cipher.doFinal(payload, offset, payload.length - offset);
    }
}
