package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * Actions of a player's sheet on the transfers page, on the fragment's selectedCell. Kind 0
 * transfers him out: the transfer list opens to pick his replacement. Kind 1 removes him: he
 * becomes a pending sale, his slot is left without a player and his selling price goes to the bank. Kind 2
 * restores a pending sale of the same player to the grid.
 */
public final class BottomSheetItemListener implements View.OnClickListener {
    public final byte kind;
    public final TransferGridFragment fragment;
    public final ActivityMain activity;

    public BottomSheetItemListener(TransferGridFragment fragment, ActivityMain activity, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TransferGridFragment fragment = this.fragment;
        CellData selected = fragment.selectedCell;
        activity.hideBottomSheet();
        switch (this.kind) {
            case 0:
                // His selling price (index 1 of the slot's prices) is credited to the bank when
                // the replacement is picked (ActivityMain.closeTransferList).
                fragment.unselectedColorIndex = fragment.cellPrices.get(AppUiUtils.toPositionIndex(selected.position))[1];
                activity.openTransferList(fragment.gridCells, selected, fragment.extraCount, 0);
                return;
            case 1: {
                CellData sold = new CellData();
                selected.copyTo(sold);
                fragment.pendingCells.add(sold);
                // The selling price is at index 1 of the slot's prices.
                int index = AppUiUtils.toPositionIndex(selected.position);
                fragment.extraCount += fragment.cellPrices.get(index)[1];
                // The slot stays visible, as an empty shirt that opens squad selection.
                selected.elementId = -1;
                selected.webName = null;
                selected.infoText = null;
                selected.teamId = 0;
                selected.chanceOfPlaying = -1;
                break;
            }
            default: {
                CellData restored = null;
                for (CellData pending : fragment.pendingCells) {
                    if (pending.position == selected.position && pending.elementId != selected.elementId) {
                        restored = pending;
                        break;
                    }
                }
                if (restored == null) {
                    return;
                }
                fragment.pendingCells.remove(restored);
                int index = AppUiUtils.toPositionIndex(restored.position);
                fragment.gridCells.set(index, restored);
                fragment.extraCount -= fragment.cellPrices.get(index)[1];
                break;
            }
        }
        fragment.updateFooterText();
        fragment.setColoredLabel(fragment.footerText, fragment.getString(R.string.transfer_footer_bank),
                fragment.footerText2, fragment.extraCount < 0);
        fragment.setMenuVisibility(!fragment.pendingCells.isEmpty(), true);
        fragment.notifyGridChanged();
    }
}
