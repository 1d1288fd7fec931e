/*
 * Bundles a target, two arguments and a flag with a kind byte, so one Runnable type can carry
 * several unrelated deferred calls. The run method switches on kind and casts the three object
 * fields to the types that branch expects. Kinds 0, 1, 2 and 4 to 9 forward to event-service,
 * billing, crash-persistence, Vungle network and AppLovin listener helpers, and any other kind
 * falls to the default AppLovin call. Kind 3 refreshes the long widget. It reads the stored
 * account, fetches picks and live data with blocking network calls, saves a summary to shared
 * preferences, and posts a PostedTask to WidgetProviderLong.uiHandler.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.melvaria.ffm2.WidgetProviderLong;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LongWidgetUpdateTask implements Runnable {
   /**
    * Selects the branch in run. Values 0 to 9 have their own cases, and any other value takes the
    * default branch.
    */
   public final byte kind;
   public final Object target;
   public final boolean flag;
   public final Object arg;
   public final Object extra;

   /**
    * The caller chooses kind, so target, arg and extra must match the casts of that branch in run,
    * or run throws ClassCastException.
    */
   public LongWidgetUpdateTask(Object target, Object arg, Object extra, boolean flag, byte kind) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
      this.extra = extra;
      this.flag = flag;
   }

   /**
    * Builds the kind 3 widget refresh. The widget ids and manager are handed on unchanged to the
    * posted PostedTask.
    */
   public LongWidgetUpdateTask(Context context, boolean flag, int[] widgetIds, AppWidgetManager manager) {
      this.kind = 3;
      this.target = context;
      this.flag = flag;
      this.arg = widgetIds;
      this.extra = manager;
   }

   /**
    * Builds the kind 1 billing query, where extra is the callback that receives the result.
    */
   public LongWidgetUpdateTask(BillingConnection connection, String query, boolean flag, BillingCallback callback) {
      this.kind = 1;
      this.target = connection;
      this.arg = query;
      this.flag = flag;
      this.extra = callback;
   }

   /**
    * Same as the first constructor, with the flag passed first.
    */
   public LongWidgetUpdateTask(boolean flag, Object target, Object arg, Object extra, byte kind) {
      this.kind = kind;
      this.flag = flag;
      this.target = target;
      this.arg = arg;
      this.extra = extra;
   }

   /**
    * Builds the kind 4 call. The query string is stored in arg and the q object in extra.
    */
   public LongWidgetUpdateTask(com.vungle.ads.internal.network.r target, com.vungle.ads.internal.network.q extra, String arg, boolean flag) {
      this.kind = 4;
      this.target = target;
      this.extra = extra;
      this.arg = arg;
      this.flag = flag;
   }

   @Override
   public final void run() {
      // Copies the fields into locals once so each branch reads them directly.
      byte kind = this.kind;
      boolean flag = this.flag;
      Object extra = this.extra;
      Object arg = this.arg;
      Object target = this.target;
      switch (kind) {
         case 0:
            EventServiceImpl.f((EventServiceImpl) target, (String) arg, (Map) extra, flag);
            break;
         case 1: {
            // Runs the query on the connection's client. Success goes to a new kind 2
            // BillingCallback that wraps the connection, flag, query and original callback. Errors
            // go to a kind 1 BillingErrorHandler that wraps only the original callback.
            BillingConnection connection = (BillingConnection) target;
            String query = (String) arg;
            BillingCallback callback = (BillingCallback) extra;
            ((BillingClientBase) connection.client).runQuery(new BillingCallback(connection, this.flag, query, callback, (byte) 2), new BillingErrorHandler(callback, (byte) 1), query);
            break;
         }
         case 2: {
            CrashWorker worker = (CrashWorker) target;
            BaseEvent event = (BaseEvent) arg;
            EventContext eventContext = (EventContext) extra;
            // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled
            // for that tag.
            boolean loggable = Log.isLoggable("FirebaseCrashlytics", 3);
            if (loggable) {
               Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", (Throwable) null);
            }

            EventPersister persister = (EventPersister) worker.persistence;
            // Persists the event with the context's details and the flag.
            persister.persist(event, eventContext.details, flag);
            break;
         }
         case 3: {
            // Reloads the picks and points of the current gameweek for the long widget.
            Context context = (Context) target;
            int[] widgetIds = (int[]) arg;
            AppWidgetManager manager = (AppWidgetManager) extra;
            ExecutorService executor = WidgetProviderLong.executor;
            // Starts empty, so a missing account yields an empty password and the refresh stops at
            // the credential check.
            String password = "";
            // Stays non-null unless the credentials are empty or an exception is caught. Any
            // non-null state is posted, even when only some of its fields were filled.
            WidgetState state = new WidgetState();

            try {
               AppDataStore appData = AppDataStore.instance;
               // With no account, both email and password stay empty.
               UserSettings account = appData.findAccount(context, "");
               String email;
               if (account != null) {
                  email = account.email;
               } else {
                  email = "";
               }

               String decodedEmail = CredentialCodec.decode(email);
               if (account != null) {
                  password = account.password;
               }

               String decodedPassword = CredentialCodec.decode(password);
               AdManager.getInstance();
               // Both decoded values must be non-empty. An empty email alone is enough to cancel
               // the refresh.
               if (TextUtils.isEmpty(decodedEmail) || TextUtils.isEmpty(decodedPassword)) {
                  // Without stored credentials the widget is not updated.
                  state = null;
               } else {
                  // A null entry leaves state with default values, and that state is still posted.
                  JSONObject entry = appData.getEntry();
                  if (entry != null) {
                     state.firstGameweek = entry.optInt("started_event");
                     int gameweek = appData.getCurrentEventId();
                     state.gameweek = gameweek;
                     // Picks are fetched only when the current gameweek is set and the entry had
                     // already started. For example, started_event 5 with current gameweek 3 skips
                     // the fetch, and the state keeps just those two numbers.
                     if (gameweek != 0 && state.firstGameweek <= gameweek) {
                        // execute() blocks for the response, so this branch must not run on the
                        // main thread.
                        ResponseBody picksBody = (ResponseBody) appData.getApiService()
                                .getEntryPicks(appData.getAccessToken(), entry.optString("id"), state.gameweek)
                                .execute().body();
                        if (picksBody != null) {
                           JSONObject picksJson = new JSONObject(picksBody.string());
                           // Only the "3xc" and "bboost" chips change the scoring, and the
                           // comparison ignores case.
                           String activeChip = picksJson.optString("active_chip");
                           boolean benchBoost;
                           if (activeChip.equalsIgnoreCase("3xc")) {
                              state.tripleCaptain = true;
                              benchBoost = false;
                           } else if (activeChip.equalsIgnoreCase("bboost")) {
                              benchBoost = true;
                           } else {
                              benchBoost = false;
                           }

                           retrofit2.Response liveResponse = appData.getApiService().getLiveGameweek(appData.getAccessToken(), state.gameweek).execute();
                           ResponseBody liveBody = (ResponseBody) liveResponse.body();
                           JSONArray liveElements = (new JSONObject(liveBody.string())).optJSONArray("elements");
                           // The flag is passed on here, and only here in this branch.
                           JSONArray fixtures = AppDataStore.getGameweekArray(state.gameweek, flag);
                           JSONArray elements = appData.getStaticData().optJSONArray("elements");
                           JSONArray picks = picksJson.optJSONArray("picks");

                           // One CellData is added per pick, in API order, so the list position
                           // matches the pick's index.
                           for (int i = 0; i < picks.length(); ++i) {
                              ArrayList picksList = state.picks;
                              CellData cell = new CellData();
                              JSONObject pick = picks.optJSONObject(i);
                              int elementId = pick.optInt("element");
                              JSONObject element = AppDataStore.findElementById(elementId, elements);
                              cell.marked = false;
                              cell.isCaptain = pick.optBoolean("is_captain");
                              cell.isViceCaptain = pick.optBoolean("is_vice_captain");
                              cell.inDreamTeam = element.optBoolean("in_dreamteam");
                              // A status of "a" forces -1. Otherwise -1 is the fallback when
                              // chance_of_playing_next_round is absent, so -1 covers both cases.
                              if (element.optString("status").equalsIgnoreCase("a")) {
                                 cell.chanceOfPlaying = -1;
                              } else {
                                 cell.chanceOfPlaying = element.optInt("chance_of_playing_next_round", -1);
                              }

                              cell.elementId = elementId;
                              cell.elementType = element.optInt("element_type");
                              int team = element.optInt("team");
                              cell.teamId = team;
                              cell.webName = element.optString("web_name");
                              int multiplier = pick.optInt("multiplier");
                              // The player's live total is scaled by the pick multiplier. For
                              // example, 6 points with multiplier 2 gives 12, and a multiplier of
                              // 0 gives 0.
                              int points = AppDataStore.findObjectById(elementId, liveElements).optJSONObject("stats")
                                      .optInt("total_points") * multiplier;
                              // Bench players only count with the bench boost chip.
                              if (i <= 10 || benchBoost) {
                                 // Indices 0 to 10 are the first eleven picks. Indices 11 and up
                                 // are added only when benchBoost is set.
                                 state.points += points;
                              }

                              StringBuilder fixtureText = new StringBuilder();
                              boolean started = false;

                              // Scans every fixture of the gameweek for those involving the
                              // player's team. A team with two fixtures can get two entries.
                              for (int j = 0; j < fixtures.length(); ++j) {
                                 JSONObject fixture = fixtures.optJSONObject(j);
                                 boolean home = fixture.optInt("team_h") == team;
                                 boolean away = fixture.optInt("team_a") == team;

                                 if (home || away) {
                                    if (fixture.optBoolean("started")) {
                                       // Points are written only for the first started fixture
                                       // found, so a second started fixture adds nothing.
                                       if (!started) {
                                          fixtureText.append(points);
                                       }

                                       started = true;
                                    } else {
                                       // Upcoming fixtures are separated by ", ". For example, 12
                                       // points and then an away fixture against team 3 gives "12,
                                       // " followed by team 3's short name and " (A)".
                                       if (fixtureText.length() > 0) {
                                          fixtureText.append(", ");
                                       }

                                       int opponent;
                                       if (home) {
                                          opponent = fixture.optInt("team_a");
                                       } else {
                                          opponent = fixture.optInt("team_h");
                                       }

                                       JSONArray teams = AppDataStore.instance.getTeams();
                                       // The opponent id is used as a one-based index into the
                                       // teams array, so id 3 reads element 2.
                                       fixtureText.append(teams.optJSONObject(opponent - 1).optString("short_name"));
                                       fixtureText.append(home ? " (H)" : " (A)");
                                    }
                                 }
                              }

                              cell.fixtureText = fixtureText.toString();
                              picksList.add(cell);
                           }

                           ArrayList picksList = state.picks;
                           // The player list and the four summary values are written to the same
                           // preferences file.
                           SharedPreferences preferences = context.getSharedPreferences(FormatUtil.preferencesName(2), 0);
                           WidgetProviderLong.savePlayerList(preferences, picksList);
                           SharedPreferences.Editor editor = preferences.edit();
                           editor.putBoolean("widget_triple_captain", state.tripleCaptain);
                           editor.putInt("widget_points", state.points);
                           editor.putInt("widget_gameweek", state.gameweek);
                           editor.putInt("widget_first_gameweek", state.firstGameweek);
                           // apply() writes asynchronously, so the saved values may not be on disk
                           // yet when the widget is posted.
                           editor.apply();
                           // A squad under 15 picks is reported with the picks JSON attached, but
                           // the state is still saved and posted.
                           if (picksList.size() < 15) {
                              AppDataStore current = AppDataStore.instance;
                              current.lastError = new ArrayIndexOutOfBoundsException(picksJson.toString());
                              current.reportError();
                           }
                        }
                     }
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
               // JSON errors are only printed. All other exceptions are stored in lastError and
               // reported.
               if (!(e instanceof JSONException)) {
                  AppDataStore appData = AppDataStore.instance;
                  appData.lastError = e;
                  appData.reportError();
               }

               // Clearing state on any error means the widget keeps its previous display.
               state = null;
            }

            if (state != null) {
               // The redraw runs on uiHandler's thread, using a kind 14 PostedTask that carries
               // the ids, manager and collected state.
               WidgetProviderLong.uiHandler.post(new PostedTask(widgetIds, context, manager, state, (byte) 14));
            }
            break;
         }
         case 4:
            com.vungle.ads.internal.network.r.a((com.vungle.ads.internal.network.r) target,
                    (com.vungle.ads.internal.network.q) extra, (String) arg, flag);
            break;
         case 5:
            // Kinds 5 to 9 and the default each pass the flag, target, arg and extra to a
            // different static x2 method.
            com.applovin.impl.x2.K(flag, (MaxAdExpirationListener) target, (MaxAd) arg, (MaxAd) extra);
            break;
         case 6:
            com.applovin.impl.x2.h(flag, (MaxRewardedAdListener) target, (MaxAd) arg, (MaxReward) extra);
            break;
         case 7:
            com.applovin.impl.x2.M(flag, (MaxNativeAdListener) target, (String) arg, (MaxError) extra);
            break;
         case 8:
            com.applovin.impl.x2.J(flag, (MaxAdListener) target, (MaxAd) arg, (MaxError) extra);
            break;
         case 9:
            com.applovin.impl.x2.N(flag, (MaxNativeAdListener) target, (MaxNativeAdView) arg, (MaxAd) extra);
            break;
         // Reached for any kind value without its own case.
         default:
            com.applovin.impl.x2.s(flag, (MaxAdListener) target, (String) arg, (MaxError) extra);
      }

   }
}
