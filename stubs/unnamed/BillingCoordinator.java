// Stand-in for the billing SDK's store coordinator as the merged build names it (BillingCoordinator): its store connection and the last refresh.
package unnamed;

import java.util.Date;


public class BillingCoordinator {
    public StoreConnection client = new StoreConnection();
    public Date lastRefresh;

    public void refresh(boolean force, Date now, Object onDone) {
        this.lastRefresh = now;
    }
}
