package unnamed;

import android.widget.PopupWindow;

/**
 * Keeps the confirm-transfers hint on the transfers tab, so the tab can close it.
 */
public final class TransferHintCallback implements SliderCallback {
    public final TransferGridFragment fragment;

    public TransferHintCallback(TransferGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(Object obj) {
        this.fragment.popupWindow = (PopupWindow) obj;
    }
}
