// Stand-in for a library internal that the merged build names zznk: only the members the app's code uses.
package com.google.android.gms.measurement.internal;

import unnamed.*;

public class zznk {
    public Object d;
    public long i;
}
