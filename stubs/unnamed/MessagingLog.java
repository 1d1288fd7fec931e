// Stand-in for Firebase Messaging's logger as the merged build names it (MessagingLog).
package unnamed;

import android.util.Log;


public final class MessagingLog {
    private MessagingLog() {
    }

    public static void warn(String message) {
        Log.w("FirebaseMessaging", message);
    }
}
