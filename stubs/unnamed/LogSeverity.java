// Stand-in for a library internal that the merged build names LogSeverity (not served): only what CacheExpiry, PurchaseReceiptCallback, SwitchTask2, TaskInvoker use.
package unnamed;

public class LogSeverity {
    public static final LogSeverity DEBUG = new LogSeverity();

    public static final LogSeverity INFO = new LogSeverity();

    public static final LogSeverity VERBOSE = new LogSeverity();

    public static final LogSeverity WARN = new LogSeverity();
}
