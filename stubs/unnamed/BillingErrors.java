// Stand-in for the billing SDK's mapping of store response codes to its errors (not served; merged
// name).
package unnamed;

public final class BillingErrors {
    private BillingErrors() {
    }

    public static ConsentEvent fromResponse(int responseCode, String message) {
        ErrorCode code;
        switch (responseCode) {
            case -2:
            case 3:
                code = ErrorCode.PurchaseNotAllowedError;
                break;
            case -1:
            case 2:
            case 6:
            case 12:
                code = ErrorCode.StoreProblemError;
                break;
            case 1:
                code = ErrorCode.PurchaseCancelledError;
                break;
            case 4:
                code = ErrorCode.PurchaseInvalidError;
                break;
            case 5:
                code = ErrorCode.ConfigurationError;
                break;
            case 7:
            case 8:
                code = ErrorCode.UnexpectedBackendResponseError;
                break;
            default:
                code = ErrorCode.UnknownError;
                break;
        }
        return new ConsentEvent(code, message);
    }

    // A store result as text: its code and debug message.
    public static String describe(BillingResult result) {
        return "DebugMessage: " + result.debugMessage + ". ErrorCode: " + result.responseCode + ".";
    }
}
