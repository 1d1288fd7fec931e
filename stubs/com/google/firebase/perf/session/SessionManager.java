// Stand-in for the performance monitoring SDK's session manager (not served): one per process.
package com.google.firebase.perf.session;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    // The application process state the sessions are told about last.
    public unnamed.PerfState appState;

    public static void c(SessionManager manager, android.content.Context context, unnamed.PerfState state) {
        manager.appState = state;
    }
}
