/*
 * Handles menu item clicks for several screens, choosing the action by a kind byte fixed at
 * construction. The target and payload are cast per kind, so each pairing must match its case or
 * the click throws ClassCastException. Every branch returns true, marking the click as consumed.
 * Kinds 3 to 5 open screens on ActivityMain, while kind 2 and any other unlisted value fall to the
 * chat mute dialog.
 */
package unnamed;

import android.view.MenuItem;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class MenuActionListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final Object target;
    public final Object payload;

    public MenuActionListener(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (kind) {
            case 0:
                ((Consumer<DisplayMode>) target).accept((DisplayMode) payload);
                return true;
            case 1:
                FixtureDetailView fdv = (FixtureDetailView) target;
                ActivityMain activity = (ActivityMain) payload;
                // The dialog is built from the view's activity, while its strings come from the
                // payload activity.
                dc dialog = new e33(fdv.activity).c();
                dialog.setTitle(activity.getString(R.string.common_info_title));
                dialog.j(activity.getString(R.string.fixtures_dialog_data_disclaimer));
                dialog.g(dc.BUTTON_POSITIVE, dialog.getContext().getString(R.string.common_button_ok), new DialogButtonListener((byte) 25));
                AppDataStore.instance.showDialog(dialog);
                return true;
            // kinds 3 to 5: the overflow of the transfers tab opens the own transfer history,
            // the price changes or the injury news.
            case 3: {
                ActivityMain main = (ActivityMain) target;
                main.openTransferHistory(AppDataStore.instance.getManagerId(), AppDataStore.instance.getTeamName(), null);
                return true;
            }
            case 4:
                ((ActivityMain) target).openPriceChanges();
                return true;
            case 5:
                ((ActivityMain) target).openInjuryNews(true);
                return true;
            default:
                ChatView chatView = (ChatView) target;
                AtomicBoolean atomicBoolean = (AtomicBoolean) payload;
                dc chatDialog = new e33(chatView.activity).c();
                chatDialog.setCancelable(true);
                // A true flag produces the mute wording and false the unmute wording; the Yes
                // handler receives the same AtomicBoolean.
                if (atomicBoolean.get()) {
                    chatDialog.setTitle("Mute Notifications");
                    chatDialog.j(chatView.activity.getString(R.string.chat_dialog_notification_off_message));
                } else {
                    chatDialog.setTitle("Unmute Notifications");
                    chatDialog.j(chatView.activity.getString(R.string.chat_dialog_notification_on_message));
                }
                chatDialog.g(dc.BUTTON_POSITIVE, chatDialog.getContext().getString(R.string.common_button_yes), new DialogClickHandler2(chatView, atomicBoolean, (byte) 8));
                chatDialog.g(dc.BUTTON_NEGATIVE, chatDialog.getContext().getString(R.string.common_button_no), new DialogButtonListener((byte) 27));
                AppDataStore.instance.showDialog(chatDialog);
                // clearChat runs right after the dialog is shown, before the user answers.
                chatView.clearChat();
                return true;
        }
    }

}
