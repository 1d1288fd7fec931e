// Stand-in for the billing SDK's event flusher as the merged build names it (EventFlusher): sends queued diagnostics events; with no backend here, a flush only empties the queue.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;


public class EventFlusher {
    public final FlushListener listener;
    public final AtomicBoolean flushing = new AtomicBoolean();
    public final ArrayList pending = new ArrayList();

    public EventFlusher(FlushListener listener) {
        this.listener = listener;
    }

    public synchronized void flushPending() {
        this.pending.clear();
    }

    public interface FlushListener {
        void reportCount(int count);
    }

    // The legacy paywall-event flush (TaskInvoker kinds 8 and 9): a flush in progress, whether the
    // legacy flush was scheduled, the store it reads and the endpoint it posts to; each flush step is
    // queued with its network condition and run in order.
    public final AtomicBoolean flushInProgress = new AtomicBoolean();
    public boolean flushed;
    public EventStore eventSink;
    public EventApi api = new EventApi();
    public final ArrayList<DelayRange> queued = new ArrayList<>();

    public synchronized void enqueue(int count, DelayRange awaitNetwork) {
        for (int i = 0; i < count; i++) {
            this.queued.add(awaitNetwork);
        }
    }

    public static void schedule(EventFlusher flusher, Invocable step) {
        step.invoke();
    }
}
