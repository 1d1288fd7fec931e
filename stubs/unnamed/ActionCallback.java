// Stand-in for the billing SDK's success callback of a legacy event flush (not served; merged name),
// switching on its kind byte. Kind 0: the posted events are removed from the store.
package unnamed;

import java.util.List;

public class ActionCallback {
    public final EventFlusher flusher;
    public final EventStore store;
    public final List events;
    public final byte kind;

    public ActionCallback(EventFlusher flusher, EventStore store, List events, byte kind) {
        this.flusher = flusher;
        this.store = store;
        this.events = events;
        this.kind = kind;
    }

    public void invoke() {
        switch (this.kind) {
            default:
                this.store.remove(this.events);
                return;
        }
    }
}
