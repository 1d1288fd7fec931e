/*
 * Treats an editor action on a chat input as a send when it qualifies and calls sendMessage on the
 * chat screen in target, reporting the action as handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's send action on a chat input sends the message: kind 1 for a ChatFragment, kind 2
 * for a ChatView.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Object target;
    public final byte kind;

    public EditorActionListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The IME send or done action counts, or a hardware Enter down event; event is null for
        // IME actions, so it is checked before use.
        boolean send = actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
        if (!send) {
            return false;
        }
        switch (this.kind) {
            case 2:
                ((ChatView) target).sendMessage();
                return true;
            // Every kind other than 2 casts target to ChatFragment.
            default:
                ((ChatFragment) target).sendMessage();
                return true;
        }
    }
}
