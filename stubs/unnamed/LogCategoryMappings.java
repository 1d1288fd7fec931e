// Stand-in for the switch tables the compiler made for the billing SDK's log categories (merged
// build name LogCategoryMappings): each LogEvent's case number in the log-level switches, where
// 1, 5, 8, 9 log at debug, 2, 6, 12, 14 at error, 3, 10, 11, 13 at warn and 4, 7 at info.
package unnamed;

public final class LogCategoryMappings {
    public static final int[] $SwitchMap$unnamed$LogEvent = new int[LogEvent.values().length];

    static {
        LogEvent[] order = {
                LogEvent.DEBUG, LogEvent.GOOGLE_ERROR, LogEvent.GOOGLE_WARNING, LogEvent.INFO,
                LogEvent.PURCHASE, LogEvent.RC_ERROR, LogEvent.RC_PURCHASE_SUCCESS, LogEvent.RC_SUCCESS,
                LogEvent.USER, LogEvent.WARNING, LogEvent.AMAZON_WARNING, LogEvent.AMAZON_ERROR,
                LogEvent.GALAXY_WARNING, LogEvent.GALAXY_ERROR
        };
        for (int i = 0; i < order.length; i++) {
            $SwitchMap$unnamed$LogEvent[order[i].ordinal()] = i + 1;
        }
    }

    private LogCategoryMappings() {
    }
}
