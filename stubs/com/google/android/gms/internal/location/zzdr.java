// Stand-in for a library internal that the merged build names zzdr (not served): only what ServiceDispatcher uses.
package com.google.android.gms.internal.location;

public interface zzdr {
}
