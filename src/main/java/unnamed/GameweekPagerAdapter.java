/*
 * Supplies the three pages of a ViewPager2 for another manager's team: points, leagues and cups,
 * in that order. The page count comes from the titles array built in the constructor.
 * createFragment creates each page's fragment only the first time and stores it on the shared
 * GameweekPageView, so a later request for the same position returns the stored instance instead
 * of a new one.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * The pages of another manager's team: the gameweek points, the manager's leagues and cups. The
 * fragments are kept on the page view, where its other parts reach them.
 */
public final class GameweekPagerAdapter extends FragmentStateAdapter {
    public final GameweekPageView pageView;
    public final String[] titles;

    public GameweekPagerAdapter(GameweekPageView pageView, ActivityMain activity) {
        super(activity);
        this.pageView = pageView;
        this.titles = new String[]{
                activity.getString(R.string.navigation_title_points),
                activity.getString(R.string.navigation_title_leagues),
                activity.getString(R.string.navigation_title_cups)
        };
    }

    @Override
    public int getItemCount() {
        // Three titles give three pages; a new page needs both a title here and a branch in
        // createFragment.
        return titles.length;
    }

    @Override
    public Fragment createFragment(int position) {
        GameweekPageView pageView = this.pageView;
        if (position == 0) {
            if (pageView.gameweekController == null) {
                pageView.gameweekController = new PointsGridFragment();
            }
            return pageView.gameweekController;
        }
        if (position == 1) {
            if (pageView.tabs == null) {
                pageView.tabs = new LeaguesFragment();
            }
            return pageView.tabs;
        }
        // Every position other than 0 and 1 falls through to here, so position 2 or higher yields
        // the LeaguesFragment2 kept in tabLayout.
        if (pageView.tabLayout == null) {
            pageView.tabLayout = new LeaguesFragment2();
        }
        return pageView.tabLayout;
    }
}
