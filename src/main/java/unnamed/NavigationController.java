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

/**
 * The "more" page (bottom item page_5): the game status tab and the tools tab.
 */
public class NavigationController extends BaseFragment implements HeightCallback {

  public ActivityMain activity;
  public View contentView;
  /** The view whose first layout gives the page height (the page content). */
  public View measuredView;
  /** Height of the page content once laid out; 0 until then. */
  public int measuredHeight;
  public ViewPager2 pager;
  public TabLayout bottomBar;
  /** The bar the scroll behaviour shows again when a load starts. */
  public View anchorView;
  /** Hides the tab bar while the content scrolls; none unless a page installs one. */
  public HideViewOnScrollBehavior scrollBehavior;
  public StatusFragment statusFragment;
  public ToolsFragment toolsFragment;
  public TabPagerAdapter adapter;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    activity = (ActivityMain) getHostActivity();
    if (contentView != null) return contentView;

    contentView = inflater.inflate(R.layout.home, container, false);
    measuredView = contentView;
    pager = contentView.findViewById(R.id.pager);
    pager.setSaveEnabled(false);
    if (statusFragment == null) statusFragment = new StatusFragment();
    if (toolsFragment == null) toolsFragment = new ToolsFragment();
    adapter = new TabPagerAdapter(this,
        new String[]{getString(R.string.navigation_title_status), getString(R.string.navigation_title_tools)},
        new Fragment[]{statusFragment, toolsFragment});
    pager.setAdapter(adapter);
    pager.registerOnPageChangeCallback(new PageSelectionListener() {
      @Override
      public void onPageSelected(int position) {
        // The toolbar menu belongs to the tab on screen.
        if (activity != null) activity.invalidateOptionsMenu();
      }
    });

    bottomBar = contentView.findViewById(R.id.tabs);
    anchorView = bottomBar;
    new TabLayoutMediator(bottomBar, pager, (tab, position) -> tab.setText(adapter.titles[position])).attach();
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(this, this, (byte) 3));
    return contentView;
  }

  @Override
  public final void onHeight(int height) {
    measuredHeight = height;
  }
}
