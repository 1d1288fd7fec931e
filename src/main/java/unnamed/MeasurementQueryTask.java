/*
 * A Callable that runs one of two queries on the zzfr store behind a zzjj service, chosen by the
 * kind byte. Every branch first calls W on the zzof owner, then reads the store from field c and
 * passes it to zzof.V before querying. That order holds whichever kind is set.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.measurement.internal.zzjj;
import com.google.android.gms.measurement.internal.zzof;

import java.util.concurrent.Callable;

public final class MeasurementQueryTask implements Callable {
    public final byte kind;
    public final String origin;
    public final String appId;
    public final String name;
    public final zzjj service;

    /**
     * The three strings are stored as appId, origin and name in argument order, and reach the
     * query in that same order.
     */
    public MeasurementQueryTask(zzjj zzjjVar, String str, String str2, String str3, byte b) {
        this.kind = b;
        this.appId = str;
        this.origin = str2;
        this.name = str3;
        this.service = zzjjVar;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kinds 0 and 1 call h0, while kind 2 and any other value call l0, each with the same
        // three arguments.
        switch (this.kind) {
            case 0: {
                zzof owner = this.service.a;
                owner.W();
                zzfr store = owner.c;
                zzof.V(store);
                return store.h0(this.appId, this.origin, this.name);
            }
            case 1: {
                zzof owner = this.service.a;
                owner.W();
                zzfr store = owner.c;
                zzof.V(store);
                return store.h0(this.appId, this.origin, this.name);
            }
            case 2: {
                zzof owner = this.service.a;
                owner.W();
                zzfr store = owner.c;
                zzof.V(store);
                return store.l0(this.appId, this.origin, this.name);
            }
            default: {
                zzof owner = this.service.a;
                owner.W();
                zzfr store = owner.c;
                zzof.V(store);
                return store.l0(this.appId, this.origin, this.name);
            }
        }
    }
}
