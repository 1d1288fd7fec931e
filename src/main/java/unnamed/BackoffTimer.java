/*
 * Tracks when the next attempt may run, with exponential backoff. The constructor sets attempts to
 * 1 and stores the first allowed time, and computeNextDelay turns the attempt count into an
 * absolute deadline.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzof;

public final class BackoffTimer {
    public final zzof measurementService;
    public int attempts;
    public long nextAllowedTime;

    public BackoffTimer(zzof service) {
        this.measurementService = service;
        this.attempts = 1;
        this.nextAllowedTime = computeNextDelay();
    }

    /**
     * Returns now plus the delay, not the delay alone. The base from zzgo.w doubles once per
     * attempt past the first, so with a base of 1000, a cap of 60000 and attempts at 4 the delay
     * is 8000.
     */
    public final long computeNextDelay() {
        zzof service = this.measurementService;
        Preconditions.h(service);
        long longValue = ((Long) zzgo.w.a(null)).longValue();
        long longValue2 = ((Long) zzgo.x.a(null)).longValue();
        for (int i = 1; i < this.attempts; i++) {
            longValue <<= 1;
            // A negative value means the shift overflowed, so that case is clamped to the cap too.
            if (longValue >= longValue2 || longValue < 0) {
                longValue = longValue2;
                break;
            }
        }
        ((DefaultClock) service.c()).getClass();
        return System.currentTimeMillis() + Math.min(longValue, longValue2);
    }
}
