// Stand-in for the billing SDK's diagnostics tracker (not served; merged build name
// DiagnosticsTracker): keeps the diagnostics events tracked with their properties, the tracker's
// state and the store app versions; it sends nothing.
package unnamed;

public class DiagnosticsTracker {
    // Diagnostics events recorded, with their properties.
    public final java.util.List<Object[]> trackedEvents = new java.util.ArrayList<>();

    public void trackEvent(DiagnosticsEventName name, java.util.Map properties) {
        trackedEvents.add(new Object[]{name, properties});
    }

    public final java.util.concurrent.atomic.AtomicReference<TrackerState> state = new java.util.concurrent.atomic.AtomicReference<>(TrackerState.ENABLED);
    public StoreVersions deviceInfo = new StoreVersions(null, null);

    public void trackError(ConsentEvent consentEvent) {
    }
}
