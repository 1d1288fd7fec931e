// Stand-in for Play services measurement's internal core (not served): its logger (f) and its service client (o).
package com.google.android.gms.measurement.internal;

public class zzii {
    public zzhf f = new zzhf();
    public zzmz serviceClient;

    public zzmz o() {
        return this.serviceClient;
    }

    // Checks a component was set up before use.
    public static void m(zzhf component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
