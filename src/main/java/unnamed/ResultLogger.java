package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Logs the outcome of a chat database write nobody waits for: kind 27 the league chat
 * memberships, kinds 28 and 29 the stored token (28 success, 29 failure).
 */
public final class ResultLogger implements OnSuccessListener<Object>, OnFailureListener {
    public final byte kind;

    public ResultLogger(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("ChatFragment", kind == 28 ? "token saved" : "write done");
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.e("Chat", kind == 27 ? "league chat sync" : "token save", exception);
    }
}
