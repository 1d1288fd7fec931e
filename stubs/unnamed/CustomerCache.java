// Stand-in for the billing SDK's customer-info cache as the merged build names it (CustomerCache): when each user's info was cached.
package unnamed;

import java.util.HashMap;


public class CustomerCache {
    public static final long STALE_AFTER_MILLIS = 300000L;
    public final HashMap cachedAt = new HashMap();

    public boolean isStale(String appUserId, boolean appInBackground) {
        Long at = (Long) this.cachedAt.get(appUserId);
        return at == null || System.currentTimeMillis() - at > STALE_AFTER_MILLIS;
    }
}
