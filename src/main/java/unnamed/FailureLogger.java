package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed background read that the screen can do without; kind tells which read it was.
 */
public final class FailureLogger implements OnFailureListener {
    public final byte kind;

    public FailureLogger(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 20:
                Log.w("ChatUser", "team chat user lookup failed", e);
                return;
            default:
                Log.w("FailureLogger", "read failed", e);
                return;
        }
    }
}
