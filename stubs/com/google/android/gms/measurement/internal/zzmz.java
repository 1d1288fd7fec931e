// Stand-in for a library internal that the merged build names zzmz: only the members the app's code uses.
package com.google.android.gms.measurement.internal;

import unnamed.*;

import com.google.android.gms.measurement.internal.zzt;
public interface zzmz {

    void f();

    void g();

    zzt x(boolean z);
}
