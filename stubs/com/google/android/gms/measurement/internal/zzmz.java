// Stand-in for Play services measurement's internal service client (not served): queues work for the measurement service.
package com.google.android.gms.measurement.internal;

import unnamed.QueuedTask;

public abstract class zzmz {
    public abstract void f();

    public abstract void g();

    public abstract zzt x(boolean includeAppId);

    public abstract void v(QueuedTask task);
}
