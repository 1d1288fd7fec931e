// Stand-in for a library internal that the merged build names zzbl (not served): only what IndexedListIterator, ServiceDispatcher use.
package com.google.android.gms.internal.measurement;

public interface zzbl {
    android.os.Parcel b();

    void c(android.os.Parcel parcel, int code) throws android.os.RemoteException;
}
