// Stand-in for a library internal that the merged build names zzmv: only the members the app's code uses.
package com.google.android.gms.internal.measurement;

import unnamed.*;

import android.os.Parcel;
public interface zzmv extends zzbl {

    Parcel b();

    void c(Parcel parcel, int i);
}
