// Stand-in for a library internal that the merged build names zzwp (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.firebase_auth_api;

public class zzwp {
    // The MAC of long data, truncated to size bytes.
    public byte[] a(int size, byte[] data) throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance(this.algorithm);
        mac.init(this.key);
        return java.util.Arrays.copyOf(mac.doFinal(data), size);
    }

    public final String algorithm;
    public final java.security.Key key;

    public zzwp(String algorithm, java.security.Key key) {
        this.algorithm = algorithm;
        this.key = key;
    }
}
