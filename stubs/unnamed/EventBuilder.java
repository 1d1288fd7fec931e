package unnamed;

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

    public EventBuilder() {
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
}
