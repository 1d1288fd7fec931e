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

    // The media analytics side (TaskRunnable2 kinds 19 and 21): the queue it tracks, the player it
    // reads and the listener events go to.
    public final QueueTracker queueTracker = new QueueTracker();
    public PlayerState player = new PlayerState();
    public LoadEventListener listener;

    public void dispatchEvent(Integer windowIndex, QueueEntry entry, Callback callback) {
        if (this.listener != null) {
            this.listener.onLoadEvent(windowIndex, entry, callback);
        }
    }
}
