package unnamed;

import android.os.AsyncTask;
import android.view.View;
import android.widget.FrameLayout;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the TV broadcasters of the fixtures page's gameweek from the football data service.
 * When the list arrives it is kept on the page (broadcasts), and the broadcaster button of the
 * fixture sheet open last is shown if that fixture (fixtureId) has broadcasters.
 */
public final class BroadcastersTask extends AsyncTask<Void, Void, JSONArray> {
    public final FixturesView view;
    public FrameLayout buttonLayout;
    public int fixtureId;

    public BroadcastersTask(FixturesView view) {
        this.view = view;
    }

    @Override
    public final JSONArray doInBackground(Void... params) {
        try {
            AppDataStore store = AppDataStore.instance;
            int compSeasonId = (int) store.getRemoteConfig().getLong("plCompSeasonId");
            retrofit2.Response response = store.getFootballApi().getBroadcasters(compSeasonId, view.gameweek).execute();
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            return new JSONObject(((ResponseBody) response.body()).string()).optJSONArray("content");
        } catch (Exception e) {
            AppDataStore.instance.lastError = e;
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(JSONArray broadcasts) {
        if (broadcasts == null) {
            return;
        }
        view.broadcasts = broadcasts;
        if (buttonLayout == null) {
            return;
        }
        for (int i = 0; i < broadcasts.length(); i++) {
            JSONObject item = broadcasts.optJSONObject(i);
            JSONObject fixture = item == null ? null : item.optJSONObject("fixture");
            if (fixture != null && fixture.optInt("id") == fixtureId) {
                buttonLayout.setVisibility(View.VISIBLE);
                buttonLayout.findViewById(com.melvaria.ffm2.R.id.btn1).setOnClickListener(new ActionClickListener2(view, item.optJSONArray("broadcasters"), (byte) 20));
                return;
            }
        }
    }
}
