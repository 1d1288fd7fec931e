// Stand-in for the billing SDK's customer info sync (not served; merged build name CustomerSync):
// its diagnostics tracker and the follow-up steps it runs.
package unnamed;

public class CustomerSync {
    public DiagnosticsTracker diagnosticsTracker;

    // Runs a follow-up step of a customer sync.
    public void run(Runnable step) {
        step.run();
    }
}
