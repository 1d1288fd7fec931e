/*
 * Handles results of asynchronous chat and account tasks, with the kind byte given at construction
 * choosing the branch. It also acts as a converter that builds a SQLite open helper from a
 * configuration. On success, kind 0 saves an age category, kind 1 confirms a sent friend request,
 * kind 3 opens a team's gameweek page, and kind 5 syncs or creates the user's chat profile. Any
 * other kind copies report strikes and ban time into the stored account. On failure, kind 2 logs a
 * friend-request error, and every other kind shows the team-id fetch error.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatFavoriteLeague;
import com.melvaria.ffm2.models.ChatFavoriteTeam;
import com.melvaria.ffm2.models.ChatUserData;
import com.melvaria.ffm2.models.ChatUserReport;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatResultHandler implements OnSuccessListener<Object>, OnFailureListener, Converter {
   /**
    * One value drives both callbacks, so a kind handled in only one of them falls into the other's
    * default branch; for example, kind 2 on success is read as a report snapshot.
    */
   public final byte kind;
   public final Context context;

   public ChatResultHandler(Context context, byte kind) {
      super();
      this.kind = kind;
      this.context = context;
   }

   @Override
   public SupportSQLiteOpenHelper convert(SupportSQLiteOpenHelper.Configuration configuration) {
      String name = configuration.name;
      SupportSQLiteOpenHelper.Callback callback = configuration.callback;
      // A null or empty name never reaches the helper, which is passed true for its
      // no-backup-directory option; that is why a name is required here.
      if (name != null && name.length() != 0) {
         return new FrameworkSQLiteOpenHelper(this.context, name, callback, true, true);
      }
      Assertions2.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
      return null;
   }

   @Override
   public void onFailure(Exception exception) {
      Context context = this.context;
      switch (this.kind) {
         case 2:
            AppUiUtils.logError("friend request send", exception);
            AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.chat_error_friend_request), 0, true);
            break;
         // Every kind other than 2 lands here, including kinds that are otherwise only meaningful
         // on success.
         default:
            AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.chat_error_fetch_team_id), -1, true);
      }
   }

   @Override
   public void onSuccess(Object result) {
      switch (this.kind) {
         case 0: {
            AgeSignalsResult ageResult = (AgeSignalsResult) result;
            Integer ageLower = ageResult.ageLower;
            Integer ageUpper = ageResult.ageUpper;
            // The category starts at 1 and is changed by the age bounds: no bounds at all gives 0,
            // an upper bound under 13 gives 3, under 18 gives 2, and anything else stays 1,
            // including when only a lower bound is known. For example, an upper bound of 15 fails
            // the under-13 test, passes under 18, and gives 2.
            int ageCategory = 1;
            if (ageUpper == null) {
               if (ageLower == null) {
                  ageCategory = 0;
               }
            } else if (ageUpper.intValue() < 13) {
               ageCategory = 3;
            } else if (ageUpper.intValue() < 18) {
               ageCategory = 2;
            }

            TextViewUtils.saveAgeCategory(this.context, ageCategory);
            break;
         }
         case 1: {
            AppDataStore.logAnalyticsEvent(null, "friend_request_sent");
            Context context = this.context;
            AppDataStore store = AppDataStore.instance;
            String message = context.getString(R.string.chat_message_friend_request_sent);
            store.showSnackbarWithoutAction(context, message, 0, false);
            break;
         }
         case 3: {
            SnapshotResult snapshot = (SnapshotResult) result;
            // The snapshot is read as a string, and a null or empty team id is treated the same as
            // a failed lookup.
            String teamId = (String) snapshot.getValue(String.class);
            if (!TextUtils.isEmpty(teamId)) {
               ((ActivityMain) this.context).openGameweekPage(teamId, null);
            } else {
               Context context = this.context;
               AppDataStore store = AppDataStore.instance;
               String message = context.getString(R.string.chat_error_fetch_team_id);
               store.showSnackbarWithoutAction(context, message, -1, true);
            }
            break;
         }
         case 5: {
            SnapshotResult snapshot = (SnapshotResult) result;
            AppDataStore store = AppDataStore.instance;
            String managerId = store.getManagerId();
            String playerName = store.getPlayerName();
            String teamName = store.getTeamName();
            // When the snapshot holds data, only fields that differ from the stored profile are
            // synced; when it is empty, a full set of paths is written instead.
            if (!snapshot.indexed.node.isEmpty()) {
               ChatUserData userData = (ChatUserData) snapshot.getValue(ChatUserData.class);
               boolean teamIdChanged;
               // isValidTeamId serves as the validity check for all three local values. A field
               // counts as changed only when it differs from the stored profile and passes that
               // check, and the player name must also not equal "New User".
               if (!managerId.equals(userData.getTeamId()) && ChatFragment.isValidTeamId(managerId)) {
                  teamIdChanged = true;
               } else {
                  teamIdChanged = false;
               }

               boolean userNameChanged;
               if (!playerName.equals(userData.getUserName()) && ChatFragment.isValidTeamId(playerName) && !playerName.equals("New User")) {
                  userNameChanged = true;
               } else {
                  userNameChanged = false;
               }

               boolean teamNameChanged = false;
               if (!teamName.equals(userData.getTeamName())) {
                  if (ChatFragment.isValidTeamId(teamName)) {
                     teamNameChanged = true;
                  }
               }

               if (teamIdChanged || userNameChanged || teamNameChanged) {
                  // The task runs on AsyncTask's thread pool executor rather than the serial one,
                  // so it may run in parallel with other tasks.
                  new FriendTeamSyncTask(teamIdChanged, teamNameChanged, userNameChanged).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
               }
            } else {
               // The token comes from the decoded password of the account found with an empty key,
               // combined with the current chat user id; it is added under /token/ below.
               String token = CredentialCodec.hash(CredentialCodec.decode(store.findAccount(this.context, "").password), ChatFragment.currentUserId);
               String favouriteTeams = store.getFavouriteTeams();
               String favouriteLeagues = store.getFavouriteLeagues();
               // Every write goes into one map of path to value, so the single update call below
               // carries them all.
               HashMap updates = new HashMap();
               // The profile and the /teamIds/ entry that maps the manager id back to the chat
               // user id are written only for a valid team id.
               if (ChatFragment.isValidTeamId(managerId)) {
                  ChatUserData userData = new ChatUserData(managerId, playerName, teamName);
                  StringBuilder userPath = new StringBuilder();
                  userPath.append("/users/");
                  userPath.append(ChatFragment.currentUserId);
                  updates.put(userPath.toString(), userData);
                  StringBuilder teamIdPath = new StringBuilder();
                  teamIdPath.append("/teamIds/");
                  teamIdPath.append(managerId);
                  updates.put(teamIdPath.toString(), ChatFragment.currentUserId);
               }

               if (!TextUtils.isEmpty(store.cachePreferences.getString("notes", ""))) {
                  StringBuilder notesPath = new StringBuilder();
                  notesPath.append("/notes/");
                  notesPath.append(ChatFragment.currentUserId);
                  updates.put(notesPath.toString(), store.cachePreferences.getString("notes", ""));
               }

               // A JSONException in the teams JSON skips the leagues as well. The token and the
               // paths already added are still written.
               try {
                  // An empty string or the literal {} means there are no favourites, so that path
                  // is left out of the update.
                  if (!TextUtils.isEmpty(favouriteTeams) && !favouriteTeams.equalsIgnoreCase("{}")) {
                     HashMap teams = new HashMap();
                     JSONObject teamsJson = new JSONObject(favouriteTeams);
                     Iterator<String> keys = teamsJson.keys();

                     while (keys.hasNext()) {
                        String key = keys.next();
                        // Each key of the stored JSON object becomes a map key. Only teamName and
                        // userName are copied, and optString turns missing fields into empty
                        // strings.
                        JSONObject teamJson = teamsJson.optJSONObject(key);
                        ChatFavoriteTeam team = new ChatFavoriteTeam();
                        team.teamName = teamJson.optString("teamName");
                        team.userName = teamJson.optString("userName");
                        teams.put(key, team);
                     }

                     StringBuilder teamsPath = new StringBuilder();
                     teamsPath.append("/favoriteTeams/");
                     teamsPath.append(ChatFragment.currentUserId);
                     updates.put(teamsPath.toString(), teams);
                  }

                  if (!TextUtils.isEmpty(favouriteLeagues) && !favouriteLeagues.equalsIgnoreCase("{}")) {
                     HashMap leagues = new HashMap();
                     JSONObject leaguesJson = new JSONObject(favouriteLeagues);
                     Iterator<String> keys = leaguesJson.keys();

                     while (keys.hasNext()) {
                        String key = keys.next();
                        JSONObject leagueJson = leaguesJson.optJSONObject(key);
                        ChatFavoriteLeague league = new ChatFavoriteLeague();
                        league.leagueName = leagueJson.optString("leagueName");
                        league.leagueType = leagueJson.optString("leagueType");
                        leagues.put(key, league);
                     }

                     StringBuilder leaguesPath = new StringBuilder();
                     leaguesPath.append("/favoriteLeagues/");
                     leaguesPath.append(ChatFragment.currentUserId);
                     updates.put(leaguesPath.toString(), leagues);
                  }
               } catch (JSONException exception) {
                  exception.printStackTrace();
               }

               StringBuilder tokenPath = new StringBuilder();
               tokenPath.append("/token/");
               tokenPath.append(ChatFragment.currentUserId);
               updates.put(tokenPath.toString(), token);
               // Success and failure of this write are passed to ChatTaskListener kinds 11 and 12.
               ChatFragment.getDatabase().update(updates).addOnSuccessListener(new ChatTaskListener((byte) 11)).addOnFailureListener(new ChatTaskListener((byte) 12));
            }
            break;
         }
         default: {
            SnapshotResult snapshot = (SnapshotResult) result;

            // Any exception while reading or saving the report is printed and ignored.
            try {
               ChatUserReport report = (ChatUserReport) snapshot.getValue(ChatUserReport.class);
               if (report != null) {
                  AppDataStore store = AppDataStore.instance;
                  UserSettings account = store.findAccount(this.context, "");
                  Integer strikes = report.strikes;
                  // Missing strikes or ban time are stored as zero rather than leaving the
                  // previous values.
                  account.strikes = strikes != null ? strikes.intValue() : 0;
                  Long banTime = report.banTime;
                  account.banTime = banTime == null ? 0L : banTime.longValue();
                  store.saveAccount(account);
               }
            } catch (Exception exception) {
               exception.printStackTrace();
            }
         }
      }
   }
}
