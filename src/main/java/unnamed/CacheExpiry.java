/*
 * Decides whether a cached timestamp has gone stale, logging a debug line first when a timestamp
 * is present. logAndCheckExpired writes its message through the shared LogConfig level gate, asks
 * valueFunction for the allowed duration that matches selector, and hands that duration to
 * isExpired. isExpired compares the time elapsed since the date against that duration. A null date
 * counts as expired in both methods, and the static block fills the duration constants once, when
 * the class is first loaded.
 */
package unnamed;

import android.util.Log;

import java.util.Date;

public abstract class CacheExpiry {
    public static final int ZERO;
    public static final long FIVE_MINUTES_MS;
    public static final long TWENTY_FIVE_HOURS_MS;

    static {
        ZERO = 0;
        int initMarker = DurationConstants.initMarker;
        FIVE_MINUTES_MS = TimeDurations.durationOf(5, TimeSpanUnit.MINUTES);
        TWENTY_FIVE_HOURS_MS = TimeDurations.durationOf(25, TimeSpanUnit.HOURS);
    }

    /**
     * Returns true for a null date without logging anything. Otherwise it logs, then returns the
     * isExpired result for the duration valueFunction yields for selector. The same selector flag
     * goes into the LogMessage, so it shapes both the logged text and the chosen duration.
     */
    public static final boolean logAndCheckExpired(Date date, boolean selector, DateProvider dateProvider, ValueFunction valueFunction) {
        if (date != null) {
            // event is fixed to DEBUG here, so only the DEBUG case of the switch runs; the other
            // cases map each LogEvent to its Android log level.
            LogEvent event = LogEvent.DEBUG;
            // The message text is produced by invoke only inside a branch that actually writes, so
            // it is not built when the level gate suppresses the line.
            LogMessage message = new LogMessage(event, selector, (byte) 1);
            switch (event) {
                case DEBUG: {
                    LogSeverity severity = LogSeverity.DEBUG;
                    // Writes only when the configured LogConfig.level orders at or before DEBUG; a
                    // stricter configured level drops the line, but the expiry check below still
                    // runs.
                    if (LogConfig.level.compareTo(severity) <= 0)
                        Log.d(LogPrefixBuilder.appendLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    break;
                }
                // Error events bypass the level gate and always log under the fixed ERROR tag.
                case GOOGLE_ERROR:
                    Log.e("[Purchases] - ERROR", (String) message.invoke());
                    break;
                case GOOGLE_WARNING: {
                    LogSeverity severity = LogSeverity.WARN;
                    if (LogConfig.level.compareTo(severity) <= 0)
                        Log.w(LogPrefixBuilder.appendLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    break;
                }
                case INFO: {
                    LogSeverity severity = LogSeverity.INFO;
                    if (LogConfig.level.compareTo(severity) <= 0)
                        Log.i(LogPrefixBuilder.appendLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    break;
                }
                case PURCHASE: {
                    LogSeverity severity = LogSeverity.DEBUG;
                    if (LogConfig.level.compareTo(severity) <= 0)
                        Log.d(LogPrefixBuilder.appendLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    break;
                }
                case RC_ERROR:
                    Log.e("[Purchases] - ERROR", (String) message.invoke());
                    break;
                case RC_PURCHASE_SUCCESS: {
                    LogSeverity severity = LogSeverity.INFO;
                    if (LogConfig.level.compareTo(severity) <= 0)
                        Log.i(LogPrefixBuilder.appendLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    break;
                }
                case RC_SUCCESS: {
                    LogSeverity severity = LogSeverity.DEBUG;
                    if (LogConfig.level.compareTo(severity) <= 0)
                        Log.d(LogPrefixBuilder.appendLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    break;
                }
                case USER: {
                    LogSeverity severity = LogSeverity.DEBUG;
                    if (LogConfig.level.compareTo(severity) <= 0)
                        Log.d(LogPrefixBuilder.appendLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    break;
                }
                case WARNING: {
                    LogSeverity severity = LogSeverity.WARN;
                    if (LogConfig.level.compareTo(severity) <= 0)
                        Log.w(LogPrefixBuilder.appendLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    break;
                }
                case AMAZON_WARNING: {
                    LogSeverity severity = LogSeverity.WARN;
                    if (LogConfig.level.compareTo(severity) <= 0)
                        Log.w(LogPrefixBuilder.appendLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    break;
                }
                case AMAZON_ERROR:
                    Log.e("[Purchases] - ERROR", (String) message.invoke());
                    break;
                case GALAXY_WARNING: {
                    LogSeverity severity = LogSeverity.WARN;
                    if (LogConfig.level.compareTo(severity) <= 0)
                        Log.w(LogPrefixBuilder.appendLevel(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                    break;
                }
                case GALAXY_ERROR:
                    Log.e("[Purchases] - ERROR", (String) message.invoke());
                    break;
                // For an event no case matches, BranchErrors.noWhenBranchMatched is called and, if
                // it returns, the method answers false without checking expiry.
                default:
                    BranchErrors.noWhenBranchMatched();
                    return false;
            }
            // valueFunction must return a DurationConstants for selector, and its value field
            // becomes the allowed age j.
            return isExpired(date, ((DurationConstants) valueFunction.invoke(selector)).value, dateProvider);
        }
        return true;
    }

    // Expired unless less than the given duration has passed since date
    public static final boolean isExpired(Date date, long j, DateProvider dateProvider) {
        // A null date skips the comparison and falls through to true.
        if (date != null) {
            int initMarker = DurationConstants.initMarker;
            // Elapsed time is the current wall clock minus date in milliseconds, converted to a
            // duration. Only an elapsed duration that compares below j yields false, so an age
            // exactly equal to j already counts as expired.
            if (DurationConstants.compare(TimeDurations.durationOfLong(new Date().getTime() - date.getTime(), TimeSpanUnit.MILLISECONDS), j) < 0){
                return false;}
        }
        return true;
    }
}
