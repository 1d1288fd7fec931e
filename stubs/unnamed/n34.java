// Stand-in for the billing SDK's lazy log messages for a failed transaction sync as the merged build names them (n34): kind 0 tells the transaction and the error.
package unnamed;

public final class n34 implements Supplier2 {
    public final LogEvent event;
    public final StoreTransaction transaction;
    public final ConsentEvent error;
    public final byte kind;

    public n34(LogEvent event, StoreTransaction transaction, ConsentEvent error, byte kind) {
        this.event = event;
        this.transaction = transaction;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return "Error syncing transaction " + this.transaction.purchaseToken + ": " + this.error;
        }
    }
}
