// Stand-in for a library's event collector (not served; merged name): collects events, and can
// dispatch one to its listener.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventCollector {
    public final List<CollectedEvent> events = new ArrayList<>();

    public void collect(CollectedEvent event) {
        synchronized (this.events) {
            this.events.add(event);
        }
    }
}
