// Stand-in for a library internal that the merged build names zzcy (not served): only what MeasurementEventForwarder, ServiceDispatcher use.
package com.google.android.gms.internal.measurement;

public class zzcy {
}
