package com.google.android.gms.internal.firebase_auth_api;

// Stand-in for the sign-in library's HPKE constants (not served): the AEAD identifiers of
// AES-128-GCM (i) and AES-256-GCM (j) as two big-endian bytes.
public final class zzpp {
    public static final byte[] i = {0, 1};
    public static final byte[] j = {0, 2};

    private zzpp() {
    }
}
