// Stand-in for an SDK's event sender (not served; merged name): no endpoint can be reached, so each
// message stays queued and the callback hears that it was not sent.
package unnamed;

import java.util.ArrayList;

public class EventSender {
    public final ArrayList<EventMessage> queued = new ArrayList<>();

    public void send(EventMessageBuilder builder, SendCallback callback) {
        EventMessage message = builder.build();
        synchronized (this.queued) {
            this.queued.add(message);
        }
        if (callback != null) {
            callback.onComplete(message, false);
        }
    }
}
