/*
 * Shows one gameweek's fixtures as cards with one card per match day, and opens bottom sheets with
 * a fixture's per-player stats or with the gameweek's triple, double and blank teams. The view
 * starts in its loading state; load() either runs a LoadTask while the fixtures list is still
 * empty or goes straight to showFixtures(), which renders the cards and hides the spinner.
 * matchFixtureIds() gives fixtures an external match id by pairing team abbreviations against a
 * second football API, and it keeps those ids in a static cache. The detail sheet uses those ids
 * to find a fixture's entry in the broadcasts array, which a BroadcastersTask fetches the first
 * time a sheet is opened. The fixtures list and the highlight fields are shared by rendering, the
 * sheets and the id matching.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FixturesView extends FrameLayout {
    /**
     * Static, so every FixturesView shares it and it outlives any single view. Keys come from
     * cacheKey() (competition season, home team, away team), and values are the Integer match ids
     * found by matchFixtureIds().
     */
    static public final Map idCache = FormatUtil.newMap();
    /**
     * An empty list is how load() tells that data is still needed. renderFixtures() walks the list
     * in its stored order and starts a new card whenever the day changes, so only neighbouring
     * fixtures on the same day share a card.
     */
    public final ArrayList<FixtureItem> fixtures = new ArrayList<>();
    public final ActivityMain activity;
    public final SwipeRefreshLayout swipeContainer;
    /**
     * A 1-based gameweek number; it is read as index gameweek-1 in the static "events" array.
     */
    public final int gameweek;
    public boolean isLoading = false;
    /**
     * Kept so load() can reuse a pending or running task; it is replaced only once it is null or
     * FINISHED.
     */
    public AsyncTask loadTask;
    public final LinearLayout fixturesLayout;
    public final ProgressBar progressBar;
    /**
     * Read only by getNextKickoffTime(); while it is null that method returns -1.
     */
    public JSONArray upcomingFixtures;
    /**
     * Not read or written anywhere in this class.
     */
    public boolean isDirty = false;
    public Runnable onDataLoaded;
    /**
     * Null means broadcasters have not been fetched yet, and showFixtureDetails() starts a
     * BroadcastersTask in that case. Entries are matched to a fixture through fixture.id ==
     * FixtureItem.matchId.
     */
    public JSONArray broadcasts;
    /**
     * Team ids of a fixture to open on the next render. -1 means none, and renderFixtures() sets
     * both back to -1 when it finishes.
     */
    public int highlightHome=-1;
    public int highlightAway=-1;
    /**
     * The last broadcaster fetch; showFixtureDetails() points its button and fixture id at the
     * sheet that is open now.
     */
    public AsyncTask broadcastTask;

    public FixturesView(Context context, int gameweek) {
        super(context);
        activity=(ActivityMain) context;
        this.gameweek=gameweek;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.fixtures_view, this);
        fixturesLayout = findViewById(R.id.fixturesLayout);
        progressBar=findViewById(R.id.progressBar1);

        swipeContainer = findViewById(R.id.swipe_container);

        swipeContainer.setOnRefreshListener(new MultiCallbackDispatcher(this, (byte) 4));

        // The view is built in the loading state (spinner shown, list hidden, swipe disabled)
        // until showFixtures() calls setRefreshing(false).
        setRefreshing(true);
    }

    public static void showLoading(FixturesView view) {
        view.setRefreshing(true);
    }

    /**
     * Keeps the spinner and the fixtures list mutually exclusive. Swipe-to-refresh is disabled
     * while loading, so the user cannot pull for another refresh while one is still in progress.
     */
    private void setRefreshing(boolean status){
        progressBar.setVisibility(status ? VISIBLE : GONE);
        fixturesLayout.setVisibility(!status ? VISIBLE : GONE);
        swipeContainer.setRefreshing(status);
        swipeContainer.setEnabled(!status);
    }

    public final LinearLayout createStatLayout(JSONObject item, JSONArray elements, String key, JSONArray fixtures){
        // Builds one player row for a stat column: an optional points badge followed by the
        // player's name. It returns null when the stat entry is null or its "element" id is not in
        // elements, and showFixtureDetails() just leaves such rows out. The fixtures argument is
        // the fixture's whole stats array, which the bps case searches for its "bonus" and "bps"
        // entries.
        if(item==null)
            return null;

        int id=item.optInt("element");
        JSONObject element=AppDataStore.findElementById(id, elements);
        if(element==null)
            return null;

        LinearLayout layout = new LinearLayout(this.activity);
        layout.setGravity(Gravity.CENTER);
        AppUiUtils.applyBackground(layout, 0, 1, true);
        layout.setOnClickListener(new DreamTeamClickListener(this, id, (byte) 3));

        TextView textview = new TextView(this.activity);
        textview.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textview.setLayoutParams(layoutParams);
        int dp= (int) AppUiUtils.dpToPx(this.activity, 2);
        textview.setPadding(dp, 0,0,0);
        textview.setTextColor(this.activity.getColor(AppDataStore.accentColor));
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.1f);
        String name=element.optString("web_name");
        int score=item.optInt("value");
        // The count is shown only above 1: a player with two goals reads "name (2)", one with a
        // single goal just "name".
        textview.setText(score>1?name+" ("+score+")":name);

        // Only these keys can earn a badge; for any other key point stays 0 and the row shows the
        // name alone.
        List validStatKeyList=Arrays.asList("saves", "goals_scored", "assists", "penalties_saved",
                "penalties_missed", "yellow_cards", "red_cards", "own_goals", "defensive_contribution", "bps");
        try {
            int point = 0;
            // A scoring entry is either a plain number or an object keyed by position (the element
            // type's plural_name_short), which is why both shapes are handled below.
            JSONObject scoring=AppDataStore.instance.getStaticData().optJSONObject("game_config").optJSONObject("scoring");
            int position=element.optInt("element_type");
            // element_type is 1-based, so position 1 is index 0 of element_types.
            JSONObject descriptor=AppDataStore.instance.getStaticData().optJSONArray("element_types").optJSONObject(position - 1);
            if (validStatKeyList.contains(key)) {
                Object statKeyPlural=scoring.opt(key);
                int fixturePoint;
                // If the key is missing from scoring, opt returns null and unboxing it throws; the
                // catch below absorbs that, and the row appears without a badge.
                if (!(statKeyPlural instanceof JSONObject))
                    fixturePoint = (Integer) statKeyPlural;
                else
                    fixturePoint = ((JSONObject)statKeyPlural).optInt(descriptor.optString("plural_name_short"));
                int value;
                switch (key) {
                    case "bps":
                        // For BPS the badge shows bonus points. A confirmed entry for this player
                        // in the fixture's "bonus" stat is looked for first, on the home side and
                        // then on the away side.
                        JSONObject fixtureBonusStats = null;
                        for (int i = 0; i < fixtures.length(); i++) {
                            JSONObject itemStat = fixtures.getJSONObject(i);
                            if ("bonus".equals(itemStat.optString("identifier"))) {
                                fixtureBonusStats=itemStat;
                                break;
                            }
                        }
                        JSONObject matchedItem = null;
                        if(fixtureBonusStats!=null){
                            JSONArray hArray=fixtureBonusStats.optJSONArray("h");
                            JSONArray aArray=fixtureBonusStats.optJSONArray("a");
                            if (hArray != null){
                                for (int i = 0; i < hArray.length(); i++) {
                                    JSONObject temp = hArray.getJSONObject(i);
                                    if (temp.optInt("element") == id) {
                                        matchedItem = temp;
                                        break;
                                    }
                                }
                            }
                            if (matchedItem==null && aArray != null) {
                                for (int i = 0; i < aArray.length(); i++) {
                                    JSONObject temp = aArray.getJSONObject(i);
                                    if (temp.optInt("element") == id) {
                                        matchedItem = temp;
                                        break;
                                    }
                                }
                            }
                        }

                        // No confirmed bonus yet: derive it from the live BPS ranking
                        if(matchedItem==null) {
                            JSONObject bpsStats = null;
                            for (int i = 0; i < fixtures.length(); i++) {
                                JSONObject itemStat = fixtures.getJSONObject(i);
                                if ("bps".equals(itemStat.optString("identifier"))) {
                                    bpsStats=itemStat;
                                    break;
                                }
                            }
                            // bonusRank() returns 3, 2, 1 or 0 from the current BPS order, and
                            // that value is wrapped in the same shape as a confirmed bonus entry
                            // so the code below treats both alike.
                            value=bonusRank(id, bpsStats);
                            matchedItem=new JSONObject();
                            matchedItem.put("element", id);
                            matchedItem.put("value", value);
                        }

                        // With no bonus (value 0) the badge is the raw BPS count times the "bps"
                        // scoring entry. With a bonus, both the multiplier and the value switch to
                        // the bonus: a bonus of 2 with a bonus scoring of 1 gives +2.
                        value=score;
                        if(matchedItem.optInt("value")!=0) {
                            Object bonusScoring=scoring.opt("bonus");
                            if(bonusScoring instanceof JSONObject) {
                                String shortName = descriptor.optString("plural_name_short");
                                fixturePoint = ((JSONObject) bonusScoring).optInt(shortName);
                            }
                            else
                                fixturePoint=(Integer) bonusScoring;
                            value=matchedItem.optInt("value");
                        }
                        point=value*fixturePoint;
                        break;
                    case "defensive_contribution":
                        // Clearing the defensive-contribution threshold earns one multiple of the
                        // scoring entry. Position 2 needs 10, positions 3 and 4 need 12, and
                        // position 1 never scores: a position-3 player on 11 gets 0 and on 12 gets
                        // 1 × fixturePoint.
                        value = 0;
                        if (position == 2)
                            value = score >= 10 ? 1 : 0;
                        else if (position == 3 || position == 4)
                            value = score >= 12 ? 1 : 0;
                        point=value*fixturePoint;
                        break;
                    default:
                        value=score;
                        // Saves score per three, using integer division: 7 saves gives 2 ×
                        // fixturePoint, and 2 saves gives nothing.
                        if(key.equals("saves"))
                            value/=3;
                        point=value*fixturePoint;
                }
            }

            // A badge appears only for a non-zero total. Positive totals get a leading "+" and the
            // positive colour, negative ones the negative colour and their own minus sign.
            if (point != 0) {
                TextView badgeView = new TextView(this.activity);
                badgeView.setGravity(Gravity.CENTER);
                badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 0.8f);
                badgeView.setTypeface(badgeView.getTypeface(), Typeface.BOLD);
                float px= AppUiUtils.dpToPx(activity, 4);
                CardTextBuilder badge=AppDataStore.styleTextAsBadge(badgeView);
                badge.style=0;
                float verticalPx=AppUiUtils.dpToPx(activity, 0);
                badge.horizontalPadding=px;
                badge.verticalPadding=verticalPx;
                badge.append((point > 0? "+":"")+point, activity.getColor(point>0?AppDataStore.positiveBgColorRes:AppDataStore.negativeBgColorRes), Color.WHITE);
                SpannableStringBuilder ssbuilder=badge.build();
                badgeView.setPadding((int) px,0,(int) px,0);
                badgeView.setText(ssbuilder);
                // The row is a default (horizontal) LinearLayout, so adding the badge first puts
                // it to the left of the name.
                layout.addView(badgeView);
            }
        }
        catch (Exception ex){
            // Any failure while working out points still returns the row, with the name but no
            // badge.
            ex.printStackTrace();
        }

        layout.addView(textview);


        return layout;
    }

    public final void load(){
        // With no fixtures yet, the data is fetched; otherwise the cards are drawn from the list
        // already in memory.
        if(fixtures.size()==0) {
            // An AsyncTask can run only once, so a FINISHED task is replaced. A PENDING task is
            // kept and started below.
            if (this.loadTask==null || this.loadTask.getStatus() == AsyncTask.Status.FINISHED)
                this.loadTask = new LoadTask(this, false, (byte) 7);
            // Starting a running task again would throw IllegalStateException, so the view only
            // shows its loading state and leaves the running task to finish.
            if (loadTask.getStatus()==AsyncTask.Status.RUNNING) {
                setRefreshing(true);
                return;
            }
            // Runs on the shared thread pool, so it is not queued behind other AsyncTasks on the
            // default serial executor.
            this.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        else
            showFixtures();
    }

    public final void renderFixtures(){
        // Rebuilds the whole list from scratch each time. It shows a single empty-state card when
        // there are no fixtures; otherwise it shows one card per run of same-day fixtures, each
        // headed by its day and holding one score row per fixture.
        LinearLayout layout=this.fixturesLayout;
        layout.removeAllViews();
        int padding=(int) this.getResources().getDimension(R.dimen.card_padding);
        int margin=(int) this.getResources().getDimension(R.dimen.card_margin);
        if(this.fixtures.size()==0){
            MaterialCardView cardview1=new MaterialCardView(this.activity);
            cardview1.setContentPadding(padding, 0,padding, padding);
            TextView textview=new TextView(this.getContext());
            textview.setGravity(Gravity.CENTER);
            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.2f);
            textview.setPadding(AppDataStore.padding,AppDataStore.padding,AppDataStore.padding,AppDataStore.padding);
            textview.setTextColor(this.getContext().getColor(AppDataStore.actionColorRes));
            textview.setText(R.string.fixtures_empty_state);
            cardview1.addView(textview);
            layout.addView(cardview1);
        }
        else {
            String Header = "";
            String fixtureDate;
            MaterialCardView cardview = null;
            LinearLayout cardLayout = null;
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            int count=0;
            for (FixtureItem item : this.fixtures){
                // The day label is formatted in the device's locale and default time zone, and
                // that label is also the grouping key, so fixtures near midnight group by local
                // day.
                fixtureDate = new SimpleDateFormat("EEEE dd MMMM", Locale.getDefault()).format(item.kickoff);

                // A new card starts for every match day
                if (!Header.equalsIgnoreCase(fixtureDate)) {
                    cardview=new MaterialCardView(this.activity);
                    cardview.setContentPadding(padding, 0,padding, padding);
                    // Only cards after the first get a top margin, so the first card sits flush
                    // with the top of the list.
                    if(count>0) {
                        LinearLayout.LayoutParams clayoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        clayoutParams.topMargin=margin;
                        cardview.setLayoutParams(clayoutParams);
                    }
                    layout.addView(cardview);

                    cardLayout=new LinearLayout(this.activity);
                    cardLayout.setOrientation(LinearLayout.VERTICAL);
                    cardview.addView(cardLayout);

                    TextView dateTxt=AppDataStore.createTextView(this.activity);
                    dateTxt.setGravity(Gravity.CENTER);
                    dateTxt.setText(fixtureDate);
                    cardLayout.addView(dateTxt);

                    Header=fixtureDate;
                }

                // Inflated with attachToRoot false so it takes cardLayout's LayoutParams, then
                // added explicitly.
                View fixtureLayout=inflater.inflate(R.layout.fixtures_item, cardLayout, false);
                cardLayout.addView(fixtureLayout);

                MaterialDivider divider = fixtureLayout.findViewById(R.id.divider);
                divider.setDividerColor(AppUiUtils.getDividerColor(this.activity));

                View resultLayout=fixtureLayout.findViewById(R.id.scoreLayout);
                resultLayout.setMinimumHeight(AppUiUtils.getMinTouchSize(this.activity));

                TextView left = fixtureLayout.findViewById(R.id.textView1);
                left.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                TextView center = fixtureLayout.findViewById(R.id.textView2);
                center.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                center.setTypeface(center.getTypeface(), Typeface.BOLD);
                TextView right = fixtureLayout.findViewById(R.id.textView3);
                right.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                left.setText(item.homeName);
                center.setText(item.score);
                resultLayout.setOnClickListener(new FixtureClickListener(this, item, (byte) 0));
                resultLayout.setOnLongClickListener(new LongClickDispatcher(this, item, (byte) 4));
                // The score gets an outline background only once the fixture has started.
                AppUiUtils.applyOutlineBackground(center, !item.notStarted);
                // A pending highlight opens the matching fixture: the match page before
                // kickoff, the details sheet after. Both fields are reset to -1 at the end, so the
                // next render does not reopen it.
                if(highlightHome==item.homeTeam && highlightAway==item.awayTeam){
                    if(item.notStarted)
                        this.activity.openFixtureDetail(item.homeTeam, item.awayTeam, item.kickoff, this.gameweek);
                    else
                        showFixtureDetails(item);
                }
                right.setText(item.awayName);

                // Crests are scaled to 0.9 × iconSize in height while keeping their aspect ratio.
                // For an 80×100 crest and a size of 90, the width is 80*90/100 = 72.
                Drawable drawable=AppDataStore.loadDensityDrawable(this.activity, item.homeTeam, 2);
                int size=(int) (AppDataStore.iconSize*0.9f);
                // Multiplying before dividing keeps integer precision. The width taken from the
                // home crest is reused for the away crest.
                int viewWidth=drawable.getIntrinsicWidth() * size / drawable.getIntrinsicHeight();
                drawable.setBounds(0, 0, viewWidth, size);
                left.setCompoundDrawables(null,null, drawable,null);
                left.setCompoundDrawablePadding(AppDataStore.padding);

                drawable=AppDataStore.loadDensityDrawable(this.activity,item.awayTeam, 2);
                drawable.setBounds(0, 0, viewWidth, size);
                right.setCompoundDrawables(drawable,null, null,null);
                right.setCompoundDrawablePadding(AppDataStore.padding);

                count++;
            }
        }

        // This reset also runs on the empty-state path, so a highlight never carries over to a
        // later render.
        highlightAway=-1;
        highlightHome=-1;
    }

    public String getGameweekDuration(){
        // Returns "start" or "start - end" in "E dd MMM" form. The start is the gameweek deadline
        // from events[gameweek-1], and the end is the latest kickoff among the loaded fixtures. A
        // single date is returned when both fall on the same day or no fixture has a kickoff, and
        // "" when the deadline is missing or anything throws.
        try{
            JSONObject static_var=AppDataStore.instance.getStaticData();
            Date startDate=AppDataStore.parseIsoDate(static_var.optJSONArray("events").optJSONObject(this.gameweek-1).optString("deadline_time"));
            if(startDate==null)
                return "";
            SimpleDateFormat sdf1=new SimpleDateFormat("E dd MMM", Locale.getDefault());

            String startStr=sdf1.format(startDate);

            Date endDate=null;
            for(FixtureItem item:this.fixtures) {
                // Fixtures without a kickoff time do not count toward the end of the range.
                if (item.kickoff == null)
                    continue;

                if(endDate==null || item.kickoff.after(endDate))
                    endDate=item.kickoff;
            }

            if(endDate==null)
                return startStr;

            String endStr= sdf1.format(endDate);
            if(startStr.equals(endStr))
                return startStr;
            return startStr+" - "+endStr;
        }
        catch(Exception ex){
            ex.printStackTrace();
            return "";
        }
    }

    public long getNextKickoffTime() {
        // Returns the earliest kickoff, in epoch milliseconds, among upcoming fixtures not flagged
        // "started", or -1 when there is no list or no usable kickoff.
        if (this.upcomingFixtures == null)
            return -1;

        long timesLong = -1;
        for (int i = 0; i < this.upcomingFixtures.length(); i++) {
            JSONObject item = this.upcomingFixtures.optJSONObject(i);
            if (item == null || item.optBoolean("started"))
                continue;

            try {
                Date date = AppDataStore.parseIsoDate(item.optString("kickoff_time"));
                if (date == null)
                    continue;

                // -1 marks that no time has been seen yet, so the first valid date always replaces
                // it and later ones replace it only if earlier.
                if (timesLong < 0 || date.getTime() < timesLong)
                    timesLong = date.getTime();
            } catch (ParseException ex) {
                // A kickoff that fails to parse is skipped, and the rest of the list is still
                // checked.
                ex.printStackTrace();
            }
        }

        return timesLong;
    }

    // Bonus points (3/2/1) for the given element from the BPS table, ties sharing a rank
    public static int bonusRank(int userIdParam, JSONObject obj){
        // Turns a fixture's BPS entry (arrays "h" and "a" of {element, value}) into bonus points
        // for one player. It returns 0 when there is no BPS data or the player is not among the
        // top three places.
        if (obj == null)
            return 0;

        // Away entries are collected before home ones, and entries without both "element" and
        // "value" are dropped.
        List<JSONObject> playerList = new ArrayList<>();

        JSONArray awayArray = obj.optJSONArray("a");
        JSONArray homeArray = obj.optJSONArray("h");

        if (awayArray != null) {
            for (int i = 0; i < awayArray.length(); i++) {
                JSONObject playerObj = awayArray.optJSONObject(i);
                if (playerObj != null && playerObj.has("element") && playerObj.has("value")) {
                    playerList.add(playerObj);
                }
            }
        }

        if (homeArray != null) {
            for (int i = 0; i < homeArray.length(); i++) {
                JSONObject playerObj = homeArray.optJSONObject(i);
                if (playerObj != null && playerObj.has("element") && playerObj.has("value")) {
                    playerList.add(playerObj);
                }
            }
        }

        // The ranking below treats this sorted order as best first: whatever group comes first
        // gets 3.
        playerList.sort(new CellComparator((byte) 23));

        // A LinkedHashMap keeps the groups in the sorted order, and each group holds every element
        // sharing one BPS value, so tied players share a rank.
        Map<Integer, List<Integer>> rankList = new LinkedHashMap<>();
        for (JSONObject player : playerList) {
            int bpsValue = player.optInt("value", 0);
            int element = player.optInt("element", -1);
            if (element != -1) {
                List<Integer> rank = rankList.computeIfAbsent(bpsValue, new FunctionDispatcher((byte) 8));
                rank.add(element);
            }
        }

        // startRank counts the players ranked ahead of the current group, so ties use up places.
        // Two players tied on top both get 3, and the next group starts at 2 and gets 1, so nobody
        // gets 2. Three players tied on top all get 3, and the next group starts at 3 and gets 0.
        int startRank = 0;
        for (Map.Entry<Integer, List<Integer>> entry : rankList.entrySet()) {
            List<Integer> players = entry.getValue();
            switch (startRank) {
                case 0:
                    if (players.contains(userIdParam)) {
                        return 3;
                    }
                    break;
                case 1:
                    if (players.contains(userIdParam)) {
                        return 2;
                    }
                    break;
                case 2:
                    if (players.contains(userIdParam)) {
                        return 1;
                    }
                    break;
                // Once three or more players are ahead, no later group can score, so the search
                // stops.
                default:
                    return 0;
            }
            startRank += players.size();
        }
        return 0;
    }


    public final void matchFixtureIds(){
        // Fills in matchId for fixtures that have a kickoff but no id. It uses the cache first,
        // then makes one request to the football API over the dates of the remaining fixtures,
        // matching its results by team-abbreviation pair. The request is made with execute(),
        // which blocks the calling thread until the response arrives.
        int compId=0;
        try {
            Map<String, FixtureItem> fixturesMap;
            Date minDate=null, maxDate=null;
            compId=(int) AppDataStore.instance.getRemoteConfig().getLong("plCompSeasonId");
            fixturesMap=new HashMap<>();
            for(FixtureItem item:fixtures){
                if(item.matchId!=0 || item.kickoff==null)
                    continue;

                // A cache hit skips the network lookup for this fixture altogether.
                Integer cachedId=(Integer) idCache.get(cacheKey(compId, item));
                if(cachedId!=null) {
                    item.matchId=cachedId;
                    continue;
                }

                JSONObject miniObj;
                // Team ids are 1-based positions in the teams array.
                miniObj=AppDataStore.instance.getTeams().optJSONObject(item.homeTeam-1);
                String shortName=miniObj==null?null:miniObj.optString("short_name");
                miniObj=AppDataStore.instance.getTeams().optJSONObject(item.awayTeam-1);
                shortName=fixtureKey(shortName, miniObj==null?null:miniObj.optString("short_name"));
                // fixtureKey() returns null when either short name is missing or empty; such
                // fixtures cannot be matched and are left with matchId 0.
                if(shortName==null)
                    continue;

                // Two fixtures with the same pair of teams would share a key, and only the later
                // one stays in the map to receive an id.
                fixturesMap.put(shortName, item);
                if(minDate==null || item.kickoff.before(minDate))
                    minDate=item.kickoff;
                if(maxDate==null || item.kickoff.after(maxDate))
                    maxDate=item.kickoff;
            }

            // Nothing left to look up, so no request is made.
            if(fixturesMap.isEmpty())
                return;

            // The range is sent as UTC calendar dates, and the end is pushed one day past the
            // latest kickoff so that the last match day falls inside it.
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar calDate=Calendar.getInstance();
            calDate.setTime(maxDate);
            calDate.add(Calendar.DATE, 1);
            retrofit2.Response response=AppDataStore.instance.getFootballApi().getFixtures(compId, sdf.format(minDate), sdf.format(calDate.getTime())).execute();
            // Only the "content" array of the response is used; if it is missing, the loop below
            // does nothing.
            JSONArray array=new JSONObject(((ResponseBody) response.body()).string()).optJSONArray("content");

            for(int i=0; array!=null && i<array.length(); i++){
                String shortName;
                JSONObject obj=array.optJSONObject(i);
                JSONArray teams=obj==null?null:obj.optJSONArray("teams");
                JSONObject club;
                if(teams==null || teams.length()<2)
                    continue;

                // Each result carries its two clubs at teams[i].team.club.abbr; any missing level
                // gives a null abbreviation and the result is skipped.
                club=teams.optJSONObject(0);
                club=club==null?null:club.optJSONObject("team");
                club=club==null?null:club.optJSONObject("club");
                shortName=club==null?null:club.optString("abbr");
                club=teams.optJSONObject(1);
                club=club==null?null:club.optJSONObject("team");
                club=club==null?null:club.optJSONObject("club");
                // The key does not depend on order, so it matches the local fixture whichever side
                // the response lists first.
                shortName=fixtureKey(shortName, club==null?null:club.optString("abbr"));
                FixtureItem item=shortName==null?null: fixturesMap.get(shortName);
                // The id is assigned inside the condition. A result id of 0 still overwrites
                // matchId with 0 and is neither kept as a match nor cached.
                if(item==null || (item.matchId = obj.optInt("id")) == 0)
                    continue;

                // Cached by competition season and team pair, so later views and later calls skip
                // the request for this fixture.
                idCache.put(cacheKey(compId, item), item.matchId);
            }

        }catch (Exception ex){
            // A failure stops the matching but keeps any ids already assigned and cached; the
            // exception is recorded in lastError.
            AppDataStore.instance.lastError=ex;
            ex.printStackTrace();
        }
    }

    public final void showFixtures(){
        // Called when the fixtures list is ready: it draws the cards, leaves the loading state and
        // then calls deferUpdate() on the activity.
        ActivityMain activityMain=this.activity;
        try {
            renderFixtures();
            setRefreshing(false);
            activityMain.deferUpdate();
        }catch (Exception ex){
            ex.printStackTrace();
            AppDataStore.instance.lastError=ex;
            // A rendering failure leaves the loading state in place and shows a connection-error
            // dialog that cannot be dismissed by cancelling.
            AppDataStore.instance.createConnectionErrorDialog(activityMain, new DialogClickListener2(this, (byte) 22)).setCancelable(false);
        }
    }

    public void setOnDataLoadedListener(Runnable listener) {
        this.onDataLoaded = listener;
    }

    public final void showFixtureDetails(FixtureItem fixtureItem){
        // Builds and shows a bottom sheet for one fixture: its date and score row, one section per
        // stat with home and away player columns, and buttons. A broadcaster button appears if
        // broadcasts data for this fixture's matchId is available.
        BottomSheetActivity activityMain=this.activity;
        LayoutInflater inflater=LayoutInflater.from(activityMain);
        LinearLayout rootLayout=(LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
        TextView textview;

        textview=new TextView(activityMain);
        textview.setText(AppUiUtils.formatWeekdayDate(fixtureItem.kickoff));
        textview.setGravity(Gravity.CENTER);
        textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
        textview.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, 0);
        textview.setTextColor(this.getContext().getColor(AppDataStore.actionColorRes));
        textview.setTypeface(textview.getTypeface(), Typeface.BOLD);
        ((LinearLayout) rootLayout.findViewById(R.id.titleLayout)).addView(textview);

        View scoreLayout=inflater.inflate(R.layout.score_layout, null);
        ((LinearLayout)(rootLayout.findViewById(R.id.titleLayout))).addView(scoreLayout);

        scoreLayout.setPadding(0, 0, 0, AppDataStore.padding);

        scoreLayout.setMinimumHeight(AppUiUtils.getMinTouchSize(activityMain));

        TextView left=scoreLayout.findViewById(R.id.textView1);
        TextView center=scoreLayout.findViewById(R.id.textView2);
        TextView right=scoreLayout.findViewById(R.id.textView3);
        left.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
        center.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
        right.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
        center.setTypeface(center.getTypeface(), Typeface.BOLD);
        left.setText(fixtureItem.homeName);
        center.setText(fixtureItem.score);
        AppUiUtils.applyOutlineBackground(center, !fixtureItem.notStarted);
        right.setText(fixtureItem.awayName);
        Drawable drawable=AppDataStore.loadDensityDrawable(activityMain, fixtureItem.homeTeam, 2);
        int size=(int) (AppDataStore.iconSize*0.9f);
        // Same crest scaling as in renderFixtures(), with the home crest's width reused for the
        // away crest.
        int viewWidth=drawable.getIntrinsicWidth() * size / drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, viewWidth, size);
        left.setCompoundDrawables(null,null, drawable,null);
        left.setCompoundDrawablePadding(AppDataStore.padding);
        drawable=AppDataStore.loadDensityDrawable(activityMain,fixtureItem.awayTeam, 2);
        drawable.setBounds(0, 0, viewWidth, size);
        right.setCompoundDrawables(drawable,null, null,null);
        right.setCompoundDrawablePadding(AppDataStore.padding);

        JSONObject static_var=AppDataStore.instance.getStaticData();
        JSONArray elements=static_var.optJSONArray("elements"), stats=fixtureItem.stats;
        JSONObject statObj;
        JSONArray arrayLeft, arrayRight;

        LinearLayout drawerLayout=rootLayout.findViewById(R.id.bottom_drawer);
        for(int i=0; stats!=null && i<stats.length(); i++){
            statObj=stats.optJSONObject(i);
            String statKeyPlural=statObj.optString("identifier");
            String statName=AppDataStore.getFullName(activityMain, statKeyPlural);
            // A missing side is treated as an empty array, so one-sided stats still render.
            arrayLeft=statObj.optJSONArray("h");
            if(arrayLeft==null)
                arrayLeft=new JSONArray();
            // BPS shows only the top five per side
            int statCountHome=(statKeyPlural.equals("bps") && arrayLeft.length()>=5)?5:arrayLeft.length();

            arrayRight=statObj.optJSONArray("a");
            if(arrayRight==null)
                arrayRight=new JSONArray();
            // Caps the away side at five for BPS, the same limit as the home side above.
            int statCountAway=statKeyPlural.equals("bps")?(arrayRight.length() < 5? arrayRight.length():5):arrayRight.length();

            // Stats with no entries on either side get no section at all.
            if(statCountHome==0 && statCountAway==0)
                continue;

            // Bonus gets no section of its own; createStatLayout() shows it as the badge on BPS
            // rows.
            if(statKeyPlural.equals("bonus"))
                continue;
            // Only defensive contributions are re-sorted, per side, with ElementComparator; other
            // stats keep the order in the feed. The sizes do not change, so the counts worked out
            // above still hold.
            if(statKeyPlural.equals("defensive_contribution")){
                List<JSONObject> statList1=new ArrayList<>();
                for(int l=0; l<arrayLeft.length(); l++)
                    statList1.add(arrayLeft.optJSONObject(l));
                List<JSONObject> statList2=new ArrayList<>();
                for(int l=0; l<arrayRight.length(); l++)
                    statList2.add(arrayRight.optJSONObject(l));
                Comparator<JSONObject> comparator=new ElementComparator(FixturesView.this, elements);
                statList1.sort(comparator);
                statList2.sort(comparator);
                arrayLeft=new JSONArray(statList1);
                arrayRight=new JSONArray(statList2);
            }

            View item=inflater.inflate(R.layout.fixtures_sub_item, drawerLayout, false);
            drawerLayout.addView(item);

            textview=item.findViewById(R.id.title);
            textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize*0.9f);
            AppUiUtils.applyBackground(textview, AppDataStore.secondaryContainerColorRes, 3,false);
            textview.setText(statName);

            LinearLayout columnLayoutLeft=item.findViewById(R.id.leftLayout);
            for(int l=0; l<statCountHome; l++) {
                // Rows for entries that are null or whose player is unknown come back null and are
                // left out.
                LinearLayout innerLayoutLeft=createStatLayout(arrayLeft.optJSONObject(l), elements, statKeyPlural, stats);
                if(innerLayoutLeft!=null)
                    columnLayoutLeft.addView(innerLayoutLeft);
            }

            LinearLayout columnLayoutRight=item.findViewById(R.id.rightLayout);
            for(int l=0; l<statCountAway; l++) {
                LinearLayout innerLayoutRight=createStatLayout(arrayRight.optJSONObject(l), elements, statKeyPlural, stats);
                if(innerLayoutRight!=null)
                    columnLayoutRight.addView(innerLayoutRight);
            }
        }
        // Inflating with a root attaches the buttons and returns that root, so btnLayout is the
        // whole sheet and the lookups below search all of it.
        View btnLayout=inflater.inflate(R.layout.bottomsheet_buttons, rootLayout);

        FrameLayout buttonsLayout=btnLayout.findViewById(R.id.btn1Layout);
        // The broadcaster button stays hidden unless a broadcasts entry matches this fixture.
        buttonsLayout.setVisibility(View.GONE);
        btnLayout.findViewById(R.id.btn2).setOnClickListener(new FixtureClickListener(FixturesView.this, fixtureItem, (byte) 1));

        for(int i=0; broadcasts!=null && i < broadcasts.length(); i++){
            JSONObject item=broadcasts.optJSONObject(i);
            // Matching relies on matchId from matchFixtureIds(); a fixture without one keeps
            // matchId 0 and matches only an entry whose fixture id is also 0.
            if(item.optJSONObject("fixture").optInt("id")!=fixtureItem.matchId)
                continue;

            buttonsLayout.setVisibility(View.VISIBLE);
            JSONArray broadcasterList=item.optJSONArray("broadcasters");
            buttonsLayout.findViewById(R.id.btn1).setOnClickListener(new ActionClickListener2(FixturesView.this, broadcasterList, (byte) 20));
            break;
        }

        // The sheet is shown before any broadcaster fetch, so the rest of it does not wait on the
        // network.
        activityMain.showBottomSheet(rootLayout);

        // A fetch starts only when remote config does not hide broadcasters, no data has been
        // fetched yet and no fetch is running.
        if(!AppDataStore.instance.getRemoteConfig().getBoolean("hideBroadcasters") && this.broadcasts==null && (broadcastTask==null || broadcastTask.getStatus()!=AsyncTask.Status.RUNNING))
            this.broadcastTask= new BroadcastersTask(FixturesView.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // The running task reveals the broadcaster button once its data arrives
        if(this.broadcastTask!=null) {
            // Overwritten on every open, so the task targets the button and fixture of the sheet
            // opened most recently.
            BroadcastersTask task=(BroadcastersTask)this.broadcastTask;
            task.buttonLayout=buttonsLayout;
            task.fixtureId=fixtureItem.matchId;
        }

    }

    public final void showGameweekInfo() throws ParseException {
        // Sorts teams by how many fixtures they have this gameweek and shows a bottom sheet
        // listing triple, double and blank teams with their home/away pattern. A ParseException
        // from reading the deadline is passed on to the caller.
        JSONArray teamArray=AppDataStore.instance.getTeams();
        ArrayList<IndexedList> tripleGwList = new ArrayList<IndexedList>();
        ArrayList<IndexedList> singleGwList = new ArrayList<IndexedList>();
        ArrayList<IndexedList> doubleGwList = new ArrayList<IndexedList>();
        ArrayList<IndexedList> teamList = new ArrayList<IndexedList>();
        // Team ids run from 1 to the number of teams; every team starts in teamList, meaning no
        // fixture yet.
        for(int i = 1; i<=teamArray.length(); i++) {
            ArrayList<FixtureItem> fixtureList=new ArrayList<FixtureItem>();
            IndexedList item=new IndexedList(i, fixtureList);
            teamList.add(item);
        }

        // Teams move one list up (none -> single -> double -> triple) for every fixture they play
        ArrayList<IndexedList> temp;
        int i;
        // The passes run from highest to lowest level, so that within one fixture a team moves up
        // only one level. For a team with two fixtures, the first moves it from none to single and
        // the second from single to double; doing none to single first would let the same fixture
        // also move it on to double.
        for(FixtureItem item:this.fixtures) {
            temp = new ArrayList<IndexedList>();
            for (IndexedList itemObject1 : doubleGwList) {
                boolean status = false;
                i = itemObject1.index;
                if (i == item.homeTeam || i == item.awayTeam)
                    status = true;
                if (status) {
                    temp.add(itemObject1);
                }
            }
            for (IndexedList itemObject1 : temp) {
                doubleGwList.remove(itemObject1);
                // Matches are collected into temp first and moved afterwards, because removing
                // from a list while iterating over it would throw ConcurrentModificationException.
                // There is no pass over tripleGwList, so a fourth fixture is not recorded.
                itemObject1.items.add(item);
                tripleGwList.add(itemObject1);
            }
            temp = new ArrayList<IndexedList>();
            for (IndexedList itemObject2 : singleGwList) {
                boolean status = false;
                i = itemObject2.index;
                if (i == item.homeTeam || i == item.awayTeam)
                    status = true;
                if (status) {
                    temp.add(itemObject2);
                }
            }
            for (IndexedList itemObject2 : temp) {
                singleGwList.remove(itemObject2);
                itemObject2.items.add(item);
                doubleGwList.add(itemObject2);
            }
            temp = new ArrayList<IndexedList>();
            for (IndexedList itemObject3 : teamList) {
                boolean status = false;
                i = itemObject3.index;
                if (i == item.homeTeam || i == item.awayTeam)
                    status = true;
                if (status) {
                    temp.add(itemObject3);
                }
            }
            for (IndexedList itemObject3 : temp) {
                teamList.remove(itemObject3);
                // A new entry replaces the team's blank one. Its list is a mutable ArrayList, so
                // later fixtures can be added to it, which Collections.singletonList itself would
                // reject.
                singleGwList.add(new IndexedList(
                        itemObject3.index,
                        new ArrayList<FixtureItem>(Collections.singletonList(item))
                ));
            }
        }

        // Only the triple and double lists are ordered; singleGwList is never shown, and blank
        // teams keep id order.
        Collections.sort(tripleGwList, Comparator.comparingInt(new GameweekComparator((byte) 1)));
        Collections.sort(doubleGwList, Comparator.comparingInt(new GameweekComparator((byte) 2)));

        ActivityMain activityMain=this.activity;
        LayoutInflater inflater=LayoutInflater.from(activityMain);
        LinearLayout rootLayout=(LinearLayout) inflater.inflate(R.layout.bottomsheet, null);

        TextView textview = AppDataStore.createCenteredTextView(activityMain);
        textview.setText(activityMain.getString(R.string.fixtures_gameweek_info_title, AppDataStore.getGameweekName(this.gameweek)));
        textview.setGravity(Gravity.CENTER);
        ((LinearLayout) rootLayout.findViewById(R.id.titleLayout)).addView(textview);

        textview=new TextView(activityMain);
        textview.setBackgroundResource(AppDataStore.secondaryContainerColorRes);
        textview.setPadding(AppDataStore.padding,AppDataStore.padding,AppDataStore.padding,AppDataStore.padding);
        textview.setGravity(Gravity.CENTER);
        JSONObject static_var=AppDataStore.instance.getStaticData();
        // The deadline comes from events[gameweek-1], the same source getGameweekDuration() uses
        // for its start date.
        Date startDate=AppDataStore.parseIsoDate(static_var.optJSONArray("events").optJSONObject(this.gameweek-1).optString("deadline_time"));
        String dateStr=AppUiUtils.formatWeekdayDate(startDate);
        StyledTextBuilder ssbBuilder=new StyledTextBuilder();
        ssbBuilder.appendStyled(activityMain.getString(R.string.fixtures_label_deadline_prefix)+dateStr, SpanFactory.primarySpan());
        String duration=getGameweekDuration();
        // The date range is appended on a smaller second line only when getGameweekDuration()
        // produced one.
        if(!duration.isEmpty())
            ssbBuilder.appendStyled("\n"+duration, SpanFactory.relativeSizeSpan(0.8f));
        textview.setText(ssbBuilder);
        ((LinearLayout) rootLayout.findViewById(R.id.titleLayout)).addView(textview);

        LinearLayout drawerLayout=rootLayout.findViewById(R.id.bottom_drawer);
        // Attached to drawerLayout, so the returned view is drawerLayout and the section views are
        // looked up inside it.
        View item=inflater.inflate(R.layout.gw_info, drawerLayout);
        int counter=0;
        LinearLayout layout;
        List<IndexedList> itemList;
        // Pass 0 fills the triple section, pass 1 the double section and pass 2 the blank section;
        // a section with no teams has its title and layout hidden.
        while(counter<3) {
            if(counter==0) {
                textview=item.findViewById(R.id.tripleTxt);
                layout=item.findViewById(R.id.tripleLayout);
                itemList=tripleGwList;
            }
            else if(counter==1) {
                textview=item.findViewById(R.id.doubleTxt);
                layout=item.findViewById(R.id.doubleLayout);
                itemList=doubleGwList;
            }
            else {
                textview=item.findViewById(R.id.blankTxt);
                layout=item.findViewById(R.id.blankLayout);
                itemList=teamList;
            }
            if(itemList.isEmpty()) {
                textview.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
            }
            else{
                for(int counter2=0; counter2<itemList.size(); counter2++){
                    textview=new TextView(activityMain);
                    textview.setTextColor(activityMain.getColor(AppDataStore.actionColorRes));
                    textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                    textview.setGravity(Gravity.CENTER_VERTICAL);
                    int height=(int) (AppDataStore.iconSize * 0.9f);
                    textview.setMinimumHeight(height);
                    textview.setPadding(AppDataStore.padding,AppDataStore.padding,0,AppDataStore.padding);
                    textview.setTypeface(textview.getTypeface(), Typeface.BOLD);
                    // Blank teams have no fixtures, so only the name is shown.
                    if(counter==2)
                        textview.setText(teamArray.optJSONObject((itemList.get(counter2).index)-1).optString("name"));
                    else {
                        // Adds one letter per fixture, in order. A team at home and then away
                        // reads "Name (H, A)": the comma is skipped only right after the "(".
                        StringBuilder builder = new StringBuilder(teamArray.optJSONObject((itemList.get(counter2).index) - 1).optString("name") + " (");
                        for (FixtureItem fixtureItem : (List<FixtureItem>) itemList.get(counter2).items) {
                            if (builder.charAt(builder.length() - 1) != '(')
                                builder.append(", ");
                            if (fixtureItem.homeTeam == itemList.get(counter2).index)
                                builder.append("H");
                            if (fixtureItem.awayTeam == itemList.get(counter2).index)
                                builder.append("A");
                        }
                        textview.setText(builder.append(")"));
                    }
                    Drawable drawable=AppDataStore.loadDensityDrawable(activityMain, itemList.get(counter2).index, 2);
                    int iconHeight=(int)(height*0.9f);
                    // The crest is 0.9 of the row's minimum height, with its width scaled to keep
                    // the aspect ratio.
                    drawable.setBounds(0,0, drawable.getIntrinsicWidth()*iconHeight/drawable.getIntrinsicHeight(),iconHeight);
                    textview.setCompoundDrawables(drawable, null,null,null);
                    textview.setCompoundDrawablePadding(AppDataStore.padding);
                    layout.addView(textview);
                }
            }
            counter++;
        }

        activityMain.showBottomSheet(rootLayout);
    }

    // Order-independent key for a pair of team abbreviations
    public static String fixtureKey(String s1, String s2) {
        // Null when either abbreviation is null or empty, and callers skip that fixture.
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2))
            return null;

        // Locale.US keeps the upper-casing the same whatever the device locale is.
        s1 = s1.toUpperCase(Locale.US);
        s2 = s2.toUpperCase(Locale.US);
        // Putting the smaller abbreviation first makes the key ignore home and away: ("liv",
        // "ARS") and ("ARS", "LIV") both give "ARS-LIV".
        if (s1.compareTo(s2) <= 0)
            return s1+"-"+s2;
        return s2+"-"+s1;
    }

    public static String cacheKey(int compId, FixtureItem item) {
        // Unlike fixtureKey(), this key depends on order and includes the competition season:
        // season 5 with home team 3 and away team 11 gives "5-3-11", and the reverse fixture gives
        // "5-11-3".
        return compId+"-"+item.homeTeam+"-"+item.awayTeam;
    }
}
