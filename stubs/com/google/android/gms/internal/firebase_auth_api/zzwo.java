// Stand-in for a library internal that the merged build names zzwo (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzwo {
    // The MAC of data truncated to size bytes.
    public byte[] a(int size, byte[] data) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance(this.algorithm);
        mac.init(this.key);
        return java.util.Arrays.copyOf(mac.doFinal(data), size);
    }

    public final String algorithm;
    public final java.security.Key key;

    public zzwo(String algorithm, java.security.Key key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
