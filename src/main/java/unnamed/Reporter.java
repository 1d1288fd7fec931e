package unnamed;

/**
 * Reports a problem that is not thrown to the crash reporter.
 */
public final class Reporter {
    private Reporter() {
    }

    public static void report(String message) {
        StartupLogger.getInstance().recordException(new Exception(message));
    }
}
