// Stand-in for the crash reporter's report persistence (an internal under a merged name): events
// are kept in memory, never written to disk or sent.
package unnamed;

import java.util.ArrayList;

public class EventPersister {
    public final ArrayList<BaseEvent> events = new ArrayList<>();

    public void persist(BaseEvent event, Object details, boolean fatal) {
        synchronized (events) {
            events.add(event);
        }
    }
}
