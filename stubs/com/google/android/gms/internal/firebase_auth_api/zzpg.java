// Stand-in for a library internal that the merged build names zzpg (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzpg {
    // HPKE decapsulation: the shared secret of an encapsulated key for a recipient key pair.
    byte[] d(byte[] encapsulatedKey, zzph recipientKeyPair) throws java.security.GeneralSecurityException;

    byte[] zzb();
}
