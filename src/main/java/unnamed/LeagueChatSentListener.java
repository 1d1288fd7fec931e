package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.ServiceFCM;

import java.util.HashMap;

/**
 * After an inline reply reached the league chat, shows the reply in the league's chat notification
 * as the user's own message (its unread count goes back to 0).
 */
public final class LeagueChatSentListener implements OnSuccessListener {
    public final Context context;
    public final HashMap<String, String> msgData;
    public final String uid;
    public final UserSettings settings;

    public LeagueChatSentListener(Context context, HashMap<String, String> msgData, String uid, UserSettings settings) {
        this.context = context;
        this.msgData = msgData;
        this.uid = uid;
        this.settings = settings;
    }

    @Override
    public final void onSuccess(Object result) {
        ServiceFCM.showLeagueChatNotification(this.context, null, this.msgData, this.uid, this.settings);
    }
}
