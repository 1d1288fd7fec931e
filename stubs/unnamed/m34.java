// Stand-in for the billing SDK's lazy log messages for a synced transaction as the merged build names them (m34): kind 0 tells that the transaction was synced.
package unnamed;

public final class m34 implements Supplier2 {
    public final LogEvent event;
    public final StoreTransaction transaction;
    public final byte kind;

    public m34(LogEvent event, StoreTransaction transaction, byte kind) {
        this.event = event;
        this.transaction = transaction;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return "Transaction " + this.transaction.purchaseToken + " synced (" + this.event + ")";
        }
    }
}
