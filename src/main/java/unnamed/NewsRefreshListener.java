package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The news page's pull-to-refresh and its page-height callback. A refresh fetches every selected
 * feed again and records the time, as the timed reload does. The page height becomes the list's
 * minimum height, so a short or empty list can still be pulled down.
 */
public final class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener, HeightCallback {
    public final NewsRssFragment fragment;

    public NewsRefreshListener(NewsRssFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        NewsRssFragment fragment = this.fragment;
        AppUiUtils.performHapticFeedback(fragment.swipeRefresh);
        SharedPreferences.Editor editor = AppDataStore.instance.preferences.edit();
        editor.putLong("lastNewsRssDataLoadedTime", System.currentTimeMillis());
        editor.apply();
        if (fragment.loadTask != null) {
            fragment.loadTask.cancel(true);
        }
        fragment.loadTask = new NewsFetchTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public final void onHeight(int height) {
        fragment.recyclerView.setMinimumHeight(height);
    }
}
