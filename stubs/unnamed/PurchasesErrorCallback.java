// Stand-in for the billing SDK's error callback of a legacy event flush (not served; merged name),
// switching on its kind byte. Kind 1: the events stay stored for a later flush and the error is
// logged.
package unnamed;

import android.util.Log;

import java.util.List;

public class PurchasesErrorCallback {
    public final EventFlusher flusher;
    public final EventStore store;
    public final List events;
    public final byte kind;

    public PurchasesErrorCallback(EventFlusher flusher, EventStore store, List events, byte kind) {
        this.flusher = flusher;
        this.store = store;
        this.events = events;
        this.kind = kind;
    }

    public void invoke(ConsentEvent error) {
        switch (this.kind) {
            default:
                Log.w("[Purchases] - WARN", "Legacy event flush failed, keeping " + this.events.size() + " events: " + error);
                return;
        }
    }
}
