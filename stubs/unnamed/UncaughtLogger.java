// Stand-in for the crash reporter's log of handled exceptions (not served): they go to the log.
package unnamed;

import android.util.Log;

public final class UncaughtLogger {

    public static void log(Throwable throwable) {
        Log.e("UncaughtLogger", "handled exception", throwable);
    }
}
