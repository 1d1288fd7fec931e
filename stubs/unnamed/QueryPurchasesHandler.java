// Stand-in for the billing SDK's purchases query wrapper (not served; merged name): the billing
// wrapper whose diagnostics record the query.
package unnamed;

public class QueryPurchasesHandler {
    public final Object billingWrapper;

    public QueryPurchasesHandler(Object billingWrapper) {
        this.billingWrapper = billingWrapper;
    }
}
