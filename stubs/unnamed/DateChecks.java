// Stand-in for the billing SDK's date checks as the merged build names them (DateChecks).
package unnamed;

import java.util.Date;


public final class DateChecks {
    private DateChecks() {
    }

    // A missing date is stale; otherwise it is stale once the lifetime has passed.
    public static boolean isStale(Date date, long ttlMillis, TimeSource clock) {
        if (date == null) {
            return true;
        }
        long now = clock != null ? clock.now() : System.currentTimeMillis();
        return now - date.getTime() >= ttlMillis;
    }
}
