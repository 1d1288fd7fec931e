package unnamed;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * The three pages of the home tab: my team, points and transfers. Each page fragment is created
 * once and kept on the home fragment, where the activity reaches it for menus and reloads.
 */
public final class PagerAdapter extends FragmentStateAdapter {
    public final HomeFragment home;
    public final String[] titles;

    public PagerAdapter(HomeFragment home, ActivityMain activity) {
        super(home);
        this.home = home;
        this.titles = new String[]{
                activity.getString(R.string.navigation_title_my_team),
                activity.getString(R.string.navigation_title_points),
                activity.getString(R.string.navigation_title_transfers)
        };
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public Fragment createFragment(int position) {
        HomeFragment home = this.home;
        if (position == 0) {
            if (home.pickTeamFragment == null) {
                home.pickTeamFragment = new PickTeamFragment();
            }
            return home.pickTeamFragment;
        }
        if (position == 1) {
            if (home.pointsFragment == null) {
                home.pointsFragment = new PointsGridFragment();
            }
            return home.pointsFragment;
        }
        if (home.transferFragment == null) {
            home.transferFragment = new TransferGridFragment();
        }
        return home.transferFragment;
    }
}
