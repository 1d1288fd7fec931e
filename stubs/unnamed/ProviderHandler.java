// Stand-in for the billing SDK's listener of purchase records (not served; merged name): gets the
// billing result and the records.
package unnamed;

import java.util.List;

public interface ProviderHandler {
    void onRecordsReceived(BillingResult result, List records);
}
