/*
 * Hides the activity's bottom sheet on a click, then opens either the gameweek history or the
 * transfer history for one manager entry. The fixed mode byte chooses which screen opens. The
 * fragment supplies the team name and, for transfers, its cached transfer list.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.melvaria.ffm2.ActivityMain;

import java.util.ArrayList;

public final class MainClickListener implements View.OnClickListener {
    public final byte mode;
    public final ActivityMain activity;

    public final PointsGridFragment fragment;


    public MainClickListener(PointsGridFragment fragment, ActivityMain activity, byte mode)
    {
        this.mode = mode;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        byte mode  = this.mode;
        ActivityMain activity = this.activity;
        PointsGridFragment fragment = this.fragment;
        // Mode 0 opens the gameweek history, any other mode the transfer history
        switch (mode)
        {
            case 0:
            {
                // The bottom sheet is closed before either history screen opens.
                activity.hideBottomSheet();
                // TextUtils.isEmpty treats null and "" alike, so an unset shared
                // GameweekPageView.entryId falls back to the stored manager id from AppDataStore.
                String entryId = TextUtils.isEmpty(GameweekPageView.entryId)
                        ? AppDataStore.instance.getManagerId()
                        : GameweekPageView.entryId;
                activity.openGameweekHistory(entryId, fragment.teamName);
                break;
            }
            default:
            {
                activity.hideBottomSheet();
                final String entryId = TextUtils.isEmpty(GameweekPageView.entryId)
                        ? AppDataStore.instance.getManagerId()
                        : GameweekPageView.entryId;
                // The fragment's cached transfer list is handed over as it stands, without being
                // fetched or checked here.
                final ArrayList cache = fragment.cachedTransfers;

                activity.openTransferHistory(entryId, fragment.teamName, cache);
            }
        }

    }
}
