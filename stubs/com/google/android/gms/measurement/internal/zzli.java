// Stand-in for a library internal that the merged build names zzli: only the members the app's code uses.
package com.google.android.gms.measurement.internal;

import unnamed.*;

public class zzli {
    public Object a;

    public void f() {
    }
}
