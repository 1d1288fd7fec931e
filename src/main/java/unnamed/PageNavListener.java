/*
 * Steps a head-to-head league list one page back or forward and reloads it. The current page is
 * read from the label's Integer tag, so the label must carry one before any click, or the unboxing
 * throws. Each click replaces owner.loadTask with a new LeagueLoadTask: mode 2 reloads standings
 * and mode 4 reloads new entries.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

/**
 * Page buttons of a head-to-head league's lists. The page label's tag holds the page shown.
 * 0 previous and 1 next standings page, 2 previous and 3 next page of new entries.
 */
public final class PageNavListener implements View.OnClickListener {
    public final byte kind;
    public final H2hStandingsView owner;
    public final TextView pageView;

    public PageNavListener(H2hStandingsView owner, TextView pageView, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        H2hStandingsView owner = this.owner;
        int page = (Integer) pageView.getTag();
        switch (this.kind) {
            case 0:
                // Previous never goes below page 1. On page 1 or lower it reloads page 1, and from
                // page 3 it loads page 2.
                owner.standingsPage = page <= 1 ? 1 : page - 1;
                owner.loadTask = new LeagueLoadTask(owner, 2, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            case 1:
                owner.standingsPage = page + 1;
                owner.loadTask = new LeagueLoadTask(owner, 2, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            case 2:
                owner.newEntriesPage = page <= 1 ? 1 : page - 1;
                owner.loadTask = new LeagueLoadTask(owner, 4, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            default:
                owner.newEntriesPage = page + 1;
                owner.loadTask = new LeagueLoadTask(owner, 4, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
        }
    }
}
