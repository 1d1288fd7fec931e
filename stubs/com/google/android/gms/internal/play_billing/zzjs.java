// Stand-in for the billing library's internal error reason codes (not served).
package com.google.android.gms.internal.play_billing;

public enum zzjs {
    MISSING_RESULT_FROM_EXECUTE_ASYNC,
    SERVICE_CONNECTION_NOT_READY,
    PRODUCT_DETAILS_NOT_SUPPORTED
}
