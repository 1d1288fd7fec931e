// Stand-in for a library internal that the merged build names DiagnosticsTracker: only the members the app's code uses.
package unnamed;

public class DiagnosticsTracker {
    public Object state;
    public DeviceInfo deviceInfo;

    public void trackError(ConsentEvent consentEvent) {
    }
}
