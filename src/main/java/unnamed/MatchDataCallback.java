package unnamed;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers of the match-detail requests MatchDataLoader starts. kind picks which request this
 * answers, which field of the fixture screen takes the body and which flag of the loader is set.
 * Every answer, failed or not, sets its flag and wakes the loader, so its wait always ends; a
 * failed call also marks the loader as failed.
 */
public final class MatchDataCallback implements Callback<ResponseBody> {
    public final byte kind;
    public final MatchDataLoader loader;

    public MatchDataCallback(MatchDataLoader loader, byte kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // An unsuccessful answer leaves its field null, so its card stays hidden.
            if (response.isSuccessful() && response.body() != null) {
                JSONObject json = new JSONObject(response.body().string());
                FixtureDetailView host = loader.host;
                switch (this.kind) {
                    case 0:
                        // The gameweek answer is only awaited; nothing of it is shown.
                        break;
                    case 1:
                        host.homeFormGuide = json;
                        break;
                    case 2:
                        host.playerSeasonStats = json;
                        break;
                    case 3:
                        host.opponentSeasonStats = json;
                        break;
                    case 4:
                        host.headToHead = json;
                        break;
                    case 5:
                        host.awayFormGuide = json;
                        break;
                    default:
                        host.leagueTable = json;
                        break;
                }
            }
        } catch (Exception e) {
            AppDataStore.instance.lastError = e;
            e.printStackTrace();
        }
        done();
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        loader.hasError = true;
        t.printStackTrace();
        done();
    }

    public final void done() {
        synchronized (loader.m_sync) {
            switch (this.kind) {
                case 0:
                    loader.isNotLive = true;
                    break;
                case 1:
                    loader.homeScoreLoaded = true;
                    break;
                case 2:
                    loader.homeStatsLoaded = true;
                    break;
                case 3:
                    loader.awayStatsLoaded = true;
                    break;
                case 4:
                    loader.homeRosterLoaded = true;
                    break;
                case 5:
                    loader.awayScoreLoaded = true;
                    break;
                default:
                    loader.awayRosterLoaded = true;
                    break;
            }
            loader.m_sync.notifyAll();
        }
    }
}
