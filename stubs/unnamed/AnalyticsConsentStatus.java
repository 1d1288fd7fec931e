// Stand-in for the analytics SDK's consent states (not served).
package unnamed;

public enum AnalyticsConsentStatus {
    GRANTED,
    DENIED
}
