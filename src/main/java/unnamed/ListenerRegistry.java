package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements Subscriber, Publisher {
    public final HashMap listenersByType = new HashMap();
    public ArrayDeque pendingTasks = new ArrayDeque();
    // Listeners for updates of the remote config, which AppDataStore keeps one of.
    public final CopyOnWriteArraySet listenerSet = new CopyOnWriteArraySet();
    public boolean started;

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

    /**
     * Starts delivering config updates to listenerSet. The remote config here has no server that
     * pushes updates, so this only records that delivery was asked for.
     */
    public final synchronized void start() {
        this.started = true;
    }
}
