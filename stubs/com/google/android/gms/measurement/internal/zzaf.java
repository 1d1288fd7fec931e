// Stand-in for a library internal that the merged build names zzaf: only the members the app's code uses.
package com.google.android.gms.measurement.internal;

import unnamed.*;

public class zzaf {
    public byte b;
    public long l;
    public long l2;

    public zzaf(byte b, long l, long l2) {
        this.b = b;
        this.l = l;
        this.l2 = l2;
    }
}
