package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Kind 1: the chat terms were accepted in ChatFragment's dialog. The approval is stored, then the
 * message that was held back is sent.
 */
public final class TermsAcceptListener implements DialogInterface.OnClickListener {
    public final ChatFragment fragment;
    public final SharedPreferences preferences;
    public final byte kind;

    public TermsAcceptListener(ChatFragment fragment, SharedPreferences preferences, byte kind) {
        this.fragment = fragment;
        this.preferences = preferences;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("chat_terms_approved", true);
        editor.apply();
        AppDataStore.logAnalyticsEvent(null, "chat_terms_accepted");
        fragment.sendMessage();
    }
}
