/*
 * Adapts the zzlj callbacks onto a single zzez instance. The writers a, e, b, c and d wrap their
 * arguments in a task object and hand it to service.c, while g, zzl, f and h call service methods
 * directly and return their results. Each of the four string readers creates a fresh zzcm holder
 * and posts a ValueTask that carries that holder and a byte selector. It then reads the holder
 * with result.b and converts the outcome to a String through zzcm.c.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcm;
import com.google.android.gms.internal.measurement.zzez;
import com.google.android.gms.measurement.internal.zzlj;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements zzlj {

    /**
     * Every method goes through this one instance, which is set once in the constructor and never
     * replaced.
     */
    public final zzez service;

    public AnalyticsBridge(zzez service) {
        this.service = service;
    }

    @Override
    public final void a(String packageName, String name, Bundle bundle) {
        zzez service = this.service;
        // The event is queued here rather than applied, and every call passes the same two null
        // arguments and two true flags.
        service.c(new EventTask(service, null, null, packageName, name, bundle, true, true));
    }

    @Override
    public final int g(String name) {
        return this.service.b(name);
    }

    @Override
    public final void e(final String origin, String name, Bundle bundle) {
        zzez service = this.service;
        service.c(new PropertyTask(service, origin, name, bundle));
    }

    @Override
    public final String zzk() {
        final zzcm result = new zzcm();
        zzez service = this.service;
        // The string readers differ only in the byte given to ValueTask (0, 1, 3 or 4) and the
        // number given to result.b.
        service.c(new ValueTask(service, result, (byte) 0));
        return (String) zzcm.c(String.class, result.b(500));
    }

    @Override
    public final String zzj() {
        final zzcm result = new zzcm();
        zzez service = this.service;
        // The other three readers pass 500 to result.b, but this one passes 50.
        service.c(new ValueTask(service, result, (byte) 1));
        return (String) zzcm.c(String.class, result.b(50));
    }

    @Override
    public final String zzh() {
        final zzcm result = new zzcm();
        zzez service = this.service;
        service.c(new ValueTask(service, result, (byte) 3));
        return (String) zzcm.c(String.class, result.b(500));
    }

    @Override
    public final String zzi() {
        final zzcm result = new zzcm();
        zzez service = this.service;
        service.c(new ValueTask(service, result, (byte) 4));
        return (String) zzcm.c(String.class, result.b(500));
    }

    @Override
    public final long zzl() {
        return this.service.g();
    }

    @Override
    public final void d(String value) {
        zzez service = this.service;
        service.c(new ClearTask(service, value, (byte) 0));
    }

    @Override
    public final void b(Bundle bundle) {
        zzez service = this.service;
        service.c(new BundleTask(service, bundle, (byte) 0));
    }

    @Override
    public final void c(String value) {
        zzez service = this.service;
        service.c(new ClearTask(service, value, (byte) 1));
    }

    @Override
    public final List f(String origin, String name) {
        return this.service.f(origin, name);
    }

    @Override
    public final Map h(String origin, String name, boolean includeInternal) {
        return service.a(origin, name, includeInternal);
    }
}
