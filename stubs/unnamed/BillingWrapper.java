// Stand-in for the billing SDK's store wrapper (not served; merged name): holds the diagnostics
// tracker, when diagnostics are on.
package unnamed;

public class BillingWrapper {
    public DiagnosticsTracker diagnosticsTracker;
}
