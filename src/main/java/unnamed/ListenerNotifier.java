/*
 * Acts only if owner.a still holds this instance. It derives a value from result with zzcu.i and
 * calls zzcu.k(owner) only if a compare-and-set replaces this instance with that value.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcu;
import com.google.android.gms.internal.play_billing.zzdk;

public final class ListenerNotifier implements Runnable {
    public final zzcu owner;
    public final zzdk result;

    public ListenerNotifier(zzcu owner, zzdk result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        if (owner.a == this) {
            Object obj = zzcu.i(result);
            if (FutureAtomics.HELPER.casValue(owner, this, obj))
                zzcu.k(owner);
        }
    }
}
