// Stand-in for a library internal that the merged build names QueryHandler: only the members the app's code uses.
package unnamed;

public class QueryHandler {
    public ProductRequestManager productRequestManager;

    public QueryHandler(ProductRequestManager productRequestManager) {
        this.productRequestManager = productRequestManager;
    }
}
