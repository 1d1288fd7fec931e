/*
 * Takes each entry of flags as a key into the registry zzrh.h. Where the config of the found
 * holder has d set, it drops that config's pending request once the request is finished, its
 * RequestConfig state is 3, or g.b() is true, and counts each drop in f.a. The result is true only
 * when some found holder has d unset. Keys with no holder are skipped, and null or empty input
 * returns false.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzagg;
import com.google.android.gms.internal.measurement.zzrf;
import com.google.android.gms.internal.measurement.zzrh;
import com.google.android.gms.internal.measurement.zzsd;

import java.util.Iterator;

public final class PendingFlagRemover implements zzsd
{
    public static final PendingFlagRemover INSTANCE = new PendingFlagRemover();

    @Override
    public final boolean a(final zzagg flags) {
        final zzrf registry = zzrh.h;
        if (flags == null || flags.isEmpty()) {
            return false;
        }
        boolean result = false;
        final Iterator iterator = flags.iterator();
        while (iterator.hasNext()) {
            // Entries are cast to String and looked up in registry.a; a key with no holder leaves
            // result unchanged.
            final ConfigHolder configHolder = (ConfigHolder)registry.a.get((String)iterator.next());
            if (configHolder != null) {
                final zzrh config = configHolder.config;
                boolean changed = true;
                if (config.d) {
                    final PendingRequest pending = config.a;
                    // This check runs without the lock, so the lock is taken only when there may
                    // be a request to drop.
                    if (pending != null && (pending.finished || ((RequestConfig)pending.requestConfig).state == 3 || config.g.b())) {
                        // re-check under the lock before dropping the pending request
                        synchronized (config) {
                            // config.a is read again inside the lock because it may have been
                            // replaced or cleared since the unlocked check.
                            final PendingRequest current = config.a;
                            if (current != null) {
                                if (current.finished) {
                                    config.a = null;
                                    // Each drop increments the counter in f.a exactly once,
                                    // whichever condition caused it.
                                    config.f.a.incrementAndGet();
                                }
                                else {
                                    final boolean stopped = ((RequestConfig)current.requestConfig).state == 3;
                                    if (stopped || config.g.b()) {
                                        config.a = null;
                                        config.f.a.incrementAndGet();
                                    }
                                }
                            }
                        }
                    }
                    // A holder with d set never turns result true, whether or not a request was
                    // dropped. Example: keys X (d unset) and Y (d set) give true; Y alone gives
                    // false.
                    changed = false;
                }
                result |= changed;
            }
        }
        return result;
    }
}
