package unnamed;

import android.os.AsyncTask;
import android.view.MenuItem;

/**
 * Toolbar actions of the news tab; kind picks which: 0 refresh, 1 add a custom feed, 2 the news
 * disclaimer.
 */
public final class NewsActionListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final NewsRssFragment fragment;

    public NewsActionListener(NewsRssFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        NewsRssFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                // A load already running is left to finish instead of starting a second one.
                AsyncTask task = fragment.loadTask;
                if (task == null || task.getStatus() != AsyncTask.Status.RUNNING) {
                    fragment.loadTask = new NewsFetchTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
                return true;
            }
            case 1:
                fragment.showEditDialog(null);
                return true;
            case 2:
                AppDataStore.instance.showDisclaimer(fragment.activity, null, "newsRssDontShowDisclaimer");
                return true;
            default:
                return false;
        }
    }
}
