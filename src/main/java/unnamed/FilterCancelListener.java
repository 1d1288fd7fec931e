package unnamed;

import android.view.View;

/**
 * Taps on the player page; kind picks what follows. Kinds 0 and 1 are the cancel buttons of the
 * column filter sheets, which close the sheet unchanged; kind 2 is the total points label, which
 * shows the points history tab.
 */
public final class FilterCancelListener implements View.OnClickListener {
    public final byte kind;
    public final PlayerInfoView playerInfoView;

    public FilterCancelListener(PlayerInfoView playerInfoView, byte kind) {
        this.kind = kind;
        this.playerInfoView = playerInfoView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 1:
                this.playerInfoView.activity.hideBottomSheet();
                return;
            case 2:
                if (this.playerInfoView.pager != null) {
                    this.playerInfoView.pager.setCurrentItem(1);
                }
                return;
            default:
                return;
        }
    }
}
