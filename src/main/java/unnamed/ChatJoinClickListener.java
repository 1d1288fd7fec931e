/*
 * Handles a click in one of two ways chosen by the action byte: action 0 opens the create-or-join
 * league screen when the host is ActivityMain and otherwise asks the user to log in, while any
 * other action opens chatName as a URL through AppDataStore.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

public final class ChatJoinClickListener implements View.OnClickListener {
    public final byte action;
    public final Context context;
    public final String chatName;

    public ChatJoinClickListener(Context context, String str, byte action) {
        this.action = action;
        this.context = context;
        this.chatName = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                int i = ChatFragment.slowModeMillis;
                Context context = this.context;
                // Only ActivityMain can open the join screen, and the chat name is recorded as the
                // current screen before it opens; any other host context gets just the login
                // snackbar.
                if (context instanceof ActivityMain) {
                    AppDataStore.instance.currentScreen = chatName;
                    ((ActivityMain) context).openCreateJoinLeague();
                } else {
                    AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.chat_message_login_to_join), 0, false);
                }
                break;
            }
            default:
                AppDataStore.openUrl(context, chatName);
                break;
        }
    }
}
