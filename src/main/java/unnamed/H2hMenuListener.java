package unnamed;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.MenuItem;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Toolbar actions of a head-to-head league; kind picks which: 0 invite (member), 1 join, 2 invite
 * others, 3 league chat, 4 favourite, 5 administer, 6 leave (asks first), and 7 the confirmed
 * leave.
 */
public final class H2hMenuListener implements MenuItem.OnMenuItemClickListener, DialogInterface.OnClickListener {
    public final byte kind;
    public final H2hStandingsView owner;

    public H2hMenuListener(H2hStandingsView owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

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
            case 6: {
                AppDialog dialog = new DialogBuilder(activity).create();
                dialog.setTitle(activity.getString(R.string.league_dialog_leave_title));
                dialog.setMessage(activity.getString(R.string.league_dialog_leave_message));
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.common_button_yes), new H2hMenuListener(owner, (byte) 7));
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(R.string.common_button_no), (DialogInterface.OnClickListener) null);
                AppDataStore.instance.showDialog(dialog);
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 7: {
                dialogInterface.dismiss();
                // The progress dialog is closed by the task when the league has been left.
                AppDialog progress = AppDataStore.showProgressDialog(this.owner.activity, 0);
                new ActivityHolder(this.owner, progress, (byte) 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            }
            default:
                return;
        }
    }
}
