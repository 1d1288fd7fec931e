// Stand-in for a library internal that the merged build names AppMeasurementDynamiteService (not served): only what MeasurementEventForwarder, ServiceDispatcher use.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
    // The measurement component, once created.
    public zzii a;
}
