// Stand-in for an HTTP request configuration as the merged build names it (called RequestConfig in PurchaseFlowAction, a name another class holds): the endpoint requests go to.
package unnamed;

public class RequestEndpoint {
    public final String endpoint;

    public RequestEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
