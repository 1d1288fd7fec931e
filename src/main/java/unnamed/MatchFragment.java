package unnamed;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The fixtures page (bottom item page_3): one fixtures list per gameweek, side by side in a pager
 * that opens at the current gameweek. While the current gameweek is on screen its fixtures are
 * reloaded every minute.
 */
public class MatchFragment extends BaseFragment {

  /** Time between two automatic reloads of the current gameweek. */
  public static final long REFRESH_INTERVAL = 60000L;

  public ActivityMain activity;
  public View dataView;
  public LinearLayout titleLayout;
  public ViewPager2 pager;
  public TabLayout tabs;
  /** One fixtures view per gameweek; index 0 is gameweek 1. */
  public ArrayList<FixturesView> fixtureViews;
  /** One-based page on screen, which is also its gameweek. */
  public int selectedPage;
  /** The current gameweek, where the page opens. */
  public int defaultPage;
  /** True once the user moved away from the current gameweek. */
  public boolean userSelected;
  public int event;
  public int eventId;
  public boolean showingPastEvent;
  public MenuItem refreshItem;
  public MenuItem plTableItem;
  public MenuItem fdrItem;
  public MenuItem setPieceItem;
  public MenuItem infoItem;
  public long lastEventTime;
  public long lastRefreshTime;
  /** Gameweek whose fixtures must be fetched again when next shown; -1 for none. */
  public int pendingEventId = -1;
  /** Gameweek range last chosen in the gameweek picker. */
  public int fromGameweek = 1;
  public int toGameweek = 1;
  public final Handler refreshHandler = new Handler();

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
    activity = (ActivityMain) getHostActivity();
    if (dataView != null) return dataView;

    AppDataStore store = AppDataStore.instance;
    int count = Math.max(1, store.getEventCount());
    eventId = store.getCurrentEventId();
    defaultPage = Math.min(Math.max(1, eventId), count);
    selectedPage = defaultPage;
    event = defaultPage;
    fromGameweek = defaultPage;
    toGameweek = count;
    fixtureViews = new ArrayList<>();
    for (int gw = 1; gw <= count; gw++) {
      fixtureViews.add(new FixturesView(activity, gw));
    }

    titleLayout = (LinearLayout) inflater.inflate(R.layout.appbar_dropdown, null, false);
    titleLayout.setOnClickListener(new ActionClickListener2(this, new AtomicBoolean(true), (byte) 4));
    dataView = inflater.inflate(R.layout.home, container, false);
    pager = dataView.findViewById(R.id.pager);
    pager.setSaveEnabled(false);
    pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      @NonNull
      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        android.widget.FrameLayout frame = new android.widget.FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new RecyclerView.ViewHolder(frame) {};
      }

      @Override
      public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewGroup frame = (ViewGroup) holder.itemView;
        frame.removeAllViews();
        FixturesView view = fixtureViews.get(position);
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        frame.addView(view, new ViewGroup.LayoutParams(-1, -1));
      }

      @Override
      public int getItemCount() {
        return fixtureViews.size();
      }
    });
    pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, (byte) 2));
    tabs = dataView.findViewById(R.id.tabs);
    tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
    new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(AppDataStore.getGameweekName(position + 1))).attach();
    pager.setCurrentItem(defaultPage - 1, false);
    return dataView;
  }

  @Override
  public void onPause() {
    super.onPause();
    cancelRefresh();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (fixtureViews != null) refreshPages();
  }

  /** True once the page has its views and is attached to the activity. */
  public final boolean isReady() {
    return activity != null && fixtureViews != null && isAttached();
  }

  /** The fixtures view of the gameweek on screen. */
  public final FixturesView getFixturesView() {
    return fixtureViews.get(Math.max(0, selectedPage - 1));
  }

  /** The view whose load task fills the page on screen. */
  public final FixturesView getDataLoader() {
    return getFixturesView();
  }

  /** Follows the page on screen in the title and the toolbar menu. */
  public final void updateTabs() {
    event = selectedPage;
    showingPastEvent = userSelected;
    if (activity != null) activity.invalidateOptionsMenu();
  }

  /**
   * Keeps the automatic reload running only while the current gameweek is on screen.
   */
  public final void refreshPages() {
    cancelRefresh();
    eventId = AppDataStore.instance.getCurrentEventId();
    if (event == eventId) {
      refreshHandler.postDelayed(new TypedRunnable(this, (byte) 29), REFRESH_INTERVAL);
    }
  }

  public final void cancelRefresh() {
    refreshHandler.removeCallbacksAndMessages(null);
  }

  /** Redraws the gameweek on screen from what it holds. */
  public final void refreshViews() {
    getFixturesView().load();
  }

  /** Fetches again the fixtures of the gameweek that was marked stale. */
  public final void reloadPending() {
    int gw = pendingEventId;
    pendingEventId = -1;
    if (gw < 1 || gw > fixtureViews.size()) return;
    FixturesView view = fixtureViews.get(gw - 1);
    view.fixtures.clear();
    view.load();
  }

  public final void setRefreshEnabled(boolean enabled) {
    if (refreshItem != null) refreshItem.setEnabled(enabled);
  }

  /** Keeps the lists clear of the bottom inset (the banner or the navigation bar). */
  public final void applyInset(Integer inset, boolean animate) {
    if (pager == null || inset == null) return;
    pager.setPadding(pager.getPaddingLeft(), pager.getPaddingTop(), pager.getPaddingRight(), inset.intValue());
  }

  /** Returns to the current gameweek. */
  public final void showCurrentGameweek() {
    if (pager != null) pager.setCurrentItem(defaultPage - 1, false);
  }
}
