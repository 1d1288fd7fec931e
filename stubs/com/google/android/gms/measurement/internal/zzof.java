// Stand-in for a library internal that the merged build names zzof: only the members the app's code uses.
package com.google.android.gms.measurement.internal;

import unnamed.*;

import java.util.Map;
import java.util.ArrayList;
import java.io.IOException;
public interface zzof {

    public static void y(boolean z, int i, IOException iOException, byte[] bs, String str, ArrayList arrayList, Map map) {
    }
}
