package unnamed;

import java.util.HashSet;

/**
 * The app's side of the crash reporter: log sends a caught exception, recordExceptionIfNew sends
 * each distinct message once per process.
 */
public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();
    private final HashSet<String> reported = new HashSet<>();

    public static ErrorReporter instance() {
        return INSTANCE;
    }

    public static void log(Throwable throwable) {
        StartupLogger.getInstance().recordException(throwable);
    }

    public synchronized void recordExceptionIfNew(Throwable throwable) {
        if (this.reported.add(String.valueOf(throwable.getMessage()))) {
            StartupLogger.getInstance().recordException(throwable);
        }
    }
}
