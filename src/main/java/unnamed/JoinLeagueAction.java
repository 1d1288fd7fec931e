package unnamed;

import android.content.Context;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * Kind 0: the "Join" link of a league invite in the chat. The main screen opens its create/join
 * league page with the invite's code filled in; elsewhere the code is copied.
 */
public final class JoinLeagueAction implements Runnable {
    public final Context context;
    public final String code;
    public final byte kind;

    public JoinLeagueAction(Context context, String code, byte kind) {
        this.context = context;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (context instanceof ActivityMain) {
            ActivityMain main = (ActivityMain) context;
            main.showCreateJoinLeague();
            if (main.createJoinLeagueView != null) {
                main.createJoinLeagueView.nameInputEdit.setText(code);
            }
            return;
        }
        AppUiUtils.copyToClipboard(context, "League code", code);
        AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.chat_message_copied), -1, false);
    }
}
