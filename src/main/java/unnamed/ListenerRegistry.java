package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements Subscriber, Publisher {
    public final HashMap listenersByType = new HashMap();
    public ArrayDeque pendingTasks = new ArrayDeque();

    public ListenerRegistry() {
        InlineExecutor inlineExecutor = InlineExecutor.INSTANCE;
    }

    /**
     * All listeners are filed under DataEvent. Adding the same listener again replaces its
     * executor instead of adding a second entry.
     */
    public final void addListener(Executor executor, EventHandler listener) {
        synchronized (this) {
            if (!this.listenersByType.containsKey(DataEvent.class)) {
                // The per-type map is concurrent, so it can be read while other registrations go
                // on.
                this.listenersByType.put(DataEvent.class, new ConcurrentHashMap<>());
            }
            ((ConcurrentHashMap) this.listenersByType.get(DataEvent.class)).put(listener, executor);
        }
    }
}
