// Stand-in for Play services measurement's upload result kind (not served): success, back off, or failure, each with its stored code a.
package com.google.android.gms.internal.measurement;

public enum zzhb {
    SUCCESS((byte) 1),
    BACKOFF((byte) 2),
    FAILURE((byte) 3);

    public final byte a;

    zzhb(byte a) {
        this.a = a;
    }
}
