// Stand-in for the billing SDK's purchases-by-type query parameters as the merged build names them (PurchasesParams).
package unnamed;

public class PurchasesParams {
    public final String productType;

    public PurchasesParams(String productType) {
        this.productType = productType;
    }
}
