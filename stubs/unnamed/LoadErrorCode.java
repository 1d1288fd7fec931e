// Stand-in for the mobile ads SDK (not served): why an ad did not load.
package unnamed;

public enum LoadErrorCode {
    INTERNAL_ERROR,
    INVALID_REQUEST,
    NETWORK_ERROR,
    NO_FILL
}
