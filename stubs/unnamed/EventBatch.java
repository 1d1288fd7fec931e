// Stand-in for the billing SDK's batch of events to post (not served; merged name).
package unnamed;

import java.util.List;

public class EventBatch {
    public final List events;

    public EventBatch(List events) {
        this.events = events;
    }
}
