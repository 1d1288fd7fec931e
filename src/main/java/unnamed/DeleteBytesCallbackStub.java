package unnamed;

import com.google.android.gms.internal.auth_blockstore.zzh;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stub for the callback interface that receives the reply to a request to delete stored bytes.
 */
public final class DeleteBytesCallbackStub extends zzh {
    /**
     * Holds the completion source for the task the caller waits on.
     */
    public final TaskCompletionSource callback;

    public DeleteBytesCallbackStub(TaskCompletionSource callback) {
        // This descriptor must match the interface name the remote side expects.
        super("com.google.android.gms.auth.blockstore.internal.IDeleteBytesCallback");
        this.callback = callback;
    }
}
