// Stand-in for the billing SDK's log-message category (merged build name LogEvent).
package unnamed;

public enum LogEvent {
    DEBUG,
    GOOGLE_ERROR,
    GOOGLE_WARNING,
    AMAZON_ERROR,
    AMAZON_WARNING,
    GALAXY_ERROR,
    GALAXY_WARNING,
    INFO,
    PURCHASE,
    RC_ERROR,
    RC_PURCHASE_SUCCESS,
    RC_SUCCESS,
    USER,
    WARNING
}
