package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

/**
 * Clicks that open a screen of the main activity. kind 1 is the price row of the player sheet,
 * which closes the sheet first; kind 2 is the price change label of the player page. Both open the
 * price changes.
 */
public final class OnClickAction implements View.OnClickListener {
    public final byte kind;
    public final ActivityMain activity;

    public OnClickAction(ActivityMain activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                this.activity.hideBottomSheet();
                this.activity.openPriceChanges();
                return;
            default:
                this.activity.openPriceChanges();
        }
    }
}
