/*
 * Handles menu item clicks for nine different screens, picking the action by a type code. Each
 * code casts target to the class that code expects. The actions are: auto-filling a squad, opening
 * an add-favourite sheet, reloading fixtures, opening the league panel, entering dream-team
 * selection, opening friend requests, refreshing injury news, adding a player to comparison, and
 * clearing reported messages. Every branch returns true, so the click always counts as handled.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatReportData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MenuClickListener implements MenuItem.OnMenuItemClickListener {

	public final Object target;

	public final byte type;

	public MenuClickListener(final Object target, final byte type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		switch (type) {
		case 0: {
			final ActivitySquadSelection selection = (ActivitySquadSelection) target;
			final int emptyCount = selection.countEmptySlots();
			// With no empty slots and an auto-pick item present, the item is hidden instead of
			// picking. Without that item, picking goes ahead.
			if (emptyCount == 0 && selection.autoPickItem != null) {
				selection.autoPickItem.setVisible(false);
				return true;
			}
			try {
				final ArrayList<JSONObject> elements = new ArrayList<JSONObject>();
				final JSONObject staticData = AppDataStore.instance.getStaticData();
				// Candidates are all elements whose status is not "u".
				final JSONArray elementsArray = staticData.optJSONArray("elements");
				for (int k = 0, jsonCount = elementsArray.length(); k < jsonCount; ++k) {
					final JSONObject player = elementsArray.optJSONObject(k);
					if (!player.optString("status").equals("u")) {
						elements.add(player);
					}
				}
				// Candidates are ordered by SortComparator in mode 0 on "form", then
				// "selected_by_percent". Each empty cell then takes the first candidate in that
				// order that fits.
				Collections.sort(elements, new SortComparator(new String[] { "form", "selected_by_percent" }, (byte) 0));
				// The budget is the bank balance split evenly over the empty slots, using integer
				// division. For example, a balance of 503 with 5 empty slots gives a maxCost of
				// 100 per slot.
				for (final CellData cell : selection.cells) {
					// The empty slot count shrinks as players are picked, so the budget per slot is recomputed
					final int maxCost = selection.bankBalance / selection.countEmptySlots();
					// An elementId of -1 marks an empty cell; filled cells are skipped.
					if (cell.elementId != -1) {
						continue;
					}
					// selectedCell points at this cell before applyPlayerData runs for it.
					selection.selectedCell = cell;
					for (final JSONObject player : elements) {
						// A candidate must match the cell's element type and cost no more than the
						// per-slot budget.
						if (cell.elementType != player.optInt("element_type") || player.optInt("now_cost") > maxCost) {
							continue;
						}
						final int playerId = player.optInt("id");
						boolean exit = false;
						// A player already placed in any cell is skipped, so no player appears
						// twice.
						for (final CellData checkCell : selection.cells) {
							if (checkCell.elementId == playerId) {
								exit = true;
								break;
							}
						}
						if (exit) {
							continue;
						}
						final int teamId = player.optInt("team");
						int count = 0;
						for (final CellData checkCell2 : selection.cells) {
							// Only cells of the same team increase the count. A third match
							// rejects the candidate, so at most three cells share a team.
							if (checkCell2.teamId == teamId && ++count >= 3) {
								exit = true;
								break;
							}
						}
						if (exit) {
							continue;
						}
						// refundAmount is cleared before the player is applied.
						selection.refundAmount = 0;
						selection.applyPlayerData(player);
						break;
					}
				}
			}
			catch (Exception exception) {
				exception.printStackTrace();
			}
			return true;
		}
		case 1: {
			final FavouritesFragment fragment = (FavouritesFragment) target;
			// The sheet opens only while fetchInProgress is false; otherwise the guest login
			// dialog is shown.
			if (!AppDataStore.instance.fetchInProgress) {
				final LinearLayout parent = (LinearLayout) LayoutInflater.from(fragment.activity).inflate(R.layout.bottomsheet, null);
				final TextView title = AppDataStore.createCenteredTextView(fragment.activity);
				title.setText(R.string.tools_label_add_favourite);
				((LinearLayout) parent.findViewById(R.id.titleLayout)).addView(title);
				final ViewGroup drawer = (LinearLayout) parent.findViewById(R.id.bottom_drawer);
				// Two rows are built, team first and then league. Each gets an
				// AddFavouriteClickListener told which kind it is.
				final boolean[] types = new boolean[] { true, false };
				for (final boolean isTeam : types) {
					final View view = AppDataStore.createTextViewFromResource(fragment.activity, isTeam ? R.string.tools_label_add_favourite_team : R.string.tools_label_add_favourite_league, isTeam ? R.drawable.ic_tab_friend_add : R.drawable.ic_tab_league_add);
					drawer.addView(view);
					view.setOnClickListener((View.OnClickListener) new AddFavouriteClickListener(fragment, isTeam, (byte) 1));
				}
				fragment.activity.showBottomSheet(parent);
			}
			else {
				AppDataStore.showGuestLoginDialog(fragment.activity);
			}
			return true;
		}
		case 2: {
			final StatusFragment fragment2 = (StatusFragment) target;
			// Each click starts a new fixture load on the thread pool and keeps its handle in
			// loadTask.
			fragment2.loadTask = new FixtureLoadTask(fragment2, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			return true;
		}
		case 3: {
			// The current content is hidden and the create/join view is hidden if present. A new
			// LeagueViewState is then positioned, added and animated, and the options menu is
			// rebuilt.
			final ActivityMain activity = ((CreateJoinLeagueView) target).activity;
			activity.hideContent();
			if (activity.createJoinLeagueView != null) {
				activity.createJoinLeagueView.setVisibility(8);
			}
			// The new panel is kept in leagueViewState before it is added to the layout and
			// animated.
			activity.positionBelowToolbar(activity.leagueViewState = new LeagueViewState(activity));
			activity.mainLayout.addView(activity.leagueViewState);
			activity.loadViewAnim(activity.leagueViewState);
			activity.invalidateOptionsMenu();
			return true;
		}
		case 4: {
			final DreamTeamView dreamTeamView = (DreamTeamView) target;
			final Bundle params = new Bundle();
			params.putString("screen_class", dreamTeamView.mainActivity.getClass().getSimpleName());
			params.putString("screen_name", "OverallDreamTeam");
			AppDataStore.logAnalyticsEvent(params, "screen_view");
			// selectionMode is set before the menu is invalidated, so the rebuilt menu sees the
			// new mode. The load task starts afterwards.
			dreamTeamView.selectionMode = true;
			dreamTeamView.mainActivity.invalidateOptionsMenu();
			dreamTeamView.loadTask = new LoadTask(dreamTeamView, (byte) 5).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			return true;
		}
		case 5: {
			final ChatFriendsHolder menuView = (ChatFriendsHolder) target;
			// An activity of any other type does nothing, but the click is still consumed.
			if (menuView.activity instanceof ActivityMain) {
				((ActivityMain) menuView.activity).openFriendRequests();
			}
			else if (menuView.activity instanceof ActivityChat) {
				((ActivityChat) menuView.activity).showFriendRequests();
			}
			return true;
		}
		case 6: {
			final InjuryNewsView injuryNewsView = (InjuryNewsView) target;
			// No new refresh starts while one is marked as running.
			if (!injuryNewsView.refreshing) {
				injuryNewsView.loadTask = new BackgroundLoadTask(injuryNewsView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
			}
			return true;
		}
		case 7: {
			final PlayerInfoView holder = (PlayerInfoView) target;
			// The player is added only if not already selected, then the compare sheet is shown.
			if (!ComparePlayersView.selectedIds.contains(holder.playerId)) {
				ComparePlayersView.selectedIds.add(holder.playerId);
			}
			AppDataStore.showComparePlayersSheet(holder.activity);
			return true;
		}
		default: {
			final ReportedMessagesView reportedMessagesView = (ReportedMessagesView) target;
			// Each reported chat id is mapped to null, and all of them go in one updateChildren
			// call. With no reports, no update is sent.
			final HashMap<String, Object> data = new HashMap<String, Object>();
			for (final ChatReportData report : (ArrayList<ChatReportData>) reportedMessagesView.reportItems) {
				data.put(report._getChatId(), null);
			}
			if (!data.isEmpty()) {
				// The same listener class handles both success and failure.
				reportedMessagesView.reportsQuery.updateChildren(data).addOnSuccessListener(new ReportsClearedListener(reportedMessagesView)).addOnFailureListener(new ReportsClearedListener(reportedMessagesView));
			}
			return true;
		}
		}
	}
}
