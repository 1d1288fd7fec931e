package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Signed in to the chat: kind 1 after signing in with the stored account, kind 2 after the chat
 * account was first created for it. Either way the user's chat data is loaded next.
 */
public final class AuthResultHandler implements OnSuccessListener<Object> {
    public final byte kind;
    public final Context context;

    public AuthResultHandler(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 2:
                AppDataStore.logAnalyticsEvent(null, "chat_account_created");
                // then on as for a sign-in
            default:
                ChatFragment.loggedIn = true;
                ChatFragment.loadAllData(context);
        }
    }
}
