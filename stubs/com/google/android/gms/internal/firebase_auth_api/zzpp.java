package com.google.android.gms.internal.firebase_auth_api;

// Stand-in for the sign-in library's HPKE constants (not served): the AEAD identifiers of
// AES-128-GCM (i) and AES-256-GCM (j) as two big-endian bytes.
public final class zzpp {
    public static final byte[] i = {0, 1};
    public static final byte[] j = {0, 2};

    private zzpp() {
    }


    // HPKE (RFC 9180) labels and identifiers: the KEM label, the version label, the KEM ids
    // (X25519: b, P-256: c, P-384: d, P-521: e) and the HKDF-SHA256 KDF id (f).
    public static final byte[] m = "KEM".getBytes(java.nio.charset.StandardCharsets.UTF_8);
    public static final byte[] o = "HPKE-v1".getBytes(java.nio.charset.StandardCharsets.UTF_8);
    public static final byte[] b = {0, 32};
    public static final byte[] c = {0, 16};
    public static final byte[] d = {0, 17};
    public static final byte[] e = {0, 18};
    public static final byte[] f = {0, 1};

    // value as a big-endian byte string of the given length.
    public static byte[] c(int length, int value) {
        byte[] out = new byte[length];
        for (int k = length - 1; k >= 0; k--) {
            out[k] = (byte) value;
            value >>>= 8;
        }
        return out;
    }
}
