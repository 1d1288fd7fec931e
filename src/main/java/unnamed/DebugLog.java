package unnamed;

import android.util.Log;

/**
 * Logs a misuse that the app recovers from.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void error(String message) {
        Log.e("FFM", message);
    }
}
