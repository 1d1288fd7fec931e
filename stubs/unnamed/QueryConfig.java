// Stand-in for the billing SDK's query settings (not served; merged name): the product type
// the query is for.
package unnamed;

public class QueryConfig {
    public final String productTypeName;

    public QueryConfig(String productTypeName) {
        this.productTypeName = productTypeName;
    }
}
