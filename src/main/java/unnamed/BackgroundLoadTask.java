/*
 * Runs one of three background jobs chosen by mode and then updates the screen for that job on the
 * main thread. Mode 0 blocks until a chat fragment's user data has loaded, then shows its rooms or
 * an unavailable message depending on the login state. Mode 1 rebuilds a pick-team fragment's map
 * from player to fixture list for its current gameweek, then refreshes its grid or shows a
 * connection-error dialog. Mode 2, set by the injury-news constructor, fetches bootstrap data and
 * repopulates that view. Each callback casts target according to mode, so the mode and the target
 * type must match.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BackgroundLoadTask extends AsyncTask<Void, Void, Void> {
	/**
	 * Picks the branch in doInBackground, onPreExecute and onPostExecute; the fragment constructor
	 * takes the value from its caller, while the view constructor fixes it at 2.
	 */
	public final byte mode;
	/**
	 * Holds a ChatFragment or PickTeamFragment directly, or a WeakReference to an InjuryNewsView
	 * so the view can be collected while the fetch runs; the view callbacks then skip their work
	 * when get() returns null.
	 */
	public final Object target;

	public BackgroundLoadTask(BaseFragment fragment, byte mode) {
		super();
		this.mode = mode;
		this.target = fragment;
	}

	public BackgroundLoadTask(InjuryNewsView view) {
		super();
		this.mode = 2;
		this.target = new WeakReference<>(view);
	}

	@Override
	public final Void doInBackground(Void[] voids) {
		switch (mode) {
			case 0:
				try {
					// Waits on the fragment's messageLock until the static userDataLoaded flag is
					// true; whatever sets that flag must notify on this same lock, or this worker
					// thread keeps waiting.
					synchronized(((ChatFragment) target).messageLock){
						while (!ChatFragment.userDataLoaded) {
							((ChatFragment) target).messageLock.wait();
						}
					}
				} catch (InterruptedException ex) {
					// An interrupt ends the wait early; the task still returns, and onPostExecute
					// acts on whatever login state is current.
					ex.printStackTrace();
				}
				return null;
			case 1:
				PickTeamFragment fragment = (PickTeamFragment) target;
				try {
					int gameweek = fragment.currentGameweek;
					JSONArray json = AppDataStore.getGameweekArray(gameweek, false);
					// Cleared first so that a cell which is now empty leaves no stale entry
					// behind.
					fragment.pickedPlayers.clear();

					for (int i = 0; i < fragment.playerCells.size(); i++) {
						StringBuilder stringBuilder = new StringBuilder();
						CellData cellData = fragment.playerCells.get(i);
						if (!cellData.empty) {
							// Build the list of opponents for this cell's team, marked home or away
							for (int j = 0; j < json.length(); j++) {
								JSONObject jsonObject = json.optJSONObject(j);
								int home = jsonObject.optInt("team_h");
								int away = jsonObject.optInt("team_a");

								if (cellData.teamId == home) {
									if (stringBuilder.length() > 0) stringBuilder.append(", ");
									// Team ids start at 1 while the teams array starts at 0, so
									// team id 3 is read from index 2.
									stringBuilder.append(AppDataStore.instance.getTeams().optJSONObject(away - 1).optString("short_name"));
									stringBuilder.append(" (H)");
								} else if (cellData.teamId == away) {
									if (stringBuilder.length() > 0) stringBuilder.append(", ");
									stringBuilder.append(AppDataStore.instance.getTeams().optJSONObject(home - 1).optString("short_name"));
									stringBuilder.append(" (A)");
								}
							}
							// Keyed by element id, for example "ABC (H), XYZ (A)" for a team with
							// one home and one away fixture; a team with no fixture in the
							// gameweek maps to an empty string.
							fragment.pickedPlayers.put(cellData.elementId, stringBuilder.toString());
						}
					}
				} catch (Exception ex) {
					AppDataStore.instance.lastError = ex;
					ex.printStackTrace();
					// isLoading doubles as the error flag here; onPostExecute reads it to show the
					// error dialog instead of refreshing the grid.
					fragment.isLoading = true;
					return null;
				}
				return null;
			default:
				AppDataStore.instance.fetchBootstrap();
				return null;
		}
	}

	@Override
	public final void onPreExecute() {
		switch (mode) {
			case 1:
				PickTeamFragment fragment = (PickTeamFragment) target;

				fragment.setLoading(true);
				fragment.hideFabMenu();
				// Fills in the footer with the team name and gameweek before the fixture data is
				// ready.
				PointsGridFragment.setTitleBar(fragment.footerLayout, AppDataStore.instance.getTeamName(), fragment.currentGameweek);
				fragment.hideMenuItems();
				break;
			case 2:
				WeakReference<InjuryNewsView> viewRef = (WeakReference<InjuryNewsView>) target;
				final ActivityMain activity;
				InjuryNewsView view = viewRef.get();
				if (view != null) {
					// Marks the view busy and swaps the content for the progress bar, then has the
					// activity rebuild its options menu.
					view.refreshing = true;
					view.scrollView.setVisibility(View.GONE);
					view.progressBar.setVisibility(View.VISIBLE);
					activity = view.activity;
					activity.invalidateOptionsMenu();
				}
				break;
			case 0:
			default:
				super.onPreExecute();
				break;
		}
	}

	@Override
	public final void onPostExecute(Void result) {
		switch (mode) {
			case 1:
				PickTeamFragment fragment = (PickTeamFragment) target;
				// When the fragment's gameweekTask has been cancelled, nothing here runs and the
				// loading state is left as it is.
				if (!(fragment.gameweekTask != null && fragment.gameweekTask.isCancelled())) {
					fragment.setLoading(false);
					if (fragment.isLoading) {
						fragment.isLoading = false;
						// The dialog's listener receives this task and code 9; because the dialog
						// is not cancelable, back and outside taps do not dismiss it.
						AppDataStore.instance.createConnectionErrorDialog(fragment.getHostActivity(), new DialogClickListener2(this, (byte) 9)).setCancelable(false);
					} else {
						((ActivityMain) fragment.getHostActivity()).invalidateOptionsMenu();
						fragment.setupChipIcons();
						fragment.refreshGrid();
					}
				}
				break;
			default:
				WeakReference<InjuryNewsView> viewRef = (WeakReference<InjuryNewsView>) target;
				InjuryNewsView view = viewRef.get();
				// Skips all work if the view was collected or this task was cancelled, so a stale
				// fetch never repopulates the view.
				if (view != null && !isCancelled()) {
					view.refreshing = false;
					view.progressBar.setVisibility(View.GONE);
					view.scrollView.setVisibility(View.VISIBLE);
					view.populate();
					view.activity.invalidateOptionsMenu();
				}
				break;
			case 0:
				// loggedIn is a static flag, read only after the wait in doInBackground has
				// finished.
				if (ChatFragment.loggedIn) {
					((ChatFragment) target).setRoomsVisible(true);
					((ChatFragment) target).handlePendingLink();
				} else {
					((ChatFragment) target).removeRoomListener();
					((ChatFragment) target).showEmptyMessage(R.string.chat_message_unavailable);
				}
				break;
		}
	}
}
