// Stand-in for the crash reporter's event transport (not served; merged name): connect opens it and
// send keeps the event; nothing leaves the device. semaphore bounds the sends in flight.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public class AnalyticsTracker {
    public final Semaphore semaphore = new Semaphore(1);
    public final ArrayList<AnalyticsEvent> sent = new ArrayList<>();
    public boolean connected;

    public void connect() {
        this.connected = true;
    }

    public synchronized void send(AnalyticsEvent event) {
        if (!this.connected) {
            throw new IllegalStateException("not connected");
        }
        this.sent.add(event);
    }
}
