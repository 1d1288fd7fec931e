/*
 * Receives the outcome of a chat database write as a task listener, so one object can be passed
 * both as the success and the failure callback. Success only writes a debug log line and failure
 * goes to the app's Firebase error report; both switch on kind, but every kind takes the default
 * branch.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Listeners of chat database writes. 13: the league chat's notification switch was stored, 14:
 * storing it failed and is reported.
 */
public final class ActionDispatcher implements OnSuccessListener, OnFailureListener {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Leaves first and second null.
     */
    public ActionDispatcher(byte kind) {
        this.kind = kind;
        this.first = null;
        this.second = null;
    }

    public ActionDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            default:
                Log.d("FFM", "league chat notifications stored");
                return;
        }
    }

    @Override
    public final void onFailure(Exception e) {
        // Any kind, 13 or 14 alike, reports the exception under the same label.
        switch (this.kind) {
            default:
                AppUiUtils.reportFirebaseError("league chat notifications", e);
                return;
        }
    }
}
