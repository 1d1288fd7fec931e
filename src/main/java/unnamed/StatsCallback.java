/*
 * Logs a Failed to send stats warning through the owning AppCheckManager's logger when the entry
 * read from the stats map differs from the value it is compared with.
 */
package unnamed;

import java.util.Map;

public final class StatsCallback implements AppCheckListener {

    public final AppCheckManager owner;

    public StatsCallback(AppCheckManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onStats(Map map) {
        AppLogger logger = this.owner.logger;
        String errorCode = (String) map.get("");
        if (!errorCode.equals("")) {
            String errorCode1 = (String) map.get("");
            // Checking isEnabled first skips building the message when logging is off.
            if (logger.isEnabled()) {
                logger.warn(null, ConcatUtil.concat("Failed to send stats: ", errorCode, " (message: ", errorCode1, ")"));
            }
        }
    }
}
