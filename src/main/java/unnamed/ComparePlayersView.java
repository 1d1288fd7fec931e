/*
 * Builds a side-by-side comparison of chosen players inside a bottom sheet. The constructor logs a
 * screen view, loads the stat rows from getStatsJson, wires the header and data lists, then fills
 * the search results and the table. The chosen ids live in the static selectedIds, so every
 * instance shares them and they outlast the view. addPlayer appends to them and rebuilds both
 * search results and table, while clearSelection empties them and refreshes the menu. setupMenu
 * must run for searchView to exist, and until then addPlayer and release skip it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ComparePlayersView extends FrameLayout {
    /**
     * Static, so the comparison survives the view being rebuilt; holds boxed Integer ids, added
     * once each.
     */
    public static final ArrayList selectedIds=new ArrayList();
    public final BottomSheetActivity activity;
    public final JSONArray playerStats;
    /**
     * Stat key to the best value among the selected players, or null for a key when no player is
     * selected.
     */
    public final  HashMap highlights=new HashMap();
    public final  RecyclerView headerRecyclerView;
    public final RecyclerView dataRecyclerView;
    public final RecyclerView searchRecyclerView;
    public final  FrameLayout dataView;
    public PlayerSearchView searchView;
    public String searchQuery="";
    public boolean pendingFocus;
    /**
     * Pixel width of one player column, recomputed by populateTable.
     */
    public double barWidth;
    public double rowHeight;
    public ComparePlayersView(final BottomSheetActivity dataActivity,boolean shouldFocus) {
        super(dataActivity);
        activity=dataActivity;
        Bundle bundle=new Bundle();
        String className=dataActivity.getClass().getSimpleName();
        bundle.putString("screen_class",className);
        bundle.putString("screen_name","ViewComparePlayers");
        AppDataStore.logAnalyticsEvent(bundle,"screen_view");
        pendingFocus=shouldFocus;
        playerStats=AppDataStore.getStatsJson(dataActivity);
        LayoutInflater.from(dataActivity).inflate(R.layout.compare_players,this);
        dataView=(FrameLayout)findViewById(R.id.dataView);
        AppDataStore.instance.applyBottomInsetPadding(dataView,dataActivity);
        headerRecyclerView=findViewById(R.id.headerRecyclerView);
        headerRecyclerView.setLayoutManager(new LinearLayoutManager(dataActivity,0,false));
        headerRecyclerView.setOnTouchListener(new TouchDispatcher((byte) 0));
        dataRecyclerView=findViewById(R.id.dataRecyclerView);
        dataRecyclerView.setLayoutManager( new LinearLayoutManager(dataActivity,0,false));
        dataRecyclerView.addOnScrollListener(new ScrollListener( this,(byte) 2));
        searchRecyclerView=findViewById(R.id.searchRecyclerView);
        updateSearchResults();
        populateTable();
    }

    /**
     * Net transfers come from this gameweek's counts: in 500 and out 200 give 300 for
     * net_transfers_in and -300 for net_transfers_out. Other keys use optDouble, which yields NaN
     * when the value is missing or not numeric.
     */
    public static double getStatNumber(String key,JSONObject obj) {
        if(key.equalsIgnoreCase("net_transfers_in")) {
            int inFlow=obj.optInt("transfers_in_event");
            int outFlow=obj.optInt("transfers_out_event");
            return inFlow-outFlow;
        }if(key.equalsIgnoreCase("net_transfers_out")) {
            int inFlow=obj.optInt("transfers_out_event");
            int outFlow=obj.optInt("transfers_in_event");
            return inFlow-outFlow;
        }
        return obj.optDouble(key);
    }
    
    public final void clearSelection() {
        selectedIds.clear();
        activity.invalidateOptionsMenu();
    }
    
    public final void populateTable() {
        barWidth=AppDataStore.iconSize*3;
        // Columns default to three icon widths; if all together would be narrower than
        // retryCount2, they share it evenly. Example: icon 40 gives 120, two players need 240 <
        // 600, so each column becomes 300.
        if(!selectedIds.isEmpty()&&selectedIds.size()*barWidth<AppDataStore.instance.retryCount2) {
            barWidth=AppDataStore.instance.retryCount2/selectedIds.size();
        }
        rowHeight=AppDataStore.baseTextSize*3f;
        highlights.clear();
        JSONArray staticData=AppDataStore.instance.getStaticData().optJSONArray("elements");
        for(int i=0;i<playerStats.length()-1;i++) {
            JSONObject row=playerStats.optJSONObject(i);
            String hlType=row.optString("highlight");
            if(!TextUtils.isEmpty(hlType)) {
                String key=row.optString("key");
                Double optimal=null;
                // The first value seeds optimal; "higher" keeps the maximum, any other type the
                // minimum. Values 5, 8 and 3 give 8 for "higher", 3 otherwise.
                for(int j=0; j<selectedIds.size(); j++) {
                    double val=getStatNumber(key, AppDataStore.findElementById((int) selectedIds.get(j), staticData));
                    if(optimal==null) optimal=val;
                    optimal=hlType.equalsIgnoreCase("higher") ? Math.max(val, optimal) : Math.min(val, optimal);
                }
                highlights.put(key,optimal);
            }
        }
        // Each call builds new header and data adapters, so both lists reflect the current
        // selection and barWidth.
        headerRecyclerView.setAdapter(null);
        CallbackDispatcher headerCallback=new CallbackDispatcher( this,(byte) 28);
        ComparePlayersAdapter headerAdapter=new ComparePlayersAdapter();
        headerAdapter.context=activity;
        headerAdapter.showAddButton=false;
        headerAdapter.scaleFactor=barWidth;
        headerAdapter.playerClickListener=headerCallback;
        headerAdapter.elements=AppDataStore.instance.getStaticData().optJSONArray("elements");
        headerRecyclerView.setAdapter(headerAdapter);
        dataRecyclerView.setAdapter(null);
        dataRecyclerView.setAdapter(new MultiTypeAdapter2(this));
    }
    
    public final void setupMenu(Menu menu) {
        activity.setActionBarShown(false);
        activity.setTitleAndSubtitle(activity.getString(R.string.compare_players_title),null);
        MenuItem searchItem=menu.add(activity.getString(R.string.menu_search_player)).setIcon(AppUiUtils.getDimmedDrawable(activity,R.drawable.ic_tab_search));
        searchView=new PlayerSearchView(activity);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(activity.getString(R.string.common_hint_player_name));
        searchItem.setActionView(searchView);
        // 2 keeps the search action always shown in the toolbar.
        searchItem.setShowAsAction(2);
        searchView.setOnQueryTextListener(new TypedHolder( this,(byte) 20));
        // pendingFocus is used once, focusing the search after a 300 ms delay; later menu
        // rebuilds, such as after clearSelection, restore the typed query instead.
        if(pendingFocus) {
            pendingFocus=false;
            new Handler().postDelayed(new RunnableDispatcher( this,(byte) 24),300);
        } else if(!TextUtils.isEmpty(searchQuery)) {
            searchView.setIconified(false);
            searchView.applyQuery(searchQuery);
        }
    }

    public final void updateSearchResults() {
        // Fewer than two characters hide the results (8 is GONE, 0 is VISIBLE).
        if(TextUtils.isEmpty(searchQuery)||searchQuery.length()<2) {
            searchRecyclerView.setVisibility(8);
            return;
        }
        ArrayList filtered=new ArrayList();
        JSONArray elements=AppDataStore.instance.getStaticData().optJSONArray("elements");
        int length=elements.length();
        for(int i=0;i<length;i++) {
            JSONObject element=elements.optJSONObject(i);
            // Players with status "u" are left out, as are those already compared.
            if(!element.optString("status").equals("u")) {
                if(TransferListView.matchesSearch(searchQuery,element)) {
                    // Boxed so contains compares against the Integer entries of selectedIds.
                    Integer playerId=element.optInt("id");
                    if(!selectedIds.contains(playerId)) {
                        filtered.add(element);
                    }
                }
            }
        }
        if(filtered.isEmpty()) {
            searchRecyclerView.setVisibility(8);
        } else {
            searchRecyclerView.setVisibility(0);
            searchRecyclerView.setAdapter(null);
            searchRecyclerView.setAdapter(new MultiTypeAdapter2(this,filtered,(byte) 2));
        }
    }

    /** Closing the screen drops the search box's listener. */
    public final void release() {
        if(searchView!=null) {
            searchView.setOnQueryTextListener(null);
        }
    }

    /** A search result joins the comparison; the search is cleared. */
    public final void addPlayer(int playerId) {
        // Adding an id already present changes nothing in the selection.
        if(!selectedIds.contains(playerId)) {
            selectedIds.add(playerId);
        }
        // Emptying the query first makes updateSearchResults hide the results list.
        searchQuery="";
        if(searchView!=null) {
            searchView.setQuery("",false);
            searchView.setIconified(true);
        }
        updateSearchResults();
        populateTable();
    }
}
