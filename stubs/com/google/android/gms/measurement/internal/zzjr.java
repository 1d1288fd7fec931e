// Stand-in for a library internal that the merged build names zzjr (not served): only what ServiceDispatcher uses.
package com.google.android.gms.measurement.internal;

public interface zzjr {
    // Intercepts a logged event: origin, name, parameters and timestamp.
    void c(String origin, String name, android.os.Bundle params, long timestamp);
}
