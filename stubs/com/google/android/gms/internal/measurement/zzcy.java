// Stand-in for a library internal that the merged build names zzcy (not served): only what MeasurementEventForwarder, ServiceDispatcher use.
package com.google.android.gms.internal.measurement;

public class zzcy {
    // An event listener: told each logged event (origin, name, parameters, timestamp).
    public void n(String origin, String name, android.os.Bundle params, long timestamp) throws android.os.RemoteException {
        this.events.add(origin + ":" + name);
    }

    public final java.util.List<String> events = new java.util.ArrayList<>();
}
