/*
 * Pairs a name with the time it was created, read from SystemClock.elapsedRealtime, which counts
 * milliseconds since boot and is unaffected by wall-clock changes.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzof;

public final class TimedName {
    public final long createdAtMillis;
    public final String name;

    public TimedName(zzof owner, String name) {
        this.name = name;
        ((DefaultClock) owner.c()).getClass();
        this.createdAtMillis = SystemClock.elapsedRealtime();
    }
}
