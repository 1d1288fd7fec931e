// Stand-in for Play services measurement's internal upload scheduler (not served): told the result of a network request; V checks a component exists.
package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public interface zzof {
    void y(boolean success, int code, IOException exception, byte[] response, String appId, ArrayList rowIds, Map headers);

    // Checks a component was set up before use.
    static void V(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }
}
