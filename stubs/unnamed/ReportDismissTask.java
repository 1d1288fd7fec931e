// Stand-in for a library internal that the merged build names ReportDismissTask (not served): only what MultiCallbackDispatcher uses.
package unnamed;

public class ReportDismissTask {
}
