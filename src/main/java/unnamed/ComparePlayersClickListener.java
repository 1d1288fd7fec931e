package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

/**
 * kind 4: "compare" in the compare players sheet closes the sheet and opens the comparison of the
 * players picked there.
 */
public final class ComparePlayersClickListener implements View.OnClickListener {
    public final byte kind;
    public final BottomSheetActivity activity;

    public ComparePlayersClickListener(BottomSheetActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default:
                this.activity.hideBottomSheet();
                if (this.activity instanceof ActivityMain) {
                    ((ActivityMain) this.activity).openComparePlayers(false);
                }
        }
    }
}
