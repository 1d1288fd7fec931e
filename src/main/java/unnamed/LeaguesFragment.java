package unnamed;

import android.os.AsyncTask;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The leagues tab of the leagues page: the classic and head-to-head leagues of the own entry, or
 * of the viewed entry inside an opponent's page, one card per kind. It also loads the entry that
 * the cups tab reads.
 */
public class LeaguesFragment extends BaseFragment {
    public View rootView;
    public ActivityMain activity;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout leagueContainer;
    public ProgressBar progressBar;
    public Button retryButton;
    public AsyncTask loadTask;

    /**
     * Returns the rows container of the card stored under key, building the card (a title and an
     * empty rows container) the first time.
     */
    public static LinearLayout getOrCreateLeagueCard(ActivityMain activity, HashMap cards, String title, String key) {
        MaterialCardView card = (MaterialCardView) cards.get(key);
        if (card != null) {
            return (LinearLayout) card.getTag();
        }
        card = new MaterialCardView(activity);
        LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, -2);
        cardParams.setMargins(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, 0);
        card.setLayoutParams(cardParams);
        LinearLayout rows = new LinearLayout(activity);
        rows.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(0, AppDataStore.baseTextSize);
        titleView.setTextColor(activity.getColor(AppDataStore.accentColor));
        titleView.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
        rows.addView(titleView);
        card.addView(rows);
        card.setTag(rows);
        cards.put(key, card);
        return rows;
    }

    /** Adds a card to the page; a card that was never built (null) is skipped. */
    public static void addCardToGroup(View card, LinearLayout group) {
        if (card != null) {
            group.addView(card);
        }
    }

    public static void setTitle(ActivityMain activity) {
        activity.setTitleAndSubtitle(activity.getString(R.string.navigation_title_leagues), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        activity = (ActivityMain) getHostActivity();
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.leagues_inner, container, false);
        swipeRefresh = rootView.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new CallbackDispatcher(this, (byte) 5));
        leagueContainer = rootView.findViewById(R.id.layout1);
        progressBar = rootView.findViewById(R.id.progressBar1);
        retryButton = rootView.findViewById(R.id.retry);
        retryButton.setOnClickListener(v -> reloadLeagues());
        // A reload asked for before this tab existed runs now; otherwise a cached entry is shown.
        if (LeagueState.pendingReload || AppDataStore.instance.getEntry() == null) {
            LeagueState.pendingReload = false;
            reloadLeagues();
        } else {
            populateLeagues();
        }
        return rootView;
    }

    /** Adds the tab's actions (refresh, create or join a league) to the toolbar. */
    public final void createMenu(Menu menu) {
        if (activity == null) return;
        activity.setActionBarShown(false);
        setTitle(activity);
        MenuItem refresh = menu.add(getString(R.string.menu_refresh)).setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_refresh));
        refresh.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        refresh.setOnMenuItemClickListener(new MenuItemClickHandler(this, (byte) 0));
        refresh.setVisible(loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED);
        MenuItem createJoin = menu.add(R.string.league_create_join_title);
        createJoin.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        createJoin.setOnMenuItemClickListener(new MenuItemClickHandler(this, (byte) 1));
    }

    /** Fetches the entry again and rebuilds the tab. */
    public final void reloadLeagues() {
        LeagueState.pendingRefresh = true;
        reload();
    }

    /** Starts the load, cancelling one still running. */
    public final void reload() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadTask(this, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        if (activity != null) activity.invalidateOptionsMenu();
    }

    /**
     * Builds one card for the classic leagues and one for the head-to-head leagues. The row click
     * opens the league's standings.
     */
    public final void populateLeagues() {
        if (leagueContainer == null) return;
        try {
            setLoading(false);
            leagueContainer.removeAllViews();
            JSONObject entry = android.text.TextUtils.isEmpty(GameweekPageView.entryId) || GameweekPageView.cachedEntryJson == null
                    ? AppDataStore.instance.getEntry() : GameweekPageView.cachedEntryJson;
            JSONObject leagues = entry.optJSONObject("leagues");
            HashMap cards = new HashMap();
            addLeagueRows(cards, leagues.optJSONArray("classic"), "classic", getString(R.string.league_type_classic_leagues));
            addLeagueRows(cards, leagues.optJSONArray("h2h"), "h2h", getString(R.string.league_type_h2h_leagues));
            addCardToGroup((View) cards.get("classic"), leagueContainer);
            addCardToGroup((View) cards.get("h2h"), leagueContainer);
            // The cups tab reads the same entry, so it is rebuilt once the entry is here.
            if (activity != null && activity.toolsPage != null) {
                LeaguesFragment2 cups = activity.toolsPage.cupsFragment;
                if (cups != null && cups.rootView != null) cups.loadLeagues();
            }
            if (activity != null) activity.invalidateOptionsMenu();
        } catch (Exception e) {
            e.printStackTrace();
            AppDataStore.instance.lastError = e;
            showErrorDialog();
        }
    }

    public final void addLeagueRows(HashMap cards, JSONArray leagues, String mode, String title) {
        if (leagues == null || leagues.length() == 0) return;
        LinearLayout card = getOrCreateLeagueCard(activity, cards, title, mode);
        for (int i = 0; i < leagues.length(); i++) {
            JSONObject league = leagues.optJSONObject(i);
            if (league == null) continue;
            LinearLayout row = new LinearLayout(activity);
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            row.setMinimumHeight(AppDataStore.iconSize);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setOrientation(LinearLayout.HORIZONTAL);
            String leagueId = league.optString("id");
            row.setOnClickListener(v -> {
                if ("h2h".equals(mode)) {
                    activity.openH2hStandings(leagueId);
                } else {
                    activity.openLeagueStandings(leagueId, mode);
                }
            });
            TextView name = new TextView(activity);
            name.setText(league.optString("name"));
            name.setTextSize(0, AppDataStore.baseTextSize);
            name.setTextColor(activity.getColor(AppDataStore.actionColorRes));
            name.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
            row.addView(name, new LinearLayout.LayoutParams(0, -2, 4.0f));
            TextView rank = new TextView(activity);
            rank.setText(league.optString("entry_rank"));
            rank.setTextSize(0, AppDataStore.baseTextSize);
            rank.setGravity(Gravity.END);
            rank.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
            row.addView(rank, new LinearLayout.LayoutParams(0, -2, 1.0f));
            card.addView(row);
        }
    }

    /** Rebuilds the rows, so unread chat counts shown with them are current. */
    public final void updateUnreadBadge() {
        if (rootView != null && (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED)) {
            populateLeagues();
        }
    }

    public final void setLoading(boolean isLoading) {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(isLoading);
            swipeRefresh.setEnabled(!isLoading);
        }
        if (retryButton != null) retryButton.setVisibility(View.GONE);
        if (progressBar != null) progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (leagueContainer != null) leagueContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    /** The connection error dialog; closing it leaves the tab with its retry button. */
    public final void showErrorDialog() {
        if (activity == null || activity.isFinishing()) return;
        AppDataStore.instance.createConnectionErrorDialog(activity, new DialogClickListener2(this, (byte) 6));
    }

    public final void showLoadError() {
        setLoading(false);
        if (leagueContainer != null) leagueContainer.setVisibility(View.GONE);
        if (retryButton != null) retryButton.setVisibility(View.VISIBLE);
    }
}
