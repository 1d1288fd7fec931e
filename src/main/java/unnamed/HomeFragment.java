package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * Hosts the three main tabs (my_team / points / transfers) behind a tab strip.
 *
 * Which tabs are shown comes from the "homeTabs" config value; {@link #configureTabs}
 * maintains {@link #tabEnabled} and hides the tab headers of disabled tabs.
 */
public class HomeFragment extends BaseFragment {

  public ActivityMain activity;
  public View view;
  public ViewPager2 pager;
  public PickTeamFragment pickTeamFragment;
  public PointsGridFragment pointsFragment;
  public TransferGridFragment transferFragment;
  public PagerAdapter pagerAdapter;
  /** Page to show once the ViewPager2 has been created. */
  public int pendingPage = -1;

  // Links the tab strip to the pager; rebuilt when swiping between pages is switched on or off.
  public TabLayoutMediator tabMediator;
  // The flag the current mediator was built with, so a change of allTabsEnabled()
  // is detected and the mediator re-wired accordingly.
  public boolean wasUserInputEnabled = true;
  /** Which tabs are enabled, by tab position; null until configured. */
  public boolean[] tabEnabled;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    activity = (ActivityMain) getActivity();
    // The view is cached, so inflation, adapter setup and callback registration happen only on the
    // first call; activity is still refreshed every time.
    if (view != null) return view;

    view = inflater.inflate(R.layout.home, container, false);
    pager = view.findViewById(R.id.pager);
    // Don't let the pager save and restore its own state.
    pager.setSaveEnabled(false);
    AppDataStore.onLayoutReady(pager, null);
    pagerAdapter = new PagerAdapter(this, activity);
    pager.setAdapter(pagerAdapter);

    pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, (byte) 0));

    TabLayout tabs = view.findViewById(R.id.tabs);
    attachTabMediator(tabs, true);
    configureTabs(tabs);

    // A page was requested before the ViewPager2 existed.
    if (pendingPage != -1) {
      selectPage(pendingPage);
      pendingPage = -1;
    }

    return view;
  }

  @Override public final void onResume() {
    super.onResume();
    // Re-apply tab visibility on every resume.
    if (view != null) configureTabs((TabLayout) view.findViewById(R.id.tabs));
  }

  /**
   * Applies the tab visibility from the "homeTabs" config value:
   * a comma-separated list from {my_team, points, transfers}. Any tab not
   * listed is hidden. Leaving the value empty leaves the tabs as they are.
   */
  public final void configureTabs(TabLayout tabs) {
    String config = AppDataStore.instance.getRemoteConfig().getString("homeTabs");
    // An empty or blank value returns before tabEnabled is touched, so it stays null (or keeps
    // earlier values) and isTabEnabled then treats every tab as enabled.
    if (config.trim().isEmpty()) return;

    // Removing all whitespace and wrapping in commas makes each name match only as a whole entry,
    // e.g. "my_team, points" becomes ",my_team,points," which contains ",points,".
    String s = "," + config.replaceAll("\\s", "") + ",";
    // Remember which tabs are enabled.
    tabEnabled = new boolean[tabs.getTabCount()];
    for (int position = 0; position < tabEnabled.length; position++) {
      // Positions past 2 are tested with an empty name, so they count as enabled only when the
      // list has an empty entry such as ",,".
      String tabName = position == 0 ? "my_team" : (position == 1 ? "points" : (position == 2 ? "transfers" : ""));
      tabEnabled[position] = s.contains("," + tabName + ",");
    }
    // Comparing with the flag the current mediator was built with avoids rebuilding it when the
    // swipe state has not changed.
    if (wasUserInputEnabled != allTabsEnabled()) attachTabMediator(tabs, allTabsEnabled()); // re-wire the mediator
    // Hide/show the tab headers of the tab strip.
    ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
    for (int i = 0; i < strip.getChildCount(); i++) {
      strip.getChildAt(i).setVisibility(isTabEnabled(i) ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // If the currently-shown tab was just hidden, move to the first enabled one.
    if (!isTabEnabled(pager.getCurrentItem())) {
      pager.setCurrentItem(getFirstEnabledTab(), false);
    }
    // Swiping stays off while any tab is hidden, so a hidden page cannot be reached by swiping
    // past it.
    pager.setUserInputEnabled(allTabsEnabled());
  }

  /** True if the ViewPager2 should allow swipe-navigation between pages. */
  public final boolean allTabsEnabled() {
    if (tabEnabled != null) {
      // A single disabled tab is enough to turn swiping off; null means not configured, which
      // counts as all enabled.
      for (boolean b : tabEnabled) if (!b) return false;
    }
    return true;
  }

  /**
   * Enables/disables swiping between pages from outside. The overall
   * "all tabs enabled" rule still applies.
   */
  public final void setUserInputAllowed(boolean allowed) {
    pager.setUserInputEnabled(allowed && allTabsEnabled());
  }

  public final int getCurrentPage() {
    // Before the pager exists, report the page that will be shown once it does.
    if (pager == null) return pendingPage != -1 ? pendingPage : 0;
    return pager.getCurrentItem();
  }

  /**
   * First enabled tab. While fetchInProgress is set the points tab is preferred
   * if it is enabled.
   */
  public final int getFirstEnabledTab() {
    // isTabEnabled(1) is also true while tabs are unconfigured.
    if (AppDataStore.instance.fetchInProgress && isTabEnabled(1)) {
      return 1;
    }
    if (tabEnabled != null) {
      for (int i = 0; i < tabEnabled.length; i++) {
        if (tabEnabled[i]) return i;
      }
    }
    // Reached when no tab is enabled or tabs are unconfigured.
    return 0;
  }

  /** True if the given tab position is currently visible. */
  public final boolean isTabEnabled(int position) {
    if (tabEnabled == null) return true;          // not yet configured - default to all on
    // Out-of-range positions count as enabled, so extra strip children stay visible.
    if (position < 0 || position >= tabEnabled.length) return true;
    return tabEnabled[position];
  }

  /**
   * Switches the ViewPager to the given tab, or records it to apply once the pager
   * exists.
   */
  public final void selectPage(int page) {
    if (pager == null) {
      // Not checked against tabEnabled here; the replay in onCreateView goes through the branch
      // below and gets the fallback then.
      pendingPage = page;
    } else {
      // A hidden tab falls back to the first enabled one.
      if (!isTabEnabled(page)) page = getFirstEnabledTab();
      pager.setCurrentItem(page, false);
    }
  }

  /**
   * Detaches any previous mediator, then builds and attaches a new one; the flag is recorded so
   * configureTabs can tell when a rebuild is needed.
   */
  public final void attachTabMediator(TabLayout tabs, boolean scrollPageOnOutsideTap) {
    TabLayoutMediator mediator = tabMediator;
    // Unhook the previous mediator from the tab strip, the pager and the adapter.
    if (mediator != null) {
      mediator.detach();
    }
    wasUserInputEnabled = scrollPageOnOutsideTap;
    tabMediator = new TabLayoutMediator(tabs, pager, scrollPageOnOutsideTap,
        new CallbackDispatcher(this, (byte) 3));
    tabMediator.attach();
  }
}
