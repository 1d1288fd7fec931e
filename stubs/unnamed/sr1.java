// Stand-in for the crash reporter's log under the merged name sr1 (not served): b writes a line to
// the device log.
package unnamed;

import android.util.Log;

public final class sr1 {
    private static final sr1 instance = new sr1();

    public static sr1 a() {
        return instance;
    }

    public final void b(String message) {
        Log.i("CrashLog", message);
    }
}
