package unnamed;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Compares the chosen players stat by stat: one column per player under the player's header, one
 * row per stat, and the best value of each stat highlighted. Players are added from a search in
 * the toolbar.
 */
public final class ComparePlayersView extends FrameLayout {
    /** Ids of the players being compared, shared with the compare sheet that fills it. */
    public static final ArrayList selectedIds = new ArrayList();
    /** Most search results shown at once. */
    public static final int MAX_RESULTS = 50;

    public final ActivityMain activity;
    public final boolean fromSquad;
    /** The stat rows: key, full name and whether the stat is money. */
    public final JSONArray playerStats;
    /** Best value of each stat among the compared players, by stat key. */
    public final HashMap highlights = new HashMap();
    public final float barWidth;
    public final float rowHeight;
    public final RecyclerView headerRecyclerView;
    public final FrameLayout dataView;
    public final RecyclerView dataRecyclerView;
    public final RecyclerView searchRecyclerView;
    public final ComparePlayersAdapter headerAdapter;
    public final MultiTypeAdapter2 dataAdapter;
    public final ArrayList searchResults = new ArrayList();
    public final MultiTypeAdapter2 searchAdapter;
    public SearchView searchView;
    public String searchQuery = "";

    /** Reads a stat of a player as a number; anything that is not a number counts as 0. */
    public static double getStatNumber(String key, JSONObject element) {
        try {
            return Double.parseDouble(element.optString(key));
        } catch (Exception e) {
            return 0.0d;
        }
    }

    public ComparePlayersView(ActivityMain activity, boolean fromSquad) {
        super(activity);
        this.activity = activity;
        this.fromSquad = fromSquad;
        this.playerStats = AppDataStore.getStatsJson(activity);
        this.barWidth = AppDataStore.iconSize * 2.5f;
        this.rowHeight = AppDataStore.iconSize;
        LayoutInflater.from(activity).inflate(R.layout.compare_players, this);
        JSONArray elements = AppDataStore.instance.getStaticData().optJSONArray("elements");

        headerRecyclerView = findViewById(R.id.headerRecyclerView);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        headerAdapter = new ComparePlayersAdapter();
        headerAdapter.context = activity;
        headerAdapter.elements = elements;
        headerAdapter.showAddButton = false;
        headerRecyclerView.setAdapter(headerAdapter);

        dataView = findViewById(R.id.dataView);
        dataRecyclerView = findViewById(R.id.dataRecyclerView);
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        dataAdapter = new MultiTypeAdapter2(this);
        dataRecyclerView.setAdapter(dataAdapter);
        // The header row follows the columns when they are scrolled sideways.
        dataRecyclerView.addOnScrollListener(new ScrollListener(this, (byte) 2));

        searchRecyclerView = findViewById(R.id.searchRecyclerView);
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        searchAdapter = new MultiTypeAdapter2(this, searchResults, (byte) 2);
        searchRecyclerView.setAdapter(searchAdapter);
        searchRecyclerView.setVisibility(View.GONE);

        populateTable();
    }

    /** Works out the best value of every stat and redraws headers and columns. */
    public final void populateTable() {
        highlights.clear();
        JSONArray elements = AppDataStore.instance.getStaticData().optJSONArray("elements");
        for (int s = 0; s < playerStats.length(); s++) {
            String key = playerStats.optJSONObject(s).optString("key");
            Double best = null;
            for (Object id : selectedIds) {
                JSONObject element = AppDataStore.findElementById(((Integer) id).intValue(), elements);
                if (element == null) continue;
                double value = getStatNumber(key, element);
                if (best == null || value > best.doubleValue()) best = value;
            }
            // A single player has nothing to be compared with, so nothing is highlighted.
            if (best != null && selectedIds.size() > 1) highlights.put(key, best);
        }
        headerAdapter.notifyDataSetChanged();
        dataAdapter.notifyDataSetChanged();
    }

    /** Lists the players whose name contains the search text, leaving out those already compared. */
    public final void updateSearchResults() {
        searchResults.clear();
        String query = searchQuery == null ? "" : searchQuery.trim().toLowerCase(Locale.ROOT);
        if (!query.isEmpty()) {
            JSONArray elements = AppDataStore.instance.getStaticData().optJSONArray("elements");
            for (int i = 0; i < elements.length() && searchResults.size() < MAX_RESULTS; i++) {
                JSONObject element = elements.optJSONObject(i);
                String name = (element.optString("first_name") + " " + element.optString("second_name") + " " + element.optString("web_name")).toLowerCase(Locale.ROOT);
                if (name.contains(query) && !selectedIds.contains(element.optInt("id"))) {
                    searchResults.add(element);
                }
            }
        }
        searchAdapter.notifyDataSetChanged();
        searchRecyclerView.setVisibility(query.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** Adds a player from the search results and closes the search. */
    public final void addPlayer(int playerId) {
        if (!selectedIds.contains(playerId)) {
            selectedIds.add(playerId);
        }
        searchQuery = "";
        if (searchView != null) {
            searchView.setQuery("", false);
            searchView.setIconified(true);
        }
        updateSearchResults();
        populateTable();
    }

    public final void createMenu(Menu menu) {
        activity.setActionBarShown(false);
        activity.setTitleAndSubtitle(activity.getString(R.string.compare_players_title), null);
        MenuItem searchItem = menu.add(R.string.menu_search_player);
        searchView = new SearchView(activity);
        searchView.setQueryHint(activity.getString(R.string.menu_search_player));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchQuery = newText;
                updateSearchResults();
                return true;
            }
        });
        searchItem.setActionView(searchView);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /** Drops the search hooks; the compared ids stay for the next time the view opens. */
    public final void release() {
        if (searchView != null) {
            searchView.setOnQueryTextListener(null);
            searchView = null;
        }
        dataRecyclerView.clearOnScrollListeners();
    }
}
