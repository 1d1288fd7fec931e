// Stand-in for the work library's enqueue limit check (not served in the 2.8 line on the class path):
// a continuation may not add more than MAX_CONTENT_URI_WORKERS requests triggered by content URIs.
package unnamed;

import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkDatabase;

public final class WorkLimits {
    public static final int MAX_CONTENT_URI_WORKERS = 8;

    private WorkLimits() {
    }

    public static void checkContentUriTriggerWorkerLimits(WorkDatabase database, androidx.work.Configuration configuration, WorkContinuationImpl continuation) {
        int count = 0;
        for (WorkContinuationImpl current : java.util.Collections.singletonList(continuation)) {
            for (WorkRequest request : current.getWork()) {
                if (request.getWorkSpec().constraints.hasContentUriTriggers()) {
                    count++;
                }
            }
        }
        if (count > MAX_CONTENT_URI_WORKERS) {
            throw new IllegalArgumentException("Too many workers with contentUriTriggers are enqueued: " + count
                    + " (the limit is " + MAX_CONTENT_URI_WORKERS + ")");
        }
    }
}
