package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * The outcome of writing a new user's chat profile (users, teamIds, notes, favourites, token):
 * kind 11 it was written, kind 12 it failed and is tried again on the next start.
 */
public final class ChatTaskListener implements OnSuccessListener<Object>, OnFailureListener {
    public final byte kind;

    public ChatTaskListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        AppDataStore.logAnalyticsEvent(null, "chat_profile_created");
    }

    @Override
    public final void onFailure(Exception exception) {
        Log.e("Chat", "chat profile write", exception);
    }
}
