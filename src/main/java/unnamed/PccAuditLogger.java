/*
 * Evaluated at most once per process, and only on SDK 37 or later.
 */
package unnamed;

import android.os.Build;
import android.os.Process;
import android.os.Trace;

/**
 * Determines once whether this process runs under a private compute core UID.
 */
public abstract class PccAuditLogger {

    /**
     * Stays null until initialize runs on SDK 37 or later; it stays null on older releases.
     */
    public static Boolean pccEnabled;

    public static void initialize() {
        // The null check makes every call after the first successful one a no-op.
        if (Build.VERSION.SDK_INT >= 37 && pccEnabled == null) {
            TraceUtil.beginSection("CronetPccAuditLogger#initialize");
            try {
                int uid = Process.myUid();
                pccEnabled = Process.isPrivateComputeCoreUid(uid) || UidChecker.isPrivateComputeUid(uid);
            } catch (Throwable th) {
                // Closes the trace section before rethrowing so the section stays balanced, and
                // attaches any error from endSection as suppressed.
                try {
                    Trace.endSection();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
            Trace.endSection();
        }
    }
}
