// Stand-in for the work library's network constraint log tag (not served internal; merged name).
package unnamed;

public final class NetworkConstraintLog {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("NetworkRequestConstraintController");

    private NetworkConstraintLog() {
    }
}
