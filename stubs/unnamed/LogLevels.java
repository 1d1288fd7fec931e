// Stand-in for a logger's level mapping (library internal; called Utils.checkLevel in the merged
// build, where Utils also names the app's own helper class): an android log priority to 0 (debug
// and below), 1 (info), 2 (warn) or 3 (error and above).
package unnamed;

import android.util.Log;

public final class LogLevels {
    private LogLevels() {
    }

    public static int checkLevel(int priority) {
        if (priority <= Log.DEBUG) {
            return 0;
        }
        if (priority == Log.INFO) {
            return 1;
        }
        return priority == Log.WARN ? 2 : 3;
    }
}
