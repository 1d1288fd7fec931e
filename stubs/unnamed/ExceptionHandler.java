// Stand-in for the media player's handler of unexpected errors (not served; merged build name
// ExceptionHandler): reports them to the thread's uncaught-exception handler.
package unnamed;

public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static void handle(Throwable throwable) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        }
    }
}
