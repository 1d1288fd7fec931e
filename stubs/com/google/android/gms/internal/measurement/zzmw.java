// Stand-in for a library internal that the merged build names zzmw: only the members the app's code uses.
package com.google.android.gms.internal.measurement;

import unnamed.*;

import com.google.android.gms.internal.measurement.zzmv;
public interface zzmw {

    public static zzmv getService() {
        return null;
    }
}
