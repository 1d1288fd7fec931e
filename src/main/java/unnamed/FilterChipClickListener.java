package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * The column filter sheet of the player page. Kinds 1 (this season) and 3 (previous seasons) are a
 * column chip, after whose toggle the select-all button follows the chips; kinds 2 and 0 are that
 * button, which checks every chip, or clears them all when all are checked.
 */
public final class FilterChipClickListener implements View.OnClickListener {
    public final byte kind;
    public final PlayerInfoView playerInfoView;
    public final MaterialButton selectAllButton;
    public final ChipGroup chipGroup;

    public FilterChipClickListener(PlayerInfoView playerInfoView, MaterialButton selectAllButton, ChipGroup chipGroup, byte kind) {
        this.kind = kind;
        this.playerInfoView = playerInfoView;
        this.selectAllButton = selectAllButton;
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 2: {
                // The button is selected while every chip is checked.
                boolean check = !this.selectAllButton.isSelected();
                for (int i = 0; i < this.chipGroup.getChildCount(); i++) {
                    View child = this.chipGroup.getChildAt(i);
                    if (child instanceof Chip) {
                        ((Chip) child).setChecked(check);
                    }
                }
                this.playerInfoView.updateSelectAllButton(this.selectAllButton, this.chipGroup);
                return;
            }
            case 1:
            case 3:
                this.playerInfoView.updateSelectAllButton(this.selectAllButton, this.chipGroup);
                return;
            default:
                return;
        }
    }
}
