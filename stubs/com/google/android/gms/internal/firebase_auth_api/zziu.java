package com.google.android.gms.internal.firebase_auth_api;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

// Stand-in for the sign-in library's AES key helper (not served): raw key bytes as an AES key.
public final class zziu {
    private zziu() {
    }

    public static SecretKey b(byte[] key) {
        return new SecretKeySpec(key, "AES");
    }
}
