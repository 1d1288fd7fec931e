// Stand-in for the billing SDK's default configuration values (not served; merged build name
// PurchaseConfig).
package unnamed;

public final class PurchaseConfig {
    public final boolean finishTransactions;

    public PurchaseConfig(boolean finishTransactions) {
        this.finishTransactions = finishTransactions;
    }
}
