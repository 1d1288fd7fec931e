// Stand-in for a library internal that the merged build names zzwk (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public interface zzwk {
    // A MAC of data, size bytes long.
    byte[] a(int size, byte[] data) throws java.security.GeneralSecurityException;
}
