// Stand-in for the billing SDK's error codes (not served; merged build name ErrorCode), each with
// its description.
package unnamed;

public enum ErrorCode {
    UnknownError("Unknown error."),
    PurchaseCancelledError("Purchase was cancelled."),
    StoreProblemError("There was a problem with the store."),
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
    PurchaseInvalidError("One or more of the arguments provided are invalid."),
    NetworkError("Error performing request."),
    InvalidReceiptError("The receipt is not valid."),
    UnexpectedBackendResponseError("Received unexpected response from the backend."),
    OperationAlreadyInProgressError("The operation is already in progress."),
    PaymentPendingError("The payment is pending."),
    ConfigurationError("There is an issue with your configuration."),
    UnsupportedError("There was a problem with the operation. Looks like it's not supported."),
    TestStoreSimulatedPurchaseError("Purchase failure simulated successfully in Test Store.");

    private final String description;

    ErrorCode(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    // The number of the code, as diagnostics report it: its place in the list above.
    public int getCode() {
        return ordinal();
    }
}
