// Stand-in for the billing SDK's store response kinds (merged build name PurchaseLogicErrorCodes).
package unnamed;

public enum PurchaseLogicErrorCodes {
    SERVICE_TIMEOUT,
    FEATURE_NOT_SUPPORTED,
    SERVICE_DISCONNECTED,
    SUCCESS,
    USER_CANCELED,
    SERVICE_UNAVAILABLE,
    BILLING_UNAVAILABLE,
    ITEM_UNAVAILABLE,
    DEVELOPER_ERROR,
    ERROR,
    ITEM_ALREADY_OWNED,
    PRODUCT_ALREADY_PURCHASED,
    ITEM_NOT_OWNED,
    NETWORK_ERROR,
    UNKNOWN
}
