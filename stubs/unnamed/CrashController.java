// Stand-in for a library internal that the merged build names CrashController (not served): only what BackgroundTask2, TaskRunnable2 use.
package unnamed;

public class CrashController {
    public CrashMarker crashMarker;
    public NativeCrashComponent nativeComponent = new NativeCrashComponent();
    public String currentSessionId;

    public String getCurrentSessionId() {
        return this.currentSessionId;
    }


    // No filter: every report is sent.
    public static final ReportFilter DEFAULT_FILTER = new ReportFilter();
    public final java.util.List<String> fatalEvents = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    public final Workers workers = new Workers();
    public final ReportSender sender = new ReportSender();
    public final com.google.android.gms.tasks.TaskCompletionSource completion = new com.google.android.gms.tasks.TaskCompletionSource();
    public int refreshes;

    public void refresh() {
        this.refreshes++;
    }

    public static final class Workers {
        public final Object commonWorker = new TaskHolder();
    }

    // No report service is served: cached reports stay where they are.
    public static final class ReportSender {
        public void sendReports(Object settings, TaskHolder worker) {
        }
    }

    // The report's metadata (its custom keys) and the app context; null until set up.
    public final CrashMetadata metadata = new CrashMetadata();
    public android.content.Context context;
}
