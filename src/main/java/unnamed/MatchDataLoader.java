/*
 * Fetches the data behind one fixture's detail section off the UI thread, then shows it.
 * onPreExecute shows the spinner; doInBackground enqueues the API requests and waits on m_sync
 * until all seven flags in its loop condition are true. onPostExecute, if the task and activity
 * are still alive, either raises a connection-error dialog or marks lineups loaded, reveals the
 * scroll view and binds the stats sections. The flags and m_sync are shared with the request
 * callbacks, each of which receives this loader.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.melvaria.ffm2.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class MatchDataLoader extends AsyncTask<Void, Void, Void> {
    public boolean awayRosterLoaded;
    public boolean hasError;
    public boolean isNotLive;
    public boolean awayStatsLoaded;
    public boolean awayScoreLoaded;
    public boolean homeRosterLoaded;
    public boolean homeStatsLoaded;
    public boolean homeScoreLoaded;
    public final Object m_sync = new Object();
    public final View scrollView;
    public final FixtureDetailView host;
    public final ViewGroup container;
    public final ProgressBar _progressIndicator;

    public MatchDataLoader(FixtureDetailView context, ViewGroup vSection) {
        super();
        host = context;
        container = vSection;
        _progressIndicator = (ProgressBar) vSection.findViewById(R.id.progressBar);
        scrollView = vSection.findViewById(R.id.scrollView);
    }

    @Override
    public final Void doInBackground(Void... arg0) {
        try {
            // Today's date in UTC as year-month-day, with Locale.US so the digits are ASCII; it is
            // sent with each team id to fetchTeamFixtures.
            final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            isoDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            AppDataStore data = AppDataStore.instance;
            int compSeasonId = (int) data.getRemoteConfig().e("plCompSeasonId");

            String status = host.matchDetails.optString("status");
            // Only status L or C, compared case-insensitively, triggers the gameweek request; any
            // other status just sets isNotLive.
            if (!status.equalsIgnoreCase("L") && !status.equalsIgnoreCase("C")) {
                isNotLive = true;
            } else {
                data.getFootballApi().fetchGameweek(host.gameweek).enqueue(new MatchDataCallback(this, (byte) 0));
            }

            // Each request gets its own MatchDataCallback with a distinct byte tag from 0 to 6,
            // and enqueue is asynchronous, so this thread goes straight on to the wait.
            data.getFootballApi().fetchTeams(host.homeTeamId + "," + host.awayTeamId).enqueue(new MatchDataCallback(this, (byte) 4));
            data.getFootballApi().fetchTeamFixtures(host.homeTeamId, isoDateFormat.format(new Date())).enqueue(new MatchDataCallback(this, (byte) 1));
            data.getFootballApi().fetchTeamFixtures(host.awayTeamId, isoDateFormat.format(new Date())).enqueue(new MatchDataCallback(this, (byte) 5));
            data.getFootballApi().fetchTeamSeason(host.homeTeamId, compSeasonId).enqueue(new MatchDataCallback(this, (byte) 2));
            data.getFootballApi().fetchSeason(compSeasonId, 0).enqueue(new MatchDataCallback(this, (byte) 6));
            data.getFootballApi().fetchTeamSeason(host.awayTeamId, compSeasonId).enqueue(new MatchDataCallback(this, (byte) 3));

            // Block until every request callback has reported back
            synchronized (m_sync) {
                // wait() releases m_sync until another thread notifies on it; the whole condition
                // is re-checked after every wake-up, so early or spurious wake-ups just wait
                // again.
                while (!isNotLive || !homeScoreLoaded || !awayScoreLoaded || !homeStatsLoaded || !awayStatsLoaded || !homeRosterLoaded || !awayRosterLoaded) {
                    m_sync.wait();
                }
            }
        } catch (Exception ex) {
            // Any failure, an interrupted wait included, marks the load as failed and records a
            // wrapped exception carrying the team ids and kickoff date, with the original stack
            // trace kept.
            hasError = true;
            Exception ex2 = new Exception(ex + " \nmTeam1Id: " + host.team1Id + " \nmTeam2Id: " + host.team2Id + " \nmStartDate: " + host.kickoffDate);
            ex2.setStackTrace(ex.getStackTrace());
            AppDataStore.instance.lastError = ex2;
            ex2.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        final FixtureDetailView cardStack = host;
        final AsyncTask loadTask = cardStack.statsTask;
        final Activity act = cardStack.activity;

        // UI work is skipped when the host's stats task was cancelled or the activity is finishing
        // or destroyed, so no views or dialogs are touched for a dead screen.
        if (loadTask == null || !loadTask.isCancelled()) {
            if (!act.isFinishing() && !act.isDestroyed()) {
                _progressIndicator.setVisibility(View.GONE);
                if (hasError) {
                    hasError = false;
                    AppDataStore.instance.createConnectionErrorDialog(act, new DialogClickListener2(MatchDataLoader.this, (byte)19));
                } else {
                    cardStack.lineupsLoaded = true;
                    scrollView.setVisibility(View.VISIBLE);
                    cardStack.bindStatsSections(container);
                }
            }
        }
    }

    @Override
    public final void onPreExecute() {
        // 0 and 8 are View.VISIBLE and View.GONE: the spinner shows and the content stays hidden
        // until onPostExecute swaps them.
        _progressIndicator.setVisibility(0);
        scrollView.setVisibility(8);
    }
}
