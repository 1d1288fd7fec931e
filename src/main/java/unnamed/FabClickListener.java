package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * Taps on the pick team page's buttons. Kind 0: the team button opens or closes the chip menu.
 * Kind 1: a chip button; a playable chip asks first (bench boost and triple captain are then
 * played here, wildcard and free hit lead to the transfers), an active one is taken back, a
 * used one does nothing. Kind 2: the gameweek title leads to the points page. Kind 3 is the
 * chip dialog's answer: it plays chip.
 */
public final class FabClickListener implements View.OnClickListener, ChipInfo {
    public final byte kind;
    public final PickTeamFragment fragment;
    public final ChipInfo2.ChipName chip;

    public FabClickListener(PickTeamFragment fragment, byte kind) {
        this(fragment, ChipInfo2.ChipName.NONE, kind);
    }

    public FabClickListener(PickTeamFragment fragment, ChipInfo2.ChipName chip, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.chip = chip;
    }

    @Override
    public final void onClick(View view) {
        PickTeamFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.chipMenu.toggle(true);
                return;
            case 1: {
                ChipInfo2.ChipName name;
                int id = view.getId();
                if (id == R.id.fab1) {
                    name = ChipInfo2.ChipName.BENCH_BOOST;
                } else if (id == R.id.fab2) {
                    name = ChipInfo2.ChipName.FREE_HIT;
                } else if (id == R.id.fab3) {
                    name = ChipInfo2.ChipName.TRIPLE_CAPTAIN;
                } else {
                    name = ChipInfo2.ChipName.WILDCARD;
                }
                // The button's tag holds its state: 0 active, 1 playable, 2 used.
                Object state = view.getTag(fragment.fabMenuId);
                int chipState = state instanceof Integer ? (Integer) state : 2;
                fragment.chipMenu.a(false);
                if (chipState == 1) {
                    boolean transferChip = name == ChipInfo2.ChipName.WILDCARD || name == ChipInfo2.ChipName.FREE_HIT;
                    fragment.showChipDialog(name, transferChip ? null : new FabClickListener(fragment, name, (byte) 3));
                } else if (chipState == 0 && fragment.activeChip == name) {
                    fragment.activeChip = ChipInfo2.ChipName.NONE;
                    fragment.updateChipButtons();
                    fragment.showSaveHint();
                }
                return;
            }
            default:
                ((ActivityMain) fragment.getHostActivity()).openPointsPage(-1);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Kind 3: the chip dialog was confirmed. The chip is sent with the next team save.
        fragment.activeChip = this.chip;
        fragment.updateChipButtons();
        fragment.showSaveHint();
    }
}
