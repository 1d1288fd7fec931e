package unnamed;

import android.content.Context;

import android.os.Looper;

// Stand-in for several crash reporter internals that the merged build named EventBuilder (not
// served): the builder of a session event (the six event fields and a state mark) and the
// thread checks of the reporter's workers.
public class EventBuilder {
    public long timestamp;
    public String type;
    public AppInfo app;
    public Device device;
    public LogInfo log;
    public AssignmentsHolder rollouts;
    public byte state;

    // Transport context parts (see at.a()).
    public String backendName;
    public Object priority;
    public byte[] extras;

    public EventBuilder() {
    }

    // The crash reporter's data-collection role: the context, a monotonic clock and a logger.
    public Context context;
    public Object clock;
    public Object logger;

    public EventBuilder(Context context, Object clock, Object logger, boolean unused) {
        this.context = context;
        this.clock = clock;
        this.logger = logger;
    }

    // The realtime database's write-tree role: the event data at path over the server data; this
    // stand-in holds no local writes, so it is the server data.
    public Event completeEventCache(CancelTag path, Event serverCache, java.util.List writeIdsToExclude, boolean includeHiddenWrites) {
        return serverCache;
    }

    public EventBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public at build() {
        return new at(this.backendName, this.priority, this.extras);
    }

    /**
     * Background work must not run on the main thread.
     */
    public static void checkBackgroundThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on a main thread");
        }
    }

    /**
     * Blocking work must not run on the main thread either.
     */
    public static void checkBlockingThread() {
        checkBackgroundThread();
    }

    // The index tree a realtime-database view reads its children from.
    public Object tree;

    // The realtime database's write-tree role: the pending writes.
    public Object writes = MergedWrite.EMPTY;
}
