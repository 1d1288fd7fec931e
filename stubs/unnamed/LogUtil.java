// Stand-in for kotlin/Java collection helpers as the merged build names them (LogUtil).
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LogUtil {
    private LogUtil() {
    }

    public static Map unmodifiable(Map map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void warn(String tag, String message, Throwable throwable) {
        android.util.Log.w(tag, message, throwable);
    }

    /**
     * The billing SDK's log line: the tag is the prefix with the level's name, e.g.
     * "[Purchases] - DEBUG".
     */
    public static void log(LogLevel level, StringBuilder tag, String message) {
        tag.append(level.name());
        int priority = level == LogLevel.ERROR ? android.util.Log.ERROR : level == LogLevel.WARN ? android.util.Log.WARN
                : level == LogLevel.INFO ? android.util.Log.INFO : android.util.Log.DEBUG;
        android.util.Log.println(priority, tag.toString(), message);
    }
}
