package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The end of the friend team sync's write: kind 16 on success, kind 17 on failure (logged; the
 * next sync writes the copies again).
 */
public final class ChatUpdateListener implements OnSuccessListener, OnFailureListener {
    public final byte kind;

    public ChatUpdateListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        Log.d("FriendTeamSync", "friend copies updated");
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("FriendTeamSync", "friend copies not updated", e);
    }
}
