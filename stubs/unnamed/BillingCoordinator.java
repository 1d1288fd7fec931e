// Stand-in for a library internal that the merged build names BillingCoordinator: only the members the app's code uses.
package unnamed;

import java.util.Date;
public class BillingCoordinator {
    public Object client;

    public void refresh(boolean z, Date date, Object obj) {
    }
}
