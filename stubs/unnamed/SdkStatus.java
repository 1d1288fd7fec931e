// Stand-in for the mobile ads SDK (not served): the state of the SDK's start and the listeners waiting on the purchases state it reports.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class SdkStatus {
    public volatile boolean initialized;
    public final ArrayList<EventListener3> listeners = new ArrayList<>();

    /** The listener hears the purchases state (the billing client's customer info) on the main thread. */
    public synchronized void addListener(EventListener3 listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(Purchases.customerInfo());
            }
        });
    }
}
