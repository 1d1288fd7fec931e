package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.ServiceFCM;

import java.util.HashMap;

/**
 * After an inline reply reached the private chat room, shows the reply in the chat notification as
 * the user's own message. kind 10: the reply from the notification.
 */
public final class PrivateChatSentListener implements OnSuccessListener {
    public final Context context;
    public final HashMap<String, String> msgData;
    public final UserSettings settings;
    public final byte kind;

    public PrivateChatSentListener(Context context, HashMap<String, String> msgData, UserSettings settings, byte kind) {
        this.context = context;
        this.msgData = msgData;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 10:
            default:
                ServiceFCM.showPrivateChatNotification(this.context, null, this.msgData, this.settings);
        }
    }
}
