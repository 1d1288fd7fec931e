package unnamed;

public final class PurchaseFailureAction implements Supplier2 {
    public final byte kind;
    public final SimulatedStoreBilling owner;

    public PurchaseFailureAction(SimulatedStoreBilling simulatedStoreBilling, byte kind) {
        this.kind = kind;
        this.owner = simulatedStoreBilling;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        vi5 unit = vi5.a;
        BillingClientBase billing = this.owner;
        // Kind 0 reports a simulated Test Store purchase error; any other kind reports a user
        // cancellation.
        switch (kind) {
            case 0:
                vz2 logLevel = vz2.DEBUG;
                // Logged only when the configured level compares at or below DEBUG.
                if (LogConfig.level.compareTo(logLevel) <= 0) {
                    LogUtils.log(logLevel, new StringBuilder("[Purchases] - "), "[Test store] Purchase failure simulated successfully in Test Store.");
                }
                // With no error handler set, nothing is reported, but the unit value is still
                // returned.
                ErrorHandler3 errorHandler = billing.getErrorHandler();
                if (errorHandler != null) {
                    errorHandler.reportError(new ConsentEvent(ErrorCode.TestStoreSimulatedPurchaseError, "Simulated error successfully."));
                }
                return unit;
            default:
                ErrorHandler3 cancelHandler = billing.getErrorHandler();
                if (cancelHandler != null) {
                    cancelHandler.reportError(new ConsentEvent(ErrorCode.PurchaseCancelledError, "Purchase cancelled by user"));
                }
                return unit;
        }
    }
}
