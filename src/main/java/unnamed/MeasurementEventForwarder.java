/*
 * Passes each event given to a on to the zzcy listener with the same origin, name, params and
 * timestamp. A RemoteException from the listener is not rethrown. It is reported with a message
 * through the service's zzii instance, and it is silently dropped when that instance is null.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzii;
import com.google.android.gms.measurement.internal.zzjs;

public final class MeasurementEventForwarder implements zzjs {
    public final AppMeasurementDynamiteService service;
    public final zzcy listener;

    public MeasurementEventForwarder(AppMeasurementDynamiteService service, zzcy listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void a(String origin, String name, Bundle params, long timestamp) {
        try {
            this.listener.n(origin, name, params, timestamp);
        } catch (RemoteException exception) {
            zzii measurementDynamite = this.service.a;
            if (measurementDynamite != null) {
                zzhf monitor = measurementDynamite.f;
                zzii.m(monitor);
                monitor.i.b(exception, "Event listener threw exception");
            }
        }
    }
}
