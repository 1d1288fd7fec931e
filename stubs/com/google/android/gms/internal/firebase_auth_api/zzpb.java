package com.google.android.gms.internal.firebase_auth_api;

// Stand-in for the sign-in library's HPKE AEAD interface (not served): the key length, the AEAD
// identifier, and opening a sealed payload.
public interface zzpb {
    int zza();

    byte[] zzb();

    byte[] a(byte[] key, byte[] nonce, byte[] payload, int offset, byte[] associatedData) throws java.security.GeneralSecurityException;
}
