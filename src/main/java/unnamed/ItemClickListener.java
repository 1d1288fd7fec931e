/*
 * Click handler for an item in the compare-players list, holding the adapter, the item's position
 * and a mode byte. Mode 0 removes that player from the shared ComparePlayersView.selectedIds list
 * and then refreshes, reopens or closes the compare UI. Any other mode hides the bottom sheet and
 * opens details for that player in the host activity.
 */
package unnamed;

import android.view.View;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivitySquadSelection;

import java.util.ArrayList;

public final class ItemClickListener implements android.view.View.OnClickListener {
    public final byte switchingId;
    public final ComparePlayersAdapter adapter;
    /**
     * Index into ComparePlayersView.selectedIds, read when the click happens; if the list has
     * changed since this listener was made, it may point to another player or be out of range.
     */
    public final int position;

    public ItemClickListener(ComparePlayersAdapter comparePlayersAdapter, int i, byte b) {
        this.switchingId = b;
        this.adapter = comparePlayersAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.switchingId;
        int i = this.position;
        ComparePlayersAdapter comparePlayersAdapter = this.adapter;
        switch (b) {
            case 0:
                BottomSheetActivity bottomSheetActivity = comparePlayersAdapter.context;
                ArrayList arrayList = ComparePlayersView.selectedIds;
                // Calls remove(Object) with the element found at the position, so it removes the
                // first equal entry rather than going through remove(int).
                arrayList.remove(arrayList.get(i));
                ChipInfo taskExecutor = comparePlayersAdapter.playerClickListener;
                // When a click listener is attached, an emptied list closes the compare screen in
                // the host activity, and otherwise the listener is asked to refresh.
                if (taskExecutor != null) {
                    if (arrayList.isEmpty()) {
                        if (bottomSheetActivity instanceof ActivityMain) {
                            ((ActivityMain) bottomSheetActivity).closeComparePlayers();
                            return;
                        } else {
                            if (bottomSheetActivity instanceof ActivitySquadSelection) {
                                ((ActivitySquadSelection) bottomSheetActivity).closeOverlay();
                                return;
                            }
                            // Any other host type does nothing once the list is empty.
                            return;
                        }
                    }
                    taskExecutor.onRefresh();
                    return;
                }
                // Without a listener, the sheet is shown again for the remaining players, or
                // simply hidden if none are left.
                if (!arrayList.isEmpty()) {
                    AppDataStore.showComparePlayersSheet(bottomSheetActivity);
                    return;
                }
                bottomSheetActivity.hideBottomSheet();
                return;
            default:
                BottomSheetActivity bottomSheetActivity2 = comparePlayersAdapter.context;
                // The sheet is hidden first for every host, but only ActivityMain and
                // ActivitySquadSelection go on to open the player's details.
                bottomSheetActivity2.hideBottomSheet();
                if (bottomSheetActivity2 instanceof ActivityMain) {
                    ((ActivityMain) bottomSheetActivity2).openPlayerInfo((Integer) ComparePlayersView.selectedIds.get(i), null);
                    return;
                } else {
                    if (bottomSheetActivity2 instanceof ActivitySquadSelection) {
                        ((ActivitySquadSelection) bottomSheetActivity2).showInfoPanel((Integer) ComparePlayersView.selectedIds.get(i), null);
                        return;
                    }
                    return;
                }
        }
    }
}
