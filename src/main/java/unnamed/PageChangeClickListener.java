/*
 * Click handler for the paging controls of a LeagueStandingsView, where the clicked TextView's
 * Integer tag holds the current page. The mode selects one of four actions: a step back (mode 0)
 * or forward (mode 1) through the entries pages, or a step back (mode 2) or forward (any other
 * mode) through the standings pages. After setting the page it starts a LeagueLoadTask on the
 * AsyncTask thread pool and stores that task on the owner as dataTask.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

public final class PageChangeClickListener implements View.OnClickListener {

    public final byte mode;
    public final LeagueStandingsView owner;
    public final TextView view;

    public PageChangeClickListener(LeagueStandingsView owner, TextView view, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        byte mode = this.mode;
        View view = this.view;
        LeagueStandingsView owner = this.owner;
        switch (mode) {
            case 0:
                int page = (Integer) view.getTag();
                owner.entriesPage = page;
                // The previous page is clamped at 1: tag 3 gives 2, while tags 1, 0 or negatives
                // give 1.
                owner.entriesPage = page <= 1 ? 1 : page - 1;
                owner.dataTask = new LeagueLoadTask(owner, 3, (byte) 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            case 1:
                // The next page has no upper bound here; for example, tag 5 gives 6.
                owner.entriesPage = (Integer) view.getTag() + 1;
                owner.dataTask = new LeagueLoadTask(owner, 3, (byte) 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            case 2:
                int page2 = (Integer) view.getTag();
                owner.standingsPage = page2;
                owner.standingsPage = page2 <= 1 ? 1 : page2 - 1;
                // The standings branches pass 2 to LeagueLoadTask where the entries branches pass
                // 3, with the same byte 1.
                owner.dataTask = new LeagueLoadTask(owner, 2, (byte) 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            default:
                owner.standingsPage = (Integer) view.getTag() + 1;
                owner.dataTask = new LeagueLoadTask(owner, 2, (byte) 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
        }
    }
}
