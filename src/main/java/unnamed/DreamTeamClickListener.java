package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;

/**
 * Taps that open a gameweek's dream team or a player, chosen by kind. Kind 0 (status page) and
 * kind 4 (a team's gameweek history) open the dream team of gameweek id; kind 3 (a fixture's
 * stats) opens player id. Built with a player and an activity, it is the compare button of a
 * player sheet: the player joins the comparison and the compare screen opens.
 */
public final class DreamTeamClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final int id;

    public DreamTeamClickListener(Object target, int id, byte kind) {
        this.kind = kind;
        this.target = target;
        this.id = id;
    }

    public DreamTeamClickListener(int playerId, BottomSheetActivity activity) {
        this.kind = 5;
        this.target = activity;
        this.id = playerId;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((StatusFragment) this.target).activity.openDreamTeam(this.id, 0);
                return;
            case 3:
                ((FixturesView) this.target).activity.openPlayerInfo(this.id, null);
                return;
            case 4:
                ((GameweekHistoryView) this.target).activity.openDreamTeam(this.id, 0);
                return;
            default: {
                BottomSheetActivity activity = (BottomSheetActivity) this.target;
                activity.hideBottomSheet();
                if (!ComparePlayersView.selectedIds.contains(this.id)) {
                    ComparePlayersView.selectedIds.add(this.id);
                }
                if (activity instanceof ActivityMain) {
                    ((ActivityMain) activity).openComparePlayers(false);
                }
                return;
            }
        }
    }
}
