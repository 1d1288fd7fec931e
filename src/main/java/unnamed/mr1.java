/*
 * One-shot broadcast receiver that, on any broadcast, calls `h()` on every registered `nr1` and
 * then unregisters itself.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class mr1 extends BroadcastReceiver {
    public static final AtomicReference b = new AtomicReference();
    public final Context a;

    public mr1(Context context) {
        this.a = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Holding `nr1.k` keeps the map from changing while it is being iterated.
        synchronized (nr1.k) {
            Iterator it = ((Iterable<nr1>) (ik) nr1.l.values()).iterator();
            while (it.hasNext()) {
                ((nr1) it.next()).h();
            }
        }
        // Unregistering through the stored context means later broadcasts no longer reach this
        // receiver.
        this.a.unregisterReceiver(this);
    }
}
