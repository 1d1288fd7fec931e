package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * Callbacks of the main activity; kind picks which: 1 the bottom navigation, 2 the button of the
 * required-update dialog, 3 the answer to the in-app update check.
 */
public final class ActivityCallback implements BottomNavigationView.OnNavigationItemSelectedListener, DialogInterface.OnClickListener, OnSuccessListener {
    /** Availability the in-app update check answers when a newer version can be installed. */
    public static final int UPDATE_AVAILABLE = 2;

    public final byte kind;
    public final ActivityMain activity;

    public ActivityCallback(ActivityMain activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        ActivityMain activity = this.activity;
        AppDataStore dataStore = AppDataStore.instance;
        // Navigation waits until the entry and the static data are loaded; the item is not
        // selected before.
        if (dataStore.playerInfo == null || dataStore.getStaticData() == null) {
            activity.showConnectionError();
            return false;
        }
        int itemId = menuItem.getItemId();
        Fragment fragment;
        // Each page is created once and kept on the activity, so switching back reuses it. Pages
        // whose bar hides on scroll show it again on entry.
        if (itemId == R.id.page_2) {
            if (activity.toolsPage == null) activity.toolsPage = new LeagueState();
            fragment = activity.toolsPage;
            if (activity.toolsPage.scrollBehavior != null) activity.toolsPage.scrollBehavior.show(activity.toolsPage.bottomBar);
        } else if (itemId == R.id.page_3) {
            if (activity.gameweekPage == null) activity.gameweekPage = new MatchFragment();
            fragment = activity.gameweekPage;
        } else if (itemId == R.id.page_4) {
            if (activity.newsPage == null) activity.newsPage = new HomeFragment2();
            fragment = activity.newsPage;
            ChatFragment chatFragment = activity.newsPage.chatFragment;
            if (chatFragment != null && chatFragment.bottomBarBehavior != null) {
                chatFragment.bottomBarBehavior.show(chatFragment.bottomBar);
            }
        } else if (itemId == R.id.page_5) {
            if (activity.moreToolsPage == null) activity.moreToolsPage = new NavigationController();
            fragment = activity.moreToolsPage;
            if (activity.moreToolsPage.scrollBehavior != null) activity.moreToolsPage.scrollBehavior.show(activity.moreToolsPage.bottomBar);
        } else {
            if (activity.pointsPage == null) activity.pointsPage = new HomeFragment();
            fragment = activity.pointsPage;
        }
        // Pages are shown and hidden rather than replaced: a page keeps its view and the tab
        // fragments of its pager, which a removed page would lose with its child fragments.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment[] pages = {activity.pointsPage, activity.toolsPage, activity.gameweekPage, activity.newsPage, activity.moreToolsPage};
        for (Fragment page : pages) {
            if (page != null && page != fragment && page.isAdded()) transaction.hide(page);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fragment_container, fragment);
        }
        transaction.commitAllowingStateLoss();
        AppUiUtils.hideKeyboardIfShown(activity);
        activity.showFriendRequests();
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", activity.getClass().getSimpleName());
        bundle.putString("screen_name", fragment.getClass().getSimpleName());
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");
        // The toolbar menu belongs to the page; it is rebuilt once the page is in place.
        activity.deferUpdate();
        return true;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 2:
                // A required update leaves no way on: the store page opens and the app closes.
                new Dialog2.UpdateClickListener(this.activity).onClick(dialogInterface, which);
                this.activity.finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 3:
                // The update dialog is offered only when a newer version can be installed.
                if (obj instanceof Integer && ((Integer) obj).intValue() == UPDATE_AVAILABLE && !this.activity.isFinishing()) {
                    new Dialog2(this.activity).show(null);
                }
                return;
            default:
                return;
        }
    }
}
