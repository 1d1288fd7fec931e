// Stand-in for the billing SDK's store connection as the merged build names it (StoreConnection). The store's billing service is never reachable here, so a connection attempt fails.
package unnamed;

public class StoreConnection {
    public void connect(StoreCountryCallback onConnected, FailureCallback onFailure) {
        onFailure.onFailure(new ConsentEvent(ErrorCode.StoreProblemError, "Billing service unavailable on device."));
    }
}
