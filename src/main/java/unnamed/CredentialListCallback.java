/*
 * Stores a TaskCompletionSource in a public field for a FIDO2 credential-list callback, and passes
 * that callback's interface name to the superclass constructor.
 */
package unnamed;

import com.google.android.gms.internal.fido.zzf;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CredentialListCallback extends zzf {
    public final TaskCompletionSource taskSource;

    public CredentialListCallback(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.fido.fido2.api.ICredentialListCallback");
        this.taskSource = taskCompletionSource;
    }
}
