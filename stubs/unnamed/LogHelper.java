// Stand-in for the billing SDK's log helper as a further merged name (LogHelper).
package unnamed;

import android.util.Log;


/**
 * Logs at the matching android priority, ERROR via the default branch, with the prefix builder
 * appended the level name as tag.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logAt(LogLevel level, StringBuilder prefix, String message) {
        String tag = prefix.append(level.name()).toString();
        switch (level) {
            case VERBOSE:
                Log.v(tag, message);
                return;
            case DEBUG:
                Log.d(tag, message);
                return;
            case INFO:
                Log.i(tag, message);
                return;
            case WARN:
                Log.w(tag, message);
                return;
            default:
                Log.e(tag, message);
        }
    }
}
