/*
 * Reacts to league pager events, with the behaviour set by mode. Mode 1 forces a relayout of the
 * pager on every scroll step; mode 0 logs a screen_view on page selection, refreshes the options
 * menu and then posts a follow-up RunnableDispatcher.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;

public final class LeagueTabListener extends PageSelectionListener {
    public final byte mode;
    public final LeagueState league;

    public LeagueTabListener(LeagueState league, byte mode) {
        this.mode = mode;
        this.league = league;
    }

    @Override  // unnamed.PageSelectionListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch(this.mode) {
            case 1: {
                LeagueState league = this.league;
                // Runs on every scroll callback, so the pager is re-measured while a swipe is in
                // progress.
                league.pager.requestLayout();
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override  // unnamed.PageSelectionListener
    public final void onPageSelected(int position) {
        switch(this.mode) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("screen_class", "FragmentLeague");
                bundle.putString("screen_name",
                        position != 0 ? position != 1 ? "FragmentFavouritesInner" : "FragmentCupsInner" : "FragmentLeaguesInner");
                AppDataStore.logAnalyticsEvent(bundle, "screen_view");
                this.league.activity.invalidateOptionsMenu();
                // The new Handler uses the current thread's looper, so the dispatcher runs after
                // this callback and the menu invalidation have returned.
                new Handler().post(new RunnableDispatcher(this, (byte) 0));
                return;
            }
            default: {
                return;
            }
        }
    }
}
