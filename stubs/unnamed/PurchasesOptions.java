// Stand-in for the billing SDK's dangerous settings as the merged build names them (PurchasesOptions).
package unnamed;

public class PurchasesOptions {
    public boolean fetchDisabled;
    public boolean refreshDisabled;
}
