package unnamed;

import android.widget.PopupWindow;

/**
 * Callbacks of the pick-team page. Kind 1: a dragged player was dropped on a cell that takes
 * him (value: that cell), so the two cells swap. Kind 3: the save hint tooltip was shown (value:
 * its popup), kept so the page can close it. Kind 4: a drag ended, dropped or not.
 */
public final class TeamCallbackListener implements SliderCallback {
    public final byte kind;
    public final PickTeamFragment fragment;

    public TeamCallbackListener(PickTeamFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onValue(Object obj) {
        PickTeamFragment fragment = this.fragment;
        switch (this.kind) {
            case 1: {
                // The same swap as the second tap of a tap-to-swap: the target's data is taken
                // before replaceFrom overwrites it, then handed to the dragged cell.
                PlayerCellView target = (PlayerCellView) obj;
                PlayerCellView source = (PlayerCellView) fragment.dragController.dragSource;
                CellData data = new CellData();
                target.copyDataTo(data);
                target.applyRipple();
                target.replaceFrom(source);
                source.bindCellData(data, true);
                fragment.resetPlayerCells();
                return;
            }
            case 3:
                fragment.hintPopup = (PopupWindow) obj;
                return;
            default: {
                fragment.swipeLayout.setEnabled(true);
                for (int i = 0; i < fragment.gridView.getChildCount(); ++i) {
                    ((PlayerCellView) fragment.gridView.getChildAt(i)).applyRipple();
                }
                return;
            }
        }
    }
}
