package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

/**
 * The news page (bottom item page_4): the news feed tab and the chat tab.
 */
public class HomeFragment2 extends BaseFragment {

  public ActivityMain activity;
  public View contentView;
  /** Height of the page content once laid out; 0 until then. */
  public int measuredHeight;
  public ViewPager2 pager;
  public TabLayout tabs;
  public NewsRssFragment newsFragment;
  public ChatFragment chatFragment;
  public TabPagerAdapter adapter;
  /** Tab to show once the pager exists; -1 when none is waiting. */
  public int pendingTab = -1;
  /** False while the chat list is scrolled away from its top. */
  public boolean atTop = true;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    activity = (ActivityMain) getHostActivity();
    if (contentView != null) return contentView;

    contentView = inflater.inflate(R.layout.home, container, false);
    pager = contentView.findViewById(R.id.pager);
    pager.setSaveEnabled(false);
    if (newsFragment == null) newsFragment = new NewsRssFragment();
    if (chatFragment == null) chatFragment = new ChatFragment();
    adapter = new TabPagerAdapter(this,
        new String[]{getString(R.string.navigation_title_news), getString(R.string.navigation_title_chat)},
        new Fragment[]{newsFragment, chatFragment});
    pager.setAdapter(adapter);
    pager.registerOnPageChangeCallback(new PageSelectionListener() {
      @Override
      public void onPageSelected(int position) {
        // The toolbar menu and the chat's visibility follow the tab on screen.
        if (activity != null) {
          activity.invalidateOptionsMenu();
          AdManager.getInstance().setChatVisible(activity.isChatVisible());
        }
      }
    });
    tabs = contentView.findViewById(R.id.tabs);
    new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(adapter.titles[position])).attach();

    if (pendingTab != -1) {
      pager.setCurrentItem(pendingTab, false);
      pendingTab = -1;
    }
    return contentView;
  }

  /** The tab on screen, or the one waiting for the pager; -1 when neither is known. */
  public final int getCurrentTab() {
    if (pager == null) return pendingTab;
    return pager.getCurrentItem();
  }

  /** Swiping between the tabs is allowed only while the chat list is at its top. */
  public final void setAtTop(boolean atTop) {
    this.atTop = atTop;
    if (pager != null) pager.setUserInputEnabled(atTop);
  }

  /** The tab strip takes no taps while the news feed is loading. */
  public final void setLoading(boolean loading) {
    if (tabs != null) tabs.setEnabled(!loading);
  }
}
