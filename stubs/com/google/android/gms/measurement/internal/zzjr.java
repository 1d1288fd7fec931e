// Stand-in for a library internal that the merged build names zzjr (not served): only what ServiceDispatcher uses.
package com.google.android.gms.measurement.internal;

public interface zzjr {
}
