/*
 * Runs the background loads behind several screens on one AsyncTask, choosing the screen by
 * taskType: 0 refreshes the entry for the leagues list, 1 and 2 build the pick-team and transfer
 * grids, 3 to 7 hand off to the private load methods for points, cup, dream team, fixture
 * difficulty and fixtures, 8 and 9 fetch entry history and the league table, and any other value
 * lists renewable leagues. onPreExecute puts the target into a loading state on the main thread.
 * doInBackground makes blocking Retrofit calls on a worker thread and stores the parsed results in
 * the target's fields or in AppDataStore.instance. onPostExecute reads those fields back to build
 * views or to show a connection error dialog. Background errors are caught, kept in
 * AppDataStore.instance.lastError, and signalled through failed or through a flag on the target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ServiceDeadline;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The raw AsyncTask types make params, progress and result all Object. Every branch returns null,
 * so results reach the main thread only through fields on the target and on AppDataStore.instance,
 * never through the result value.
 */
public final class LoadTask extends AsyncTask {

	/**
	 * Selects the branch in all three lifecycle methods. Values 0 to 9 pick specific screens, and
	 * any other value falls into the default renewable-leagues branch. It must match the class of
	 * target, because each branch casts target without checking and a mismatch throws
	 * ClassCastException.
	 */
	public final byte taskType;
	/**
	 * The screen object the task reads from and writes into. Each branch casts it to its own class
	 * and uses its fields as both input and output.
	 */
	public final Object target;
	/**
	 * Set on the worker thread when a load throws, and read on the main thread in onPostExecute,
	 * which clears it as it shows the error dialog. Types 1, 2 and 7 report their own errors
	 * through isLoading, loadedOnce and isLoading on the target, and read failed only as a preset
	 * input.
	 */
	public boolean failed;

	/**
	 * Starts with failed false. Types 1 and 2 therefore skip the bootstrap refetch, and type 7
	 * shows its loading state and can show its error dialog.
	 */
	public LoadTask(Object paramObject, byte paramByte) {
		taskType = paramByte;
		target = paramObject;
		failed = false;
	}

	// Loads the picks of a gameweek and lays them out on the points pitch (25 slots, bench included)
	private final Object loadPoints(Object[] params) {
		// Fills PointsGridFragment with the entry, the picks, chip flags and live points for
		// gameweek, then builds the 25 pitch cells into fragment.players. points is reset
		// first so a rerun does not add to the previous total. Any exception records lastError and
		// sets failed.
		PointsGridFragment fragment = (PointsGridFragment) this.target;
		try {
			fragment.points = 0;
			AppDataStore instance;
			// With no GameweekPageView.entryId the user's own cached entry is used. Otherwise the other
			// manager's entry is fetched and also stored in GameweekPageView.cachedEntryJson. Either way
			// teamName receives the entry id.
			if (TextUtils.isEmpty(GameweekPageView.entryId)) {
				instance = AppDataStore.instance;
				fragment.teamName = (fragment.entryJson = instance.getEntry()).optString("id").trim();
			} else {
				fragment.teamName = GameweekPageView.entryId.trim();
				instance = AppDataStore.instance;
				// Another manager's entry is fetched with their id. For an unsuccessful HTTP
				// response Retrofit's body() is null, so the string() call throws and the catch
				// below records the failure.
				Response entryResponse = instance.getApiService().getMyTeam(instance.getAccessToken(), fragment.teamName).execute();
				fragment.entryJson = GameweekPageView.cachedEntryJson = new JSONObject(((ResponseBody) entryResponse.body()).string());
			}
			fragment.entryName = fragment.entryJson.optString("name").trim();
			fragment.firstGameweek = fragment.entryJson.optInt("started_event");
			fragment.currentGameweek = fragment.entryJson.optInt("current_event");
			fragment.managerFirstName = fragment.entryJson.optString("player_first_name").trim();
			fragment.managerLastName = fragment.entryJson.optString("player_last_name").trim();
			// When started_event is larger than current_event, for example 5 against 4, there is
			// no gameweek to show. unavailable is set and the method returns before any picks
			// request, with failed still false, so onPostExecute goes on to showContent.
			if (fragment.firstGameweek > fragment.currentGameweek) {
				fragment.unavailable = true;
				return null;
			}
			// Picks are requested for fragment.gameweek, which the caller sets before starting the
			// task; the entry id in teamName decides whose picks they are.
			Response picksResponse = instance.getApiService().getEntryPicks(instance.getAccessToken(), fragment.teamName, fragment.gameweek).execute();
			JSONArray picks = (fragment.picksJson = new JSONObject(((ResponseBody) picksResponse.body()).string())).optJSONArray("picks");
			UserSettings account = instance.findAccount(fragment.getContext(), "");
			// Notification points are synced only for the user's own team (no entryId) and only
			// from the account's notificationPointsTeamGw onward. When no account is found the
			// sync is skipped.
			if (TextUtils.isEmpty(GameweekPageView.entryId) && account != null && fragment.gameweek >= account.notificationPointsTeamGw) {
				instance.syncNotificationPoints(fragment.getContext(), picks, false);
			}
			JSONObject pickHistory = fragment.picksJson.optJSONObject("entry_history");
			fragment.transfersText = pickHistory.optString("event_transfers");
			// The cost is appended only when it is non-zero. Three transfers costing 8 give
			// "3(-8pts)", while one free transfer gives just "1".
			if (pickHistory.optInt("event_transfers_cost") != 0) {
				fragment.transfersText = fragment.transfersText + "(-" + pickHistory.optString("event_transfers_cost") + "pts)";
			}
			Response liveResponse = instance.getApiService().getLiveGameweek(instance.getAccessToken(), fragment.gameweek).execute();
			fragment.liveElements = new JSONObject(((ResponseBody) liveResponse.body()).string()).optJSONArray("elements");
			fragment.fixtures = AppDataStore.getGameweekArray(fragment.gameweek, false);
			String activeChip = fragment.picksJson.optString("active_chip");
			// All four chip flags are cleared first because the same fragment is loaded again for
			// other gameweeks. At most one is then set from active_chip, and an empty or unknown
			// value leaves all four false.
			fragment.tripleCaptainPlayed = false;
			fragment.benchBoostPlayed = false;
			fragment.freeHitPlayed = false;
			fragment.wildcardPlayed = false;
			if (activeChip.equalsIgnoreCase("wildcard")) {
				fragment.wildcardPlayed = true;
			} else if (activeChip.equalsIgnoreCase("freehit")) {
				fragment.freeHitPlayed = true;
			} else if (activeChip.equalsIgnoreCase("3xc")) {
				fragment.tripleCaptainPlayed = true;
			} else if (activeChip.equalsIgnoreCase("bboost")) {
				fragment.benchBoostPlayed = true;
			}
			// Cells are collected in pick order, and the layout loop below consumes them in that
			// same order: keeper slot, defender row, midfield row, forward row, then the bench.
			// The picks array must therefore list the goalkeeper first, then the outfield starters
			// by type, then the four bench players.
			ArrayList positionCells = new ArrayList<>(15);
			JSONArray elements = instance.getStaticData().optJSONArray("elements");
			// Counts of element types 2, 3 and 4 among the first eleven picks. They decide which
			// slots of each pitch row receive a player.
			int type2Count = 0;
			int type3Count = 0;
			int type4Count = 0;
			for (int i = 0; i < picks.length(); i++) {
				CellData cellData = new CellData();
				JSONObject pick = picks.optJSONObject(i);
				int playerId = pick.optInt("element");
				JSONObject player = AppDataStore.findElementById(playerId, elements);
				cellData.isSelected = false;
				cellData.isCaptain = pick.optBoolean("is_captain");
				cellData.isViceCaptain = pick.optBoolean("is_vice_captain");
				cellData.inDreamTeam = player.optBoolean("in_dreamteam");
				// Only players whose status is not "a" carry a chance of playing. -1 means none,
				// both for status "a" and when chance_of_playing_next_round is absent.
				if (!player.optString("status").equalsIgnoreCase("a")) {
					cellData.chanceOfPlaying = player.optInt("chance_of_playing_next_round", -1);
				} else {
					cellData.chanceOfPlaying = -1;
				}
				cellData.elementId = playerId;
				int playerType = player.optInt("element_type");
				cellData.elementType = playerType;
				// Indexes 0 to 10 are the starting eleven, so bench picks never change the row
				// counts.
				if (i <= 10) {
					if (playerType == 2) {
						type2Count++;
					} else if (playerType == 3) {
						type3Count++;
					} else if (playerType == 4) {
						type4Count++;
					}
				}
				int teamId = player.optInt("team");
				cellData.teamId = teamId;
				// Positive index: came on as automatic sub, negative: was subbed off
				JSONArray automaticSubs = fragment.picksJson.optJSONArray("automatic_subs");
				// sub counts automatic_subs from 1. A player who is element_in of entry 1 gets 1,
				// and one who is element_out of entry 2 gets -2. A player found in no entry leaves
				// substitution as CellData set it.
				int sub = 1;
				while (automaticSubs != null && sub <= automaticSubs.length()) {
					JSONObject automaticSub = automaticSubs.optJSONObject(sub - 1);
					if (playerId != automaticSub.optInt("element_in")) {
						if (playerId != automaticSub.optInt("element_out")) {
							sub++;
							continue;
						}
						sub = -sub;
					}
					cellData.substitution = sub;
					break;
				}
				cellData.webName = player.optString("web_name");
				int multiplier = pick.optInt("multiplier");
				// A zero multiplier is treated as 1, so every cell still shows its raw points.
				// Whether those points count toward points is decided separately below. A
				// captain with multiplier 2 and 6 points gets 12; with 3 (triple captain) the same
				// player gets 18.
				if (multiplier == 0) {
					multiplier = 1;
				}
				// Live stats are looked up by element id. A player missing from the live list, or
				// one with no stats object, scores 0.
				JSONObject livePlayer = AppDataStore.findObjectById(playerId, fragment.liveElements);
				JSONObject stats;
				if (livePlayer == null) {
					stats = null;
				} else {
					stats = livePlayer.optJSONObject("stats");
				}
				int points;
				if (stats == null) {
					points = 0;
				} else {
					points = stats.optInt("total_points") * multiplier;
				}
				// Picks from index 11 up add to the total only under bench boost. A bench player
				// on 4 points adds 4 then and 0 otherwise, while his cell shows 4 either way.
				if (i <= 10 || fragment.benchBoostPlayed) {
					fragment.points += points;
				}
				StringBuilder fixtureText = new StringBuilder();
				boolean started = false;
				// Builds the cell text from every fixture of the player's team in this gameweek.
				// The first started fixture contributes the points, or "-" when the points are 0
				// and the player has no minutes, and later started fixtures add nothing. Each
				// unstarted fixture adds the opponent's short name with (H) or (A),
				// comma-separated. One started fixture worth 6 and one unstarted home game give
				// "6, ABC (H)".
				for (int k = 0; k < fragment.fixtures.length(); k++) {
					JSONObject fixture = fragment.fixtures.optJSONObject(k);
					boolean isHome = fixture.optInt("team_h") == teamId;
					boolean isAway = fixture.optInt("team_a") == teamId;
					if (isHome || isAway) {
						if (fixture.optBoolean("started")) {
							if (!started) {
								fixtureText.append(points == 0 && (stats == null || stats.optInt("minutes") == 0) ? "-"
										: (Object) Integer.valueOf(points));
							}
							started = true;
						} else {
							if (fixtureText.length() > 0) {
								fixtureText.append(", ");
							}
							int opponentId;
							if (isHome) {
								opponentId = fixture.optInt("team_a");
							} else {
								opponentId = fixture.optInt("team_h");
							}
							JSONArray teams = AppDataStore.instance.getTeams();
							// Team ids start at 1 while getTeams() is indexed from 0, so team id 7
							// reads index 6. This relies on the teams array being ordered by id
							// with no gaps.
							opponentId--;
							fixtureText.append(teams.optJSONObject(opponentId).optString("short_name"));
							fixtureText.append(isHome ? " (H)" : " (A)");
						}
					}
				}
				cellData.infoText = fixtureText.toString();
				positionCells.add(cellData);
			}
			// players is created once with room for 25 cells and then reused by later runs.
			if (fragment.players == null) {
				fragment.players = new ArrayList<>(25);
			}
			int currentSlot = 0;
			// Lays the cells onto a 25-slot grid of five slots per row. Slot 2 is the goalkeeper,
			// slots 5-9 defenders, 10-14 midfielders, 15-19 forwards, and 20, 22, 23 and 24 the
			// bench. Slot 21 and every slot that gets no player stay empty CellData. currentSlot
			// walks positionCells once, so each row must take exactly as many cells as were
			// counted for it.
			for (int i = 0; i < 25; i++) {
				CellData cellItem = new CellData();
				// The goalkeeper always sits in the centre of the top row.
				if (i == 2) {
					((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
					currentSlot++;
				} else if (i >= 5 && i < 10) {
					// Defenders are centred in their row: 2 use slots 6 and 8, 3 use 6-8, 4 use 5,
					// 6, 8 and 9 with the middle left empty, and 5 fill the row. Any other count
					// places none, which would shift every later cell.
					if (type2Count == 2 && (i == 6 || i == 8)) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					} else if (type2Count == 3 && (i == 6 || i == 7 || i == 8)) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					} else if (type2Count == 4 && (i == 5 || i == 6 || i == 8 || i == 9)) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					} else if (type2Count == 5 && (i == 5 || i == 6 || i == 7 || i == 8 || i == 9)) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					}
				} else if (i >= 10 && i < 15) {
					// Midfielders follow the defender pattern one row down: 2 in 11 and 13, 3 in
					// 11-13, 4 in 10, 11, 13 and 14, and 5 fill slots 10-14.
					if (type3Count == 2 && (i == 11 || i == 13)) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					} else if (type3Count == 3 && (i == 11 || i == 12 || i == 13)) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					} else if (type3Count == 4 && (i == 10 || i == 11 || i == 13 || i == 14)) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					} else if (type3Count == 5 && (i == 10 || i == 11 || i == 12 || i == 13 || i == 14)) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					}
				} else if (i >= 15 && i < 20) {
					// Forwards: 1 goes in the centre slot 17, 2 in 16 and 18, and 3 in 16-18.
					// Counts above 3 place none.
					if (type4Count == 1 && i == 17) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					} else if (type4Count == 2 && (i == 16 || i == 18)) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					} else if (type4Count == 3 && (i == 16 || i == 17 || i == 18)) {
						((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
						currentSlot++;
					}
				} else if (i == 20 || i == 22 || i == 23 || i == 24) {
					((CellData) positionCells.get(currentSlot)).copyTo(cellItem);
					currentSlot++;
				}
				// Every slot records its grid index, including empty ones, so the grid can map any
				// cell back to its position.
				cellItem.position = i;
				int itemsArraySize = fragment.players.size();
				ArrayList cache = fragment.players;
				// The list grows on the first run and is overwritten in place on later runs, so
				// the same list object keeps serving each reload.
				if (itemsArraySize <= i) {
					cache.add(cellItem);
				} else {
					cache.set(i, cellItem);
				}
			}
			return null;
		} catch (Exception cantLoadData) {
			AppDataStore.instance.lastError = cantLoadData;
			cantLoadData.printStackTrace();
			failed = true;
			return null;
		}
	}

	/**
	 * Loads the head-to-head cup matches tied to a league into cupHistoryView.resultsJson. League
	 * details are fetched only while cupInfo is null, and the cup entry list only for a league
	 * that is not large and whose entries list is still empty, so repeat runs reuse both. Nothing
	 * is requested when the league has no cup_league, or when the user neither qualified nor chose
	 * to see all teams. resultsJson then stays null, as onPreExecute left it. Errors set failed.
	 */
	private final Object loadCup(Object[] params) {
		CupHistoryView cupHistoryView = (CupHistoryView) this.target;
		// leagueJson only records whether cupInfo existed before this run. After the fetch, the
		// code reads cupInfo from the view again.
		JSONObject leagueJson = cupHistoryView.cupInfo;
		String playerId = cupHistoryView.playerId;
		JSONObject leagueInfo = cupHistoryView.leagueInfo;
		ArrayList entries = cupHistoryView.entries;
		try {
			if (leagueJson == null) {
				AppDataStore instance = AppDataStore.instance;
				// League details are fetched through the "classic" league call using the id from
				// leagueInfo.
				Response response = instance.getApiService().getLeague(instance.getAccessToken(), "classic", leagueInfo.optString("id")).execute();
				cupHistoryView.cupInfo = new JSONObject(((ResponseBody) response.body()).string());
			}
			String cupId = leagueInfo.optString("cup_league");
			// The cup branch needs a non-blank cup_league, plus either cup_qualified on the league
			// or the view's show-all mode.
			if (!CupHistoryView.isBlank(cupId) && (leagueInfo.optBoolean("cup_qualified") || cupHistoryView.showAllTeams)) {
				boolean largeLeague = cupHistoryView.cupInfo.optBoolean("is_large");
				// Large leagues never download the whole entry list, so selectedTeam cannot be
				// chosen from entries for them.
				if (!largeLeague && entries.isEmpty()) {
					AppDataStore instance = AppDataStore.instance;
					Response response = instance.getApiService().getLeagueEntries(instance.getAccessToken(), cupId).execute();
					JSONArray entryList = new JSONArray(((ResponseBody) response.body()).string());
					for (int i = 0; i < entryList.length(); i++) {
						entries.add(entryList.optJSONObject(i));
					}
					// Entries are sorted before selectedTeam is picked, so selectedTeam is an
					// index into the sorted list and must be read against it.
					Collections.sort(entries, Comparator.comparing(new JsonFunction((byte) 7)));
					// selectedTeam is set only when no earlier choice exists. It becomes the first
					// sorted entry whose "entry" equals playerId ignoring case, and stays null
					// when none matches.
					for (int j = 0; cupHistoryView.selectedTeam == null && j < entries.size(); j++) {
						if (playerId.equalsIgnoreCase(((JSONObject) entries.get(j)).optString("entry"))) {
							cupHistoryView.selectedTeam = j;
							break;
						}
					}
				}
				// A large league in show-all mode has no entry filter, so the gameweek defaults to
				// the current event when none was picked yet.
				if (largeLeague && cupHistoryView.showAllTeams && cupHistoryView.selectedGameweek == null) {
					cupHistoryView.selectedGameweek = AppDataStore.instance.getCurrentEventId();
				}
				AppDataStore instance = AppDataStore.instance;
				FantasyApi apiService = instance.getApiService();
				String accessToken = instance.getAccessToken();
				Integer page = cupHistoryView.page;
				String cupEntry = playerId;
				// Entry filter: a large league in normal mode filters by the user's own playerId.
				// Otherwise the selected team's entry is used, or null for no filter when nothing
				// is selected. A small league with selectedTeam 3 sends entries[3]'s "entry".
				if (!largeLeague || cupHistoryView.showAllTeams) {
					Integer selectedTeam = cupHistoryView.selectedTeam;
					if (selectedTeam == null) {
						cupEntry = null;
					} else {
						cupEntry = ((JSONObject) entries.get(selectedTeam)).optString("entry");
					}
				}
				// page, the entry filter and selectedGameweek go to the head-to-head call as they
				// stand; null values are passed through to the API call unchanged.
				Response response = apiService.getH2hMatches(accessToken, cupId, page, cupEntry, cupHistoryView.selectedGameweek).execute();
				cupHistoryView.resultsJson = new JSONObject(((ResponseBody) response.body()).string());
			}
			return null;
		} catch (Exception cantLoadData) {
			AppDataStore.instance.lastError = cantLoadData;
			cantLoadData.printStackTrace();
			failed = true;
			return null;
		}
	}

	/**
	 * Fills DreamTeamView from the dream team response, either for the whole season when
	 * selectionMode is set or for one gameweek, and lays the players on a 20-slot pitch with no
	 * bench. selectedIndex is reused as the running sum of the listed players' points, which
	 * onPostExecute shows as the total. For a single gameweek it also keeps the gameweek fixtures
	 * in startersJson and the live elements in substitutesJson. Errors set failed.
	 */
	private final Object loadDreamTeam(Object[] params) {
		DreamTeamView dreamTeamView = (DreamTeamView) this.target;
		try {
			AppDataStore instance;
			Call<ResponseBody> call;
			// selectionMode picks the season-wide call, which takes no gameweek. Otherwise the
			// call is for dreamTeamView.gameweek.
			if (dreamTeamView.selectionMode) {
				instance = AppDataStore.instance;
				call = instance.getApiService().getDreamTeamOverall(instance.getAccessToken());
			} else {
				instance = AppDataStore.instance;
				call = instance.getApiService().getDreamTeam(instance.getAccessToken(), dreamTeamView.gameweek);
			}
			Response response = call.execute();
			JSONObject dreamTeamJson = new JSONObject(((ResponseBody) response.body()).string());
			JSONArray dreamTeam = dreamTeamJson.optJSONArray("team");
			// top_player may be absent, leaving teamJson null; onPostExecute then skips the
			// top-player card.
			dreamTeamView.teamJson = dreamTeamJson.optJSONObject("top_player");
			if (!dreamTeamView.selectionMode) {
				dreamTeamView.startersJson = AppDataStore.getGameweekArray(dreamTeamView.gameweek, false);
				Response liveResponse = instance.getApiService().getLiveGameweek(instance.getAccessToken(), dreamTeamView.gameweek).execute();
				dreamTeamView.substitutesJson = new JSONObject(((ResponseBody) liveResponse.body()).string()).optJSONArray("elements");
			}
			// Reset before summing. Players scoring 10, 8 and 12 leave it at 30.
			dreamTeamView.selectedIndex = 0;
			JSONArray usualPlayers = instance.getStaticData().optJSONArray("elements");
			ArrayList positionCells = new ArrayList<>(15);
			int type2Count = 0;
			int type3Count = 0;
			int type4Count = 0;
			for (int i = 0; i < dreamTeam.length(); i++) {
				CellData item = new CellData();
				JSONObject curJson = dreamTeam.optJSONObject(i);
				int playerId = curJson.optInt("element");
				JSONObject curPlayer = AppDataStore.findElementById(playerId, usualPlayers);
				item.isSelected = false;
				item.inDreamTeam = curPlayer.optBoolean("in_dreamteam");
				if (!curPlayer.optString("status").equalsIgnoreCase("a")) {
					item.chanceOfPlaying = curPlayer.optInt("chance_of_playing_next_round", -1);
				} else {
					item.chanceOfPlaying = -1;
				}
				item.elementId = playerId;
				int playerType = curPlayer.optInt("element_type");
				item.elementType = playerType;
				// As on the points grid, only the first eleven entries count toward the row sizes.
				if (i <= 10) {
					if (playerType == 2) {
						type2Count++;
					} else if (playerType == 3) {
						type3Count++;
					} else if (playerType == 4) {
						type4Count++;
					}
				}
				item.teamId = curPlayer.optInt("team");
				item.webName = curPlayer.optString("web_name");
				// The cell text is the player's points from the dream team response, not from live
				// data.
				int curPoints = curJson.optInt("points");
				dreamTeamView.selectedIndex += curPoints;
				item.infoText = Integer.toString(curPoints);
				positionCells.add(item);
			}
			if (dreamTeamView.items == null) {
				dreamTeamView.items = new ArrayList<>(25);
			}
			int curPosition = 0;
			// Only slots 0-19 are built, with the same row rules as the points grid, because the
			// dream team has no bench row.
			for (int i = 0; i < 20; i++) {
				CellData defaultCell = new CellData();
				if (i == 2) {
					((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
					curPosition++;
				} else if (i >= 5 && i < 10) {
					if (type2Count == 2 && (i == 6 || i == 8)) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					} else if (type2Count == 3 && (i == 6 || i == 7 || i == 8)) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					} else if (type2Count == 4 && (i == 5 || i == 6 || i == 8 || i == 9)) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					} else if (type2Count == 5 && (i == 5 || i == 6 || i == 7 || i == 8 || i == 9)) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					}
				} else if (i >= 10 && i < 15) {
					if (type3Count == 2 && (i == 11 || i == 13)) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					} else if (type3Count == 3 && (i == 11 || i == 12 || i == 13)) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					} else if (type3Count == 4 && (i == 10 || i == 11 || i == 13 || i == 14)) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					} else if (type3Count == 5 && (i == 10 || i == 11 || i == 12 || i == 13 || i == 14)) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					}
				} else if (i >= 15 && i < 20) {
					if (type4Count == 1 && i == 17) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					} else if (type4Count == 2 && (i == 16 || i == 18)) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					} else if (type4Count == 3 && (i == 16 || i == 17 || i == 18)) {
						((CellData) positionCells.get(curPosition)).copyTo(defaultCell);
						curPosition++;
					}
				}
				defaultCell.position = i;
				int itemsArraySize = dreamTeamView.items.size();
				ArrayList items = dreamTeamView.items;
				if (itemsArraySize <= i) {
					items.add(defaultCell);
				} else {
					items.set(i, defaultCell);
				}
			}
		} catch (Exception errorThrown) {
			AppDataStore.instance.lastError = errorThrown;
			errorThrown.printStackTrace();
			failed = true;
		}
		return null;
	}

	/**
	 * Builds FdrView.fixtures from the full fixture list, adding attack and defence difficulty
	 * ratings for both sides, then groups them into teamRows with AppUiUtils.groupByEvent. An
	 * unsuccessful HTTP response sets failed without parsing. A missing team or field throws and
	 * also sets failed.
	 */
	private final Object loadDifficulty(Object[] params) {
		FdrView fdrView = (FdrView) this.target;
		try {
			AppDataStore instance = AppDataStore.instance;
			Response response = instance.getApiService().getFixtures().execute();
			// response.raw() is the OkHttp response, whose isSuccessful covers 2xx codes only.
			if (!response.raw().isSuccessful()) {
				failed = true;
			} else {
				JSONArray teams = instance.getTeams();
				// Teams are keyed by id, so each fixture finds both sides without relying on array
				// order.
				HashMap teamMap = new HashMap<>();
				for (int i = 0; i < teams.length(); i++) {
					JSONObject curTeam = teams.getJSONObject(i);
					teamMap.put(curTeam.getInt("id"), curTeam);
				}
				JSONArray fixturesArray = new JSONArray(((ResponseBody) response.body()).string());
				fdrView.fixtures = new JSONArray();
				for (int i = 0; i < fixturesArray.length(); i++) {
					JSONObject matchFixture = fixturesArray.optJSONObject(i);
					// optInt falls back to -2 when event is absent or null, so fixtures with no
					// gameweek are dropped and every kept fixture has one.
					if (matchFixture.optInt("event", -2) != -2) {
						int homeId = matchFixture.getInt("team_h");
						int awayId = matchFixture.getInt("team_a");
						JSONObject homeTeam = (JSONObject) teamMap.get(homeId);
						JSONObject awayTeam = (JSONObject) teamMap.get(awayId);
						// Each rating is FdrView.getDifficultyRating applied to a strength of the
						// opponent. The home side's ratings read the away team's _home strengths,
						// and the away side's read the home team's _away strengths.
						int homeAttackDifficulty = FdrView.getDifficultyRating(awayTeam.getInt("strength_attack_home"));
						int awayAttackDifficulty = FdrView.getDifficultyRating(homeTeam.getInt("strength_attack_away"));
						matchFixture.put("team_h_difficulty_attack", homeAttackDifficulty);
						matchFixture.put("team_a_difficulty_attack", awayAttackDifficulty);
						int homeDefenceDifficulty = FdrView.getDifficultyRating(awayTeam.getInt("strength_defence_home"));
						int awayDefenceDifficulty = FdrView.getDifficultyRating(homeTeam.getInt("strength_defence_away"));
						matchFixture.put("team_h_difficulty_defence", homeDefenceDifficulty);
						matchFixture.put("team_a_difficulty_defence", awayDefenceDifficulty);
						// The fixture object is changed in place with its four rating keys and
						// then added to the new array.
						fdrView.fixtures.put(matchFixture);
					}
				}
				// Grouping runs only on the success path, so teamRows keeps its earlier value
				// whenever the request fails.
				fdrView.teamRows = AppUiUtils.groupByEvent(fdrView.fixtures);
			}
		} catch (Exception cantLoadData) {
			AppDataStore.instance.lastError = cantLoadData;
			cantLoadData.printStackTrace();
			failed = true;
		}
		return null;
	}

	/**
	 * Rebuilds FixturesView.fixtures as FixtureItems for one gameweek. A copy of the current list
	 * is taken first. When the gameweek returns no fixtures or anything throws, the old items are
	 * put back and isLoading is set, and onPostExecute treats isLoading as the error signal;
	 * failed is never set here.
	 */
	private final Object loadFixtures(Object[] params) {
		FixturesView fixturesView = (FixturesView) this.target;
		ArrayList realFixturesArrayList = fixturesView.fixtures;
		// The snapshot must be taken before clear(), because fixturesView.fixtures is the same
		// list that gets emptied.
		ArrayList cachedFixturesArrayList = new ArrayList<>(realFixturesArrayList);
		try {
			fixturesView.fixtures.clear();
			// isDirty goes to getGameweekArray and is cleared straight after, so only the first
			// load after it was set passes true.
			JSONArray fixturesJson = AppDataStore.getGameweekArray(fixturesView.gameweek, fixturesView.isDirty);
			fixturesView.isDirty = false;
			// An empty result keeps the previous list when one existed. With no earlier data, an
			// empty gameweek is accepted and shows no fixtures.
			if (fixturesJson.length() == 0 && !cachedFixturesArrayList.isEmpty()) {
				fixturesView.fixtures.addAll(cachedFixturesArrayList);
				fixturesView.isLoading = true;
			} else {
				fixturesView.upcomingFixtures = fixturesJson;
				for (int i = 0; i < fixturesJson.length(); i++) {
					// Each item gets neutral defaults and joins the list before it is filled, so
					// its fields are set even if parsing below stops early.
					FixtureItem fixtureItem = new FixtureItem();
					fixtureItem.homeTeam = 0;
					fixtureItem.awayTeam = 0;
					fixtureItem.homeName = "";
					fixtureItem.score = "";
					fixtureItem.awayName = "";
					fixtureItem.notStarted = false;
					fixtureItem.matchId = 0;
					fixturesView.fixtures.add(fixtureItem);
					JSONObject curJsonObj = fixturesJson.optJSONObject(i);
					AppDataStore instance = AppDataStore.instance;
					fixtureItem.kickoff = AppDataStore.parseIsoDate(curJsonObj.optString("kickoff_time"));
					// Unstarted fixtures show the kickoff time in the score slot, or "" when
					// kickoff_time does not parse, and notStarted marks them.
					if (!curJsonObj.optBoolean("started")) {
						Date kickoffTime = fixtureItem.kickoff;
						fixtureItem.score = kickoffTime != null
								? AppUiUtils.styleAmPm(AppUiUtils.formatDate(AppUiUtils.timePattern, kickoffTime), true) : "";
						fixtureItem.notStarted = true;
					} else {
						StringBuilder scoreBuilder = new StringBuilder();
						String homeScore = curJsonObj.optString("team_h_score");
						// Scores may be absent or JSON null, which optString returns as "null".
						// Both become 0, so a started match with no scores yet reads "0 - 0", and
						// a null home score with away 2 reads "0 - 2".
						if (TextUtils.isEmpty(homeScore) || homeScore.equals("null")) {
							homeScore = "0";
						}
						StringBuilder withHomeScore = scoreBuilder.append(homeScore).append(" - ");
						String awayScore = "0";
						String awayScoreText = curJsonObj.optString("team_a_score");
						if (!TextUtils.isEmpty(awayScoreText) && !awayScoreText.equals("null")) {
							awayScore = awayScoreText;
						}
						StyledTextBuilder scoreText = new StyledTextBuilder(withHomeScore.append(awayScore).toString());
						// A live label is added below the score in smaller accent-coloured text
						// unless the match is finished or provisionally finished.
						if (!curJsonObj.optBoolean("finished") && !curJsonObj.optBoolean("finished_provisional")) {
							scoreText.appendStyled("\n" + fixturesView.activity.getString(R.string.status_label_live), SpanFactory.relativeSize(0.7F),
									SpanFactory.foregroundColor(fixturesView.activity.getColor(AppDataStore.accentColor)));
						}
						fixtureItem.score = scoreText;
					}
					fixtureItem.homeTeam = curJsonObj.optInt("team_h");
					fixtureItem.awayTeam = curJsonObj.optInt("team_a");
					// Team names are read by id minus 1, with the same ordered-by-id rule as
					// elsewhere.
					JSONObject homeTeam = instance.getTeams().optJSONObject(fixtureItem.homeTeam - 1);
					JSONObject awayTeam = instance.getTeams().optJSONObject(fixtureItem.awayTeam - 1);
					fixtureItem.homeName = homeTeam.optString("name");
					fixtureItem.awayName = awayTeam.optString("name");
					fixtureItem.pulseId = curJsonObj.optInt("pulse_id");
					fixtureItem.stats = curJsonObj.optJSONArray("stats");
				}
				// Called once, after the whole list is rebuilt.
				fixturesView.matchFixtureIds();
			}
		} catch (Exception cantLoadData) {
			fixturesView.fixtures.addAll(cachedFixturesArrayList);
			AppDataStore.instance.lastError = cantLoadData;
			cantLoadData.printStackTrace();
			fixturesView.isLoading = true;
		}
		return null;
	}

	/**
	 * Runs on the worker thread. Types 3 to 7 hand off to the private load methods and the rest
	 * are handled inline; every path returns null.
	 */
	@Override
	public final Object doInBackground(Object[] params) {
		byte type = this.taskType;
		Object target = this.target;
		switch (type) {
			case 0:
			{
				//LeaguesFragment
				try {
					AppDataStore instance = AppDataStore.instance;
					// The entry is refetched only when none is cached or
					// LeagueState.pendingRefresh is set, and in the pending case the thread first
					// waits 500 ms. League chats are synced and the flag cleared only after
					// setEntry succeeds, so a failure leaves the refresh pending for the next run.
					if (instance.getEntry() == null || LeagueState.pendingRefresh) {
						if (LeagueState.pendingRefresh) {
							Thread.sleep(500L);
						}
						instance.setEntry(((ResponseBody) instance.getApiService().getMyTeam(instance.getAccessToken(), instance.getManagerId()).execute().body()).string(), !instance.fetchInProgress);
						ChatFragment.syncLeagueChats(((LeaguesFragment) target).activity);
						LeagueState.pendingRefresh = false;
					}
				} catch (Exception cantLoadData) {
					AppDataStore.instance.lastError = cantLoadData;
					cantLoadData.printStackTrace();
					failed = true;
				}
				return null;
			}
			case 1:
			{
				//PickTeamFragment
				PickTeamFragment pickTeamFragment = (PickTeamFragment) target;
				try {
					// A preset failed makes this run reload bootstrap data before the team.
					if (failed) {
						AppDataStore.instance.fetchBootstrap();
					}
					AppDataStore instance = AppDataStore.instance;
					Response response = instance.getApiService().getMyTeamDetails(instance.getAccessToken(), instance.getManagerId()).execute();
					// For an unsuccessful response the error body is read and body() is null, so
					// the string() call below throws and the catch marks the fragment through
					// isLoading.
					if (!response.raw().isSuccessful()) {
						response.errorBody().string();
					}
					instance.setMyTeam(((ResponseBody) response.body()).string(), true);
					instance.startSync(pickTeamFragment.getActivity(), false);
					pickTeamFragment.parseChips();
					// gameweek takes the value of getNextEventId() as it stands.
					pickTeamFragment.currentGameweek = instance.getNextEventId();
					ServiceDeadline.scheduleWork(pickTeamFragment.getActivity().getApplicationContext());
					// chipSlotA, chipSlotB and transferStatus are reset here and then count
					// starters of element types 2, 3 and 4. The layout loop reads them as the
					// defender, midfielder and forward counts.
					pickTeamFragment.chipSlotA = 0;
					pickTeamFragment.chipSlotB = 0;
					pickTeamFragment.transferStatus = 0;
					JSONArray elements = instance.getStaticData().optJSONArray("elements");
					ArrayList positionCells = new ArrayList<>(15);
					JSONArray picks = instance.getMyTeam().optJSONArray("picks");
					for (int i = 0; i < picks.length(); i++) {
						CellData cellData = new CellData();
						JSONObject pick = picks.optJSONObject(i);
						int playerId = pick.optInt("element");
						AppDataStore appData = AppDataStore.instance;
						JSONObject player = AppDataStore.findElementById(playerId, elements);
						cellData.isSelected = false;
						cellData.isCaptain = pick.optBoolean("is_captain");
						cellData.isViceCaptain = pick.optBoolean("is_vice_captain");
						cellData.inDreamTeam = player.optBoolean("in_dreamteam");
						if (!player.optString("status").equalsIgnoreCase("a")) {
							cellData.chanceOfPlaying = player.optInt("chance_of_playing_next_round", -1);
						} else {
							cellData.chanceOfPlaying = -1;
						}
						cellData.elementId = playerId;
						int playerType = player.optInt("element_type");
						cellData.elementType = playerType;
						// position runs from 1, so values 1 to 11 are the starters.
						if (pick.optInt("position") < 12) {
							if (playerType == 2) {
								pickTeamFragment.chipSlotA++;
							} else if (playerType == 3) {
								pickTeamFragment.chipSlotB++;
							} else if (playerType == 4) {
								pickTeamFragment.transferStatus++;
							}
						}
						int teamId = cellData.teamId = player.optInt("team");
						cellData.webName = player.optString("web_name");
						// The team's fixtures in the next gameweek supply the short-name text
						// shown under each player.
						JSONArray gameweekFixtures = AppDataStore.getGameweekArray(appData.getNextEventId(), false);
						// Both prices fall back to -1 when the pick lacks them.
						cellData.purchasePrice = pick.optInt("purchase_price", -1);
						cellData.sellingPrice = pick.optInt("selling_price", -1);
						cellData.infoText = AppUiUtils.getTeamShortNames(teamId, gameweekFixtures);
						positionCells.add(cellData);
					}
					// When sDataChanged is set, the counts are forced to 4, 4 and 2 and the squad
					// is rebuilt from the CellComparator order. If that order runs two type-1,
					// five type-2, five type-3 and three type-4 players, indexes 0, 2-5, 7-10 and
					// 12-13 become the starters and 1, 6, 11 and 14 the bench, in the order the
					// layout loop consumes. After every flag is cleared, the first cell becomes
					// captain and the third vice-captain. Fewer than 15 cells throws and is
					// caught.
					if (PickTeamFragment.sDataChanged) {
						// Rebuild a valid 4-4-2 lineup from the squad sorted by position
						pickTeamFragment.chipSlotA = 4;
						pickTeamFragment.chipSlotB = 4;
						pickTeamFragment.transferStatus = 2;
						ArrayList sortedCells = new ArrayList<>(positionCells);
						Collections.sort(sortedCells, new CellComparator((byte) 15));
						positionCells.clear();
						int size = sortedCells.size();
						int index = 0;
						while (index < size) {
							Object sortedCell = sortedCells.get(index);
							index++;
							CellData cellData = (CellData) sortedCell;
							cellData.isCaptain = false;
							cellData.isViceCaptain = false;
						}
						((CellData) sortedCells.get(0)).isCaptain = true;
						((CellData) sortedCells.get(2)).isViceCaptain = true;
						positionCells.add((CellData) sortedCells.get(0));
						positionCells.add((CellData) sortedCells.get(2));
						positionCells.add((CellData) sortedCells.get(3));
						positionCells.add((CellData) sortedCells.get(4));
						positionCells.add((CellData) sortedCells.get(5));
						positionCells.add((CellData) sortedCells.get(7));
						positionCells.add((CellData) sortedCells.get(8));
						positionCells.add((CellData) sortedCells.get(9));
						positionCells.add((CellData) sortedCells.get(10));
						positionCells.add((CellData) sortedCells.get(12));
						positionCells.add((CellData) sortedCells.get(13));
						positionCells.add((CellData) sortedCells.get(1));
						positionCells.add((CellData) sortedCells.get(6));
						positionCells.add((CellData) sortedCells.get(11));
						positionCells.add((CellData) sortedCells.get(14));
					}
					int curPosition = 0;
					// Same 25-slot layout as the points grid, driven by the counts kept on the
					// fragment rather than local counters.
					for (int i = 0; i < 25; i++) {
						CellData cellItem = new CellData();
						if (i == 2) {
							((CellData) positionCells.get(curPosition)).copyTo(cellItem);
							curPosition++;
						} else if (i >= 5 && i < 10) {
							int defenders = pickTeamFragment.chipSlotA;
							if (defenders == 2 && (i == 6 || i == 8)) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							} else if (defenders == 3 && (i == 6 || i == 7 || i == 8)) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							} else if (defenders == 4 && (i == 5 || i == 6 || i == 8 || i == 9)) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							} else if (defenders == 5 && (i == 5 || i == 6 || i == 7 || i == 8 || i == 9)) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							}
						} else if (i >= 10 && i < 15) {
							int midfielders = pickTeamFragment.chipSlotB;
							if (midfielders == 2 && (i == 11 || i == 13)) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							} else if (midfielders == 3 && (i == 11 || i == 12 || i == 13)) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							} else if (midfielders == 4 && (i == 10 || i == 11 || i == 13 || i == 14)) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							} else if (midfielders == 5 && (i == 10 || i == 11 || i == 12 || i == 13 || i == 14)) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							}
						} else if (i >= 15 && i < 20) {
							int forwards = pickTeamFragment.transferStatus;
							if (forwards == 1 && i == 17) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							} else if (forwards == 2 && (i == 16 || i == 18)) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							} else if (forwards == 3 && (i == 16 || i == 17 || i == 18)) {
								((CellData) positionCells.get(curPosition)).copyTo(cellItem);
								curPosition++;
							}
						} else if (i == 20 || i == 22 || i == 23 || i == 24) {
							((CellData) positionCells.get(curPosition)).copyTo(cellItem);
							curPosition++;
						}
						cellItem.position = i;
						int itemsArraySize = pickTeamFragment.playerCells.size();
						ArrayList cells = pickTeamFragment.playerCells;
						// playerCells grows on the first run and is overwritten in place
						// afterwards.
						if (itemsArraySize <= i) {
							cells.add(cellItem);
						} else {
							cells.set(i, cellItem);
						}
					}
				} catch (Exception cantLoadData) {
					cantLoadData.printStackTrace();
					AppDataStore.instance.lastError = cantLoadData;
					// isLoading is set only here, and onPostExecute reads it as the error signal
					// for this type.
					pickTeamFragment.isLoading = true;
				}
				return null;
			}
			case 2:
			{
				//TransferGridFragment
				TransferGridFragment transferGridFragment = (TransferGridFragment) target;
				ArrayList cellDataArray = transferGridFragment.gridCells;
				ArrayList costsMaps = transferGridFragment.cellPrices;
				try {
					// A preset failed reloads bootstrap data and the team, and restarts sync,
					// before the grid is built.
					if (failed) {
						AppDataStore instance = AppDataStore.instance;
						instance.fetchBootstrap();
						instance.setMyTeam(((ResponseBody) instance.getApiService().getMyTeamDetails(instance.getAccessToken(), instance.getManagerId()).execute().body()).string(), true);
						instance.startSync(transferGridFragment.getActivity(), false);
					}
					// Failures here are ignored
					try {
						AppDataStore.getGameweekArray(AppDataStore.instance.getNextEventId(), false);
					} catch (Exception e) {
						e.printStackTrace();
					}
					AppDataStore instance = AppDataStore.instance;
					JSONObject transferJson = instance.getMyTeam().optJSONObject("transfers");
					// limit defaults to the text "null", which Integer.parseInt rejects, so in
					// layoutMode 1 a missing limit throws into the catch. Otherwise free transfers
					// are limit minus made: limit "2" with 1 made gives 1. Other layout modes
					// leave both fields untouched.
					String limit = transferJson.optString("limit", "null");
					if (instance.layoutMode == 1) {
						int made = transferJson.optInt("made", 0);
						transferGridFragment.freeTransfers = transferGridFragment.freeTransfersBase = Integer.parseInt(limit) - made;
					}
					// The bank value seeds both footer fields before updateFooterText renders
					// them.
					transferGridFragment.footerBase = transferGridFragment.extraCount = transferJson.optInt("bank");
					transferGridFragment.updateFooterText();
					JSONArray picks = instance.getMyTeam().optJSONArray("picks");
					ArrayList playersPicked = new ArrayList<>();
					for (int i = 0; i < picks.length(); i++) {
						playersPicked.add(picks.optJSONObject(i));
					}
					JSONArray playerList = AppDataStore.instance.getStaticData().optJSONArray("elements");
					// Picks are ordered with ElementComparator over the element list. gridCells
					// and cellPrices follow this sorted order, not the picks order.
					Collections.sort(playersPicked, new ElementComparator(playerList));
					// cellPrices is cleared and refilled so that its index i always matches
					// gridCells index i.
					costsMaps.clear();
					for (int i = 0; i < playersPicked.size(); i++) {
						JSONObject pick = (JSONObject) playersPicked.get(i);
						CellData item = new CellData();
						int elementId = pick.optInt("element");
						JSONObject player = AppDataStore.findElementById(elementId, playerList);
						item.isSelected = false;
						item.isCaptain = false;
						item.isViceCaptain = false;
						item.inDreamTeam = player.optBoolean("in_dreamteam");
						if (!player.optString("status").equalsIgnoreCase("a")) {
							item.chanceOfPlaying = player.optInt("chance_of_playing_next_round", -1);
						} else {
							item.chanceOfPlaying = -1;
						}
						item.elementId = elementId;
						item.elementType = player.optInt("element_type");
						item.teamId = player.optInt("team");
						item.webName = player.optString("web_name");
						// Per-cell prices: [0] purchase price, [1] selling price, [2] the player's
						// current now_cost.
						int[] itemCost = new int[3];
						int previousCost = pick.optInt("purchase_price");
						int currentCost = pick.optInt("selling_price");
						item.price = currentCost;
						item.purchasePrice = previousCost;
						itemCost[0] = previousCost;
						item.sellingPrice = currentCost;
						itemCost[1] = currentCost;
						item.infoText = AppUiUtils.insertDecimalPoint(Integer.toString(currentCost), true, true);
						itemCost[2] = player.optInt("now_cost");
						costsMaps.add(itemCost);
						// gridCells is reused: filled on the first run, overwritten in place
						// afterwards.
						if (cellDataArray.size() <= i) {
							cellDataArray.add(item);
						} else {
							cellDataArray.set(i, item);
						}
					}
				} catch (Exception e2) {
					AppDataStore.instance.lastError = e2;
					e2.printStackTrace();
					// loadedOnce is set only on failure, and onPostExecute reads it as the error
					// signal and clears it.
					transferGridFragment.loadedOnce = true;
				}
				return null;
			}
			case 3:
				return loadPoints(params);
			case 4:
				return loadCup(params);
			case 5:
				return loadDreamTeam(params);
			case 6:
				return loadDifficulty(params);
			case 7:
				return loadFixtures(params);
			case 8:
			{
				//GameweekHistoryView
				GameweekHistoryView gameweekHistoryView = (GameweekHistoryView) target;
				try {
					AppDataStore instance = AppDataStore.instance;
					// The history of the entry in playerId is stored whole as JSON for populate()
					// to read.
					Response response = instance.getApiService().getEntryHistory(instance.getAccessToken(), gameweekHistoryView.playerId).execute();
					gameweekHistoryView.history = new JSONObject(((ResponseBody) response.body()).string());
				} catch (Exception cantLoadData) {
					AppDataStore.instance.lastError = cantLoadData;
					cantLoadData.printStackTrace();
					failed = true;
				}
				return null;
			}
			case 9:
			{
				//PlTableView
				try {
					AppDataStore instance = AppDataStore.instance;
					// plCompSeasonId comes from remote config as a double and is truncated to an
					// int.
					int seasonId = (int) instance.getRemoteConfig().getDouble("plCompSeasonId");
					Response response = instance.getFootballApi().fetchStandings(seasonId, 2).execute();
					// Only the first table's entries are kept. A missing tables array or table
					// throws and sets failed.
					JSONObject standings = new JSONObject(((ResponseBody) response.body()).string());
					((PlTableView) target).tableData = standings.optJSONArray("tables").optJSONObject(0).optJSONArray("entries");
				} catch (Exception retrieveProblem) {
					AppDataStore.instance.lastError = retrieveProblem;
					retrieveProblem.printStackTrace();
					failed = true;
				}
				return null;
			}
			default:
			{
				//LeagueViewState
				try {
					AppDataStore instance = AppDataStore.instance;
					// The renewable leagues list is stored as returned; an empty array is handled
					// as its own case in onPostExecute.
					Response response = instance.getApiService().getRenewableLeagues(instance.getAccessToken()).execute();
					((LeagueViewState) target).leagues = new JSONArray(((ResponseBody) response.body()).string());
				} catch (Exception cantLoadData) {
					AppDataStore.instance.lastError = cantLoadData;
					cantLoadData.printStackTrace();
					failed = true;
				}
				return null;
			}
		}
	}

	/**
	 * Runs on the main thread. Most branches first check that the task kept on the target is null
	 * or not cancelled, so a cancelled load leaves the screen untouched. The FdrView branch also
	 * needs a live activity, and the renewable-leagues branch checks neither.
	 */
	@Override
	public final void onPostExecute(Object object) {
		byte type = this.taskType;
		Object target = this.target;
		switch (type) {
			case 0:
			{
				//LeaguesFragment
				LeaguesFragment leaguesFragment = (LeaguesFragment) target;
				AsyncTask task = leaguesFragment.loadTask;
				if (task == null || !task.isCancelled()) {
					if (this.failed) {
						// failed is cleared as it is consumed, before the progress bar is hidden
						// and the error dialog opens.
						this.failed = false;
						leaguesFragment.progressBar.setVisibility(View.GONE);
						leaguesFragment.showErrorDialog();
					} else {
						leaguesFragment.populateLeagues();
					}
				}
				return;
			}
			case 1:
			{
				//PickTeamFragment
				PickTeamFragment pickTeamFragment = (PickTeamFragment) target;
				AsyncTask task = pickTeamFragment.loadTask;
				if (task == null || !task.isCancelled()) {
					pickTeamFragment.progressBar.setVisibility(View.GONE);
					// isLoading here is the error flag from the background step and is cleared as
					// it is read.
					if (pickTeamFragment.isLoading) {
						pickTeamFragment.isLoading = false;
						AppDataStore.instance.createConnectionErrorDialog(pickTeamFragment.getActivity(), new DialogButtonListener((byte) 22)).setCancelable(false);
					} else {
						checkTeam: {
							// sDataChanged means the lineup was rebuilt in the background, so the
							// flag is consumed and the team marked as not the stored one.
							// Validation runs only for a stored team, and the dontFixTeam remote
							// config flag can switch it off.
							if (PickTeamFragment.sDataChanged) {
								PickTeamFragment.sDataChanged = false;
								pickTeamFragment.isOriginalTeam = false;
							} else {
								pickTeamFragment.isOriginalTeam = true;
								AppDataStore instance = AppDataStore.instance;
								if (!instance.getRemoteConfig().getBoolean("dontFixTeam")) {
									// Validate the stored team order; an invalid one offers a fix
									invalidTeam: {
										int goalkeepers;
										int defenders;
										int midfielders;
										int forwards;
										try {
											JSONArray picks = instance.getMyTeam().optJSONArray("picks");
											JSONArray elements = instance.getStaticData().optJSONArray("elements");
											int index = 0;
											goalkeepers = 0;
											defenders = 0;
											midfielders = 0;
											forwards = 0;
											// Walks the picks in order. Each position must equal
											// its index counted from 1, no pick at position 12 or
											// above may be captain or vice-captain, and position
											// 12 must be element type 1. Starters count only in
											// the order type 1, 2, 3, 4: a goalkeeper after any
											// outfielder, a defender after a midfielder or
											// forward, a midfielder before any defender or after a
											// forward, or a forward before defenders and
											// midfielders is skipped, leaving the total under 11.
											while (index < picks.length()) {
												JSONObject pick = picks.optJSONObject(index);
												int position = pick.optInt("position");
												if (position != ++index || position >= 12
														&& (pick.optBoolean("is_captain")
														|| pick.optBoolean("is_vice_captain"))) {
													break invalidTeam;
												}
												int elementId = pick.optInt("element");
												int elementType = AppDataStore.findElementById(elementId, elements).optInt("element_type");
												if (position == 12 && elementType != 1) {
													break invalidTeam;
												}
												if (position < 12) {
													if (elementType == 1 && defenders == 0 && midfielders == 0 && forwards == 0) {
														goalkeepers++;
														continue;
													}
													if (elementType == 2 && midfielders == 0 && forwards == 0) {
														defenders++;
														continue;
													}
													if (elementType == 3 && forwards == 0 && defenders > 0) {
														midfielders++;
														continue;
													}
													if (elementType == 4 && defenders > 0 && midfielders > 0) {
														forwards++;
													}
												}
											}
										} catch (Exception e) {
											// A parsing error ends validation without offering the
											// fix dialog, and the rest of the handler still runs.
											e.printStackTrace();
											AppDataStore.instance.lastError = e;
											break checkTeam;
										}
										// A valid eleven has one goalkeeper, at least three
										// defenders, two midfielders and one forward, eleven in
										// all. A 1-4-4-2 order passes. Two goalkeepers at the
										// start count as 2 and fail.
										if (goalkeepers == 1 && defenders >= 3 && midfielders >= 2 && forwards >= 1
												&& goalkeepers + defenders + midfielders + forwards == 11) {
											break checkTeam;
										}
									}
									// Reached from any break out of the checks or from a failed
									// count. The event is logged and a dialog offers to fix the
									// team or cancel.
									AppDataStore.logAnalyticsEvent(null, "corrupted_team");
									AppDialog dialog = new DialogBuilder(pickTeamFragment.getActivity()).create();
									dialog.setTitle(pickTeamFragment.getString(R.string.team_dialog_invalid_data_title));
									dialog.setMessage(pickTeamFragment.getString(R.string.team_dialog_invalid_data_message));
									dialog.setButton(-1, dialog.getContext().getString(R.string.team_button_fix_it),
											new DialogClickListener2(this, (byte) 10));
									dialog.setButton(-2, dialog.getContext().getString(R.string.common_button_cancel),
											new DialogButtonListener((byte) 23));
									AppDataStore.instance.showDialog(dialog);
								}
							}
						}
						// Runs after validation on every path without a loading error, whether or
						// not the fix dialog was shown.
						AppDataStore instance = AppDataStore.instance;
						// When the current event equals the event count, the next-season message
						// is shown at 1.2 times the base text size instead of the team, and the
						// options menu is rebuilt. Unit 0 in setTextSize is pixels.
						if (instance.getCurrentEventId() == instance.getEventCount()) {
							TextView nextSeasonView = (TextView) pickTeamFragment.rootView.findViewById(R.id.next_season);
							nextSeasonView.setTextSize(0, AppDataStore.baseTextSize * 1.2F);
							nextSeasonView.setVisibility(View.VISIBLE);
							((ActivityMain) pickTeamFragment.getActivity()).invalidateOptionsMenu();
						} else {
							pickTeamFragment.showTeam();
							// The drag instructions snackbar appears while the
							// showInstructionsMessage preference is true, which is also its
							// default.
							if (instance.preferences.getBoolean("showInstructionsMessage", true)) {
								instance.showSnackbarWithoutAction(pickTeamFragment.getActivity(), pickTeamFragment.getResources().getString(R.string.squad_instructions_drag_player), 0, false);
							}
							pickTeamFragment.showSaveHint();
						}
					}
				}
				return;
			}
			case 2:
			{
				//TransferGridFragment
				TransferGridFragment transferGridFragment = (TransferGridFragment) target;
				AsyncTask task = transferGridFragment.loadTask;
				if (task == null || !task.isCancelled()) {
					// loadedOnce marks a failed background step and is cleared before the retry
					// dialog appears.
					if (transferGridFragment.loadedOnce) {
						transferGridFragment.loadedOnce = false;
						AppDataStore.instance.createConnectionErrorDialog(transferGridFragment.getActivity(), new DialogClickListener2(this, (byte) 11)).setCancelable(false);
					} else {
						transferGridFragment.showGrid();
					}
				}
				return;
			}
			case 3:
			{
				//PointsGridFragment
				PointsGridFragment pointsFragment = (PointsGridFragment) target;
				AsyncTask task = pointsFragment.loadTask;
				if (task == null || !task.isCancelled()) {
					pointsFragment.progressBar.setVisibility(View.GONE);
					// failed is cleared as the error dialog opens, and the dialog cannot be
					// cancelled.
					if (this.failed) {
						this.failed = false;
						AppDataStore.instance.createConnectionErrorDialog(pointsFragment.getActivity(), new DialogClickListener2(pointsFragment, (byte) 12)).setCancelable(false);
					} else {
						// On success, the leagues tab held by the activity's gameweekPageView is
						// repopulated when both exist, then the points content is shown.
						GameweekPageView dataHolder = ((ActivityMain) pointsFragment.getActivity()).gameweekPageView;
						if (dataHolder != null) {
							LeaguesFragment leaguesFragment = dataHolder.tabs;
							if (leaguesFragment != null) {
								leaguesFragment.populateLeagues();
							}
						}
						pointsFragment.showContent();
					}
				}
				return;
			}
			case 4:
			{
				//CupHistoryView
				CupHistoryView cupHistoryView = (CupHistoryView) target;
				AsyncTask task = cupHistoryView.loadTask;
				ActivityMain activity = cupHistoryView.activity;
				if (task == null || !task.isCancelled()) {
					cupHistoryView.progressBar.setVisibility(View.GONE);
					if (this.failed) {
						this.failed = false;
						AppDataStore.instance.createConnectionErrorDialog(activity, new DialogClickListener2(this, (byte) 16)).setCancelable(false);
					} else {
						// Rendering errors are caught separately and show the connection dialog
						// without a retry listener.
						try {
							cupHistoryView.render();
						} catch (Exception e4) {
							e4.printStackTrace();
							AppDataStore.instance.createConnectionErrorDialog(activity, null);
						}
					}
				}
				return;
			}
			case 5:
			{
				//DreamTeamView
				DreamTeamView dreamTeamView = (DreamTeamView) target;
				AsyncTask task = dreamTeamView.loadTask;
				TextView subtitleView = dreamTeamView.subtitleView;
				ImageView imageView = dreamTeamView.imageView;
				GridView gridView = dreamTeamView.gridView;
				ActivityMain activity = dreamTeamView.mainActivity;
				if (task == null || !task.isCancelled()) {
					dreamTeamView.progressBar.setVisibility(View.GONE);
					if (this.failed) {
						this.failed = false;
						AppDataStore.instance.createConnectionErrorDialog(activity, new DialogClickListener2(this, (byte) 20)).setCancelable(false);
					} else {
						if (gridView != null) {
							// pendingLoads takes a quarter of the grid height less 2 pixels, so
							// 402 px gives 100, before the adapter is set.
							dreamTeamView.pendingLoads = (gridView.getHeight() - 2) / 4;
							gridView.setAdapter(new GridAdapter(dreamTeamView, (byte) 4));
						}
						gridView.setVisibility(View.VISIBLE);
						dreamTeamView.backgroundView.setVisibility(View.VISIBLE);
						dreamTeamView.cardView.setVisibility(View.VISIBLE);
						activity.invalidateOptionsMenu();
						// The top-player card is filled only when the response carried top_player.
						if (dreamTeamView.teamJson != null) {
							AppDataStore instance = AppDataStore.instance;
							JSONArray elementsArray = instance.getStaticData().optJSONArray("elements");
							JSONObject topPlayerData = AppDataStore.findElementById(dreamTeamView.teamJson.optInt("id"), elementsArray);
							StyledTextBuilder keywordBuilder = new StyledTextBuilder();
							keywordBuilder.appendStyled(activity.getString(R.string.common_label_total_points) + "\n", SpanFactory.secondaryStyle());
							Locale locale = Locale.UK;
							// The total is formatted with UK grouping, so 1234 shows as "1,234".
							keywordBuilder.appendStyled(NumberFormat.getNumberInstance(locale).format(dreamTeamView.selectedIndex), SpanFactory.bold(), SpanFactory.relativeSize(1.6F));
							dreamTeamView.titleView.setText(keywordBuilder);
							keywordBuilder.clear();
							keywordBuilder.appendStyled(StringConcat.appendAll(new StringBuilder(),
									activity.getString(dreamTeamView.selectionMode ? R.string.dream_team_player_of_season
									: R.string.dream_team_player_of_week), "\n"), SpanFactory.secondaryStyle());
							keywordBuilder.appendStyled(topPlayerData.optString("web_name") + "\n", SpanFactory.bold());
							// The top player's club name is read by team id minus 1.
							keywordBuilder.appendText(instance.getTeams().optJSONObject(topPlayerData.optInt("team") - 1).optString("name"));
							keywordBuilder.appendText("\n");
							keywordBuilder.appendStyled(NumberFormat.getNumberInstance(locale).format(dreamTeamView.teamJson.optInt("points")) + " "
									+ activity.getString(R.string.navigation_title_points), SpanFactory.bold());
							subtitleView.setText(keywordBuilder);
							Drawable drawable = AppDataStore.loadDensityDrawable(dreamTeamView.getContext(), topPlayerData.optInt("team"),
									topPlayerData.optInt("element_type"));
							imageView.setImageDrawable(drawable);
							// The image width keeps the drawable's aspect at 0.7 of the subtitle
							// height. A 200 px subtitle and a 100x150 drawable give 200 * 0.7 *
							// 100 / 150 = 93.
							imageView.getLayoutParams().width = (int) (subtitleView.getHeight() * 0.7F * drawable.getIntrinsicWidth()
									/ drawable.getIntrinsicHeight());
							imageView.requestLayout();
						}
					}
				}
				return;
			}
			case 6:
			{
				//FdrView
				FdrView fdrView = (FdrView) target;
				Activity activity = fdrView.activity;
				// Nothing is touched when the activity is gone or finishing, because the dialog
				// and views below need a live activity.
				if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
					AsyncTask task = fdrView.loadTask;
					if (task == null || !task.isCancelled()) {
						if (this.failed) {
							this.failed = false;
							AppDataStore.instance.createConnectionErrorDialog(activity, new DialogClickListener2(this, (byte) 21)).setCancelable(false);
						} else {
							// The progress bar is hidden only on success. On failure the dialog is
							// shown over it.
							fdrView.progressBar.setVisibility(View.GONE);
							fdrView.buildTable();
						}
					}
				}
				return;
			}
			case 7:
			{
				//FixturesView
				FixturesView fixturesView = (FixturesView) target;
				AsyncTask task = fixturesView.broadcastTask;
				if (task == null || !task.isCancelled()) {
					fixturesView.progressBar.setVisibility(View.GONE);
					// isLoading is loadFixtures' error flag. The dialog is skipped when failed was
					// preset, and onDataLoaded runs on both paths.
					if (fixturesView.isLoading) {
						fixturesView.isLoading = false;
						if (!this.failed) {
							AppDataStore.instance.createConnectionErrorDialog(fixturesView.activity, new DialogClickListener2(fixturesView, (byte) 22)).setCancelable(false);
						}
						Runnable runnable = fixturesView.onDataLoaded;
						if (runnable != null) {
							runnable.run();
						}
					} else {
						fixturesView.showFixtures();
						Runnable runnable = fixturesView.onDataLoaded;
						if (runnable != null) {
							runnable.run();
						}
					}
				}
				return;
			}
			case 8:
			{
				//GameweekHistoryView
				GameweekHistoryView gameweekHistoryView = (GameweekHistoryView) target;
				AsyncTask task = gameweekHistoryView.loadTask;
				ActivityMain activity = gameweekHistoryView.activity;
				if (task == null || !task.isCancelled()) {
					gameweekHistoryView.progressBar.setVisibility(View.GONE);
					if (this.failed) {
						this.failed = false;
						AppDataStore.instance.createConnectionErrorDialog(activity, new DialogClickListener2(this, (byte) 24)).setCancelable(false);
					} else {
						try {
							gameweekHistoryView.populate();
						} catch (Exception e4) {
							e4.printStackTrace();
							AppDataStore.instance.createConnectionErrorDialog(activity, null);
						}
					}
				}
				return;
			}
			case 9:
			{
				//PlTableView
				PlTableView plTableView = (PlTableView) target;
				AsyncTask task = plTableView.loadTask;
				ArrayList clickables = plTableView.items;
				ViewGroup tableLayout = plTableView.tableLayout;
				Context context = plTableView.activity;
				if (task == null || !task.isCancelled()) {
					plTableView.progressBar.setVisibility(View.GONE);
					plTableView.tableContainer.setVisibility(View.VISIBLE);
					// The table is built only when the load succeeded and returned entries.
					// Otherwise the retry dialog below appears.
					if (!this.failed && plTableView.tableData != null) {
						clickables.clear();
						LayoutInflater inflater = LayoutInflater.from(context);
						// The header reuses the row layout with its dataLayout hidden, so the
						// header columns line up with the data columns.
						View headerRow = (LinearLayout) inflater.inflate(R.layout.pl_table_item, tableLayout, false);
						AppUiUtils.applyBackground(headerRow, AppDataStore.surfaceContainerColorRes, 1, false);
						headerRow.findViewById(R.id.dataLayout).setVisibility(View.GONE);
						tableLayout.addView(headerRow);
						// Eight header columns. The abbreviated ones carry a full name through
						// bindCopyableText, and Pts is coloured with the accent.
						for (int i = 0; i < 8; i++) {
							TextView textView;
							CharSequence valueStr;
							String contentDesc;
							if (i == 0) {
								textView = (TextView) headerRow.findViewById(R.id.textView1);
								valueStr = "Pos";
								contentDesc = "";
							} else if (i == 1) {
								textView = (TextView) headerRow.findViewById(R.id.textView2);
								valueStr = "Team";
								contentDesc = "";
							} else if (i == 2) {
								textView = (TextView) headerRow.findViewById(R.id.textView3);
								StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
								styledTextBuilder.appendStyled("P", SpanFactory.secondaryStyle());
								contentDesc = "Played";
								valueStr = styledTextBuilder;
							} else if (i == 3) {
								textView = (TextView) headerRow.findViewById(R.id.textView4);
								StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
								styledTextBuilder.appendStyled("W", SpanFactory.secondaryStyle());
								contentDesc = "Won";
								valueStr = styledTextBuilder;
							} else if (i == 4) {
								textView = (TextView) headerRow.findViewById(R.id.textView5);
								StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
								styledTextBuilder.appendStyled("D", SpanFactory.secondaryStyle());
								contentDesc = "Drawn";
								valueStr = styledTextBuilder;
							} else if (i == 5) {
								textView = (TextView) headerRow.findViewById(R.id.textView6);
								StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
								styledTextBuilder.appendStyled("L", SpanFactory.secondaryStyle());
								valueStr = styledTextBuilder;
								contentDesc = "Lost";
							} else if (i == 6) {
								textView = (TextView) headerRow.findViewById(R.id.textView7);
								StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
								styledTextBuilder.appendStyled("GD", SpanFactory.secondaryStyle());
								contentDesc = "Goal Difference";
								valueStr = styledTextBuilder;
							} else if (i == 7) {
								textView = (TextView) headerRow.findViewById(R.id.textView8);
								textView.setTextColor(context.getColor(AppDataStore.accentColor));
								valueStr = "Pts";
								contentDesc = "";
							} else {
								valueStr = "";
								contentDesc = "";
								textView = null;
							}
							int loadCellPadding = AppDataStore.padding;
							textView.setPadding(loadCellPadding, loadCellPadding, loadCellPadding, loadCellPadding);
							textView.setText(valueStr);
							textView.setTextSize(0, AppDataStore.baseTextSize);
							AppUiUtils.applyBackground(textView, 0, 1, true);
							// Style 1 is Typeface.BOLD, applied on top of the current typeface.
							textView.setTypeface(textView.getTypeface(), 1);
							if (!TextUtils.isEmpty(contentDesc)) {
								AppUiUtils.bindCopyableText(textView, contentDesc);
							}
						}
						// One row per table entry. Each row keeps its dataLayout (form and next
						// fixture) as its tag and in clickables, and a RowClickListener sits on
						// the score area.
						for (int i = 0; i < plTableView.tableData.length(); i++) {
							JSONObject plGwData = plTableView.tableData.optJSONObject(i);
							String teamName = plGwData.optJSONObject("team").optJSONObject("club").optString("abbr");
							int plTeamCode = AppDataStore.findTeamIndexByShortName(teamName);
							View tableRow = (LinearLayout) inflater.inflate(R.layout.pl_table_item, tableLayout, false);
							AppUiUtils.applyBackground(tableRow, 0, 2, true);
							View scoreLayout = tableRow.findViewById(R.id.scoreLayout);
							scoreLayout.setMinimumHeight(AppDataStore.iconSize);
							scoreLayout.setOnClickListener(new RowClickListener(plTableView, (byte) 26));
							View plTableData = tableRow.findViewById(R.id.dataLayout);
							// Only the first row starts with its details open.
							if (i != 0) {
								plTableData.setVisibility(View.GONE);
							}
							tableRow.setTag(plTableData);
							clickables.add(plTableData);
							tableLayout.addView(tableRow);
							for (int column = 0; column < 8; column++) {
								TextView plCell;
								if (column == 0) {
									plCell = (TextView) tableRow.findViewById(R.id.textView1);
									int position = plGwData.optInt("position");
									int startingPosition = plGwData.optInt("startingPosition");
									int movementColor;
									int movementIcon;
									// A lower position number means the team climbed. Position 3
									// from a starting 5 shows the up icon in the positive colour,
									// 7 from 5 shows down. An equal position or a startingPosition
									// of 0 shows the same-place icon.
									if (position != startingPosition && startingPosition != 0) {
										if (position < startingPosition) {
											movementColor = AppDataStore.positiveTextColorRes;
											movementIcon = R.drawable.ic_league_up;
										} else if (position > startingPosition) {
											movementColor = AppDataStore.negativeTextColorRes;
											movementIcon = R.drawable.ic_league_down;
										} else {
											movementColor = 0;
											movementIcon = 0;
										}
									} else {
										movementIcon = R.drawable.ic_league_same;
										movementColor = 0;
									}
									CustomSpan[] spans = new CustomSpan[1];
									DrawableUtils movementDrawable = DrawableUtils.create(0.5F, movementIcon, movementColor, context);
									StyledTextBuilder styledText = new StyledTextBuilder();
									SpanSupplier spanSupplier = new CallbackDispatcher(movementDrawable, (byte) 6);
									spans[0] = new CustomSpan(spanSupplier);
									// "X" is a placeholder replaced by the movement icon
									styledText.appendStyled("X", spans);
									styledText.appendText(Integer.toString(position));
									plCell.setText(styledText);
								} else if (column == 1) {
									plCell = (TextView) tableRow.findViewById(R.id.textView2);
									plCell.setText(teamName);
									Drawable plLogo = AppDataStore.loadDensityDrawable(context, plTeamCode, 2);
									// Logos are 0.8 of iconSize tall with their aspect kept.
									// iconSize 100 and a 60x90 drawable give bounds 53x80.
									int logoSize = (int) (AppDataStore.iconSize * 0.8F);
									plLogo.setBounds(0, 0,
											plLogo.getIntrinsicWidth() * logoSize / plLogo.getIntrinsicHeight(), logoSize);
									plCell.setCompoundDrawables(plLogo, null, null, null);
									plCell.setCompoundDrawablePadding(AppDataStore.padding);
								} else if (column == 2) {
									plCell = (TextView) tableRow.findViewById(R.id.textView3);
									plCell.setText(plGwData.optJSONObject("overall").optString("played"));
								} else if (column == 3) {
									plCell = (TextView) tableRow.findViewById(R.id.textView4);
									plCell.setText(plGwData.optJSONObject("overall").optString("won"));
								} else if (column == 4) {
									plCell = (TextView) tableRow.findViewById(R.id.textView5);
									plCell.setText(plGwData.optJSONObject("overall").optString("drawn"));
								} else if (column == 5) {
									plCell = (TextView) tableRow.findViewById(R.id.textView6);
									plCell.setText(plGwData.optJSONObject("overall").optString("lost"));
								} else if (column == 6) {
									plCell = (TextView) tableRow.findViewById(R.id.textView7);
									plCell.setText(plGwData.optJSONObject("overall").optString("goalsDifference"));
								} else if (column == 7) {
									plCell = (TextView) tableRow.findViewById(R.id.textView8);
									plCell.setText(plGwData.optJSONObject("overall").optString("points"));
									plCell.setTypeface(plCell.getTypeface(), 1);
								} else {
									plCell = null;
								}
								plCell.setTextSize(0, AppDataStore.baseTextSize);
								int cellPadding = AppDataStore.padding;
								plCell.setPadding(cellPadding, 0, cellPadding, 0);
							}
							JSONArray formData = plGwData.optJSONArray("form");
							int homeTeamId = plGwData.optJSONObject("team").optInt("id");
							// Up to five form cells. When form is absent or has fewer matches, the
							// unused cells are hidden.
							for (int formIndex = 0; formIndex < 5; formIndex++) {
								TextView formCell;
								if (formIndex == 0) {
									formCell = (TextView) plTableData.findViewById(R.id.tv1);
								} else if (formIndex == 1) {
									formCell = (TextView) plTableData.findViewById(R.id.tv2);
								} else if (formIndex == 2) {
									formCell = (TextView) plTableData.findViewById(R.id.tv3);
								} else if (formIndex == 3) {
									formCell = (TextView) plTableData.findViewById(R.id.tv4);
								} else {
									formCell = (TextView) plTableData.findViewById(R.id.tv5);
								}
								if (formData != null && formIndex < formData.length()) {
									formCell.setTextSize(0, AppDataStore.baseTextSize);
									AppUiUtils.applyBackground(formCell, 0, 1, true);
									JSONObject formMatch = formData.optJSONObject(formIndex);
									boolean isHome;
									// The row's team played at home when it is the first team
									// listed for that match.
									if (formMatch.optJSONArray("teams").optJSONObject(0).optJSONObject("team")
											.optInt("id") == homeTeamId) {
										isHome = true;
									} else {
										isHome = false;
									}
									StyledTextBuilder formText = new StyledTextBuilder();
									formText.appendStyled((isHome ? "H" : "A").concat("\n"), SpanFactory.relativeSize(0.9F));
									String outcome = formMatch.optString("outcome");
									int appColor;
									String matchResult;
									// The outcome is the match result letter: "D" is a draw in the
									// neutral colour. For the home side "A" is a loss and for the
									// away side "H" is, and anything else counts as a win. An away
									// team with outcome "A" shows W.
									if (outcome.equalsIgnoreCase("D")) {
										appColor = R.color.neutralTextColor;
										matchResult = "D";
									} else if (isHome ? outcome.equalsIgnoreCase("A") : outcome.equalsIgnoreCase("H")) {
										appColor = AppDataStore.negativeTextColorRes;
										matchResult = "L";
									} else {
										appColor = AppDataStore.positiveTextColorRes;
										matchResult = "W";
									}
									CustomSpan[] spans = new CustomSpan[3];
									// The badge is 1.3 times the base text size, and its radius is
									// half that. A base of 40 px gives 52 and a radius of 26.
									int badgeSize = (int) (AppDataStore.baseTextSize * 1.3F);
									LetterBadgeDrawable badgeValue = new LetterBadgeDrawable(context, appColor, badgeSize / 2.0F);
									badgeValue.setLabel(matchResult);
									spans[0] = SpanFactory.foregroundColor(-1);
									spans[1] = SpanFactory.bold();
									TypedHolder badgeSupplier = new TypedHolder(badgeValue, (byte) 1);
									spans[2] = new CustomSpan(badgeSupplier);
									formText.appendStyled(matchResult, spans);
									formCell.setText(formText);
									formCell.setOnClickListener(new FixtureClickListener(this, formMatch, isHome, (byte) 0));
								} else {
									formCell.setVisibility(View.GONE);
								}
							}
							TextView nextCell = (TextView) plTableData.findViewById(R.id.tv6);
							JSONObject next = plGwData.optJSONObject("next");
							// The next fixture appears only when next is present and non-empty,
							// otherwise the cell is hidden.
							if (next != null && next.length() != 0) {
								JSONArray teams = next.optJSONArray("teams");
								boolean isHome;
								if (teams.optJSONObject(0).optJSONObject("team").optInt("id") == homeTeamId) {
									isHome = true;
								} else {
									isHome = false;
								}
								// The opponent is whichever of the two listed teams is not the
								// row's team.
								int opponentCode = isHome
										? AppDataStore.findTeamIndexByShortName(teams.optJSONObject(1).optJSONObject("team").optJSONObject("club")
										.optString("abbr"))
										: AppDataStore.findTeamIndexByShortName(teams.optJSONObject(0).optJSONObject("team").optJSONObject("club")
										.optString("abbr"));
								nextCell.setTextSize(0, AppDataStore.baseTextSize);
								AppUiUtils.applyBackground(nextCell, 0, 1, true);
								AppDataStore instance = AppDataStore.instance;
								Drawable loadedLogo = AppDataStore.loadDensityDrawable(context, opponentCode, 2);
								int intrinsicWidth = loadedLogo.getIntrinsicWidth();
								// The opponent logo is 1.5 times the scaled height, with its width
								// keeping the drawable's aspect.
								loadedLogo.setBounds(0, 0,
										(int) (instance.getScaledHeight() * intrinsicWidth * 1.5F / loadedLogo.getIntrinsicHeight()),
										(int) (instance.getScaledHeight() * 1.5F));
								StyledTextBuilder nextText = new StyledTextBuilder();
								nextText.appendStyled(context.getString(R.string.common_button_next) + "\n", SpanFactory.relativeSize(0.8F));
								nextText.appendStyled("X", new CustomSpan(new TypedHolder(loadedLogo, (byte) 12)));
								nextCell.setText(nextText);
								nextCell.setOnClickListener(new FixtureClickListener(this, next, isHome, (byte) 1));
							} else {
								nextCell.setVisibility(View.GONE);
							}
						}
					} else {
						// Covers both a failed load and a successful one that returned no entries.
						AppDataStore.instance.createConnectionErrorDialog(context, new DialogClickListener2(this, (byte) 28)).setCancelable(false);
					}
				}
				return;
			}
			default:
			{
				//LeagueViewState
				LeagueViewState leagueViewState = (LeagueViewState) target;
				View loadingIndicator = leagueViewState.loadingIndicator;
				ViewGroup availableLeaguesHolder = leagueViewState.availableLeaguesHolder;
				Context context = leagueViewState.context;
				// This branch hides its indicator before any other check, whatever the task state.
				loadingIndicator.setVisibility(View.GONE);
				if (this.failed) {
					this.failed = false;
					AppDataStore.instance.createConnectionErrorDialog(context, new RenewDialogListener(this, (byte) 0)).setCancelable(false);
				} else {
					JSONArray leagues = leagueViewState.leagues;
					// Each league gets a row whose two buttons carry the league id and the row
					// view. The listeners differ only in their byte argument.
					if (leagues != null && leagues.length() != 0) {
						LayoutInflater inflater = LayoutInflater.from(context);
						for (int i = 0; i < leagueViewState.leagues.length(); i++) {
							JSONObject league = leagueViewState.leagues.optJSONObject(i);
							String leagueId = league.optString("id");
							String leagueName = league.optString("name");
							View view = inflater.inflate(R.layout.renewableleague, availableLeaguesHolder, false);
							TextView nameText = (TextView) view.findViewById(R.id.name);
							nameText.setText(leagueName);
							nameText.setTextSize(0, AppDataStore.baseTextSize);
							View renewButton = (Button) view.findViewById(R.id.renewButton);
							View deleteButton = (Button) view.findViewById(R.id.deleteButton);
							renewButton.setOnClickListener(new RenewButtonListener(this, leagueId, view, (byte) 0));
							deleteButton.setOnClickListener(new RenewButtonListener(this, leagueId, view, (byte) 1));
							availableLeaguesHolder.addView(view);
						}
						leagueViewState.renewalHolder.setVisibility(View.VISIBLE);
					} else {
						// An empty list opens a dialog with a single OK button and its own cancel
						// listener, and the renewal holder stays hidden.
						AppDialog appDialog = new DialogBuilder(context).create();
						appDialog.setTitle(context.getString(R.string.league_renew_empty_title));
						appDialog.setMessage(context.getString(R.string.league_renew_empty_message));
						appDialog.setButton(-3, appDialog.getContext().getString(R.string.common_button_ok), new RenewDialogListener(this, (byte) 1));
						appDialog.setOnCancelListener(new TaskCancelListener(this, (byte) 2));
						AppDataStore.instance.showDialog(appDialog);
					}
				}
				return;
			}
		}
	}

	/**
	 * Runs on the main thread before doInBackground and moves each target into its loading state.
	 */
	@Override
	public final void onPreExecute() {
		byte type = this.taskType;
		Object target = this.target;
		switch (type) {
			case 0:
				//LeaguesFragment
				((LeaguesFragment) target).setLoading(true);
				return;
			case 1:
			{
				//PickTeamFragment
				PickTeamFragment pickTeamFragment = (PickTeamFragment) target;
				AppDataStore.onLayoutReady(pickTeamFragment.rootView, null);
				pickTeamFragment.setLoading(true);
				pickTeamFragment.hideFabMenu();
				pickTeamFragment.hideMenuItems();
				pickTeamFragment.pendingSwapCell = null;
				// Every grid child is cast to PlayerCellView, so the grid must hold only those
				// views.
				for (int i = 0; i < pickTeamFragment.gridView.getChildCount(); i++) {
					((PlayerCellView) pickTeamFragment.gridView.getChildAt(i)).applyRipple();
				}
				return;
			}
			case 2:
			{
				//TransferGridFragment
				TransferGridFragment transferGridFragment = (TransferGridFragment) target;
				AppDataStore.onLayoutReady(transferGridFragment.rootView, null);
				transferGridFragment.swipeLayout.setEnabled(false);
				transferGridFragment.progressBar.setVisibility(View.VISIBLE);
				transferGridFragment.gridView.setVisibility(View.INVISIBLE);
				transferGridFragment.backgroundView.setVisibility(View.GONE);
				transferGridFragment.setMenuVisibility(false, false);
				MenuItem menuButton = transferGridFragment.nextSeasonMenuItem;
				if (menuButton != null) {
					menuButton.setVisible(false);
				}
				transferGridFragment.cardView.setVisibility(View.INVISIBLE);
				transferGridFragment.displayButton.setVisibility(View.INVISIBLE);
				return;
			}
			case 3:
			{
				//PointsGridFragment
				boolean isEmpty = TextUtils.isEmpty(GameweekPageView.entryId);
				PointsGridFragment pointsFragment = (PointsGridFragment) target;
				View gameGrid = pointsFragment.gridView;
				// The user's own team waits on onLayoutReady. For another manager the cell height
				// is set from the grid itself: a 502 px grid gives (502 - 2) / 5 = 100.
				if (isEmpty) {
					AppDataStore.onLayoutReady(gameGrid, null);
				} else {
					pointsFragment.cellHeight = (gameGrid.getHeight() - 2) / 5;
				}
				pointsFragment.retryButton.setVisibility(View.GONE);
				pointsFragment.setLoading(true);
				// startLoadTask is called after the loading state is set and the retry button is
				// hidden.
				pointsFragment.startLoadTask();
				return;
			}
			case 4:
			{
				//CupHistoryView
				CupHistoryView cupHistoryView = (CupHistoryView) target;
				cupHistoryView.progressBar.setVisibility(View.VISIBLE);
				cupHistoryView.scrollView.setVisibility(View.GONE);
				cupHistoryView.bottomBar.setVisibility(View.GONE);
				// resultsJson is cleared so a run that skips the cup request leaves no stale
				// results.
				cupHistoryView.resultsJson = null;
				return;
			}
			case 5:
			{
				//DreamTeamView
				DreamTeamView dreamTeamView = (DreamTeamView) target;
				dreamTeamView.progressBar.setVisibility(View.VISIBLE);
				dreamTeamView.gridView.setVisibility(View.INVISIBLE);
				dreamTeamView.backgroundView.setVisibility(View.GONE);
				dreamTeamView.cardView.setVisibility(View.INVISIBLE);
				View footerButton = dreamTeamView.footerButton;
				// The footer button and menu item may not exist yet, hence the null checks.
				if (footerButton != null) {
					footerButton.setEnabled(false);
				}
				MenuItem menuItem = dreamTeamView.menuItem;
				if (menuItem != null) {
					menuItem.setVisible(false);
				}
				return;
			}
			case 6:
			{
				//FdrView
				FdrView fdrView = (FdrView) target;
				fdrView.progressBar.setVisibility(View.VISIBLE);
				fdrView.table.setVisibility(View.GONE);
				fdrView.bottomBar.setVisibility(View.GONE);
				return;
			}
			case 7:
			{
				//FixturesView
				FixturesView fixturesView = (FixturesView) target;
				// A preset failed skips the loading display, giving a load with no visible
				// spinner.
				if (!this.failed) {
					FixturesView.showLoading(fixturesView);
				}
				// broadcasts is cleared on every fixtures load.
				fixturesView.broadcasts = null;
				return;
			}
			case 8:
				//GameweekHistoryView
				((GameweekHistoryView) target).progressBar.setVisibility(View.VISIBLE);
				return;
			case 9:
			{
				//PlTableView
				PlTableView plTableView = (PlTableView) target;
				plTableView.tableContainer.setVisibility(View.INVISIBLE);
				plTableView.progressBar.setVisibility(View.VISIBLE);
				return;
			}
			default:
			{
				//LeagueViewState
				LeagueViewState leagueViewState = (LeagueViewState) target;
				leagueViewState.renewalHolder.setVisibility(View.GONE);
				leagueViewState.loadingIndicator.setVisibility(View.VISIBLE);
				return;
			}
		}
	}

	/**
	 * Lets the caller preset failed. For types 1 and 2, true makes doInBackground refetch
	 * bootstrap data, and for type 2 the team as well, before loading. For type 7 it suppresses
	 * both the loading display in onPreExecute and the connection error dialog in onPostExecute.
	 */
	public LoadTask(Object paramObject, boolean paramBoolean, byte paramByte) {
		taskType = paramByte;
		target = paramObject;
		failed = paramBoolean;
	}
}
