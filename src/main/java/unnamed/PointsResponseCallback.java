package unnamed;

import com.melvaria.ffm2.ServiceFCM;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Takes one account's picks for the gameweek of a points push: the players picked become the
 * account's points team (the "pt-" topics it follows), then the account counts as processed.
 */
public final class PointsResponseCallback implements Callback<ResponseBody> {
    public final ServiceFCM service;
    public final UserSettings settings;
    public final int gw;
    public final ServiceFCM context;
    public final AtomicInteger counter;
    public final PointsCallback callback;

    public PointsResponseCallback(ServiceFCM service, UserSettings settings, int gw, ServiceFCM context, AtomicInteger counter, PointsCallback callback) {
        this.service = service;
        this.settings = settings;
        this.gw = gw;
        this.context = context;
        this.counter = counter;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                JSONArray picks = new JSONObject(response.body().string()).optJSONArray("picks");
                if (picks != null) {
                    JSONArray elements = new JSONArray();
                    for (int i = 0; i < picks.length(); i++) {
                        elements.put(picks.optJSONObject(i).optString("element"));
                    }
                    this.settings.notificationPointsTeam = elements;
                    this.settings.notificationPointsTeamGw = this.gw;
                    // The store's prefs are set up first, as the push handler does before its writes.
                    AppDataStore.instance.initPrefs(this.context);
                    AppDataStore.instance.saveAccount(this.settings);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ServiceFCM.finishOneAccount(this.context, this.counter, this.callback);
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        ServiceFCM.finishOneAccount(this.context, this.counter, this.callback);
    }
}
