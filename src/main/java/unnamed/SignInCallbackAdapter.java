/*
 * Routes status callbacks from the sign-in service to one pending result chosen by kind. Kind 1
 * completes a sign-out result from W, kind 0 completes a revoke-access result from f0, and any
 * other pairing falls back to the base class.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.zba;
import com.google.android.gms.common.api.Status;

public final class SignInCallbackAdapter extends zba {
    public final byte kind;
    /**
     * Each method casts this to the result type its kind expects, so a wrong pairing fails with
     * ClassCastException.
     */
    public final PendingStatusResult callback;

    public SignInCallbackAdapter(PendingStatusResult pendingStatusResult, byte b) {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
        this.kind = b;
        this.callback = pendingStatusResult;
    }

    @Override
    public final void W(Status status) {
        // Only kind 1 handles W; every other kind defers to the base class.
        switch (this.kind) {
            case 1:
                ((SignOutResult) this.callback).setStatus(status);
                return;
            default:
                super.W(status);
                return;
        }
    }

    @Override
    public final void f0(Status status) {
        // Only kind 0 handles f0; every other kind defers to the base class.
        switch (this.kind) {
            case 0:
                ((RevokeAccessResult) this.callback).setStatus(status);
                return;
            default:
                super.f0(status);
                return;
        }
    }
}
