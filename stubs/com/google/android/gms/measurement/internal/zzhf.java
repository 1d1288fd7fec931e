// Stand-in for a library internal that the merged build names zzhf: only the members the app's code uses.
package com.google.android.gms.measurement.internal;

import unnamed.*;

public class zzhf {
    public Object n;
    public Object i;
}
