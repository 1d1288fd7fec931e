// Stand-in for the callback of a review flow request of the store's core library (not served;
// merged build name ReviewFlowCallback): it completes the request's task.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewFlowCallback {
    public final ReviewService service;
    public final TaskCompletionSource source;

    public ReviewFlowCallback(ReviewService service, TaskCompletionSource source, TaskCompletionSource sameSource) {
        this.service = service;
        this.source = source;
    }

    public void onFailure(Exception e) {
        this.source.trySetException(e);
    }
}
