// Stand-in for Play services measurement's internal upload service (not served): its app-measurement core (a).
package com.google.android.gms.measurement.internal;

public class zzli {
    public zzii a;

    // Checks the call is on the measurement worker; the stand-in has only one thread of its own.
    public void f() {
    }
}
