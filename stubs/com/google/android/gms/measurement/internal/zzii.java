// Stand-in for a library internal that the merged build names zzii (not served): only what EventFilterBuilder, MeasurementEventForwarder, ServiceDispatcher, SharedStateHolder use.
package com.google.android.gms.measurement.internal;

public class zzii {
}
