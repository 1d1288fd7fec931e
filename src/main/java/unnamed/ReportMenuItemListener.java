/*
 * Handles clicks on the league standings menu, and the byte mode fixed at construction selects the
 * action. Each branch reads the activity and the league id, type and search text from the owning
 * LeagueStandingsView, and the method returns true in every case, so the click is always consumed.
 * Modes 0, 1, 2 and 5 first check AppDataStore.instance.fetchInProgress and show the guest login
 * dialog instead of acting while it is set. Modes 3, 4 and 6 and the default act without that
 * check.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.lang.ref.WeakReference;

public final class ReportMenuItemListener implements MenuItem.OnMenuItemClickListener {
    public final byte mode;

    public final LeagueStandingsView owner;

    public ReportMenuItemListener(LeagueStandingsView leagueStandingsView, byte mode) {
        this.mode = mode;
        this.owner = leagueStandingsView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {

        switch (this.mode) {
            // Modes 0 and 2 run the same code, passing false as the task's last argument. Mode 1
            // differs only in passing true.
            case 0:
                ActivityMain activity = this.owner.activity;
                if (AppDataStore.instance.fetchInProgress) {
                    AppDataStore.showGuestLoginDialog(activity);
                    break;
                } else {
                    // THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks
                    // instead of waiting on the default serial executor. The WeakReference keeps
                    // the task from holding the activity alive.
                    new LeagueCodeShareTask(new WeakReference<>(activity), this.owner.leagueId, this.owner.leagueType, this.owner.searchText, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    break;
                }
            case 1:
                ActivityMain activity1 = this.owner.activity;
                if (AppDataStore.instance.fetchInProgress) {
                    AppDataStore.showGuestLoginDialog(activity1);
                    break;
                } else {
                    new LeagueCodeShareTask(new WeakReference<>(activity1), this.owner.leagueId, this.owner.leagueType, this.owner.searchText, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    break;
                }
            case 2:
                ActivityMain activity2 = this.owner.activity;
                if (AppDataStore.instance.fetchInProgress) {
                    AppDataStore.showGuestLoginDialog(activity2);
                    break;
                } else {
                    new LeagueCodeShareTask(new WeakReference<>(activity2), this.owner.leagueId, this.owner.leagueType, this.owner.searchText, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    break;
                }
            case 3: {
                ActivityMain activity3 = this.owner.activity;
                // Opens the league's chat above the standings, which openChat hides.
                activity3.openChat(null, this.owner.leagueId, this.owner.leagueType, this.owner.searchText);
                break;
            }
            case 4:
                // Resets both page counters to 1 and stores the clicked item's id as headerPage.
                // The pager then scrolls to page 0 with animation, so the load started below works
                // from these values.
                LeagueStandingsView leagueStandingsView = this.owner;
                leagueStandingsView.standingsPage = 1;
                leagueStandingsView.entriesPage = 1;
                leagueStandingsView.headerPage = menuItem.getItemId();
                ViewPager2 pager = this.owner.pager;
                pager.setCurrentItem(0, true);
                // executeOnExecutor returns the task itself, so dataTask now refers to this load
                // and replaces any earlier reference.
                this.owner.dataTask = new LeagueLoadTask(this.owner, 2, (byte) 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            case 5: {
                boolean fetchInProgress = AppDataStore.instance.fetchInProgress;
                ActivityMain currentActivity = this.owner.activity;
                if (fetchInProgress) {
                    AppDataStore.showGuestLoginDialog(currentActivity);
                } else {
                    // Only "added" or "removed", in any letter case, changes the favourite item.
                    // "added" sets the filled heart with the remove title, "removed" sets the
                    // outlined heart with the add title, and any other result leaves the icon and
                    // title unchanged.
                    String result = AppDataStore.toggleFavouriteLeague(currentActivity, this.owner.leagueId, this.owner.leagueType, this.owner.searchText);
                    if (result.equalsIgnoreCase("added")) {
                        this.owner.favouriteItem.setIcon(AppUiUtils.getDimmedDrawable(currentActivity, R.drawable.ic_tab_heart));
                        this.owner.favouriteItem.setTitle(R.string.favourite_league_remove);
                    } else if (result.equalsIgnoreCase("removed")) {
                        this.owner.favouriteItem.setIcon(AppUiUtils.getDimmedDrawable(currentActivity, R.drawable.ic_tab_heart_outlined));
                        this.owner.favouriteItem.setTitle(R.string.favourite_league_add);
                    }
                }
                break;
            }
            case 6:
                // optJSONObject yields null when leagueData has no "league" object, and that null
                // is passed on as is.
                this.owner.activity.openLeagueAdminister(this.owner.leagueData.optJSONObject("league"));
                break;
            // Every mode above 6 opens the leave-league confirmation with a text field. Yes goes
            // to DialogClickHandler2 action 11 with that field, and No goes to
            // DialogButtonListener code 4.
            default: {
                Context context = this.owner.activity;
                AppDialog dialog = new AppDialogBuilder(context).create();
                dialog.setCancelable(true);
                dialog.setTitle(context.getString(R.string.league_dialog_leave_title));
                dialog.setMessage(context.getString(R.string.league_dialog_leave_message));
                View view = LayoutInflater.from(context).inflate(R.layout.edittext, null);
                TextInputLayout inputLayout = (TextInputLayout) view.findViewById(R.id.textInputLayout_1);
                TextInputEditText editText = (TextInputEditText) view.findViewById(R.id.editText_1);
                // The hint is set on the TextInputLayout, which shows it for the edit text inside
                // it.
                inputLayout.setHint(context.getString(R.string.common_hint_type_here));
                dialog.setView(inputLayout);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, dialog.getContext().getString(R.string.common_button_yes), new DialogClickHandler2(this.owner, editText, (byte) 11));
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, dialog.getContext().getString(R.string.common_button_no), new DialogButtonListener((byte) 4));
                AppDataStore.instance.showDialog(dialog);
                break;
            }
        }
        return true;
    }
}
