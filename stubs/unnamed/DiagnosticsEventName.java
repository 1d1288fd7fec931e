// Stand-in for the billing SDK's diagnostics event names (not served; merged name).
package unnamed;

public enum DiagnosticsEventName {
    GOOGLE_QUERY_PURCHASES_REQUEST,
    GOOGLE_BILLING_PENDING_REQUEST_TIMED_OUT,
    GOOGLE_PURCHASE_STARTED,
    GET_CUSTOMER_INFO_RESULT,
    RESTORE_PURCHASES_STARTED,
    PRODUCT_DETAILS_NOT_SUPPORTED
}
