// Stand-in for a library internal that the merged build names DiagnosticsEventName (not served): only what TaskCallbackHolder uses.
package unnamed;

public class DiagnosticsEventName {
    public static final DiagnosticsEventName GOOGLE_QUERY_PURCHASES_REQUEST = new DiagnosticsEventName();
}
