/*
 * Carries out one league admin call in three phases that share state only through fields. On the
 * UI thread, onPreExecute shows a progress dialog and builds requestBody from the admin view's
 * inputs. doInBackground then sends the matching API call synchronously and records failed,
 * responseCode or playerList. onPostExecute dismisses the dialog and updates the UI from those
 * fields. Actions 2, 3, 6, 7 and 8 therefore depend on requestBody built earlier. Action 9 builds
 * its own body, and 1, 4 and 5 send none. Any exception in the background marks the task failed
 * and is kept as the data store's last error.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.ArrayAdapter;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Runs one league admin request chosen by action. 1 fetches the league code, 2, 3 and 8 update the
 * league, 4 and 5 search entries, 6 lifts the ban of an entry, 7 bans an entry, and 9 deletes
 * the league.
 */
public final class LeagueRequestTask extends AsyncTask<Void, Void, Void> {

	public final LeagueAdministerView leagueAdminView;
	// selects which request is built in onPreExecute and sent in doInBackground
	public final int action;
	public AppDialog progressDialog;
	public boolean failed = false;
	public JSONArray playerList;
	public JSONObject requestBody;
	public String responseCode;

	public LeagueRequestTask(LeagueAdministerView view, int actionId) {
		leagueAdminView = view;
		action = actionId;
	}

	@Override
	public final Void doInBackground(Void[] p1) {

		LeagueAdministerView view = this.leagueAdminView;
		try {

			// optString yields an empty string when the league has no id, and the request is still
			// sent.
			String leagueId = view.league.optString("id");

			// A scoring of "h" in any case selects the h2h path segment, and anything else selects
			// classic. Only updateLeague uses it.
			String leagueType = view.league.optString("scoring").equalsIgnoreCase("h") ? "h2h" : "classic";
			if(action == 1) {

				AppDataStore dataStore = AppDataStore.instance;
				retrofit2.Response myResponse = dataStore.getApiService().getLeagueCode(dataStore.getAccessToken(), leagueId).execute();
				failed = !myResponse.isSuccessful();

				// Retrofit gives a null body for an unsuccessful response, so this parse then
				// throws and the outer catch records the error.
				JSONObject leagueCodes = new JSONObject(((ResponseBody) myResponse.body()).string());
				responseCode = leagueCodes.optString("code");

			} else if(action == 3 || action == 2 || action == 8) {

				// MediaType.get throws on an unparsable string. The type would then stay null and
				// the body would go out without a content type.
				MediaType jsonType = null;
				try {
					jsonType = MediaType.get("application/json; charset=utf-8");
				} catch(IllegalArgumentException ignored) {}

				RequestBody body = RequestBody.create(jsonType, requestBody.toString());
				AppDataStore dataStore = AppDataStore.instance;
				retrofit2.Response myResponse = dataStore.getApiService().updateLeague(dataStore.getAccessToken(), leagueType, leagueId, body).execute();
				failed = !myResponse.isSuccessful();

			} else if(action == 4 || action == 5) {

				// Action 4 takes the query from codeInput and action 5 from scoringInput.
				TextInputEditText searchField = action == 4 ? view.codeInput : view.scoringInput;
				String query = searchField.getText().toString();

				AppDataStore dataStore = AppDataStore.instance;
				retrofit2.Response apiResponse1 = dataStore.getApiService().searchLeagueEntries(dataStore.getAccessToken(), leagueId, query).execute();
				failed = !apiResponse1.isSuccessful();

				// A parse failure here is only logged and does not set failed. playerList stays
				// null, and onPostExecute shows the empty-state message.
				try {
					playerList = new JSONArray(((ResponseBody) apiResponse1.body()).string());

				} catch(Exception e) { e.printStackTrace(); }

			} else if(action == 6) {

				MediaType jsonType = null;
				try {
					jsonType = MediaType.get("application/json; charset=utf-8");
				} catch(IllegalArgumentException ignored) {}

				RequestBody body = RequestBody.create(jsonType, requestBody.toString());
				AppDataStore dataStore = AppDataStore.instance;
				retrofit2.Response apiResponse1 = dataStore.getApiService().unbanFromLeague(dataStore.getAccessToken(), leagueId, body).execute();
				failed = !apiResponse1.isSuccessful();

			} else if(action == 7) {

				MediaType jsonType = null;
				try {
					jsonType = MediaType.get("application/json; charset=utf-8");
				} catch(IllegalArgumentException ignored) {}

				RequestBody body = RequestBody.create(jsonType, requestBody.toString());
				AppDataStore dataStore = AppDataStore.instance;
				retrofit2.Response apiResponse1 = dataStore.getApiService().banFromLeague(dataStore.getAccessToken(), leagueId, body).execute();
				failed = !apiResponse1.isSuccessful();

			} else if(action == 9) {

				// Deletion needs only the league id, so its body is built here rather than in
				// onPreExecute.
				JSONObject requestEntry = new JSONObject();
				requestEntry.put("league", leagueId);

				MediaType jsonType = null;
				try {
					jsonType = MediaType.get("application/json; charset=utf-8");
				} catch(IllegalArgumentException ignored) {}

				RequestBody body = RequestBody.create(jsonType, requestEntry.toString());
				AppDataStore dataStore = AppDataStore.instance;
				retrofit2.Response apiResponse1 = dataStore.getApiService().deletePrivateLeagues(dataStore.getAccessToken(), body).execute();
				failed = !apiResponse1.isSuccessful();
			}
		} catch(Exception exception) {
			// Catches network, JSON and null errors alike. Each of them leads to the connection
			// error dialog afterwards.
			AppDataStore.instance.lastError = exception;
			exception.printStackTrace();
			failed = true;
		}
		return null;
	}

	@Override
	public final void onPostExecute(Void result) {

		LeagueAdministerView view = this.leagueAdminView;
		// The UI is left untouched when the view's load task has been cancelled.
		if(view.loadTask != null && view.loadTask.isCancelled())
			return;

		progressDialog.dismiss();

		ActivityMain activityMain = view.activity;
		if(failed) {
			// A failure of any action ends with the connection error dialog, and no success path
			// runs.
			AppDataStore.instance.createConnectionErrorDialog(activityMain, null);
			return;
		}

		// Action 1 shows the fetched code and 4 and 5 open a picker. All other actions report
		// success, close the administer view and the league's standings, and flag the league
		// page for a rebuild (layoutMode).
		if(action == 1) {

			LeagueAdministerView.setLeagueCode(view, responseCode);

		} else if(action != 4 && action != 5) {

			String message = activityMain.getString(R.string.common_success);
			AppDataStore.instance.showSnackbarWithoutAction(activityMain, message, -1, false);

			LeagueState.layoutMode = true;
			activityMain.closeLeagueAdminister();

			if(view.league.optString("scoring").equalsIgnoreCase("h"))
				activityMain.closeH2hStandings();
			else
				activityMain.closeLeagueStandings();

		} else {

			// A null list from a failed parse and an empty result are handled the same way.
			if(playerList == null || playerList.length() <= 0) {
				AppDataStore.instance.showSnackbarWithoutAction(activityMain, activityMain.getString(R.string.transfer_list_empty_state), -1, false);
				return;
			}

			ArrayAdapter<StyledTextBuilder> itemAdapter1 = new ArrayAdapter<>(activityMain, android.R.layout.select_dialog_item);
			for(int i = 0; i < playerList.length(); i++) {

				JSONObject gwPlayer = playerList.optJSONObject(i);

				String playerName = gwPlayer.optString("player_name");
				String teamName = gwPlayer.optString("entry_name");

				StyledTextBuilder spannableBuilder = new StyledTextBuilder(playerName);
				// Each row shows the player name and, on a second line, the entry name at 70% size
				// in the accent color.
				spannableBuilder.appendStyled(StringFormatter.concat("\n", teamName), SpanFactory.relativeSize(0.7f), SpanFactory.foregroundColor(activityMain.getColor(AppDataStore.accentColor)));
				itemAdapter1.add(spannableBuilder);
			}
			DialogBuilder dialog = new DialogBuilder(activityMain);
			DialogParams params = (DialogParams) dialog.params;
			params.cancelable = true;
			params.title = activityMain.getString(R.string.league_admin_dialog_players_title);

			// The click handler receives this task with mode 27 and handles the picked row.
			DialogClickListener2 clickListener = new DialogClickListener2(this, (byte) 27);
			params.adapter = itemAdapter1;
			params.onClickListener = clickListener;

			AppDataStore.instance.showDialog(dialog.create());
		}
	}

	@Override
	public final void onPreExecute() {
		LeagueAdministerView view = this.leagueAdminView;
		AppUiUtils.hideKeyboardIfShown(view.activity);

		ActivityMain activityMain = view.activity;
		// The progress dialog is shown before the body is built, and onPostExecute dismisses it.
		progressDialog = AppDataStore.showProgressDialog(activityMain, 0);

		try {

			if(action == 3) {

				requestBody = new JSONObject();
				// Action 3 renames the league and sends only the name.
				requestBody.put("name", view.nameInput.getText().toString());

			} else if(action == 2) {

				requestBody = new JSONObject();
				requestBody.put("admin_entry", view.league.optString("admin_entry"));
				requestBody.put("closed", view.enabledCheckBox.isChecked());
				requestBody.put("code_privacy", view.scoring);
				requestBody.put("name", view.nameInput.getText().toString());

				// The dropdown label is the gameweek prefix plus an event name. Removing the
				// prefix leaves the name, which is mapped to its event id.
				int selectedEvent = AppDataStore.getEventIdByName(view.sportDropdown.getText().toString().replace(activityMain.getString(R.string.common_label_gameweek_prefix), ""));
				requestBody.put("start_event", selectedEvent);

				if(view.league.optString("scoring").equalsIgnoreCase("h")) {

					// A value of 0 in gravity or maxWidth is sent as JSON null, not as 0.
					requestBody.put("ko_rounds", view.gravity == 0 ? JSONObject.NULL : view.gravity);
					requestBody.put("max_entries", view.maxWidth == 0 ? JSONObject.NULL : view.maxWidth);

				} else
					requestBody.put("has_cup", true);

			} else if(action == 6) {

				requestBody = new JSONObject();
				// The entry to unban is the id held in contentView's tag, and for a ban the id
				// comes from saveButton's tag.
				requestBody.put("entry", view.contentView.getTag());

			} else if(action == 7) {

				requestBody = new JSONObject();
				requestBody.put("entry", view.saveButton.getTag());

			} else if(action == 8) {

				requestBody = new JSONObject();
				// Action 8 resends the league's current settings as strings and replaces only
				// admin_entry with the id in deleteButton's tag.
				requestBody.put("admin_entry", view.deleteButton.getTag());
				requestBody.put("closed", view.league.optString("closed"));
				requestBody.put("code_privacy", view.league.optString("code_privacy"));
				requestBody.put("name", view.league.optString("name"));
				requestBody.put("start_event", view.league.optString("start_event"));

				if(view.league.optString("scoring").equalsIgnoreCase("h")) {

					requestBody.put("ko_rounds", view.league.optString("ko_rounds"));
					requestBody.put("max_entries", view.league.optString("max_entries"));
				}
			}
		} catch(JSONException exception) {
			exception.printStackTrace();
		}
	}
}
