// Stand-in for a library internal that the merged build names CrashController (not served): only what BackgroundTask2, TaskRunnable2 use.
package unnamed;

public class CrashController {
}
