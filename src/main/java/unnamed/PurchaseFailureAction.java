/*
 * Runs one of two simulated billing outcomes against its owner. Kind 0 optionally logs a debug
 * line and reports a simulated purchase error, and any other kind reports a user cancellation.
 * Both paths go through the owner's error handler, do nothing when none is set, and return Unit.
 */
package unnamed;

import kotlin.Unit;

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
        Unit unit = Unit.INSTANCE;
        BillingClientBase billing = this.owner;
        switch (kind) {
            case 0:
                LogLevel logLevel = LogLevel.DEBUG;
                // The debug line is logged only when the configured level is DEBUG or an earlier
                // constant in LogLevel's order.
                if (LogConfig.level.compareTo(logLevel) <= 0) {
                    LogUtil.log(logLevel, new StringBuilder("[Purchases] - "), "[Test store] Purchase failure simulated successfully in Test Store.");
                }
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
