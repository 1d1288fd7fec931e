package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Logs the outcome of a write or topic change that a push handler starts and nobody waits for.
 * kind tells which: 9/10 an account's membership entry removed from a league it no longer holds,
 * 11-14 a price or injury topic left, 13 a friend's unread count cleared, 14/15 an inline reply
 * sent to a private or league chat.
 */
public final class CallbackListener implements OnSuccessListener, OnFailureListener, OnCompleteListener {
    public final byte kind;

    public CallbackListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 9:
            case 13:
            default:
                Log.d("ServiceFCM", "task " + this.kind + " done");
        }
    }

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 10:
            case 14:
            case 15:
            default:
                Log.w("ServiceFCM", "task " + this.kind + " failed", e);
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 11:
            case 12:
            case 13:
            case 14:
            default:
                if (!task.isSuccessful()) {
                    Log.w("ServiceFCM", "topic change " + this.kind + " failed", task.getException());
                }
        }
    }
}
