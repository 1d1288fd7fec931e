// Stand-in for the billing SDK's purchase-history query parameters as the merged build names them (HistoryParams).
package unnamed;

public class HistoryParams {
    public final String productType;

    public HistoryParams(String productType) {
        this.productType = productType;
    }
}
