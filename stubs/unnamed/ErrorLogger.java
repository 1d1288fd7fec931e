// Stand-in for the billing SDK's error logger as the merged build names it (ErrorLogger).
package unnamed;

import android.util.Log;


public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(ConsentEvent error) {
        Log.e("[Purchases] - ERROR", String.valueOf(error));
    }
}
