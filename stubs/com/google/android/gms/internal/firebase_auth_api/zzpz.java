// Stand-in for a library internal that the merged build names zzpz (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzpz {
    // The shared secret of a private key and a peer's public key.
    public byte[] a(byte[] privateKey, byte[] peerPublicKey) throws java.security.GeneralSecurityException {
        throw new java.security.GeneralSecurityException("X25519 is not available");
    }
}
