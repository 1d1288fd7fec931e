// Stand-in for a library internal that the merged build names zzd (not served): only what LazySupplier, ObjectArrayList2, ServiceDispatcher, TypeResolver use.
package com.google.android.gms.cloudmessaging;

public class zzd {
    public Object arg0;

    public zzd(Object arg0) {
        this.arg0 = arg0;
    }
}
