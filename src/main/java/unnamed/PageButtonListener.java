package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.melvaria.ffm2.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Taps on a head-to-head league's screen. Matches tab: 0 previous page, 1 next page, 2 pick the
 * team to show matches of, 3 pick the gameweek (that pick comes back through onItemClick). Kinds 4
 * (new entries) and 5 (standings) are entry rows: their tag is the entry id, whose team opens.
 */
public final class PageButtonListener implements View.OnClickListener, OptionSelectedListener {
    public final byte kind;
    public final H2hStandingsView view;

    public PageButtonListener(H2hStandingsView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    private void loadMatches() {
        view.loadTask = new LeagueLoadTask(view, 3, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public final void onClick(View clicked) {
        H2hStandingsView view = this.view;
        switch (this.kind) {
            case 0:
                view.matchesPage = Math.max(1, view.matchesPage - 1);
                loadMatches();
                return;
            case 1:
                view.matchesPage = view.matchesPage + 1;
                loadMatches();
                return;
            case 2: {
                // Option 0 is every team; option i + 1 is teamList entry i.
                ArrayList options = new ArrayList();
                options.add(view.activity.getString(R.string.common_label_all_teams));
                for (Object team : view.teamList) {
                    options.add(((JSONObject) team).optString("entry_name"));
                }
                int selected = view.teamFilter == null ? 0 : view.teamFilter + 1;
                AppUiUtils.showBottomSheet(view.activity, view.activity.getString(R.string.common_label_team),
                        options, selected, new MultiCallbackDispatcher(view, (byte) 5));
                return;
            }
            case 3: {
                // Option 0 is every gameweek; option i is gameweek scoringStartGameweek + i - 1.
                ArrayList options = new ArrayList();
                options.add(view.activity.getString(R.string.common_label_all_gameweeks));
                int last = AppDataStore.instance.getEventCount();
                for (int gameweek = view.scoringStartGameweek; gameweek <= last; gameweek++) {
                    options.add(view.activity.getString(R.string.common_label_gameweek_prefix) + gameweek);
                }
                int selected = view.gameweekFilter == null ? 0 : view.gameweekFilter - view.scoringStartGameweek + 1;
                AppUiUtils.showBottomSheet(view.activity, view.activity.getString(R.string.common_label_gameweek),
                        options, selected, this);
                return;
            }
            default:
                view.activity.openGameweekPage((String) clicked.getTag(), null);
                return;
        }
    }

    @Override
    public final void onItemClick(int index) {
        H2hStandingsView view = this.view;
        // Same mapping as the team pick: 0 means no filter.
        view.gameweekFilter = index == 0 ? null : view.scoringStartGameweek + index - 1;
        view.matchesPage = 1;
        loadMatches();
    }
}
