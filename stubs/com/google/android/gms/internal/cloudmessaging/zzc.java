// Stand-in for the cloud messaging parcel helpers of Play services (not served; merged name zzc).
package com.google.android.gms.internal.cloudmessaging;

public final class zzc {
    public static final int a = 0;

    private zzc() {
    }
}
