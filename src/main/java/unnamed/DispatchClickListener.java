/*
 * Handles clicks for several screens by switching on the kind byte given at construction, together
 * with a target, a payload and an int index. Each case casts target and payload to the types it
 * expects, so a listener built with a kind that doesn't match its objects fails with a
 * ClassCastException on click. Most cases hide the host activity's bottom sheet before opening
 * another page, passing a value to a callback or showing an error dialog.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: values 0 to 4 each pick a case, and every other value falls
     * through to the default.
     */
    public final byte kind;
    public final Object target;
    public final Object payload;
    public final int index;

    public DispatchClickListener(FrameLayout layout, int index, Serializable serializable, byte kind) {
        this.kind = kind;
        this.target = layout;
        this.index = index;
        this.payload = serializable;
    }

    public DispatchClickListener(Object target, Object payload, int index, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The entry id (from index) and the fragment's gameweek both go to openGameweekPage as
            // decimal strings, so index 123 and gameweek 5 become "123" and "5".
            case 0:
                PointsGridFragment fragment = (PointsGridFragment) this.target;
                ActivityMain activity = (ActivityMain) this.payload;
                int entryId = this.index;
                activity.hideBottomSheet();
                activity.openGameweekPage(Integer.toString(entryId), Integer.toString(fragment.gameweek));
                return;
            case 1:
                BottomSheetActivity bottomSheetActivity = (BottomSheetActivity) this.target;
                SliderCallback sliderCallback = (SliderCallback) this.payload;
                // The index is the value handed to the callback, and the sheet is hidden first.
                bottomSheetActivity.hideBottomSheet();
                sliderCallback.onValue(this.index);
                return;
            case 2:
                PlayerInfoView playerInfoView = (PlayerInfoView) this.target;
                JSONObject fixture = (JSONObject) this.payload;
                int matchId = this.index;
                BottomSheetActivity playerActivity = playerInfoView.activity;
                // Only an ActivityMain host opens fixtures, and any other activity leaves the
                // click without effect.
                if (playerActivity instanceof ActivityMain) {
                    ActivityMain activityMain = (ActivityMain) playerActivity;
                    activityMain.hideBottomSheet();
                    // openFixtures takes the home team first. If is_home is missing, optBoolean gives
                    // false and the player's team is treated as away. A missing team id comes
                    // through as 0.
                    if (fixture.optBoolean("is_home")) {
                        activityMain.openFixtures(matchId, playerInfoView.teamId, fixture.optInt("team_a"));
                        return;
                    } else {
                        activityMain.openFixtures(matchId, fixture.optInt("team_h"), playerInfoView.teamId);
                        return;
                    }
                }
                return;
            case 3:
                PriceChangesView priceChangesView = (PriceChangesView) this.target;
                ArrayList buttons = (ArrayList) this.payload;
                int mode = this.index;
                // Clicking the filter that is already selected does nothing, which avoids a
                // reload.
                if (priceChangesView.filterMode != mode) {
                    // filterMode is updated before the loop so each button is styled against the
                    // new mode: with mode 2, only the button at list position 2 is marked
                    // selected.
                    priceChangesView.filterMode = mode;
                    for (int i = 0; i < buttons.size(); i++) {
                        priceChangesView.styleFilterButton((MaterialButton) buttons.get(i), i == priceChangesView.filterMode);
                    }
                    priceChangesView.updateFilterLabels();
                    priceChangesView.reloadPlayers();
                    return;
                }
                return;
            case 4:
                TransferListView transferListView = (TransferListView) this.target;
                JSONObject player = (JSONObject) this.payload;
                int playerId = this.index;
                transferListView.activity.hideBottomSheet();
                // optInt turns a missing element_type into 0, which counts as the same position
                // only if the entry's elementType is also 0.
                boolean samePosition = player.optInt("element_type") == transferListView.entry.elementType;
                ArrayList myTeamPlayers = transferListView.myTeamPlayers;
                boolean alreadyInTeam = false;
                // This is a linear search of the current squad by elementId, and it stops at the
                // first match.
                for (int i = 0; i < myTeamPlayers.size(); i++) {
                    if (((CellData) myTeamPlayers.get(i)).elementId == playerId) {
                        alreadyInTeam = true;
                        break;
                    }
                }
                // Position is checked first. A player of another position gets the position error
                // even if already in the team, and only a same-position player not in the team is
                // handed to the activity.
                if (samePosition) {
                    if (!alreadyInTeam) {
                        BottomSheetActivity transferActivity = transferListView.activity;
                        // ActivityMain closes the transfer list with the player and
                        // ActivitySquadSelection refreshes with it, while any other host does
                        // nothing.
                        if (transferActivity instanceof ActivityMain) {
                            ((ActivityMain) transferActivity).closeTransferList(player);
                        } else if (transferActivity instanceof ActivitySquadSelection) {
                            ((ActivitySquadSelection) transferActivity).refreshAfterUpdate(player);
                        }
                    } else if (alreadyInTeam) {
                        // Each error message is shown through a new dialog with a single OK
                        // button, passed to AppDataStore.instance for display.
                        AppDialog dlg = new DialogBuilder(transferListView.activity).create();
                        String message = transferListView.activity.getString(R.string.transfer_error_already_in_team);
                        dlg.setMessage(message);
                        dlg.setButton(-3, dlg.getContext().getString(R.string.common_button_ok), new DialogDismissListener((byte) 6));
                        AppDataStore.instance.showDialog(dlg);
                    }
                } else {
                    AppDialog dlg2 = new DialogBuilder(transferListView.activity).create();
                    String message2 = transferListView.activity.getString(R.string.transfer_error_different_position);
                    dlg2.setMessage(message2);
                    dlg2.setButton(-3, dlg2.getContext().getString(R.string.common_button_ok), new DialogDismissListener((byte) 5));
                    AppDataStore.instance.showDialog(dlg2);
                }
                return;
            default:
                TransferListView listView = (TransferListView) this.target;
                AtomicReference selectedPlayer = (AtomicReference) this.payload;
                int slot = this.index;
                // The player is read from the AtomicReference only now, at click time, so whatever
                // was last set into it is opened rather than the value held at construction.
                listView.activity.hideBottomSheet();
                BottomSheetActivity panelActivity = listView.activity;
                if (panelActivity instanceof ActivityMain) {
                    ((ActivityMain) panelActivity).openPlayerInfo(slot, (JSONObject) selectedPlayer.get());
                } else if (panelActivity instanceof ActivitySquadSelection) {
                    ((ActivitySquadSelection) panelActivity).showInfoPanel(slot, (JSONObject) selectedPlayer.get());
                }
                return;
        }
    }
}
