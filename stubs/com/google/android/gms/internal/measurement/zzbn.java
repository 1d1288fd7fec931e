// Stand-in for Play services measurement's parcel helper (not served): writes a binder-backed value into a parcel.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class zzbn {
    private zzbn() {
    }

    public static void c(Parcel parcel, Object value) {
        parcel.writeStrongBinder(value instanceof IInterface ? ((IInterface) value).asBinder() : value instanceof IBinder ? (IBinder) value : null);
    }
}
