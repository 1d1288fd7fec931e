/*
 * Routes ViewPager page events to one of several screens, chosen by the type byte fixed at
 * construction, with target cast to that screen's class. Type 1 is a fan-out: target is a list of
 * PageSelectionListener callbacks, and each event is forwarded to the list's entries in index
 * order. The other types act directly: they log a screen_view analytics event whose screen name is
 * derived from the position, refresh an options menu, load fixtures, clear input errors or toggle
 * pull-to-refresh. A type that a callback does not handle returns without effect.
 */
package unnamed;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageChangeDispatcher extends PageSelectionListener {
    /**
     * Selects the branch in each callback; it must match the runtime class of target, or the cast
     * in that branch throws ClassCastException.
     */
    public final byte type;
    public final Object target;

    /**
     * The caller pairs target and type; nothing checks that they fit together.
     */
    public PageChangeDispatcher(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.type) {
            case 1:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    // Size is read once before the loop, so a listener appended during dispatch is
                    // not called in this pass.
                    for (int index = 0; index < size; index++) {
                        ((PageSelectionListener) arrayList.get(index)).onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    ThrowHelper.throwIllegalStateWithCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * The no-argument form is the fan-out dispatcher (type 1) over an empty list with initial
     * capacity 3.
     */
    public PageChangeDispatcher() {
        this.type = (byte) 1;
        this.target = new ArrayList(3);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // enabled stays false unless the type 5 branch sees state 0 (idle), so pull-to-refresh is
        // switched off while the pager is dragging or settling and switched back on once it is
        // idle.
        boolean enabled = false;
        byte type = this.type;
        Object target = this.target;
        switch (type) {
            case 1:
                try {
                    ArrayList arrayList = (ArrayList) target;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((PageSelectionListener) arrayList.get(index)).onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    ThrowHelper.throwIllegalStateWithCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    return;
                }
            case 3:
                ((PagerStateHolder) target).update(false);
                return;
            case 5:
                FixtureDetailView fixtureDetailView = (FixtureDetailView) target;
                if (state == 0) {
                    enabled = true;
                }
                SwipeRefreshLayout swipeRefreshLayout = fixtureDetailView.swipeRefresh;
                // If swipeRefresh is null the state change is ignored.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(enabled);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.type) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("screen_class", PageChangeDispatcher.class.getSimpleName());
                // Positions 0, 1 and 2 map to FragmentTeam, FragmentViewPts and FragmentTransfer;
                // any other position is logged with an empty screen name. The menu is then
                // invalidated so it is rebuilt for the new page.
                bundle.putString("screen_name", position != 0 ? position != 1 ? position != 2 ? "" : "FragmentTransfer" : "FragmentViewPts" : "FragmentTeam");
                AppDataStore.logAnalyticsEvent(bundle, "screen_view");
                ((HomeFragment) this.target).activity.invalidateOptionsMenu();
                return;
            case 1:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        ((PageSelectionListener) arrayList.get(index)).onPageSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    ThrowHelper.throwIllegalStateWithCause("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                    return;
                }
            case 2:
                MatchFragment matchFragment = (MatchFragment) this.target;
                ((FixturesView) matchFragment.fixtureViews.get(position)).load();
                // selectedPage is one-based, so position 0 is page 1. userSelected is recomputed
                // only when the page actually changes, e.g. with defaultPage 3, moving to position
                // 2 gives page 3 and sets userSelected to false.
                int page = position + 1;
                if (matchFragment.selectedPage != page) {
                    matchFragment.selectedPage = page;
                    matchFragment.userSelected = page != matchFragment.defaultPage;
                }
                // Menu, tabs and pages are refreshed on every selection, even when the page number
                // did not change.
                matchFragment.activity.invalidateOptionsMenu();
                matchFragment.updateTabs();
                matchFragment.refreshPages();
                return;
            case 3:
                ((PagerStateHolder) this.target).update(false);
                return;
            case 4:
                Bundle bundle2 = new Bundle();
                CreateJoinLeagueView createJoinLeagueView = (CreateJoinLeagueView) this.target;
                bundle2.putString("screen_class", createJoinLeagueView.activity.getClass().getSimpleName());
                // Only position 0 is logged as the join page; every other position counts as the
                // create page.
                bundle2.putString("screen_name", position == 0 ? "ViewJoinLeague" : "ViewCreateLeague");
                AppDataStore.logAnalyticsEvent(bundle2, "screen_view");
                // Validation errors left on the name, password and confirm fields are cleared
                // whenever the page changes.
                AppUiUtils.clearError(createJoinLeagueView.nameInputLayout);
                AppUiUtils.clearError(createJoinLeagueView.passwordLayout);
                AppUiUtils.clearError(createJoinLeagueView.confirmLayout);
                return;
            case 5:
            default:
                return;
            case 6:
                Bundle bundle3 = new Bundle();
                bundle3.putString("screen_class", "ViewOpponentTeam");
                // Only position 0 is logged as FragmentViewPts; every other position is logged as
                // FragmentLeague.
                bundle3.putString("screen_name", position != 0 ? "FragmentLeague" : "FragmentViewPts");
                AppDataStore.logAnalyticsEvent(bundle3, "screen_view");
                ((GameweekPageView) this.target).activity.invalidateOptionsMenu();
                return;
            case 7:
                Bundle bundle4 = new Bundle();
                bundle4.putString("screen_class", ((PlayerInfoView) this.target).activity.getClass().getSimpleName());
                // Positions above 2 still log the event, but with no screen_name entry.
                if (position == 0) {
                    bundle4.putString("screen_name", "PointsSummary");
                } else if (position == 1) {
                    bundle4.putString("screen_name", "PointsHistory");
                } else if (position == 2) {
                    bundle4.putString("screen_name", "PointsFixtures");
                }
                AppDataStore.logAnalyticsEvent(bundle4, "screen_view");
                return;
            case 8:
                // Showing the selected page is delegated to the static
                // TransferHistoryView.showPage.
                TransferHistoryView.showPage((TransferHistoryView) this.target, position);
                return;
        }
    }
}
