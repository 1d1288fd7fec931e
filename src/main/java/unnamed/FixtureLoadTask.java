/*
 * Loads data in the background for one of two screens, chosen by variant: a StatusFragment
 * (variant 0) or a FixtureDetailView (variant 1). For the fragment, the constructor also enqueues
 * two requests at once, and doInBackground may reload bootstrap data, then fetches the event
 * status and fills the fragment's injury and newly-added player lists. For the detail view,
 * doInBackground resolves both team ids and fetches the match, plus its stats on a full load. The
 * AsyncTask callbacks share target, fullLoad and failed: onPreExecute shows progress,
 * doInBackground writes results into the target and sets failed on any exception, and
 * onPostExecute shows either an error dialog or the loaded data. The fragment is held through a
 * WeakReference and the detail view directly.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayoutMediator;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.HideViewOnScrollBehavior;
import com.melvaria.ffm2.R;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FixtureLoadTask extends AsyncTask {
   /**
    * Holds a WeakReference to a StatusFragment when variant is 0, otherwise the FixtureDetailView
    * itself; every method casts it according to variant.
    */
   public final Object target;
   /**
    * For variant 0, true also reloads bootstrap data first. For variant 1, true also fetches match
    * stats when the match status is L or C.
    */
   public final boolean fullLoad;
   /**
    * Set by doInBackground on failure. onPostExecute reads it, resets it, and shows the connection
    * error dialog instead of the data.
    */
   public boolean failed;
   // 0 loads the status fragment's data, 1 loads the details of a fixture
   public final byte variant;

   /**
    * A detail load without stats, because fullLoad stays false.
    */
   public FixtureLoadTask(FixtureDetailView detail) {
      super();
      this.variant = 1;
      this.target = detail;
      this.fullLoad = false;
   }

   /**
    * The int argument only selects this overload; choosing it turns fullLoad on.
    */
   public FixtureLoadTask(FixtureDetailView detail, int marker) {
      super();
      this.variant = 1;
      this.target = detail;
      this.fullLoad = true;
   }

   public FixtureLoadTask(StatusFragment fragment, boolean fullLoad) {
      super();
      this.variant = 0;
      this.failed = false;
      // Only a weak reference is kept, so the task itself does not keep the fragment alive.
      // onPreExecute and onPostExecute skip their work when get() returns null.
      this.target = new WeakReference<>(fragment);
      this.fullLoad = fullLoad;
      AppDataStore store = AppDataStore.instance;
      // Both requests are enqueued at construction, independently of execute(). Each reports
      // through its own callback object rather than through this task.
      store.getApiService().getMostValuableTeams(store.getAccessToken()).enqueue(new ErrorHandler2(fragment, (byte) 8));
      store.getApiService().getBestClassicPrivateLeagues(store.getAccessToken()).enqueue(new TaggedDelegate(fragment, (byte) 12));
   }

   @Override
   public final Object doInBackground(Object[] params) {
      switch (this.variant) {
      case 0:
         {
            try {
               if (fullLoad) {
                  // On a full load, the bootstrap fetch runs first on this background thread,
                  // before the status request.
                  AppDataStore.instance.fetchBootstrap();
               }

               StatusFragment fragment = (StatusFragment) ((WeakReference) target).get();
               AppDataStore store = AppDataStore.instance;
               // execute() blocks this background thread until the response arrives. A null body
               // or malformed JSON throws and lands in the catch below.
               retrofit2.Response response = store.getApiService().getEventStatus(store.getAccessToken()).execute();
               fragment.statusJSON = new JSONObject(((ResponseBody) response.body()).string());
               // The lists are replaced rather than cleared, so a repeated load starts from empty
               // lists.
               fragment.injuryPlayers = new ArrayList<>();
               JSONArray elements = store.getStaticData().optJSONArray("elements");
               int length = elements.length();

               // Players with a reduced chance of playing in the next round
               for (int i = 0; i < length; i++) {
                  JSONObject element = elements.optJSONObject(i);
                  // A missing field yields -1, which matches none of 0, 25, 50 or 75, so such
                  // players are left out. A player at 100 is left out as well.
                  int chance = element.optInt("chance_of_playing_next_round", -1);
                  if (chance == 0 || chance == 25 || chance == 50 || chance == 75) {
                     fragment.injuryPlayers.add(element);
                  }
               }

               // One UTC formatter with the yyyy-MM-dd pattern is shared by both comparators
               // below.
               SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
               format.setTimeZone(TimeZone.getTimeZone("UTC"));
               Collections.sort(fragment.injuryPlayers, new DateOrderComparator(format, (byte) 0));
               fragment.newlyAdded = new ArrayList<>();

               for (int i = 0; i < length; i++) {
                  JSONObject element = elements.optJSONObject(i);
                  // Only players whose team_join_date holds text are collected.
                  if (!TextUtils.isEmpty(element.optString("team_join_date"))) {
                     fragment.newlyAdded.add(element);
                  }
               }

               Collections.sort(fragment.newlyAdded, new DateOrderComparator(format, (byte) 1));
            } catch (Exception e) {
               // An exception midway can leave the fragment's lists partly filled. lastError keeps
               // the exception, and failed makes onPostExecute show the error dialog.
               AppDataStore.instance.lastError = e;
               e.printStackTrace();
               this.failed = true;
            }

            // Always returns null; all results are written into the target's fields.
            return null;
         }
      default:
         {
            FixtureDetailView detail = (FixtureDetailView) target;
            int matchId = detail.matchId;
            int team2Id = detail.team2Id;
            int team1Id = detail.team1Id;
            // A matchId of 0 counts as a failure and sends no request.
            if (matchId == 0) {
               this.failed = true;
            } else {
               try {
                  AppDataStore store = AppDataStore.instance;
                  // Team ids index the teams array from 1, so team 3 is read from index 2. Its
                  // short name is then mapped through getCompTeamIds to the id that is later
                  // compared with teamId fields in the match data.
                  String homeShortName = store.getTeams().optJSONObject(team1Id - 1).optString("short_name");
                  detail.homeTeamId = (Integer) ((HashMap) store.getCompTeamIds()).get(homeShortName);
                  String awayShortName = store.getTeams().optJSONObject(team2Id - 1).optString("short_name");
                  detail.awayTeamId = (Integer) ((HashMap) store.getCompTeamIds()).get(awayShortName);
                  retrofit2.Response response = store.getFootballApi().getMatch(matchId).execute();
                  JSONObject matchDetails = detail.matchDetails = new JSONObject(((ResponseBody) response.body()).string());
                  // The status is compared case-insensitively, and the stats are requested only
                  // when both conditions hold.
                  if (fullLoad && (matchDetails.optString("status").equalsIgnoreCase("L")
                        || detail.matchDetails.optString("status").equalsIgnoreCase("C"))) {
                     retrofit2.Response statsResponse = store.getFootballApi().getMatchStats(matchId).execute();
                     // Only the "data" object of the stats response is kept.
                     detail.matchStats = new JSONObject(((ResponseBody) statsResponse.body()).string()).optJSONObject("data");
                  }
               } catch (Exception e) {
                  this.failed = true;
                  // The wrapper adds both team ids and the kickoff date to the message but keeps
                  // the original stack trace, then becomes lastError.
                  Exception error = new Exception(e + " \nmTeam1Id: " + team1Id + " \nmTeam2Id: " + team2Id
                        + " \nmStartDate: " + detail.kickoffDate);
                  error.setStackTrace(e.getStackTrace());
                  AppDataStore.instance.lastError = error;
                  error.printStackTrace();
               }
            }

            return null;
         }
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      switch (this.variant) {
      case 0:
         {
            // If the fragment has already been collected, nothing is updated.
            StatusFragment fragment = (StatusFragment) ((WeakReference) this.target).get();
            if (fragment != null) {
               AsyncTask task = fragment.loadTask;
               // A cancelled loadTask on the fragment suppresses the update; a null loadTask does
               // not.
               if (task == null || !task.isCancelled()) {
                  // Visibility 8 is View.GONE, 0 is View.VISIBLE and 4 is View.INVISIBLE, here and
                  // below.
                  fragment.progressBar.setVisibility(8);
                  if (this.failed) {
                     // failed is cleared once acted on, so the flag reflects only the next load.
                     this.failed = false;
                     AppDataStore.instance.createConnectionErrorDialog(fragment.getHostContext(),
                           new DialogClickListener2(this, (byte) 7)).setCancelable(false);
                  } else {
                     fragment.populateAll();
                  }
               }
            }
            return;
         }
      default:
         {
            FixtureDetailView detail = (FixtureDetailView) this.target;
            AsyncTask loadTask = detail.loadTask;
            // Besides the cancellation check, the activity must be neither finishing nor
            // destroyed, because the views and the dialog need a live activity.
            if ((loadTask == null || !loadTask.isCancelled()) && !detail.activity.isFinishing()
                  && !detail.activity.isDestroyed()) {
               detail.progressBar.setVisibility(8);
               if (this.failed) {
                  this.failed = false;
                  AppDataStore.instance.createConnectionErrorDialog(detail.activity, new DialogClickListener2(this, (byte) 17));
               } else {
                  detail.tabLayout.setVisibility(0);
                  detail.topPanel.setVisibility(0);
                  detail.swipeRefresh.setVisibility(0);
                  // The pager adapter is created on the first successful load. Later loads only
                  // call notifyDataSetChanged on it.
                  RecyclerView.Adapter adapter = detail.pager.getAdapter();
                  if (adapter == null) {
                     MatchPagerAdapter pagerAdapter = new MatchPagerAdapter(detail);
                     detail.pager.setAdapter(pagerAdapter);
                  } else {
                     detail.pager.getAdapter().notifyDataSetChanged();
                  }

                  // A new TabLayoutMediator is attached on every successful load.
                  new TabLayoutMediator(detail.tabLayout, detail.pager, true, new MultiCallbackDispatcher(this, (byte) 2)).attach();
                  MatchRowViews rowViews = new MatchRowViews(detail, detail);
                  JSONObject details = detail.matchDetails;
                  if (details != null) {
                     try {
                        JSONArray teams = details.optJSONArray("teams");
                        JSONObject home = teams.optJSONObject(0);
                        JSONObject away = teams.optJSONObject(1);
                        rowViews.homeName.setText(home.optJSONObject("team").optString("name"));
                        rowViews.awayName.setText(away.optJSONObject("team").optString("name"));
                        ImageView homeBadge = rowViews.homeBadge;
                        ActivityMain activity = detail.activity;
                        int team1Id = detail.team1Id;
                        homeBadge.setImageDrawable(AppDataStore.loadDensityDrawable(activity, team1Id, 2));
                        rowViews.awayBadge.setImageDrawable(AppDataStore.loadDensityDrawable(detail.activity, detail.team2Id, 2));
                        // Status U shows the pre-match layout: scores hidden, kickoff time in the
                        // centre and a countdown line. Any other status shows the scores, the
                        // phase and the scorers.
                        if (details.optString("status").equalsIgnoreCase("U")) {
                           rowViews.homeScore.setVisibility(4);
                           rowViews.awayScore.setVisibility(4);
                           long kickoff = details.optJSONObject("kickoff").optLong("millis");
                           Date kickoffDate = new Date(kickoff);
                           rowViews.centerText.setText(AppUiUtils.styleAmPm(
                                 AppUiUtils.formatDate(AppUiUtils.timePattern, kickoffDate), false));
                           rowViews.centerText.setSingleLine();
                           rowViews.centerText.setTextSize(0, AppDataStore.baseTextSize * 1.9F);
                           Date now = new Date();
                           Calendar today = Calendar.getInstance();
                           today.setTime(now);
                           Calendar midnight = Calendar.getInstance();
                           // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so
                           // midnight is the start of today in the default time zone.
                           midnight.set(today.get(1), today.get(2), today.get(5), 0, 0, 0);
                           Date startOfDay = midnight.getTime();
                           // days counts whole days from today's midnight to kickoff, and hours
                           // counts whole hours from now. Example: at 10:00, a kickoff at 20:00
                           // tomorrow gives days 1 and hours 34, so the "tomorrow" label shows. At
                           // 14:00, a kickoff at 02:00 tomorrow gives days 1 and hours 12, so the
                           // live countdown starts instead.
                           long days = (kickoffDate.getTime() - startOfDay.getTime()) / 86400000L;
                           long hours = (kickoffDate.getTime() - now.getTime()) / 3600000L;
                           if (days >= 2L) {
                              rowViews.statusText.setText(detail.activity.getString(R.string.fixtures_countdown_days,
                                    Long.valueOf(days)));
                           } else if (days == 1L && hours > 15L) {
                              rowViews.statusText.setText(detail.activity.getString(R.string.fixtures_label_tomorrow));
                           } else if (kickoff > System.currentTimeMillis()) {
                              // Any earlier timer is cancelled before the new one is stored, so
                              // repeated loads never leave two timers updating the row.
                              CountDownTimer timer = detail.refreshTimer;
                              if (timer != null) {
                                 timer.cancel();
                              }

                              detail.refreshTimer = new CountdownTimerTask(rowViews, kickoff - System.currentTimeMillis(), (byte) 1).start();
                           }
                        } else {
                           rowViews.finished = true;
                           rowViews.homeScore.setText(home.optString("score"));
                           rowViews.awayScore.setText(away.optString("score"));
                           rowViews.homeScore.setVisibility(0);
                           rowViews.awayScore.setVisibility(0);
                           rowViews.centerText.setText("-");
                           String phase = details.optString("phase");
                           // The half-time line appears only for phase F or 2.
                           if (phase.equalsIgnoreCase("F") || phase.equalsIgnoreCase("2")) {
                              JSONObject halfTimeScore = details.optJSONObject("halfTimeScore");
                              rowViews.halfTimeText.setText("HT: " + halfTimeScore.optString("homeScore") + "-"
                                    + halfTimeScore.optString("awayScore"));
                              rowViews.halfTimeText.setVisibility(0);
                           }

                           if (phase.equalsIgnoreCase("F")) {
                              rowViews.shortStatus.setText(detail.activity.getString(R.string.fixtures_label_full_time_short));
                              rowViews.statusText.setText(detail.activity.getString(R.string.fixtures_label_full_time));
                           } else if (phase.equalsIgnoreCase("H")) {
                              rowViews.shortStatus.setText(detail.activity.getString(R.string.fixtures_label_half_time_short));
                              rowViews.statusText.setText(detail.activity.getString(R.string.fixtures_label_half_time));
                           } else {
                              // For any other phase, the clock seconds become whole minutes; for
                              // example, 3725 seconds shows as 62'.
                              String minuteText = details.optJSONObject("clock").optInt("secs") / 60 + "'";
                              rowViews.shortStatus.setText(minuteText);
                              rowViews.statusText.setText(minuteText);
                           }

                           JSONArray events = details.optJSONArray("events");
                           JSONArray teamLists = details.optJSONArray("teamLists");
                           // Scorer lines are built only when both events and team lists are
                           // present and non-empty.
                           if (events != null && events.length() != 0 && teamLists != null
                                 && teamLists.length() != 0) {
                              JSONObject homeLineup = null;
                              JSONObject awayLineup = null;

                              // A team list whose teamId matches neither resolved id is ignored.
                              for (int i = 0; i < teamLists.length(); i++) {
                                 JSONObject teamList = teamLists.optJSONObject(i);
                                 int teamId = teamList.optInt("teamId");
                                 if (teamId == rowViews.detail.homeTeamId.intValue()) {
                                    homeLineup = teamList;
                                 } else if (teamId == rowViews.detail.awayTeamId.intValue()) {
                                    awayLineup = teamList;
                                 }
                              }

                              LinkedHashMap<Integer, String> homeGoals = new LinkedHashMap<>();
                              LinkedHashMap<Integer, String> awayGoals = new LinkedHashMap<>();

                              for (int i = 0; i < events.length(); i++) {
                                 JSONObject event = events.optJSONObject(i);
                                 String type = event.optString("type");
                                 // Types G, P and O all produce scorer entries; P and O also get a
                                 // suffix below.
                                 if (type.equalsIgnoreCase("G") || type.equalsIgnoreCase("P")
                                       || type.equalsIgnoreCase("O")) {
                                    // Any event whose teamId differs from the home id is put on
                                    // the away side.
                                    boolean isHome = event.optInt("teamId") == rowViews.detail.homeTeamId.intValue();
                                    int personId = event.optInt("personId");
                                    int minute = event.optJSONObject("clock").optInt("secs") / 60;
                                    // phase times 45 is the regular end minute of that phase, and
                                    // any minute past it is shown as added time. Example: phase 2
                                    // at 5580 seconds is minute 93, so the time reads 90+3'.
                                    int phaseEnd = event.optInt("phase") * 45;
                                    String time;
                                    if (minute > phaseEnd) {
                                       time = phaseEnd + "+" + (minute - phaseEnd) + "'";
                                    } else {
                                       time = minute + "'";
                                    }

                                    LinkedHashMap<Integer, String> goals;
                                    if (isHome) {
                                       goals = homeGoals;
                                    } else {
                                       goals = awayGoals;
                                    }

                                    String entry;
                                    // A player who scores again has the new time appended to their
                                    // existing entry, and the LinkedHashMap keeps first-goal
                                    // order. The name is looked up in the lineups only once,
                                    // giving entries like "Name 12', 67' (Pen)".
                                    if (goals.containsKey(personId)) {
                                       entry = goals.get(personId) + ", " + time;
                                    } else {
                                       entry = (String) FixtureDetailView.findPlayerInLineups(personId, homeLineup, awayLineup).first + " " + time;
                                    }

                                    if (type.equalsIgnoreCase("P")) {
                                       entry = entry + " (Pen)";
                                    } else if (type.equalsIgnoreCase("O")) {
                                       entry = entry + " (OG)";
                                    }

                                    goals.put(personId, entry);
                                 }
                              }

                              // Each side's entries are joined with newlines. The scorers row and
                              // the ball icon are shown only when at least one side has a goal.
                              if (homeGoals.size() > 0 || awayGoals.size() > 0) {
                                 for (int side = 0; side < 2; side++) {
                                    StringBuilder builder = new StringBuilder();
                                    for (Iterator<String> iterator = (side == 0 ? homeGoals : awayGoals).values().iterator(); iterator.hasNext();) {
                                       String line = iterator.next();
                                       if (builder.length() != 0) {
                                          builder.append("\n");
                                       }

                                       builder.append(line);
                                    }

                                    (side == 0 ? rowViews.homeScorers : rowViews.awayScorers).setText(builder);
                                 }

                                 rowViews.detail.findViewById(R.id.rowscorers).setVisibility(0);
                                 ((ImageView) rowViews.detail.findViewById(R.id.ballImage))
                                       .setImageDrawable(rowViews.detail.createBallIcon(false));
                              }
                           }
                        }
                     } catch (Exception e) {
                        // A malformed match object is only logged, and any views set before the
                        // exception keep their new values.
                        e.printStackTrace();
                     }
                  }

                  JSONObject currentDetails = detail.matchDetails;
                  // A live match (status L) posts a RunnableDispatcher bound to this task after
                  // 120000 ms, which is two minutes.
                  if (currentDetails != null && currentDetails.optString("status").equalsIgnoreCase("L")) {
                     if (detail.uiHandler == null) {
                        // The Handler is created lazily on the thread running onPostExecute, which
                        // for AsyncTask is the main thread.
                        detail.uiHandler = new Handler();
                     }

                     // All pending posts are removed first, so at most one delayed runnable stays
                     // queued on uiHandler.
                     detail.uiHandler.removeCallbacksAndMessages(null);
                     detail.uiHandler.postDelayed(new RunnableDispatcher(this, (byte) 25), 120000L);
                  }
               }
            }
            return;
         }
      }
   }

   @Override
   public final void onPreExecute() {
      // Runs on the main thread before doInBackground.
      switch (this.variant) {
      case 0:
         {
            StatusFragment fragment = (StatusFragment) ((WeakReference) this.target).get();
            if (fragment != null) {
               // The refresh spinner shows, but swiping is disabled so another load cannot be
               // started from it. The status layout and menu item are hidden while loading.
               fragment.swipeRefreshLayout.setRefreshing(true);
               fragment.swipeRefreshLayout.setEnabled(false);
               fragment.progressBar.setVisibility(0);
               fragment.statusLayout.setVisibility(8);
               MenuItem menuItem = fragment.menuItem;
               if (menuItem != null) {
                  menuItem.setVisible(false);
               }

               ActivityMain activity = fragment.activity;
               if (activity != null) {
                  // Each link in the chain from activity through moreToolsPage to scrollBehavior
                  // may be null and is checked before show is called.
                  NavigationController page = activity.moreToolsPage;
                  if (page != null) {
                     HideViewOnScrollBehavior behavior = page.scrollBehavior;
                     if (behavior != null) {
                        behavior.show(page.anchorView);
                     }
                  }
               }
            }
            return;
         }
      default:
         {
            FixtureDetailView detail = (FixtureDetailView) this.target;
            detail.progressBar.setVisibility(0);
            detail.tabLayout.setVisibility(8);
            detail.topPanel.setVisibility(8);
            SwipeRefreshLayout swipeRefresh = detail.swipeRefresh;
            swipeRefresh.setVisibility(8);
            // The detail view hides its content and stops the swipe spinner, so progressBar is the
            // only loading indicator.
            swipeRefresh.setRefreshing(false);
            return;
         }
      }
   }
}
