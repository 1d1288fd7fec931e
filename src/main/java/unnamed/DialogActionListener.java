package unnamed;

import android.content.DialogInterface;

import com.melvaria.ffm2.R;

/**
 * Buttons of ChatFragment's dialogs. Kind 0 opens the full chat terms; kind 1 moves the chat to
 * the global room and sends the message there; kind 2 keeps the room and leaves the message in
 * the input.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final ChatFragment fragment;
    public final byte kind;

    public DialogActionListener(ChatFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (this.kind) {
            case 0:
                AppDataStore.openUrl(fragment.getHostActivity(), fragment.getString(R.string.url_terms_of_use));
                return;
            case 1:
                fragment.setRoom(ChatChannel.GLOBAL);
                fragment.postChatMessage();
                return;
            default:
        }
    }
}
