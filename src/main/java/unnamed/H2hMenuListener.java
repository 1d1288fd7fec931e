/*
 * Handles one toolbar item of a head-to-head league screen, chosen by kind, using the league id
 * and data held on the H2hStandingsView. Invite and join start a LeagueCodeShareTask on the thread
 * pool, chat and administer open screens through ActivityMain, favourite toggles the stored league
 * and rebuilds the menu, and leave asks for a typed confirmation. While AppDataStore's
 * fetchInProgress is set, every kind but 3 shows the guest login dialog instead.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.MenuItem;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Toolbar actions of a head-to-head league; kind picks which: 0 invite (member), 1 join, 2 invite
 * others, 3 league chat, 4 favourite, 5 administer and 6 leave (asks to type the
 * confirmation first).
 */
public final class H2hMenuListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final H2hStandingsView owner;

    public H2hMenuListener(H2hStandingsView owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Gives an empty string when the league data or its league object is missing, so callers get a
     * name that is not null.
     */
    public final String leagueName() {
        JSONObject data = this.owner.leagueData;
        JSONObject league = data == null ? null : data.optJSONObject("league");
        return league == null ? "" : league.optString("name");
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        H2hStandingsView owner = this.owner;
        ActivityMain activity = owner.activity;
        // A guest has no entry to invite, join, favourite or leave with.
        if (AppDataStore.instance.fetchInProgress && this.kind != 3) {
            AppDataStore.showGuestLoginDialog(activity);
            return true;
        }
        switch (this.kind) {
            case 0:
            case 2:
                // Kinds 0 and 2 share this path; the last argument false sets them apart from
                // join, which passes true.
                new LeagueCodeShareTask(new WeakReference<>(activity), owner.leagueId, "h2h", leagueName(), false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return true;
            case 1:
                new LeagueCodeShareTask(new WeakReference<>(activity), owner.leagueId, "h2h", leagueName(), true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return true;
            case 3:
                activity.openChat(null, owner.leagueId, "h2h", leagueName());
                return true;
            case 4: {
                String result = AppDataStore.toggleFavouriteLeague(activity, owner.leagueId, "h2h", leagueName());
                // The menu item follows the new state when the menu is rebuilt.
                if (result.equalsIgnoreCase("added") || result.equalsIgnoreCase("removed")) {
                    activity.invalidateOptionsMenu();
                }
                return true;
            }
            case 5:
                activity.openLeagueAdminister(owner.leagueData == null ? null : owner.leagueData.optJSONObject("league"));
                return true;
            case 6:
                // The confirmation dialog builds a DialogClickHandler2 of kind 10 on the owner
                // with the typed field, and that handler deals with what follows the confirmation.
                AppDataStore.showTypedConfirmation(activity, activity.getString(R.string.league_dialog_leave_title), R.string.league_dialog_leave_message, field -> new DialogClickHandler2(owner, field, (byte) 10));
                return true;
            default:
                // Unknown kinds return false, so the click is not consumed.
                return false;
        }
    }
}
