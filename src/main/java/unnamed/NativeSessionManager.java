/*
 * Answers session queries from an optional delegate held in an AtomicReference, and falls back to
 * an empty session or false while none is set. Opening a session is deferred: the request is
 * logged at verbose level under the FirebaseCrashlytics tag and queued as a listener on the
 * notifier passed in. That notifier also receives a session listener at construction.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeSessionManager {
    public final Notifier notifier;
    public final AtomicReference delegateRef;
    /**
     * Shared placeholder that currentSession returns when no delegate is set.
     */
    public static final EmptySession EMPTY_SESSION = new EmptySession((byte) 25);

    public NativeSessionManager(Notifier notifier) {
        delegateRef = new AtomicReference(null);
        this.notifier = notifier;
        // The listener is registered in the constructor, so it is attached before any open request
        // can be queued on the notifier.
        notifier.addListener(new SessionListener(this, (byte) 14));
    }

    public final EmptySession currentSession() {
        // The reference is read once into a local, so a concurrent swap cannot change the delegate
        // between the null check and the call.
        NativeSessionManager manager = (NativeSessionManager)delegateRef.get();
        if (manager == null) {
            return EMPTY_SESSION;
        } else {
            return manager.currentSession();
        }
    }

    public final boolean hasSession() {
        NativeSessionManager manager = (NativeSessionManager)delegateRef.get();
        if (manager != null && manager.hasSession()) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean hasPendingCrash() {
        NativeSessionManager manager = (NativeSessionManager)delegateRef.get();
        if (manager != null && manager.hasPendingCrash()) {
            return true;
        } else {
            return false;
        }
    }

    public final void openNativeSession(String sessionId, long timestamp, SessionCallback callback) {
        String message = StringConcat.join("Deferring native open session: ", sessionId);
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            String tag = "FirebaseCrashlytics";
            Throwable throwable = null;
            Log.v(tag, message, throwable);
        }
        OpenSessionTask task = new OpenSessionTask(sessionId, timestamp, callback);
        notifier.addListener(task);
    }
}
