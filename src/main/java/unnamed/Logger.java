package unnamed;

import android.util.Log;

/**
 * The app's warning log: warnAll writes its parts as one line.
 */
public final class Logger {
    private Logger() {
    }

    public static void warnAll(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        Log.w("FFM", sb.toString());
    }
}
