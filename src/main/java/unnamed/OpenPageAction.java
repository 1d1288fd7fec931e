package unnamed;

import android.content.Context;

import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityMain;

/**
 * A command link in a chat message: kind 1 opens the settings, 2 the rules, 3 the introduction
 * and 4 the league invites room. The pages other than the invites room live in the main screen.
 */
public final class OpenPageAction implements Runnable {
    public final Context context;
    public final byte kind;

    public OpenPageAction(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ChatFragment fragment = context instanceof ActivityMain ? ((ActivityMain) context).newsPage.chatFragment
                : context instanceof ActivityChat ? ((ActivityChat) context).mainFragment : null;
        switch (this.kind) {
            case 1:
                if (context instanceof ActivityMain) {
                    ((ActivityMain) context).openSettings();
                }
                return;
            case 2:
                if (context instanceof ActivityMain) {
                    ((ActivityMain) context).openRules(false);
                }
                return;
            case 3:
                if (context instanceof ActivityMain) {
                    ((ActivityMain) context).openOnboarding();
                }
                return;
            default:
                if (fragment != null) {
                    fragment.setRoom(ChatChannel.INVITES);
                }
        }
    }
}
