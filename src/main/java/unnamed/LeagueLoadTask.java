/*
 * AsyncTask that refreshes one of two league screens, casting the layout to H2hStandingsView when
 * kind is 0 and to LeagueStandingsView otherwise. onPreExecute shows the progress bar and hides
 * the tabs, pager and menu items. doInBackground makes blocking API calls and writes the JSON and
 * paging state straight into the view's fields. onPostExecute then reads loadFailed and
 * incorrectPage to choose between an error dialog, a snackbar or rebuilt sections, and rebuilds
 * the pager adapter and tabs. pageType picks which sections are fetched and rebuilt, and 1 means
 * all of them.
 */
package unnamed;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.Comparator;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.android.material.tabs.TabLayoutMediator;

// Loads league pages into either a head-to-head view (kind 0) or a standings view
public final class LeagueLoadTask extends AsyncTask<Void, Void, Void> {
	/**
	 * Checked in all three callbacks, so every step works on the same view type.
	 */
	public final byte kind;
	public final FrameLayout layout;
	/**
	 * Set in the background step by any caught exception; onPostExecute clears it before showing
	 * the error.
	 */
	public boolean loadFailed = false;
	/**
	 * Set when a page after the first comes back with no results, so onPostExecute shows a
	 * snackbar instead of rebuilding sections.
	 */
	public boolean incorrectPage = false;
	/**
	 * For the head-to-head view, 2, 3 and 4 select standings, matches and new entries; for the
	 * standings view, 2 and 3 select standings and new entries.
	 */
	public final int pageType;

	public LeagueLoadTask(FrameLayout layout, int pageType, byte kind) {
		this.kind = kind;
		this.layout = layout;
		this.pageType = pageType;
	}

	/**
	 * Runs on the UI thread before the background work, so the user cannot act on stale data while
	 * it loads.
	 */
	@Override
	public final void onPreExecute() {
		switch (kind) {
			case 0:
				H2hStandingsView h2hView = (H2hStandingsView) layout;
				int defaultIndex = H2hStandingsView.DEFAULT_INDEX;
				h2hView.progressBar.setVisibility(View.VISIBLE);
				h2hView.tabs.setVisibility(View.GONE);
				h2hView.pager.setVisibility(View.GONE);

				// Each menu item is checked for null before it is hidden, because the fields may
				// not be set yet.
				if (h2hView.filterMenuItem != null) {
					h2hView.filterMenuItem.setVisible(false);
				}

				if (h2hView.shareMenuItem != null) {
					h2hView.shareMenuItem.setVisible(false);
				}

				if (h2hView.refreshMenuItem != null) {
					h2hView.refreshMenuItem.setVisible(false);
				}

				if (h2hView.chatMenuItem != null) {
					h2hView.chatMenuItem.setVisible(false);
				}

				if (h2hView.sortMenuItem != null) {
					h2hView.sortMenuItem.setVisible(false);
				}
				break;

			default:
				LeagueStandingsView standingsView = (LeagueStandingsView) layout;
				int DEFAULT_INDEX = LeagueStandingsView.DEFAULT_INDEX;
				standingsView.progressBar.setVisibility(View.VISIBLE);
				standingsView.tabs.setVisibility(View.GONE);
				standingsView.pager.setVisibility(View.GONE);

				if (standingsView.scoreMenuItem != null) {
					standingsView.scoreMenuItem.setVisible(false);
				}

				if (standingsView.shareMenuItem != null) {
					standingsView.shareMenuItem.setVisible(false);
				}

				if (standingsView.refreshMenuItem != null) {
					standingsView.refreshMenuItem.setVisible(false);
				}

				if (standingsView.filterMenuItem != null) {
					standingsView.filterMenuItem.setVisible(false);
				}

				if (standingsView.chatMenuItem != null) {
					standingsView.chatMenuItem.setVisible(false);
				}

				if (standingsView.searchMenuItem != null) {
					standingsView.searchMenuItem.setVisible(false);
				}

				break;
		}
	}

	/**
	 * Runs off the UI thread. Each Retrofit call uses execute(), which blocks until the response
	 * arrives, and the results are left in the view's fields for onPostExecute.
	 */
	@Override
	public final Void doInBackground(Void[] b) {
		JSONObject object;
		byte j = kind;
		FrameLayout frameLayout = layout;
		int i = pageType;
		switch (j) {
			case 0:
				final H2hStandingsView h2hView = (H2hStandingsView) frameLayout;
				try {
					// Standings and new entries arrive in one response, so the request is made for
					// types 1, 2 and 4 and skipped for 3, which only needs matches.
					if (i == 1 || i == 2 || i == 4) {
						AppDataStore instance = AppDataStore.instance;
						retrofit2.Response standingsResponse = instance.getApiService().getH2hStandings(instance.getAccessToken(), h2hView.leagueId, h2hView.newEntriesPage, h2hView.standingsPage).execute();
						object = new JSONObject(((ResponseBody) standingsResponse.body()).string());
						// An empty result on a page after the first means the page number went too
						// far, and the view's old data is kept; e.g. standingsPage 3 with zero
						// results sets incorrectPage.
						if (i == 2 && object.optJSONObject("standings").optJSONArray("results").length() == 0 && h2hView.standingsPage > 1) {
							incorrectPage = true;
						} else if (i == 4 && object.optJSONObject("new_entries").optJSONArray("results").length() == 0 && h2hView.newEntriesPage > 1) {
							incorrectPage = true;
						} else {
							// Only accepted responses replace leagueData and refresh the league
							// name, the scoring start gameweek and the gameweek filter, which is
							// set to the current event.
							h2hView.leagueData = object;
							JSONObject object2 = object.optJSONObject("league");
							h2hView.searchText = object2.optString("name");
							h2hView.scoringStartGameweek = object2.optInt("start_event", 1);
							h2hView.gameweekFilter = instance.getCurrentEventId();
						}
					}

					// Picks whose matches to show: the manager's own entry for leagues that
					// LeagueStandingsView contains, else GameweekPageView.entryId when set, else
					// the first standings row, or the second row if the first has no entry. Errors
					// here are only logged, so the load goes on with whatever id was found.
					String entryId = null;
					try {
						if (LeagueStandingsView.containsLeague(h2hView.leagueId)) {
							entryId = AppDataStore.instance.getManagerId();
						} else if (!TextUtils.isEmpty(GameweekPageView.entryId)) {
							entryId = GameweekPageView.entryId;
						} else {
							entryId = h2hView.leagueData.optJSONObject("standings").optJSONArray("results").optJSONObject(0).optString("entry");
							if (TextUtils.isEmpty(entryId) || entryId.equalsIgnoreCase("null")) {
								entryId = h2hView.leagueData.optJSONObject("standings").optJSONArray("results").optJSONObject(1).optString("entry");
							}
						}
					} catch (Exception exception) {
						exception.printStackTrace();
					}

					// Matches are fetched only for types 1 and 3 and only when an entry id was
					// found; a gameweek filter of zero or below skips the request.
					if ((i == 1 || i == 3) && !TextUtils.isEmpty(entryId)) {
						Integer num = h2hView.gameweekFilter;
						ArrayList<JSONObject> arrayList = h2hView.teamList;
						if (num != null && num <= 0) {
							break;
						} else {
							// The team list lives on the view and is fetched only while it is
							// empty, so later runs reuse it.
							if (arrayList.isEmpty()) {
								AppDataStore instance2 = AppDataStore.instance;
								retrofit2.Response response = instance2.getApiService().getLeagueEntries(instance2.getAccessToken(), h2hView.leagueId).execute();
								if (response.isSuccessful()) {
									JSONArray arrayReview = new JSONArray(((ResponseBody) response.body()).string());
									for (int x = 0; x < arrayReview.length(); x++) {
										arrayList.add(arrayReview.optJSONObject(x));
									}
									ArrayList<JSONObject> finalList = arrayList;
									finalList.sort(Comparator.comparing(new FunctionDispatcher((byte) 9)));
								} else {
									// If the server refuses the entries list for a large league,
									// the gameweek filter is cleared and the list becomes one
									// built team taken from the user's own row in this league, or
									// else the first standings row. That team is selected as
									// filter index 0. Any other unsuccessful reply leaves the list
									// empty.
									if (response.errorBody().string().contains("large_leagues_forbidden")) {
										h2hView.isLargeLeague = true;
										h2hView.gameweekFilter = null;
										JSONObject ownEntry = buildEntryFromLeagues();
										if (ownEntry == null) {
											JSONObject result = h2hView.leagueData.optJSONObject("standings").optJSONArray("results").optJSONObject(0);
											ownEntry = result;
										}
										JSONObject fallbackTeam = new JSONObject();
										fallbackTeam.put("entry", ownEntry.optString("entry")).put("entry_name", ownEntry.optString("player_name"));
										arrayList.add(fallbackTeam);
										Integer firstTeam = 0;
										h2hView.teamFilter = firstTeam;
									}
								}
							}

							AppDataStore instance5 = AppDataStore.instance;
							FantasyApi apiService = instance5.getApiService();
							String accessToken = instance5.getAccessToken();
							String leagueId = h2hView.leagueId;
							Integer matchesPage = h2hView.matchesPage;
							Integer teamIndex = h2hView.teamFilter;
							// A null teamFilter asks for matches without a team restriction;
							// otherwise the index picks an entry id from teamList.
							String teamEntryId = teamIndex == null ? null : arrayList.get(teamIndex).optString("entry");
							retrofit2.Response response5 = apiService.getH2hMatches(accessToken, leagueId, matchesPage, teamEntryId, h2hView.gameweekFilter).execute();
							h2hView.matchesData = new JSONObject(((ResponseBody) response5.body()).string());
							break;
						}
					} else {
						break;
					}
				} catch (Exception exception) {
					// Any failure in the head-to-head branch is kept as the store's lastError and
					// marks the load as failed.
					AppDataStore.instance.lastError = exception;
					exception.printStackTrace();
					loadFailed = true;
				}
				break;

			default:
				final LeagueStandingsView standingsView = (LeagueStandingsView) frameLayout;
				// Classic standings and new entries come from one request for types 1 to 3; any
				// other type fetches nothing and renders what the view already holds.
				if (i == 1 || i == 2 || i == 3) {
					try {
						AppDataStore instance6 = AppDataStore.instance;
						FantasyApi apiService2 = instance6.getApiService();
						String AccessToken = instance6.getAccessToken();
						String leagueId = standingsView.leagueId;
						int headerPage = standingsView.headerPage;
						int standingsPage = standingsView.standingsPage;
						int entriesPage = standingsView.entriesPage;
						retrofit2.Response standingsResponse = apiService2.getClassicLeagueStandings(AccessToken, leagueId, headerPage, standingsPage, entriesPage).execute();
						object = new JSONObject(((ResponseBody) standingsResponse.body()).string());
						// Same overshoot check as the head-to-head branch; break leaves the switch
						// with the view's data unchanged.
						if (i == 2 && object.optJSONObject("standings").optJSONArray("results").length() == 0 && standingsView.standingsPage > 1) {
							incorrectPage = true;
							break;
						}
						if (i == 3 && object.optJSONObject("new_entries").optJSONArray("results").length() == 0 && standingsView.entriesPage > 1) {
							incorrectPage = true;
							break;
						} else {
							standingsView.leagueData = object;
							JSONObject object1 = object.optJSONObject("league");
							standingsView.searchText = object1.optString("name");
							standingsView.gameweek = object1.optInt("start_event", 1);
						}
					} catch (Exception exception2) {
						AppDataStore.instance.lastError = exception2;
						exception2.printStackTrace();
						loadFailed = true;
					}
				}

				break;
		}
		return null;
	}

	/**
	 * Runs on the UI thread and does nothing when the task in the view's own task field has been
	 * cancelled, so a cancelled load does not redraw the screen.
	 */
	@Override
	public final void onPostExecute(Void r) {
		switch (kind) {
			case 0:
				final H2hStandingsView h2hView = (H2hStandingsView) layout;
				try {
					if (h2hView.loadTask == null || !h2hView.loadTask.isCancelled()) {
						h2hView.progressBar.setVisibility(View.GONE);
						// A failed matches-only load (type 3) shows a snackbar and still rebuilds
						// the pager. Any other failure shows a connection error dialog that cannot
						// be cancelled and skips the rebuild.
						if (loadFailed) {
							loadFailed = false;
							if (pageType != 3) {
								AppDataStore.instance.createConnectionErrorDialog(h2hView.activity, new DialogClickListener2(this, (byte) 25)).setCancelable(false);
								break;
							} else {
								ActivityMain activityMain = h2hView.activity;
								AppDataStore.instance.showSnackbarWithoutAction(activityMain, activityMain.getString(R.string.league_error_load_page), 0, true);
							}
						} else if (incorrectPage) {
							ActivityMain activityMain = h2hView.activity;
							AppDataStore.instance.showSnackbarWithoutAction(activityMain, activityMain.getString(R.string.league_error_incorrect_page), 0, false);
						} else {
							// Each type rebuilds only its own section, and type 1 rebuilds all
							// three.
							if (pageType == 1 || pageType == 2) {
								h2hView.showStandings();
							}
							if (pageType == 1 || pageType == 3) {
								h2hView.showH2hMatches();
							}
							if (pageType == 1 || pageType == 4) {
								h2hView.showNewEntries();
							}
						}
						// The pager and tabs are rebuilt after a success, after incorrectPage and
						// after a failed type 3 load, so the views hidden in onPreExecute become
						// visible again.
						MultiTypeAdapter2 adapter = new MultiTypeAdapter2(h2hView);

						h2hView.pager.setAdapter(adapter);
						h2hView.pager.setVisibility(View.VISIBLE);

						MultiCallbackDispatcher multiCallbackDispatcher = new MultiCallbackDispatcher(adapter, (byte) 6);
						TabLayoutMediator scrollRefreshHelper = new TabLayoutMediator(h2hView.tabs, h2hView.pager, true, multiCallbackDispatcher);
						scrollRefreshHelper.attach();

						h2hView.tabs.setVisibility(View.VISIBLE);
						// Keeps every page except the current one alive off screen; e.g. 3 tabs
						// give a limit of 2.
						h2hView.pager.setOffscreenPageLimit(((ArrayList) adapter.items).size() - 1);

						// Opens the tab of the section just loaded and scrolls it to the top:
						// standings are page 0, matches page 1, and new entries the last page.
						if (pageType == 1 || pageType == 2) {
							h2hView.pager.setCurrentItem(0, false);
							h2hView.standingsScroll.scrollTo(0, 0);
						} else if (pageType == 3) {
							h2hView.pager.setCurrentItem(1, false);
							h2hView.matchesView.findViewById(R.id.scrollView).scrollTo(0, 0);
						} else if (pageType == 4) {
							h2hView.pager.setCurrentItem(((ArrayList) adapter.items).size() - 1, false);
							h2hView.newEntriesScroll.scrollTo(0, 0);
						}

						h2hView.activity.invalidateOptionsMenu();
						break;
					}
				} catch (Exception exception) {
					exception.printStackTrace();
					// A failure while rendering shows the connection dialog with no click
					// listener.
					AppDataStore.instance.createConnectionErrorDialog(h2hView.activity, null);
					break;
				}
				break;

			default:
				final LeagueStandingsView standingsView = (LeagueStandingsView) layout;
				try {
					if (standingsView.dataTask == null || !standingsView.dataTask.isCancelled()) {
						standingsView.progressBar.setVisibility(View.GONE);
						// Unlike the head-to-head branch, every failure here shows the dialog and
						// leaves the pager unbuilt.
						if (loadFailed) {
							loadFailed = false;
							AppDataStore.instance.createConnectionErrorDialog(standingsView.activity, new DialogClickListener(this, (byte) 0)).setCancelable(false);
						} else {
							if (incorrectPage) {
								ActivityMain activityMain = standingsView.activity;
								AppDataStore.instance.showSnackbarWithoutAction(activityMain, activityMain.getString(R.string.league_error_incorrect_page), 0, false);
							} else {
								if (pageType == 1 || pageType == 2) {
									standingsView.buildStandings();
								}
								if (pageType == 1 || pageType == 3) {
									standingsView.addNewEntries();
								}
							}
							MultiTypeAdapter2 adapter2 = new MultiTypeAdapter2(standingsView);
							ViewPager2 viewPager = standingsView.pager;
							viewPager.setAdapter(adapter2);
							viewPager.setVisibility(View.VISIBLE);
							// Tabs appear only when the league has new entries; otherwise swiping
							// is turned off so the standings page stays in place.
							if (standingsView.hasNewEntries) {
								new TabLayoutMediator(standingsView.tabs, viewPager, true, new MultiCallbackDispatcher(adapter2, (byte) 11)).attach();
								standingsView.tabs.setVisibility(View.VISIBLE);
							} else {
								viewPager.setUserInputEnabled(false);
							}

							if (pageType == 1 || pageType == 2) {
								viewPager.setCurrentItem(0, false);
								standingsView.standingsScroll.scrollTo(0, 0);
							} else if (pageType == 3) {
								ArrayList items = (ArrayList) adapter2.items;
								viewPager.setCurrentItem(items.size() - 1, false);
								standingsView.entriesScroll.scrollTo(0, 0);
							}

							ActivityMain activity = standingsView.activity;
							activity.invalidateOptionsMenu();
						}
						break;
					}
				} catch (Exception exception2) {
					exception2.printStackTrace();
					AppDataStore.instance.createConnectionErrorDialog(standingsView.activity, null);
					break;
				}

				break;
		}
	}

	/**
	 * Builds a standings-style row for the user's own entry in this head-to-head league, taking
	 * the entry from AppDataStore when GameweekPageView.entryId is empty and from cachedEntryJson
	 * otherwise. It returns null when the entry, its leagues object, the league array or a league
	 * matching leagueId is missing, or when writing the row fails. It casts layout, so it only
	 * works with kind 0.
	 */
	public final JSONObject buildEntryFromLeagues() {
		JSONObject entry;
		if (TextUtils.isEmpty(GameweekPageView.entryId)) {
			entry = AppDataStore.instance.getEntry();
		} else {
			entry = GameweekPageView.cachedEntryJson;
		}

		JSONObject result;
		if (entry == null) {
			result = null;
		} else {
			JSONObject leagues = entry.optJSONObject("leagues");
			if (leagues == null) {
				result = null;
			} else {
				JSONArray leaguesArray = leagues.optJSONArray("");
				if (leaguesArray == null) {
					result = null;
				} else {
					JSONObject entryFound = null;
					for (int x = 0; x < leaguesArray.length(); x++) {
						JSONObject league = leaguesArray.optJSONObject(x);
						if (league == null) {
							continue;
						}
						H2hStandingsView h2hView = (H2hStandingsView) layout;
						if (h2hView.leagueId.equals(league.optString(""))) {
							entryFound = league;
							break;
						}
					}
					if (entryFound == null) {
						result = null;
					} else {
						JSONObject entryFromLeague = new JSONObject();
						// optString gives an empty string for missing names, e.g. a first name of
						// A and no last name give "A ".
						String playerName = entry.optString("player_first_name") + " " + entry.optString("player_last_name");
						try {
							// Null ranks are written as empty strings. Points are written as "0"
							// because the row is built here and not fetched.
							entryFromLeague.put("rank", entryFound.isNull("entry_rank") ? "" : entryFound.opt("entry_rank"));
							entryFromLeague.put("last_rank", entryFound.isNull("entry_last_rank") ? "" : entryFound.opt("entry_last_rank"));
							entryFromLeague.put("entry_name", entry.optString("name"));
							entryFromLeague.put("player_name", playerName);
							entryFromLeague.put("event_total", "0");
							entryFromLeague.put("total", "0");
							entryFromLeague.put("entry", entry.opt(""));
							result = entryFromLeague;
						} catch (Exception exception) {
							exception.printStackTrace();
							result = null;
						}
					}
				}
			}
		}

		return result;
	}
}
