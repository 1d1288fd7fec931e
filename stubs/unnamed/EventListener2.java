// Stand-in for the media player's analytics collector (not served; merged build name
// EventListener2): sends events with their time to its listeners.
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public class EventListener2 {
    public final Listeners listeners = new Listeners();
    public Object eventTimes;

    public long currentEventTime() {
        return SystemClock.elapsedRealtime();
    }

    public void sendEvent(long eventTime, int eventFlag, Object event) {
        this.listeners.queued.add(event);
    }

    public static final class Listeners extends ArrayList {
        public final ArrayList queued = new ArrayList();

        public void flush() {
            this.queued.clear();
        }
    }
}
