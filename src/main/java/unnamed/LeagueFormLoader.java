/*
 * Runs one of two background loads for a host view, chosen by the constructor through the mode
 * field. Mode 0 fetches home and away team match data for a fixture, then binds lineups. Mode 1
 * fetches a league's invite code (open leagues only) and fresh league details, then builds the
 * league administration form. onPreExecute shows a spinner and hides content, doInBackground makes
 * blocking network calls, and onPostExecute either shows a connection error dialog or fills the
 * UI. The failed flag, data, progressBar and contentView carry state between these phases.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.melvaria.ffm2.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LeagueFormLoader extends AsyncTask<Void, Void, Void> {

	// 0: loads fixture details, 1: loads the league administration form
	public final byte mode;
	/**
	 * Cast to FixtureDetailView in mode 0 and to LeagueAdministerView in mode 1, so the
	 * constructor used must match the view.
	 */
	public final FrameLayout host;
	// Root view group in mode 0, league invite code in mode 1
	public Object data;
	public ProgressBar progressBar;
	public View contentView;
	/**
	 * Written in doInBackground and read in onPostExecute, which runs afterwards on the UI thread.
	 */
	public boolean failed;

	@Override
	public final void onPostExecute(Void result) {
		byte mode = this.mode;
		FrameLayout frameLayout = this.host;
		// The default branch covers mode 1, and any mode other than 0 takes it.
		switch (mode) {
			default: {
				LeagueAdministerView view = (LeagueAdministerView) frameLayout;
				AsyncTask loadTask = view.loadTask;
				Context context = view.activity;
				// A null loadTask counts as not cancelled. A cancelled task leaves the spinner
				// showing and the form untouched.
				if (loadTask == null || !loadTask.isCancelled()) {
					this.progressBar.setVisibility(8);
					if (this.failed) {
						// The error dialog is made non-cancelable, so it can only be left through
						// its listener.
						AppDataStore.instance.createConnectionErrorDialog(context, new DialogClickListener2(this, (byte) 26)).setCancelable(false);
					} else {
						this.contentView.setVisibility(0);
						// A closed league has no invite code, so that card is hidden. An open
						// league shows the code string that doInBackground put in data.
						if (view.league.optBoolean("closed")) {
							view.findViewById(R.id.cardView1).setVisibility(8);
						} else {
							view.leagueCodeText = (TextView) view.findViewById(R.id.textView0);
							LeagueAdministerView.setLeagueCode(view, (String) this.data);
							view.leagueCodeText.setOnClickListener(new FormClickListener(this, (byte) 7));
							view.findViewById(R.id.button1).setOnClickListener(new FormClickListener(this, (byte) 8));
						}
						view.nameInput = (TextInputEditText) view.findViewById(R.id.editText2);
						view.nameInput.setText(view.league.optString("name"));
						int startEvent = view.league.optInt("start_event");
						AppDataStore store = AppDataStore.instance;
						// currentEvent falls back to 1 when the store reports no current event
						// (zero or less).
						int currentEvent = 1;
						if (store.getCurrentEventId() > 0) {
							currentEvent = store.getCurrentEventId();
						}
						// The full form is used for any league whose scoring is not "h". A
						// head-to-head league gets it only if the current event is known and the
						// league starts at or after it. For example, an "h" league starting at
						// event 10 while the current event is 12 falls to the reduced form below.
						if (!view.league.optString("scoring").equalsIgnoreCase("h") || store.getCurrentEventId() > 0 && startEvent >= currentEvent) {
							ArrayAdapter<String> privacyAdapter = new ArrayAdapter<>(context, R.layout.dropdown_item);
							privacyAdapter.add(context.getString(R.string.league_privacy_all));
							privacyAdapter.add(context.getString(R.string.league_privacy_members));
							privacyAdapter.add(context.getString(R.string.league_privacy_admin));
							AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.dropdownText1);
							autoCompleteTextView.setOnItemClickListener(new FormItemClickListener(this, (byte) 1));
							autoCompleteTextView.setAdapter(privacyAdapter);
							// The code_privacy values "a", "l" and "p" select items 0, 1 and 2.
							// Any other value leaves the dropdown text empty.
							view.scoring = view.league.optString("code_privacy");
							if (view.scoring.equalsIgnoreCase("a")) {
								autoCompleteTextView.setText(privacyAdapter.getItem(0), false);
							} else if (view.scoring.equalsIgnoreCase("l")) {
								autoCompleteTextView.setText(privacyAdapter.getItem(1), false);
							} else if (view.scoring.equalsIgnoreCase("p")) {
								autoCompleteTextView.setText(privacyAdapter.getItem(2), false);
							}
							ArrayAdapter<String> eventAdapter = new ArrayAdapter<>(context, R.layout.dropdown_item);
							// Head-to-head leagues that start at the current event list gameweeks
							// from that event, and all others list from 1. For example, with start
							// and current both 5 and 38 events, the list is gameweeks 5 to 38, and
							// the selected index is 0.
							int firstEvent = view.league.optString("scoring").equalsIgnoreCase("h") && startEvent == currentEvent ? currentEvent : 1;
							for (int event = firstEvent; event <= AppDataStore.instance.getEventCount(); ++event) {
								eventAdapter.add(context.getString(R.string.common_label_gameweek_prefix) + AppDataStore.getGameweekName(event));
							}
							view.sportDropdown = (AutoCompleteTextView) view.findViewById(R.id.dropdownText2);
							view.sportDropdown.setOnItemClickListener(new FormItemClickListener(this, (byte) 0));
							view.sportDropdown.setAdapter(eventAdapter);
							// The index of the start gameweek within the list. For example, a
							// classic league starting at event 3 gets firstEvent 1 and index 2.
							// getItem relies on startEvent lying between firstEvent and the event
							// count.
							view.minWidth = startEvent - firstEvent;
							autoCompleteTextView = view.sportDropdown;
							String string2 = eventAdapter.getItem(view.minWidth);
							autoCompleteTextView.setText(string2, false);
							if (view.league.optString("scoring").equalsIgnoreCase("h")) {
								// maxWidth holds max_entries, shown as the unlimited label when it
								// is 0. gravity holds ko_rounds, and the entries adapter is built
								// from it.
								view.maxWidth = view.league.optInt("max_entries");
								ArrayAdapter entriesAdapter = CreateJoinLeagueView.createDropdownAdapter(context, view.gravity = view.league.optInt("ko_rounds"));
								AutoCompleteTextView entriesView = (AutoCompleteTextView) view.findViewById(R.id.dropdownText3);
								entriesView.setOnItemClickListener(new DropdownItemListener(this, entriesView, (byte) 1));
								entriesView.setAdapter(entriesAdapter);
								int maxEntries = view.maxWidth;
								entriesView.setText(maxEntries == 0 ? context.getString(R.string.league_option_unlimited) : Integer.toString(maxEntries), false);
								// The knockout rounds dropdown is hidden when the current event is
								// the last one.
								if (currentEvent > 0 && AppDataStore.instance.getEventCount() != currentEvent) {
									ArrayAdapter<String> roundsAdapter = new ArrayAdapter<>(context, R.layout.dropdown_item);
									// Offers 0 ("none") up to 3 rounds, capped by the events left.
									// For example, with 38 events and current event 36, the
									// options are none, 1 and 2.
									for (int rounds = 0; rounds <= 3 && rounds <= AppDataStore.instance.getEventCount() - currentEvent; rounds++) {
										roundsAdapter.add(rounds == 0 ? context.getString(R.string.common_label_none) : Integer.toString(rounds));
									}
									AutoCompleteTextView roundsView = (AutoCompleteTextView) view.findViewById(R.id.dropdownText4);
									roundsView.setAdapter(roundsAdapter);
									// Selects the item at ko_rounds, which must be within the
									// offered options.
									roundsView.setText(roundsAdapter.getItem(view.gravity), false);
									roundsView.setOnItemClickListener(new DependentDropdownItemListener(this, firstEvent, entriesView, (byte) 1));
								} else {
									view.findViewById(R.id.textInputLayout4).setVisibility(8);
								}
							} else {
								view.findViewById(R.id.textInputLayout3).setVisibility(8);
								view.findViewById(R.id.textInputLayout4).setVisibility(8);
							}
							view.enabledCheckBox = (CheckBox) view.findViewById(R.id.checkBox);
							view.enabledCheckBox.setChecked(view.league.optBoolean("closed"));
							view.findViewById(R.id.button2).setOnClickListener(new FormClickListener(this, (byte) 0));
							view.codeInput = (TextInputEditText) view.findViewById(R.id.editText3);
							view.editButton = (ImageButton) view.findViewById(R.id.search1);
							view.editButton.setImageDrawable(AppUiUtils.getTintedDrawable(context, R.drawable.ic_tab_search, 0));
							view.editButton.setOnClickListener(new FormClickListener(this, (byte) 1));
							view.saveButton = (Button) view.findViewById(R.id.button3);
							view.saveButton.setOnClickListener(new FormClickListener(this, (byte) 2));
							// Save and delete start disabled and dimmed until their listeners
							// enable them.
							view.saveButton.setEnabled(false);
							view.saveButton.setAlpha(0.8f);
							view.scoringInput = (TextInputEditText) view.findViewById(R.id.editText4);
							view.copyButton = (ImageButton) view.findViewById(R.id.search2);
							view.copyButton.setImageDrawable(AppUiUtils.getTintedDrawable(context, R.drawable.ic_tab_search, 0));
							view.copyButton.setOnClickListener(new FormClickListener(this, (byte) 3));
							view.deleteButton = (Button) view.findViewById(R.id.button4);
							view.deleteButton.setOnClickListener(new FormClickListener(this, (byte) 4));
							view.deleteButton.setEnabled(false);
							view.deleteButton.setAlpha(0.8f);
							view.contentView = view.findViewById(R.id.cardView6);
							// Each ban row's button is tagged with the entry id, so the shared
							// listener of type 5 can tell which ban was tapped. An empty list
							// hides the whole card.
							JSONArray bans = view.league.optJSONArray("bans");
							if (bans.length() == 0) {
								view.contentView.setVisibility(8);
							} else {
								ViewGroup group = (LinearLayout) view.contentView.findViewById(R.id.layout6);
								for (int index = 0; index < bans.length(); index++) {
									JSONObject ban = bans.optJSONObject(index);
									String entry = ban.optString("entry");
									String playerName = ban.optString("player_name");
									View item = LayoutInflater.from(context).inflate(R.layout.league_player_ban_item, group, false);
									((TextView) item.findViewById(R.id.textView)).setText(playerName);
									View button = item.findViewById(R.id.button);
									button.setTag(entry);
									button.setOnClickListener(new FormClickListener(this, (byte) 5));
									group.addView(item);
								}
								view.contentView.setVisibility(0);
							}
							view.findViewById(R.id.button5).setOnClickListener(new FormClickListener(this, (byte) 6));
						} else {
							// Reduced form: button2 gets listener 9, and every other input and
							// card is hidden, leaving only the name field.
							view.findViewById(R.id.button2).setOnClickListener(new FormClickListener(this, (byte) 9));
							view.findViewById(R.id.textInputLayout1).setVisibility(8);
							view.findViewById(R.id.textInputLayout2).setVisibility(8);
							view.findViewById(R.id.textInputLayout3).setVisibility(8);
							view.findViewById(R.id.textInputLayout4).setVisibility(8);
							view.findViewById(R.id.checkBox).setVisibility(8);
							view.findViewById(R.id.cardView3).setVisibility(8);
							view.findViewById(R.id.cardView4).setVisibility(8);
							view.findViewById(R.id.cardView5).setVisibility(8);
							view.findViewById(R.id.cardView6).setVisibility(8);
						}
					}
				}
				return;
			}
			case 0: {
				FixtureDetailView fixtureView = (FixtureDetailView) frameLayout;
				AsyncTask loadTask = fixtureView.loadTask;
				Activity activity = fixtureView.activity;
				// Mode 0 also skips UI work when the activity is finishing or destroyed.
				if ((loadTask == null || !loadTask.isCancelled()) && !activity.isFinishing() && !activity.isDestroyed()) {
					this.progressBar.setVisibility(8);
					if (this.failed) {
						this.failed = false;
						AppDataStore.instance.createConnectionErrorDialog(activity, new DialogClickListener2(this, (byte) 18));
					} else {
						// bindLineups receives the same view group that was passed to the
						// constructor.
						fixtureView.statsLoaded = true;
						this.contentView.setVisibility(0);
						fixtureView.bindLineups((ViewGroup) this.data);
					}
				}
				return;
			}
		}
	}

	/**
	 * Mode 0. The given view group is the root for the progress bar and scroll view, and the same
	 * group is later passed to bindLineups.
	 */
	public LeagueFormLoader(FixtureDetailView fixtureDetailView, ViewGroup viewGroup) {
		this.mode = (byte) 0;
		this.host = fixtureDetailView;
		this.data = viewGroup;
		// In mode 0 the spinner and scroll view are found here, so onPreExecute only toggles them.
		this.progressBar = (ProgressBar) viewGroup.findViewById(R.id.progressBar);
		this.contentView = viewGroup.findViewById(R.id.scrollView);
	}

	/**
	 * progressBar and contentView stay null until onPreExecute looks them up for this mode.
	 */
	public LeagueFormLoader(LeagueAdministerView view) {
		this.mode = 1;
		this.host = view;
		this.failed = false;
	}

	@Override
	public final void onPreExecute() {
		switch (this.mode) {
			default: {
				LeagueAdministerView leagueAdministerView = (LeagueAdministerView) this.host;
				// Hides the keyboard before the form is swapped for the spinner.
				AppUiUtils.hideKeyboardIfShown(leagueAdministerView.activity);
				this.contentView = leagueAdministerView.findViewById(R.id.mainLayout);
				this.contentView.setVisibility(8);
				this.progressBar = (ProgressBar) leagueAdministerView.findViewById(R.id.progressBar1);
				this.progressBar.setVisibility(0);
				return;
			}
			case 0: {
				this.progressBar.setVisibility(0);
				this.contentView.setVisibility(8);
				return;
			}
		}
	}

	@Override
	public final Void doInBackground(Void... params) {
		byte mode = this.mode;
		FrameLayout frameLayout = this.host;
		switch (mode) {
			default: {
				LeagueAdministerView view = (LeagueAdministerView) frameLayout;
				try {
					String leagueId = view.league.optString("id");
					// Scoring "h" is requested as the "h2h" league type, and everything else as
					// "classic".
					String leagueType = view.league.optString("scoring").equalsIgnoreCase("h") ? "h2h" : "classic";
					if (!view.league.optBoolean("closed")) {
						AppDataStore store = AppDataStore.instance;
						retrofit2.Response response = store.getApiService().getLeagueCode(store.getAccessToken(), leagueId).execute();
						// This status is overwritten by the league request below. After both calls
						// succeed without exception, failed reflects only the second response.
						this.failed = !response.isSuccessful();
						this.data = new JSONObject(((ResponseBody) response.body()).string()).optString("code");
					}
					AppDataStore store = AppDataStore.instance;
					retrofit2.Response response = store.getApiService().getLeague(store.getAccessToken(), leagueType, leagueId).execute();
					this.failed = !response.isSuccessful();
					// Replaces the league JSON that onPostExecute then reads to fill the form.
					view.league = new JSONObject(((ResponseBody) response.body()).string());
				}
				catch (Exception exception) {
					// The exception is kept in lastError before failed sends onPostExecute to the
					// error dialog.
					AppDataStore.instance.lastError = exception;
					exception.printStackTrace();
					this.failed = true;
				}
				return null;
			}
			case 0: {
				FixtureDetailView fixtureView = (FixtureDetailView) frameLayout;
				Date startDate = fixtureView.kickoffDate;
				try {
					// When hasTeamLists is true nothing is fetched and failed stays false.
					if (!fixtureView.hasTeamLists()) {
						// The kickoff day is formatted in UTC, so the requested date does not
						// depend on the device time zone.
						DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
						format.setTimeZone(TimeZone.getTimeZone("UTC"));
						String date = format.format(startDate);
						AppDataStore store = AppDataStore.instance;
						// The season id is read from remote config as a long and narrowed to int.
						int seasonId = (int) store.getRemoteConfig().getLong("plCompSeasonId");
						// Home data is fetched before away data. An exception in the away call
						// leaves homeSquad already replaced.
						retrofit2.Response response = store.getFootballApi().getTeamMatches(fixtureView.homeTeamId, seasonId, date).execute();
						fixtureView.homeSquad = new JSONObject(((ResponseBody) response.body()).string());
						retrofit2.Response response2 = store.getFootballApi().getTeamMatches(fixtureView.awayTeamId, seasonId, date).execute();
						fixtureView.awaySquad = new JSONObject(((ResponseBody) response2.body()).string());
					}
				}
				catch (Exception exception) {
					this.failed = true;
					// Wraps the error with the fixture's team1Id, team2Id and start date, and
					// keeps the original stack trace for the stored report.
					Exception error = new Exception(exception + " \nmTeam1Id: " + fixtureView.team1Id + " \nmTeam2Id: " + fixtureView.team2Id + " \nmStartDate: " + startDate);
					error.setStackTrace(exception.getStackTrace());
					AppDataStore.instance.lastError = error;
					error.printStackTrace();
				}
				return null;
			}
		}
	}
}
