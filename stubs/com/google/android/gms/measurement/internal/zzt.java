// Stand-in for Play services measurement's internal app metadata (not served).
package com.google.android.gms.measurement.internal;

public class zzt {
}
