/*
 * Sends a tap on a points-page menu item to one action on the shown team, chosen by kind; each
 * action reads the team's state from the fragment and passes it to the activity or to static
 * helpers of AppDataStore, AppUiUtils or ChatFragment.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MenuItem;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.models.ChatFriendRequest;

/**
 * Menu items of the points page about the shown team: 0 transfer history, 1 share as image,
 * 2 share as text, 3 add to or remove from favourites, 4 chat with the manager (or ask to be
 * friends), 5 gameweek history.
 */
public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final PointsGridFragment fragment;
    public final ActivityMain activity;

    public MenuItemClickListener(PointsGridFragment fragment, ActivityMain activity, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Joins the two names with one space; by Java string concatenation a null part comes out as
     * the text "null".
     */
    private String managerName() {
        return fragment.managerFirstName + " " + fragment.managerLastName;
    }

    /**
     * Gives an empty string while the entry JSON is not yet loaded, so callers never receive null.
     */
    private String entryName() {
        return fragment.entryJson != null ? fragment.entryJson.optString("name") : "";
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        PointsGridFragment fragment = this.fragment;
        ActivityMain activity = this.activity;
        // Every case returns true, so the tap always counts as handled.
        switch (this.kind) {
            case 0:
                activity.openTransferHistory(fragment.teamName, fragment.transfersText, fragment.cachedTransfers);
                return true;
            case 1:
                AppDataStore.instance.shareTeamImage(activity, fragment.gridView, fragment.teamName, fragment.entryJson, fragment.gameweek, true);
                return true;
            case 2:
                AppUiUtils.shareTeam(activity, fragment.players, fragment.entryJson, fragment.gameweek, "", true);
                return true;
            case 3:
                AppDataStore.toggleFavouriteTeam(activity, fragment.teamName, entryName(), managerName());
                // The menu is rebuilt so it can show the new favourite state.
                activity.invalidateOptionsMenu();
                return true;
            // A friend opens the friends list; otherwise a request is sent only when a chat id
            // exists, so an empty or null id does nothing.
            case 4:
                if (ChatFragment.isFriend(fragment.chatUserId)) {
                    activity.openChatFriends();
                } else if (!TextUtils.isEmpty(fragment.chatUserId)) {
                    ChatFriendRequest request = new ChatFriendRequest();
                    request.teamId = fragment.teamName;
                    request.userName = managerName();
                    request.teamName = entryName();
                    ChatFragment.sendFriendRequest(fragment.chatUserId, request, activity);
                }
                return true;
            // Kind 5 and any other value end here.
            default:
                activity.openGameweekHistory(fragment.teamName, managerName());
                return true;
        }
    }
}
