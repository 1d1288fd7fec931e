/*
 * Runs one of several background jobs chosen by the mode byte, using AsyncTask's three phases.
 * onPreExecute shows a progress dialog or inline bar on the UI thread, doInBackground does network
 * and JSON work through AppDataStore.instance, and onPostExecute reports the result on the target.
 * The target is cast to a different screen or view type per mode, so a constructor's mode and
 * target must match. The failed and payload fields carry state between the phases.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivitySquadSelection;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActivityHolder extends AsyncTask {
    /**
     * Selects the job: 0, 1, 2, 3 and 4 have their own branches, and every other value falls to
     * the transfer-history branch in all three phases.
     */
    public final byte mode;
    /**
     * Set in doInBackground and read in onPostExecute, which AsyncTask runs in that order. Modes
     * 2, 3, 4 and the default branch reset it to false after reporting a failure.
     */
    public boolean failed = false;
    /**
     * Modes 0, 1, 2 and 4 overwrite this in onPreExecute with the progress dialog, so any
     * constructor value is lost for them. Mode 3 reads it as an optional player-summary JSONObject
     * and the default mode as an optional ArrayList of cached transfers; null makes them fetch
     * from the API.
     */
    public Object payload;
    /**
     * Cast per mode: ActivityChat (0), ActivitySquadSelection (1), H2hStandingsView (2),
     * PlayerInfoView (3), LeagueStandingsView (4), TransferHistoryView (any other value).
     */
    public final KeyEvent.Callback target;

    /**
     * Form for jobs that take input data up front, which only mode 3 and the default mode read.
     */
    public ActivityHolder(FrameLayout view, Object payload, byte b) {
        super();
        this.mode = b;
        this.target = view;
        this.payload = payload;
    }

    /**
     * Returns null in every mode. Results reach the caller only through writes to the target's
     * fields or AppDataStore, and errors only through failed, plus lastError in modes 1, 3 and the
     * default mode. Network and parsing exceptions are caught inside each branch.
     */
    @Override
    public final Object doInBackground(Object[] params) {
        int i = 0;
        KeyEvent.Callback target = this.target;
        switch (this.mode) {
            case 0:
                try {
                    // The login result is not checked here; onPostExecute later uses
                    // AppDataStore.instance.playerInfo to decide whether to move on.
                    AppDataStore.instance.login((ActivityChat) target);
                } catch (Exception e) {
                    e.printStackTrace();
                    this.failed = true;
                }
                return null;
            case 1:
                try {
                    AppDataStore appDataStore = AppDataStore.instance;
                    appDataStore.fetchBootstrap();
                    // fetchBootstrap can return normally without filling bootstrap, so a null
                    // bootstrap also counts as failure and gets a lastError for the error dialog.
                    if (appDataStore.bootstrap == null) {
                        this.failed = true;
                        appDataStore.lastError = new Exception("Could'nt load static fantasy");
                    }
                } catch (Exception e) {
                    this.failed = true;
                    AppDataStore.instance.lastError = e;
                    e.printStackTrace();
                }
                return null;
            case 2:
                try {
                    AppDataStore appDataStore = AppDataStore.instance;
                    // Modes 2 and 4 send the same leaveLeague request and differ only in the view
                    // type the league id is read from. A response outside the 2xx range counts as
                    // failure without any exception.
                    this.failed = !appDataStore.getApiService().leaveLeague(appDataStore.getAccessToken(), ((H2hStandingsView) target).leagueId).execute().isSuccessful();
                } catch (Exception e) {
                    this.failed = true;
                    e.printStackTrace();
                }
                return null;
            case 3:
                PlayerInfoView playerInfoView = (PlayerInfoView) target;
                int playerId = playerInfoView.playerId;
                try {
                    JSONObject summary = (JSONObject) this.payload;
                    // A summary passed through the constructor skips the request. Otherwise the
                    // body string is parsed, and a null body throws inside the try and becomes a
                    // failure.
                    if (summary == null) {
                        AppDataStore appDataStore = AppDataStore.instance;
                        summary = new JSONObject(((ResponseBody) appDataStore.getApiService().getPlayerSummary(appDataStore.getAccessToken(), playerId).execute().body()).string());
                    }
                    JSONArray elements = AppDataStore.instance.getStaticData().optJSONArray("elements");
                    BottomSheetActivity bottomSheetActivity = playerInfoView.activity;
                    // Per-player profile fields come from the static elements array, while
                    // fixtures and history come from the summary.
                    JSONObject element = AppDataStore.findElementById(playerId, elements);
                    playerInfoView.playerDetails = element;
                    playerInfoView.watchlistPlayerId = element.optInt("code");
                    playerInfoView.firstName = element.optString("first_name");
                    playerInfoView.secondName = element.optString("second_name");
                    // Keeps webName null when known_name is JSON null.
                    playerInfoView.webName = element.isNull("known_name") ? null : element.optString("known_name");
                    playerInfoView.price = element.optString("now_cost");
                    playerInfoView.positionType = element.optInt("element_type");
                    playerInfoView.teamId = element.optInt("team");
                    playerInfoView.selectedByPercent = element.optString("selected_by_percent");
                    playerInfoView.form = element.optString("form");
                    playerInfoView.pointsPerMatch = element.optString("points_per_game");
                    playerInfoView.gameweekPoints = element.optString("event_points");
                    playerInfoView.ictIndex = element.optString("ict_index");
                    playerInfoView.totalDefensiveContributions = element.optString("defensive_contribution");
                    playerInfoView.totalPoints = element.optString("total_points");
                    playerInfoView.totalBonusPoints = element.optString("bonus");
                    // Defaults to -1 when chance_of_playing_next_round is absent; applyInjuryStyle
                    // later receives the same value.
                    playerInfoView.selectedIndex = element.optInt("chance_of_playing_next_round", -1);
                    playerInfoView.teamShortName = element.optString("news");
                    playerInfoView.expectedGoalsPer90 = element.optDouble("expected_goals_per_90");
                    playerInfoView.expectedAssistsPer90 = element.optDouble("expected_assists_per_90");
                    playerInfoView.expectedGoalInvolvementsPer90 = element.optDouble("expected_goal_involvements_per_90");
                    playerInfoView.cleanSheetsPer90 = element.optDouble("clean_sheets_per_90");
                    playerInfoView.goalsConcededPer90 = element.optDouble("goals_conceded_per_90");
                    playerInfoView.expectedGoalsConcededPer90 = element.optDouble("expected_goals_conceded_per_90");
                    playerInfoView.defensiveContributionsPer90 = element.optDouble("defensive_contribution_per_90");
                    playerInfoView.savesPer90 = element.optDouble("saves_per_90");
                    playerInfoView.fixtures = summary.optJSONArray("fixtures");
                    JSONArray history = summary.optJSONArray("history");
                    playerInfoView.thisSeasonHistory = history;
                    if (history != null) {
                        // Drop matches that have no score yet
                        for (int index = history.length() - 1; index >= 0; index--) {
                            JSONObject match = playerInfoView.thisSeasonHistory.optJSONObject(index);
                            if (match != null) {
                                int homeScore = match.optInt("team_h_score", -1);
                                int awayScore = match.optInt("team_a_score", -1);
                                // Both scores must be missing (the -1 optInt default) for removal;
                                // a match with only one score recorded is kept.
                                if (homeScore == -1 && awayScore == -1) {
                                    playerInfoView.thisSeasonHistory.remove(index);
                                }
                            }
                        }
                    }
                    playerInfoView.prevSeasonHistory = summary.optJSONArray("history_past");
                    // All three pages are inflated and bound here and stored on the view as
                    // headerView, bodyView and footerView before onPostExecute builds the pager
                    // adapter from that view.
                    LayoutInflater inflater = LayoutInflater.from(bottomSheetActivity);
                    View summaryView = inflater.inflate(R.layout.playerinfo_summary, null);
                    playerInfoView.headerView = summaryView;
                    AppDataStore.instance.applyContentPadding(summaryView.findViewById(R.id.scrollView1));
                    // -1 for both width and height is MATCH_PARENT, so the page fills its slot.
                    playerInfoView.headerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    playerInfoView.bindPlayerInfo(playerInfoView.headerView);
                    playerInfoView.bindFormCard(playerInfoView.headerView);
                    playerInfoView.bindFixturesPreview(playerInfoView.headerView);
                    TextView textView = (TextView) playerInfoView.headerView.findViewById(R.id.newsTxt);
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so baseTextSize is applied as raw
                    // pixels.
                    textView.setTextSize(0, AppDataStore.baseTextSize);
                    AppUiUtils.applyInjuryStyle(textView, playerInfoView.selectedIndex);
                    // An empty teamShortName hides the text view (visibility 8 is GONE) instead of
                    // leaving a blank line.
                    if (TextUtils.isEmpty(playerInfoView.teamShortName)) {
                        textView.setVisibility(8);
                    } else {
                        textView.setText(playerInfoView.teamShortName);
                    }
                    // A null result adds nothing to statusUpdatesLayout.
                    LinearLayout risksLayout = AppDataStore.createScoutRisksLayout(bottomSheetActivity, element);
                    if (risksLayout != null) {
                        ((LinearLayout) playerInfoView.headerView.findViewById(R.id.statusUpdatesLayout)).addView(risksLayout);
                    }
                    View historyView = inflater.inflate(R.layout.playerinfo_history, null);
                    playerInfoView.bodyView = historyView;
                    AppDataStore.instance.applyContentPadding(historyView.findViewById(R.id.scrollView2));
                    playerInfoView.bodyView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    boolean bindThisSeason = playerInfoView.bindThisSeason(playerInfoView.bodyView);
                    boolean bindPrevSeasons = playerInfoView.bindPrevSeasons(playerInfoView.bodyView);
                    // The no-history message appears only when neither the current nor the past
                    // seasons bound anything, at 1.2 times the base text size.
                    if (!bindThisSeason && !bindPrevSeasons) {
                        TextView textView2 = (TextView) playerInfoView.bodyView.findViewById(R.id.msgText1);
                        textView2.setTextSize(0, AppDataStore.baseTextSize * 1.2f);
                        textView2.setVisibility(0);
                    }
                    View fixturesView = inflater.inflate(R.layout.playerinfo_fixtures, null);
                    playerInfoView.footerView = fixturesView;
                    AppDataStore.instance.applyContentPadding(fixturesView.findViewById(R.id.scrollView3));
                    playerInfoView.footerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
                    if (!playerInfoView.bindFixtures(playerInfoView.footerView)) {
                        TextView textView3 = (TextView) playerInfoView.footerView.findViewById(R.id.msgText2);
                        textView3.setTextSize(0, AppDataStore.baseTextSize * 1.2f);
                        textView3.setVisibility(0);
                    }
                } catch (Exception e) {
                    AppDataStore.instance.lastError = e;
                    this.failed = true;
                    e.printStackTrace();
                }
                return null;
            case 4:
                try {
                    AppDataStore appDataStore = AppDataStore.instance;
                    this.failed = !appDataStore.getApiService().leaveLeague(appDataStore.getAccessToken(), ((LeagueStandingsView) target).leagueId).execute().isSuccessful();
                } catch (Exception e) {
                    this.failed = true;
                    e.printStackTrace();
                }
                return null;
            default:
                ArrayList cachedTransfers = (ArrayList) this.payload;
                TransferHistoryView transferHistoryView = (TransferHistoryView) target;
                try {
                    ArrayList transfers = transferHistoryView.transfers;
                    String id = transferHistoryView.playerId;
                    // The target's list is cleared before any request, so a reload never appends
                    // to old entries, even when the request below fails.
                    transfers.clear();
                    JSONArray transferArray;
                    // An empty cached list is treated like null and triggers a fresh request.
                    if (cachedTransfers == null || cachedTransfers.isEmpty()) {
                        AppDataStore appDataStore = AppDataStore.instance;
                        transferArray = new JSONArray(((ResponseBody) appDataStore.getApiService().getEntryTransfers(appDataStore.getAccessToken(), id).execute().body()).string());
                    } else {
                        // The collection constructor wraps the cached items, so both sources go
                        // through the same copy loop below.
                        transferArray = new JSONArray(cachedTransfers);
                    }
                    // Latest transfers are fetched only when GameweekPageView.entryId is empty and
                    // no AppDataStore fetch is running. They are added before the historical ones,
                    // so they lead the list.
                    if (TextUtils.isEmpty(GameweekPageView.entryId) && !AppDataStore.instance.fetchInProgress) {
                        AppDataStore appDataStore = AppDataStore.instance;
                        JSONArray latestTransfers = new JSONArray(((ResponseBody) appDataStore.getApiService().getLatestTransfers(appDataStore.getAccessToken(), id).execute().body()).string());
                        for (int index = 0; index < latestTransfers.length(); index++) {
                            transfers.add(latestTransfers.optJSONObject(index));
                        }
                    }
                    while (i < transferArray.length()) {
                        transfers.add(transferArray.optJSONObject(i));
                        i++;
                    }
                } catch (Exception e) {
                    AppDataStore.instance.lastError = e;
                    e.printStackTrace();
                    this.failed = true;
                }
                return null;
        }
    }

    /**
     * Runs on the UI thread after doInBackground. Modes that opened a progress dialog dismiss it
     * first, then branch on failed.
     */
    @Override
    public final void onPostExecute(Object result) {
        KeyEvent.Callback target = this.target;
        switch (this.mode) {
            case 0:
                ((AppDialog) this.payload).dismiss();
                ActivityChat activityChat = (ActivityChat) target;
                // Opening the main screen needs a live activity, no failure and a non-null
                // playerInfo. Otherwise the dialog is only dismissed and the user stays on this
                // screen.
                if (!activityChat.isFinishing() && !activityChat.isDestroyed() && !this.failed && AppDataStore.instance.playerInfo != null) {
                    activityChat.startActivity(new Intent(activityChat, ActivityMain.class).setFlags(335544320));
                    return;
                }
                return;
            case 1:
                ActivitySquadSelection activitySquadSelection = (ActivitySquadSelection) target;
                ((AppDialog) this.payload).dismiss();
                if (this.failed) {
                    // On failure the connection-error dialog is made non-cancelable and given a
                    // DialogClickListener2 built from this task and code 1. setupSquad runs only
                    // after a successful load.
                    AppDataStore.instance.createConnectionErrorDialog(activitySquadSelection, new DialogClickListener2(this, (byte) 1)).setCancelable(false);
                    return;
                }
                activitySquadSelection.setupSquad();
                return;
            case 2:
                ((AppDialog) this.payload).dismiss();
                if (this.failed) {
                    this.failed = false;
                    AppDataStore.instance.showSnackbarWithoutAction(((H2hStandingsView) target).activity, ((H2hStandingsView) target).activity.getString(R.string.league_admin_error_leave), 0, true);
                } else {
                    AppDataStore appDataStore = AppDataStore.instance;
                    BottomSheetActivity activity = ((H2hStandingsView) target).activity;
                    appDataStore.showSnackbarWithoutAction(activity, activity.getString(R.string.league_left_success), 0, false);
                    // The static LeagueState.leagueLeft flag is set only on success, while the
                    // standings screen closes in both outcomes.
                    LeagueState.leagueLeft = true;
                }
                ((H2hStandingsView) target).activity.closeH2hStandings();
                return;
            case 3:
                PlayerInfoView playerInfoView = (PlayerInfoView) target;
                AsyncTask loadTask = playerInfoView.loadTask;
                TabLayout tabLayout = playerInfoView.tabs;
                BottomSheetActivity playerActivity = playerInfoView.activity;
                ViewPager2 viewPager2 = playerInfoView.pager;
                // If the view's loadTask has been cancelled, the result is dropped without
                // touching the UI, including the progress bar.
                if (loadTask == null || !loadTask.isCancelled()) {
                    playerInfoView.progressBar.setVisibility(8);
                    if (this.failed) {
                        this.failed = false;
                        // On failure the tabs and pager stay hidden, as onPreExecute left them,
                        // and the error dialog gets code 29 with this task.
                        AppDataStore.instance.createConnectionErrorDialog(playerActivity, new DialogClickListener2(this, (byte) 29)).setCancelable(false);
                        return;
                    }
                    tabLayout.setVisibility(0);
                    MultiTypeAdapter2 multiTypeAdapter2 = new MultiTypeAdapter2(playerInfoView);
                    viewPager2.setAdapter(multiTypeAdapter2);
                    viewPager2.setVisibility(0);
                    // attach is called only after setAdapter, because TabLayoutMediator needs the
                    // pager to have an adapter when attached.
                    new TabLayoutMediator(tabLayout, viewPager2, true, new MultiCallbackDispatcher(multiTypeAdapter2, (byte) 8)).attach();
                    playerActivity.deferUpdate();
                    return;
                }
                return;
            case 4:
                ((AppDialog) this.payload).dismiss();
                if (this.failed) {
                    this.failed = false;
                    AppDataStore.instance.showSnackbarWithoutAction(((LeagueStandingsView) target).activity, ((LeagueStandingsView) target).activity.getString(R.string.league_admin_error_leave), 0, true);
                } else {
                    AppDataStore appDataStore = AppDataStore.instance;
                    BottomSheetActivity activity = ((LeagueStandingsView) target).activity;
                    appDataStore.showSnackbarWithoutAction(activity, activity.getString(R.string.league_left_success), 0, false);
                    LeagueState.leagueLeft = true;
                }
                ((LeagueStandingsView) target).activity.closeLeagueStandings();
                return;
            default:
                TransferHistoryView transferHistoryView = (TransferHistoryView) target;
                AsyncTask transferTask = transferHistoryView.loadTask;
                // Same cancellation guard as mode 3, using the transfer view's own loadTask.
                if (transferTask == null || !transferTask.isCancelled()) {
                    if (this.failed) {
                        transferHistoryView.loadingBar.setVisibility(8);
                        this.failed = false;
                        // Failure hides the loading bar and shows the error dialog. On success the
                        // bar is not touched here; dataLoaded is set before maybeShowContent runs.
                        AppDataStore.instance.createConnectionErrorDialog(transferHistoryView.activity, new DialogClickListener(this, (byte) 1)).setCancelable(false);
                        return;
                    }
                    transferHistoryView.dataLoaded = true;
                    transferHistoryView.maybeShowContent();
                    return;
                }
                return;
        }
    }

    /**
     * Runs on the UI thread before the background work. Modes 0, 1, 2 and 4 store a progress
     * dialog in payload for onPostExecute to dismiss, while mode 3 and the default mode show an
     * inline indicator and leave payload as given.
     */
    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                ActivityChat activityChat = (ActivityChat) this.target;
                // Records the current time in lastResumeTime before the login starts.
                activityChat.lastResumeTime = System.currentTimeMillis();
                this.payload = AppDataStore.showProgressDialog(activityChat, R.string.progress_refreshing_data);
                return;
            case 1:
                this.payload = AppDataStore.showProgressDialog((ActivitySquadSelection) this.target, 0);
                return;
            case 2:
                this.payload = AppDataStore.showProgressDialog(((H2hStandingsView) this.target).activity, 0);
                return;
            case 3:
                PlayerInfoView playerInfoView = (PlayerInfoView) this.target;
                // Shows the spinner and hides tabs and pager until onPostExecute decides what to
                // reveal.
                playerInfoView.progressBar.setVisibility(0);
                playerInfoView.tabs.setVisibility(8);
                playerInfoView.pager.setVisibility(8);
                return;
            case 4:
                this.payload = AppDataStore.showProgressDialog(((LeagueStandingsView) this.target).activity, 0);
                return;
            default:
                ((TransferHistoryView) this.target).loadingBar.setVisibility(0);
                return;
        }
    }

    /**
     * Leaves payload null. That suits modes 0, 1, 2 and 4, whose onPreExecute fills it, and makes
     * mode 3 and the default mode fetch fresh data.
     */
    public ActivityHolder(KeyEvent.Callback callback, byte b) {
        super();
        this.mode = b;
        this.target = callback;
    }
}
