package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.melvaria.ffm2.R;

import java.util.ArrayList;

/**
 * Buttons of the cup screen: 0 previous page, 1 next page, 2 (large cups) switch between this
 * team and all teams, 3 (small cups) pick the team, 4 pick the gameweek (the pick comes back
 * through onItemClick). Every change starts again from page 1, except the page buttons.
 */
public final class TeamClickListener2 implements View.OnClickListener, OptionSelectedListener {
    public final byte kind;
    public final CupHistoryView view;

    public TeamClickListener2(CupHistoryView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    private void reload() {
        view.loadTask = new LoadTask(view, (byte) 4).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    @Override
    public final void onClick(View clicked) {
        CupHistoryView view = this.view;
        switch (this.kind) {
            case 0:
                view.page = Math.max(1, view.page - 1);
                reload();
                return;
            case 1:
                view.page = view.page + 1;
                reload();
                return;
            case 2:
                view.showAllTeams = !view.showAllTeams;
                view.page = 1;
                reload();
                return;
            case 3: {
                // Option 0 is every team; option i + 1 is entry i.
                ArrayList options = new ArrayList();
                options.add(view.activity.getString(R.string.common_label_all_teams));
                for (int i = 0; i < view.entries.size(); i++) {
                    options.add(view.entries.get(i).optString("entry_name"));
                }
                int selected = view.selectedTeam == null ? 0 : view.selectedTeam + 1;
                AppUiUtils.showBottomSheet(view.activity, view.activity.getString(R.string.common_label_team),
                        options, selected, new MultiCallbackDispatcher(view, (byte) 1));
                return;
            }
            default: {
                // Option 0 is every gameweek; option i is gameweek i.
                ArrayList options = new ArrayList();
                options.add(view.activity.getString(R.string.common_label_all_gameweeks));
                int last = AppDataStore.instance.getEventCount();
                for (int gameweek = 1; gameweek <= last; gameweek++) {
                    options.add(view.activity.getString(R.string.common_label_gameweek_prefix) + gameweek);
                }
                int selected = view.selectedGameweek == null ? 0 : view.selectedGameweek;
                AppUiUtils.showBottomSheet(view.activity, view.activity.getString(R.string.common_label_gameweek),
                        options, selected, this);
                return;
            }
        }
    }

    @Override
    public final void onItemClick(int index) {
        view.selectedGameweek = index == 0 ? null : index;
        view.page = 1;
        reload();
    }
}
