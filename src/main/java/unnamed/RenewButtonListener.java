package unnamed;

import android.os.AsyncTask;
import android.view.View;

/**
 * The buttons of a renewable league's row in the renew panel; kind 0 renews the league, kind 1
 * deletes it. The row leaves the list once the request succeeded.
 */
public final class RenewButtonListener implements View.OnClickListener {
    public final byte kind;
    public final LoadTask task;
    public final String leagueId;
    public final View row;

    public RenewButtonListener(LoadTask task, String leagueId, View row, byte kind) {
        this.kind = kind;
        this.task = task;
        this.leagueId = leagueId;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        LeagueViewState panel = (LeagueViewState) this.task.target;
        switch (this.kind) {
            case 0:
            case 1:
                new LeagueTask(panel, this.leagueId, this.kind == 0, this.row).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            default:
                return;
        }
    }
}
