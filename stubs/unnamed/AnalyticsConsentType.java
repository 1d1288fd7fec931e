// Stand-in for the analytics SDK's consent types (not served).
package unnamed;

public enum AnalyticsConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
