package unnamed;

import android.view.View;

import com.melvaria.ffm2.R;

/**
 * Taps on the transfers page's labels: kind 0 explains the free transfers, kind 1 stops the
 * deadline countdown and shows the deadline's date and time instead.
 */
public final class TooltipClickListener implements View.OnClickListener {
    public final byte kind;
    public final TransferGridFragment fragment;

    public TooltipClickListener(TransferGridFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TransferGridFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                AppDataStore.instance.showSnackbarWithoutAction(fragment.getHostActivity(),
                        fragment.getString(R.string.transfer_tooltip_free_transfers), -1, false);
                return;
            default:
                if (fragment.deadlineTimer != null) {
                    fragment.deadlineTimer.cancel();
                    fragment.deadlineTimer = null;
                }
                fragment.showDeadlineText();
                return;
        }
    }
}
