// Stand-in for a library internal that the merged build names CrashReporter (not served): only what AppDataStore, AppUiUtils, BackgroundTask2, TaskRunnable2 use.
package unnamed;

public class CrashReporter {
    public CrashController controller;
}
