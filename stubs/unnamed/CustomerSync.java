// Stand-in for a library internal that the merged build names CustomerSync: only the members the app's code uses.
package unnamed;

public class CustomerSync {
    public DiagnosticsTracker diagnosticsTracker;
}
