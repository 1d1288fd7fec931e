package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.HideViewOnScrollBehavior;
import com.melvaria.ffm2.R;

import java.util.ArrayList;

/**
 * The leagues page (bottom item page_2): classic and head-to-head leagues, cups and favourites,
 * each on its own tab.
 */
public class LeagueState extends BaseFragment implements HeightCallback {

  /** Set when the entry's leagues changed elsewhere, so the next leagues load refetches the entry. */
  public static boolean pendingRefresh;
  /** Set when a reload was asked for while the leagues tab did not exist yet. */
  public static boolean pendingReload;
  public static boolean needsRefresh;
  public static boolean leagueLeft;
  public static boolean layoutMode;

  public ActivityMain activity;
  public View contentView;
  /** Height of the page content once laid out; 0 until then. */
  public int measuredHeight;
  public ViewPager2 pager;
  public TabLayout bottomBar;
  /** Hides the tab bar while the content scrolls; none unless a page installs one. */
  public HideViewOnScrollBehavior scrollBehavior;
  public LeaguesFragment leaguesFragment;
  public LeaguesFragment2 cupsFragment;
  public FavouritesFragment favouritesFragment;
  public TabPagerAdapter adapter;
  /** Work waiting for the page's height, run by the first layout pass. */
  public final ArrayList<HeightCallback> pendingHeight = new ArrayList<>();

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    activity = (ActivityMain) getHostActivity();
    // The view is kept, so the tabs are built once and only the activity is refreshed.
    if (contentView != null) return contentView;

    contentView = inflater.inflate(R.layout.home, container, false);
    pager = contentView.findViewById(R.id.pager);
    pager.setSaveEnabled(false);
    if (leaguesFragment == null) leaguesFragment = new LeaguesFragment();
    if (cupsFragment == null) cupsFragment = new LeaguesFragment2();
    if (favouritesFragment == null) favouritesFragment = new FavouritesFragment();
    adapter = new TabPagerAdapter(this,
        new String[]{getString(R.string.navigation_title_leagues), getString(R.string.navigation_title_cups), getString(R.string.navigation_title_favourites)},
        new Fragment[]{leaguesFragment, cupsFragment, favouritesFragment});
    pager.setAdapter(adapter);
    pager.registerOnPageChangeCallback(new LeagueTabListener(this, (byte) 0));
    pager.registerOnPageChangeCallback(new LeagueTabListener(this, (byte) 1));

    bottomBar = contentView.findViewById(R.id.tabs);
    new TabLayoutMediator(bottomBar, pager, (tab, position) -> tab.setText(adapter.titles[position])).attach();
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(this, this, (byte) 2));
    return contentView;
  }

  /**
   * Runs the callback with the page height, at once when it is known, otherwise after the first
   * layout pass.
   */
  public final void enqueue(HeightCallback callback) {
    if (measuredHeight != 0) {
      callback.onHeight(measuredHeight);
    } else {
      pendingHeight.add(callback);
    }
  }

  /** Passes the measured height to everything that waited for it. */
  @Override
  public final void onHeight(int height) {
    ArrayList<HeightCallback> waiting = new ArrayList<>(pendingHeight);
    pendingHeight.clear();
    for (HeightCallback callback : waiting) {
      callback.onHeight(height);
    }
  }

  /**
   * Returns the page to its first tab and reloads the leagues, for example after a league was
   * created, joined, renewed or left.
   */
  public final void reset() {
    if (pager != null) pager.setCurrentItem(0, false);
    if (leaguesFragment != null && leaguesFragment.isAttached()) {
      leaguesFragment.reloadLeagues();
    } else {
      pendingReload = true;
    }
  }
}
