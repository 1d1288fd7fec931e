/*
 * Holds the TaskCompletionSource for a callback registered under the IOngoingSmsRequestCallback
 * descriptor, which the constructor passes to the superclass.
 */
package unnamed;

import com.google.android.gms.internal.auth_api_phone.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class OngoingSmsRequestStub extends zzf {
    public final TaskCompletionSource callback;

    public OngoingSmsRequestStub(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.auth.api.phone.internal.IOngoingSmsRequestCallback");
        this.callback = taskCompletionSource;
    }
}
