/*
 * Completes the shared TaskCompletionSource from a result Bundle. An error.code of 0 completes it
 * with null; any other value, including the default -2 when the key is absent, fails it with
 * ApiException2.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ErrorCodeCallback extends BaseCallback {
    @Override
    public final void onResult(Bundle callback) {
        super.onResult(callback);
        int error = callback.getInt("error.code", -2);
        TaskCompletionSource tcs =
                completionSource;
        if (error != 0) {
            tcs.trySetException(new ApiException2((byte) 1,
                    callback.getInt("error.code", -2)));
            return;
        }
        tcs.trySetResult(null);
    }

    public ErrorCodeCallback(ApiClient client, ApiRequest request,
            TaskCompletionSource completionSource) {
        super(client, request, completionSource);
    }
}
