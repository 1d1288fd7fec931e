package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

/**
 * The captain (kind 0) and vice captain (kind 1) actions of a player's sheet on the pick team
 * page. The chosen player takes the role from whoever had it; a vice captain made captain (or
 * the reverse) hands his old role to the previous holder.
 */
public final class CaptainClickListener implements View.OnClickListener {
    public final byte kind;
    public final PickTeamFragment fragment;
    public final ActivityMain activity;
    public final CellData cell;

    public CaptainClickListener(PickTeamFragment fragment, ActivityMain activity, CellData cell, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
        this.cell = cell;
    }

    @Override
    public final void onClick(View view) {
        activity.hideBottomSheet();
        CellData chosen = this.cell;
        switch (this.kind) {
            case 0: {
                boolean wasVice = chosen.isViceCaptain;
                for (CellData other : fragment.playerCells) {
                    if (other != chosen && other.isCaptain) {
                        other.isCaptain = false;
                        if (wasVice) {
                            other.isViceCaptain = true;
                        }
                    }
                }
                chosen.isCaptain = true;
                chosen.isViceCaptain = false;
                break;
            }
            default: {
                boolean wasCaptain = chosen.isCaptain;
                for (CellData other : fragment.playerCells) {
                    if (other != chosen && other.isViceCaptain) {
                        other.isViceCaptain = false;
                        if (wasCaptain) {
                            other.isCaptain = true;
                        }
                    }
                }
                chosen.isViceCaptain = true;
                chosen.isCaptain = false;
                break;
            }
        }
        // The sorted starter and bench copies are taken again from the changed cells.
        fragment.splitCells();
        fragment.showSaveHint();
    }
}
