package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;

import org.json.JSONArray;

import okhttp3.ResponseBody;

/**
 * Loads the data of the price changes screen: the players' current prices (the game's static data)
 * or, in the recent mode, the latest price changes. With backgroundOnly the thin bar shows the load
 * and the table stays usable; otherwise the spinner replaces the table.
 */
public final class PriceChangesLoadTask extends AsyncTask {
    public final PriceChangesView view;
    public final boolean firstLoad;
    public final boolean backgroundOnly;
    public final boolean recent;
    public boolean failed;

    public PriceChangesLoadTask(PriceChangesView view, boolean firstLoad, boolean backgroundOnly, boolean recent) {
        this.view = view;
        this.firstLoad = firstLoad;
        this.backgroundOnly = backgroundOnly;
        this.recent = recent;
    }

    @Override
    protected final void onPreExecute() {
        view.setLoadingState(true, backgroundOnly);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        AppDataStore store = AppDataStore.instance;
        try {
            if (recent) {
                retrofit2.Response<ResponseBody> response = store.getApiService().getPriceChanges().execute();
                view.recentPicks = new JSONArray(response.body().string());
            } else {
                store.fetchBootstrap();
            }
            // The time of the last successful fetch decides when opening the screen fetches again.
            store.lastFetchTime = SystemClock.elapsedRealtime();
        } catch (Exception e) {
            e.printStackTrace();
            store.lastError = e;
            failed = true;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        view.setLoadingState(false, backgroundOnly);
        if (isCancelled()) return;
        if (failed) {
            AppDataStore.instance.createConnectionErrorDialog(view.activity, null);
            return;
        }
        view.updateDeadlines();
        view.reloadPlayers();
    }
}
