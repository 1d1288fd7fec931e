// Stand-in for the review request failure of the store's core library (not served; merged build
// name ReviewException): it carries the status of the failed request.
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ReviewException extends Exception {
    public final Status status;

    public ReviewException(Status status) {
        super(status.getStatusMessage());
        this.status = status;
    }
}
