// Stand-in for a review flow request of the store's core library (not served; merged build name
// ReviewFlowRequest), run on the connector's handler. There is no store service to ask, so the
// request fails.
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ReviewFlowRequest implements Runnable {
    public final ServiceConnector connector;
    public final TaskCompletionSource source;
    public final ReviewFlowCallback callback;

    public ReviewFlowRequest(ServiceConnector connector, TaskCompletionSource source, TaskCompletionSource sameSource, ReviewFlowCallback callback) {
        this.connector = connector;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.onFailure(new ReviewException(new Status(-1, "no store service")));
    }
}
