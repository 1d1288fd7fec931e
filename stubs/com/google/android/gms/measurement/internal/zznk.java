// Stand-in for Play services measurement's internal upload row (not served): its row id (d) and creation time (i).
package com.google.android.gms.measurement.internal;

public class zznk {
    public final long d;
    public final long i;

    public zznk(long rowId, long creationTime) {
        this.d = rowId;
        this.i = creationTime;
    }
}
