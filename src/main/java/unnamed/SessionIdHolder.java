/*
 * Wraps an android.media.metrics LogSessionId, with a shared none instance wrapping
 * LOG_SESSION_ID_NONE for callers that have no session.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {
    public final LogSessionId logSessionId;
    public static final SessionIdHolder none = new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);

    public SessionIdHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
