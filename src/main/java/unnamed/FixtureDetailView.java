/*
 * Builds and fills a full-screen view of one football match from JSON the view holds in its own
 * fields. The constructor logs a screen-view event, looks up the cached match id, inflates the
 * layout, wires up the pager, pull-to-refresh and toolbar, and then starts FixtureLoadTask with
 * this view. The bind methods read the shared JSON fields (match details, stats, head-to-head,
 * form guides, season stats, league table and squads) and each one fills one or more cards from
 * them. If a bind step fails, the exception is caught, stored in AppDataStore.instance.lastError,
 * and only that card is hidden, so one broken section does not blank the screen. bindLineups ends
 * by calling bindSubstitutes, and bindStatsSections ends by calling bindFormGuide and
 * bindSeasonComparison. The static helpers map lineup entries to players in the app's static
 * "elements" data and look up values in name/value arrays.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.FitWidthTableLayout;
import com.melvaria.ffm2.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A FrameLayout that inflates R.layout.detailed_fixture into itself. Its bind methods must run
 * with the JSON fields already set, because they read those fields directly rather than taking
 * them as arguments (apart from the explicit parameters).
 */
public final class FixtureDetailView extends FrameLayout {
    /**
     * Computed once, when the class is initialised, as 0.7 of the store's scaled height. For
     * example, a scaled height of 40 gives 28 px. AppDataStore.instance must therefore exist
     * before this class is first touched, and later changes to the scaled height do not reach this
     * value.
     */
    public static final int smallTextSize = (int) (AppDataStore.instance.getScaledHeight() * 0.7f);
    /**
     * Minimum height used for text rows across all cards: 1.5 times the scaled height, so a scaled
     * height of 40 gives 60 px.
     */
    public static final int rowMinHeight = (int) (AppDataStore.instance.getScaledHeight() * 1.5f);
    public AsyncTask refreshTask, statsTask;
    /**
     * Holds the FixtureLoadTask started at the end of the constructor.
     */
    public AsyncTask loadTask;
    public final ActivityMain activity;
    public final AppBarLayout appBar;
    public final TabLayout tabLayout;
    public final View topPanel;
    public final ProgressBar progressBar;
    public final ViewPager2 pager;
    public final SwipeRefreshLayout swipeRefresh;
    public CountDownTimer refreshTimer;
    /**
     * App-side team numbers used to pick crest and kit drawables through loadDensityDrawable.
     * team1Id is paired with homeTeamId and team2Id with awayTeamId throughout the bind code, for
     * example in addTeamColumn and in the recent-meetings crests.
     */
    public final int team1Id, team2Id;
    public final Date kickoffDate;
    public final int gameweek;
    /**
     * Team ids as the match JSON reports them. They are compared with "teamId", "team.id" and
     * stats keys. Comparing against an int unboxes them, so a null here throws inside a bind
     * method's try block and that card is hidden.
     */
    public Integer homeTeamId, awayTeamId;
    // The football data service's id of this match, as the fixtures page resolved it for these
    // teams this season; 0 when it has not been resolved, and a load without it fails at once.
    public int matchId;
    /**
     * matchDetails supplies "teamLists", "events", "kickoff", "ground", "attendance" and
     * "matchOfficials". matchStats is keyed by the team id as a string, and each value carries an
     * "M" array of name/value stats.
     */
    public JSONObject matchDetails, matchStats;
    /**
     * Head-to-head record: "teamResults" per team, "matchesPlayed", "draws", and
     * "fixtures.content" for the list of recent meetings.
     */
    public JSONObject headToHead;

    /**
     * Each form guide needs a "content" array with at least five matches, because bindFormGuide
     * reads indexes 0 to 4 without checking the length.
     */
    public JSONObject homeFormGuide, awayFormGuide;
    /**
     * The two season-stat objects carry a "stats" name/value array read through getStatValue. The
     * league table supplies tables[0].entries with each team's position and overall record.
     */
    public JSONObject playerSeasonStats, opponentSeasonStats, leagueTable;
    /**
     * When both squads are non-null, bindLineups shows the squad lists in card l3cv1 instead of
     * the pitch lineups and substitutes.
     */
    public JSONObject homeSquad, awaySquad;
    public boolean lineupsLoaded, statsLoaded;
    public Handler uiHandler;

    /**
     * Order matters here: the layout is inflated before any findViewById call, and the load task
     * is started last, after every view field it may touch has been assigned.
     */
    public FixtureDetailView(ActivityMain activity, int team1, int team2, Date date, int week) {
        super(activity);
        this.activity = activity;
        // Screen-view analytics bundle. The team numbers are stored as longs, and the kickoff date
        // is stored as Date.toString() in the device time zone.
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", activity.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewDetailedFixture");
        bundle.putLong("team1_id", team1);
        bundle.putLong("team2_id", team2);
        bundle.putString("start_date", date.toString());

        AppDataStore.logAnalyticsEvent(bundle, "screen_view");

        this.team1Id = team1;
        this.team2Id = team2;
        this.kickoffDate = date;
        this.gameweek = week;
        // The cache key is the remote-config season id, truncated to int, followed by the two team
        // numbers joined with dashes. For example, season 10 with teams 3 and 7 gives "10-3-7". A
        // cache miss leaves matchId at 0.
        Integer resolvedId = (Integer) FixturesView.idCache.get((int) AppDataStore.instance.getRemoteConfig().getLong("plCompSeasonId") + "-" + team1 + "-" + team2);
        this.matchId = resolvedId != null ? resolvedId : 0;
        AppUiUtils.hideKeyboardIfShown(activity);

        LayoutInflater inflater = LayoutInflater.from(activity);
        // The two-argument inflate with a non-null root attaches the inflated layout to this
        // FrameLayout, so the later findViewById calls on this view find its children.
        inflater.inflate(R.layout.detailed_fixture, this);

        this.progressBar = findViewById(R.id.progressBar);

        this.appBar = findViewById(R.id.appBarLayout);
        AppDataStore.instance.applyTopPadding(this.appBar);

        this.tabLayout = findViewById(R.id.tabs);
        this.topPanel = findViewById(R.id.pnltop);
        this.pager = findViewById(R.id.pager);

        // ViewPager2 keeps a RecyclerView as its first child. Turning off item prefetch stops
        // neighbouring pages from being built ahead of time. This is only done if that child
        // already exists at this point.
        if (this.pager.getChildCount() > 0) {
            RecyclerView recyclerView = (RecyclerView) this.pager.getChildAt(0);
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().setItemPrefetchEnabled(false);
            }
        }

        pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, (byte) 5));
        this.swipeRefresh = findViewById(R.id.swipe_container);

        // Pull-to-refresh is handed to the shared ActionListener class, constructed with this view
        // and tag 0.
        swipeRefresh.setOnRefreshListener(new ActionListener(this, (byte) 0));

        MaterialToolbar toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setNavigationIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_back));
        toolbar.setNavigationContentDescription(R.string.common_content_desc_go_back);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, (byte) 18));

        // Adds an "Info" action that always shows as an icon in the toolbar rather than in the
        // overflow menu.
        MenuItem showDetailed = toolbar.getMenu().add("Info");
        showDetailed.setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_info));
        showDetailed.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        showDetailed.setOnMenuItemClickListener(new MenuActionListener(this, activity, (byte) 1));

        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        titleView.setText(R.string.fixtures_match_details_title);

        // Runs on the thread-pool executor rather than AsyncTask's default serial executor, so
        // this load is not queued behind other AsyncTasks in the app.
        loadTask = new FixtureLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Searches the home team first and then the away team, and within each team the "lineup" array
     * before "substitutes". The first entry whose "id" equals playerOptaId wins. When nothing
     * matches, or both teams are null, the result is ("Player", 0).
     */
    public static Pair<String, Integer> findPlayerInLineups(int playerOptaId, JSONObject homeTeam, JSONObject awayTeam) {
        String playerName = "Player";
        int playerId = 0;

        for (int t = 0; t < 2; t++) {
            JSONObject teamObj = (t == 0) ? homeTeam : awayTeam;
            if (teamObj == null) continue;

            for (int i = 0; i < 2; i++) {
                String key = (i == 0) ? "lineup" : "substitutes";
                JSONArray players = teamObj.optJSONArray(key);
                if (players == null) continue;

                for (int j = 0; j < players.length(); j++) {
                    JSONObject playerObj = players.optJSONObject(j);
                    if (playerObj == null) continue;

                    // optInt gives 0 when "id" is missing, so with playerOptaId 0 an entry without
                    // an id counts as a match.
                    int potentialOptaId = playerObj.optInt("id");
                    if (potentialOptaId == playerOptaId) {
                        // The matched lineup entry is passed through resolvePlayer, so the name
                        // and id returned come from the app's static player data whenever a match
                        // is found there.
                        Pair<String, Integer> resolvedData = resolvePlayer(playerObj);
                        playerName = resolvedData.first;
                        playerId = resolvedData.second.intValue();
                        return new Pair<>(playerName, Integer.valueOf(playerId));
                    }
                }
            }
        }

        return new Pair<>(playerName, Integer.valueOf(playerId));
    }

    /**
     * Resolves a lineup entry to a (display name, app player id) pair in three stages. First it
     * tries the "opta" alternative id against the static "code" field. Then it matches names
     * against the static player list. Finally it falls back to the feed's own display name. The id
     * stays 0 when no static player is found, and callers treat 0 as "not clickable".
     */
    public static Pair<String, Integer> resolvePlayer(JSONObject lineupPlayer) {
        JSONObject altIds = lineupPlayer.optJSONObject("altIds");
        int fplId = 0;
        String nickName = null;

        if (altIds != null) {
            String opta = altIds.optString("opta");
            // The alternative id must be "p" followed by digits. For example, "p4321" is looked up
            // as code 4321. A bare "p" or an empty string skips this stage.
            if (!TextUtils.isEmpty(opta) && opta.startsWith("p") && opta.length() > 1) {
                try {
                    int optaId = Integer.parseInt(opta.substring(1));
                    JSONObject mainBody = AppDataStore.instance.getStaticData();
                    // The static data must contain an "elements" array. Only NumberFormatException
                    // is caught here, so a missing array throws to the caller.
                    JSONArray elements = mainBody.optJSONArray("elements");

                    int playerCount = elements.length();
                    for (int i = 0; i < playerCount; i++) {
                        JSONObject foundPlayer = elements.optJSONObject(i);
                        // Stops at the first static player whose "code" equals the parsed number
                        // and takes that player's "id" and "web_name".
                        if (foundPlayer.optInt("code") == optaId) {
                            fplId = foundPlayer.optInt("id");
                            nickName = foundPlayer.optString("web_name");
                            break;
                        }
                    }
                } catch (NumberFormatException e) {
                    ThemeColors cache = AppUiUtils.formatCache;
                }
            }
        }

        // The name stage runs whenever the first stage produced no name. That includes a code
        // match whose web_name was empty, in which case fplId may be replaced below.
        boolean useDisplayName = TextUtils.isEmpty(nickName);
        if (useDisplayName) {
            JSONObject nameObj = lineupPlayer.optJSONObject("name");
            if (nameObj != null) {
                String firstName = nameObj.optString("first");
                String lastName = nameObj.optString("last");
                String fallbackName = nameObj.optString("display");

                JSONObject mainBody = AppDataStore.instance.getStaticData();
                JSONArray elements = mainBody.optJSONArray("elements");
                int playerCount = elements.length();

                for (int i = 0; i < playerCount; i++) {
                    JSONObject foundPlayer = elements.optJSONObject(i);
                    // A player matches when first and second names both equal the feed's first and
                    // last names ignoring case, or when web_name equals the feed's display name.
                    // The loop has no break, so if several players match, the last one in the list
                    // wins.
                    boolean nameMatch = foundPlayer.optString("first_name").equalsIgnoreCase(firstName) &&
                            foundPlayer.optString("second_name").equalsIgnoreCase(lastName);
                    boolean displayMatch = foundPlayer.optString("web_name").equalsIgnoreCase(fallbackName);

                    if (nameMatch || displayMatch) {
                        fplId = foundPlayer.optInt("id");
                        nickName = foundPlayer.optString("web_name");
                    }
                }
            }
        }

        // Last resort: use the feed's display name as it stands. If the entry has no "name"
        // object, the name returned is null.
        if (TextUtils.isEmpty(nickName)) {
            JSONObject nameObj = lineupPlayer.optJSONObject("name");
            if (nameObj != null) {
                String fallbackName = nameObj.optString("display");
                nickName = fallbackName;
            }
        }

        return new Pair<>(nickName, Integer.valueOf(fplId));
    }

    /**
     * Copies the array into a list, sorts it with FieldComparator built from the two strings, and
     * returns a new JSONArray in the sorted order. The input array is left unchanged. Callers pass
     * "matchPosition" with "GDMF" for substitutes and "role" with "MA" for squad officials.
     */
    public static JSONArray sortByField(String fieldName, String groupNameBase, JSONArray plainArray) {
        ArrayList<JSONObject> sortList = new ArrayList<>();

        for (int i = 0; i < plainArray.length(); i++) {
            sortList.add(plainArray.optJSONObject(i));
        }

        Collections.sort(sortList, new FieldComparator(fieldName, groupNameBase));

        JSONArray sortedArray = new JSONArray();
        for (int i = 0; i < sortList.size(); i++) {
            sortedArray.put(sortList.get(i));
        }

        return sortedArray;
    }

    /**
     * Returns the display name of the first official whose "role" equals capTag exactly
     * (case-sensitive). It returns "" when there is none, which callers test with isEmpty to leave
     * that line out. An official without a "name" object throws.
     */
    public static String findOfficialName(JSONArray officialsArray, String capTag) {
        for (int i = 0; i < officialsArray.length(); i++) {
            JSONObject officialObj = officialsArray.optJSONObject(i);
            String currentCapTag = officialObj.optString("role");
            if (capTag.equals(currentCapTag)) {
                return officialObj.optJSONObject("name")
                        .optString("display");
            }
        }
        return "";
    }

    /**
     * Linear search of a name/value stat array; the first entry whose "name" equals keyName
     * supplies the value. A missing key gives 0.0. A present key with a missing or non-numeric
     * "value" gives NaN, as org.json's optDouble does, which is why bindSeasonComparison checks
     * for "NaN".
     */
    public static double getStatValue(JSONArray statArray, String keyName) {
        int arrayLength = statArray.length();
        for (int i = 0; i < arrayLength; i++) {
            JSONObject statObject = statArray.optJSONObject(i);

            String nameAtIndex = statObject.optString("name");
            if (keyName.equals(nameAtIndex)) {
                return statObject.optDouble("value");
            }
        }
        return 0.0d;
    }

    /**
     * Adds a square icon 1.2 times smallTextSize on each side (28 px text gives 33 px, truncated)
     * with 2 raw-pixel side margins. It returns the view so callers can replace its drawable, as
     * the goal icons do.
     */
    public final ImageView addEventIcon(LinearLayout container, int drawableResId) {
        ImageView icon = new ImageView(this.activity);
        icon.setImageResource(drawableResId);
        int scaledIconSize = (int) ((float) smallTextSize * 1.2f);

        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(scaledIconSize, scaledIconSize);
        imgParams.setMargins(2, 0, 2, 0);
        icon.setLayoutParams(imgParams);
        container.addView(icon);
        return icon;
    }

    /**
     * Builds one formation line: one fixed-width cell for each player id in playerIds, looked up
     * in teamData's "lineup". Ids not found in the lineup get a faint filler cell, so every row
     * keeps its cell count and alignment. teamId chooses the kit drawable, and matchDetails must
     * be set for the event badges.
     */
    public final void addLineupRow(LinearLayout teamColumn, JSONArray playerIds, JSONObject teamData, int rowHeight, int cellWidth, int teamId) {
        ActivityMain activityMain = this.activity;
        LinearLayout rowContainer = new LinearLayout(activityMain);
        rowContainer.setLayoutParams(new LinearLayout.LayoutParams(-1, rowHeight));
        // Gravity 17 is CENTER, so a row with fewer players than cellWidth allows sits in the
        // middle of the column.
        rowContainer.setGravity(17);

        JSONArray lineupArray = teamData.optJSONArray("lineup");
        for (int i = 0; i < playerIds.length(); i++) {
            int targetPlayerId = playerIds.optInt(i);
            JSONObject playerData = null;

            // Nested scan over the whole lineup for each id. teamData must have a "lineup" array,
            // and a missing one throws to addTeamColumn's catch.
            for (int j = 0; j < lineupArray.length(); j++) {
                JSONObject temp = lineupArray.optJSONObject(j);
                if (temp.optInt("id") == targetPlayerId) {
                    playerData = temp;
                    break;
                }
            }

            FrameLayout cellContainer = new FrameLayout(activityMain);
            cellContainer.setLayoutParams(new LinearLayout.LayoutParams(cellWidth, rowHeight));

            int verPadding = (int) AppUiUtils.dpToPx(activityMain, 1);
            int horPadding = (int) AppUiUtils.dpToPx(activityMain, 2);
            cellContainer.setPadding(horPadding, verPadding, horPadding, verPadding);

            if (playerData == null) {
                View filler = new View(activityMain);
                filler.setBackgroundColor(-7829368);
                filler.setAlpha(0.1f);
                cellContainer.addView(filler);
            } else {
                Pair<String, Integer> resolvedInfo = resolvePlayer(playerData);
                String playerName = (String) resolvedInfo.first;
                int fplPlayerId = ((Integer) resolvedInfo.second).intValue();

                // Only players that resolvePlayer tied to an app player id (non-zero) get a ripple
                // background and a click listener. The others are display-only.
                if (fplPlayerId != 0) {
                    AppUiUtils.applyBackground(cellContainer, 0, 1, true);

                    cellContainer.setOnClickListener(new ActionClickListener2(this, resolvedInfo, (byte) 18));
                }

                LinearLayout layoutWithIcon = new LinearLayout(activityMain);
                layoutWithIcon.setOrientation(1);
                layoutWithIcon.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                layoutWithIcon.setGravity(17);

                FrameLayout imagePlaceholderWrapper = new FrameLayout(activityMain);
                // Height 0 with weight 1 lets the kit image take all the height left after the
                // fixed-height name strip added below.
                imagePlaceholderWrapper.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));

                ImageView playerIcon = new ImageView(activityMain);
                String matchPos = playerData.optString("matchPosition", "");
                // "G" in matchPosition picks drawable variant 1 and any other position picks
                // variant 2, both drawn in the colours of the team given by teamId.
                int iconResId = matchPos.equals("G") ? 1 : 2;

                Drawable iconDrawable = AppDataStore.loadDensityDrawable(activityMain, teamId, iconResId);
                playerIcon.setImageDrawable(iconDrawable);
                playerIcon.setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 17));
                playerIcon.setAdjustViewBounds(true);
                imagePlaceholderWrapper.addView(playerIcon);

                LinearLayout eventIconsLayout = null;

                try {
                    int lineupPlayerId = playerData.optInt("id");
                    boolean captain = playerData.optBoolean("captain");
                    // Any failure while building the badge row, including a null matchDetails, is
                    // caught just below. The cell then keeps its kit image and name but has no
                    // badges.
                    JSONArray events = this.matchDetails.optJSONArray("events");

                    // A badge row is built when there are events or the player is captain. A
                    // captain still gets a badge even if the match has no events array.
                    if (events != null || captain) {
                        LinearLayout eventLayout = new LinearLayout(activityMain);
                        int scaledPad = (int) AppUiUtils.dpToPx(activityMain, 2);
                        eventLayout.setPadding(scaledPad, scaledPad, scaledPad, 0);
                        eventLayout.setOrientation(0);
                        eventLayout.setGravity(17);

                        int cornerRadius = (int) AppUiUtils.dpToPx(activityMain, 4);
                        GradientDrawable eventBg = new GradientDrawable();
                        eventBg.setColor(activityMain.getColor(AppDataStore.surfaceColorRes));

                        float rx = cornerRadius;
                        // Corner radii go in top-left, top-right, bottom-right, bottom-left order
                        // as x/y pairs. Only the top two corners are rounded, and the badge row
                        // sits at the bottom of the image.
                        eventBg.setCornerRadii(new float[]{rx, rx, rx, rx, 0f, 0f, 0f, 0f});
                        eventLayout.setBackground(eventBg);

                        int goalCount = 0, pkCount = 0, ogCount = 0;
                        boolean hasYellow = false, hasRed = false, hasYr = false;
                        boolean hasSubOn = false, hasSubOff = false;

                        // The events != null check is needed here because the block can be entered
                        // for a captain alone.
                        for (int k = 0; events != null && k < events.length(); k++) {
                            JSONObject currentEvent = events.optJSONObject(k);
                            if (currentEvent.optInt("personId") == lineupPlayerId) {
                                // Type and description are upper-cased first, so the switch below
                                // matches them regardless of case.
                                String type = currentEvent.optString("type").toUpperCase();
                                String desc = currentEvent.optString("description").toUpperCase();

                                // Events for this player are counted by type. "G" and "P" add a
                                // ball, "O" adds an own-goal ball, "MP" and "SP" add a penalty
                                // icon, "B" sets a card flag from its description, and "S" sets
                                // the on or off substitution flag. Other types are ignored.
                                switch (type) {
                                    case "G":
                                    case "P": goalCount++; break;
                                    case "O": ogCount++; break;
                                    case "MP":
                                    case "SP": pkCount++; break;
                                    case "B":
                                        if (desc.equals("Y")) hasYellow = true;
                                        else if (desc.equals("R")) hasRed = true;
                                        else if (desc.equals("YR")) hasYr = true;
                                        break;
                                    case "S":
                                        if (desc.equals("ON")) hasSubOn = true;
                                        else if (desc.equals("OFF")) hasSubOff = true;
                                        break;
                                }
                            }
                        }

                        // Badge order is: substitution on, substitution off, one card, goals, own
                        // goals, penalties, then captain.
                        if (hasSubOn) addEventIcon(eventLayout, R.drawable.ic_sub_in);
                        if (hasSubOff) addEventIcon(eventLayout, R.drawable.ic_sub_out);

                        // Only one card icon is shown. YR takes priority over R, and R over Y, so
                        // a player with both a yellow and a YR event shows just the YR icon.
                        if (hasYr) addEventIcon(eventLayout, R.drawable.ic_card_yr);
                        else if (hasRed) addEventIcon(eventLayout, R.drawable.ic_card_red);
                        else if (hasYellow) addEventIcon(eventLayout, R.drawable.ic_card_yellow);

                        // Each goal gets its own icon, so two goals show two balls. The
                        // placeholder ball drawable is replaced by the layered disc from
                        // createBallIcon: black for goals and the negative colour for own goals.
                        for (int k = 0; k < goalCount; k++) addEventIcon(eventLayout, R.drawable.ball).setImageDrawable(createBallIcon(false));
                        for (int k = 0; k < ogCount; k++) addEventIcon(eventLayout, R.drawable.ball).setImageDrawable(createBallIcon(true));
                        for (int k = 0; k < pkCount; k++) addEventIcon(eventLayout, R.drawable.ic_penalty);

                        if (captain) addEventIcon(eventLayout, R.drawable.action_cap);

                        // A row is only kept if it received at least one icon. A non-captain with
                        // no events of their own gets no badge row, even though events exist for
                        // others.
                        if (eventLayout.getChildCount() > 0) {
                            eventIconsLayout = eventLayout;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (eventIconsLayout != null) {
                    // Gravity 81 is BOTTOM | CENTER_HORIZONTAL, which pins the wrap-content badge
                    // row to the bottom centre of the image area.
                    FrameLayout.LayoutParams eventParams = new FrameLayout.LayoutParams(-2, -2, 81);
                    eventIconsLayout.setLayoutParams(eventParams);
                    imagePlaceholderWrapper.addView(eventIconsLayout);
                }

                layoutWithIcon.addView(imagePlaceholderWrapper);

                TextView playerNameView = new TextView(activityMain);
                playerNameView.setText(playerName);
                playerNameView.setGravity(17);
                playerNameView.setMaxLines(1);

                // The name strip is a quarter of the row height; for example, a 140 px row gives a
                // 35 px strip, and the text is auto-sized to fit that height on one line.
                LinearLayout.LayoutParams nameLayoutParams = new LinearLayout.LayoutParams(-1, (int) ((float) rowHeight * 0.25f));

                playerNameView.setLayoutParams(nameLayoutParams);
                TextViewUtils.applyAutoSize(playerNameView, 1, nameLayoutParams.height);

                playerNameView.setTextColor(activityMain.getColor(AppDataStore.actionColorRes));
                playerNameView.setBackgroundColor(activityMain.getColor(AppDataStore.surfaceColorRes));

                // The rounded surface-coloured background set here is the one the name strip ends
                // up with.
                int cornerRadius = (int) AppUiUtils.dpToPx(activityMain, 4);
                GradientDrawable background = new GradientDrawable();
                background.setColor(activityMain.getColor(AppDataStore.surfaceColorRes));
                background.setCornerRadius(cornerRadius);

                playerNameView.setBackground(background);
                layoutWithIcon.addView(playerNameView);

                cellContainer.addView(layoutWithIcon);
            }

            rowContainer.addView(cellContainer);
        }

        teamColumn.addView(rowContainer);
    }

    /**
     * Draws the ball icon on a filled oval (shape 1): black for a normal goal and the
     * negativeBgColorRes colour for an own goal. The ball is the second layer, so it is drawn
     * over the disc.
     */
    public final LayerDrawable createBallIcon(boolean isOwn) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(1);
        Context context1 = this.activity;
        int color = isOwn ? context1.getColor(AppDataStore.negativeBgColorRes) : -16777216;
        background.setColor(color);
        Drawable ballIcon = context1.getDrawable(R.drawable.ball);

        return new LayerDrawable(new Drawable[]{background, ballIcon});
    }

    /**
     * Wraps a supplier that creates a PlayerClickSpan for this view, player and team each time the
     * CustomSpan asks for one. The callers shown here pass -1 as the team.
     */
    public final CustomSpan createPlayerSpan(int playerId, int teamId) {
        SpanSupplier spanLambda = () -> {
            return new PlayerClickSpan(this, playerId, teamId);
        };

        return new CustomSpan(spanLambda);
    }

    /**
     * True only when matchDetails has a "teamLists" array with at least two entries and the first
     * two are JSON objects. matchDetails itself must be non-null.
     */
    public final boolean hasTeamLists() {
        JSONObject match = this.matchDetails;
        JSONArray teamLists = match.optJSONArray("teamLists");

        if (teamLists == null || teamLists.length() < 2) {
            return false;
        }

        JSONObject team1 = teamLists.optJSONObject(0);
        JSONObject team2 = teamLists.optJSONObject(1);

        if (team1 == null || team2 == null) {
            return false;
        }

        return true;
    }

    /**
     * Fills card l1cv2 with a title and up to four label/value rows: match date, attendance,
     * stadium and match officials. Null data hides the card. Any missing required object, such as
     * "kickoff" or "ground", throws, and the card is then hidden.
     */
    public final void bindMatchInfo(ViewGroup layout, JSONObject data) {
        Context context = this.activity;
        MaterialCardView cardView = layout.findViewById(R.id.l1cv2);
        // Clearing the card first means that binding again replaces its rows instead of adding to
        // them.
        cardView.removeAllViews();

        if (data == null) {
            cardView.setVisibility(View.GONE);
            return;
        }

        try {

            LinearLayout containerLl = new LinearLayout(context);

            containerLl.setOrientation(1);
            containerLl.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

            TextView bodyTv = AppDataStore.createTextView(context);
            bodyTv.setGravity(17);
            bodyTv.setText(R.string.fixtures_match_details_title);

            containerLl.addView(bodyTv);

            for (int i = 0; i < 4; i++) {
                String labelText = "";
                String rawValueText = "";

                if (i == 0) {
                    // "kickoff.millis" is read as epoch milliseconds and formatted with a weekday
                    // by AppUiUtils.formatWeekdayDate.
                    long milliseconds = data.optJSONObject("kickoff").optLong("millis");
                    Date matchDate = new Date(milliseconds);

                    ThemeColors cache = AppUiUtils.formatCache;

                    rawValueText = AppUiUtils.formatWeekdayDate(matchDate);
                    labelText = "Match date";
                } else if (i == 1) {
                    int attendance = data.optInt("attendance");
                    // Attendance 0, or a missing attendance, skips the whole row rather than
                    // showing "0".
                    if (attendance == 0) continue;
                    rawValueText = String.valueOf(attendance);
                    labelText = "Attendance";
                } else if (i == 2) {
                    JSONObject groundObject = data.optJSONObject("ground");
                    // The stadium is shown as "name, city". An empty field still leaves the comma,
                    // for example ", London".
                    rawValueText = groundObject.optString("name") + ", " + groundObject.optString("city");
                    labelText = "Stadium";
                } else if (i == 3) {
                    JSONArray matchofficials = data.optJSONArray("matchOfficials");

                    // A missing or empty officials array skips the officials row.
                    if (matchofficials == null || matchofficials.length() == 0) continue;

                    // Officials are added in a fixed order: referee, assistants, fourth official,
                    // VAR and assistant VAR. Each later line starts with a newline. The second
                    // assistant is only appended when the first was found.
                    for (int k = 0; k < 5; k++) {
                        if (k == 0) {
                            String mainName = findOfficialName(matchofficials, "MAIN");
                            if (!TextUtils.isEmpty(mainName)) {
                                rawValueText += "Referee: " + mainName;
                            }
                        } else if (k == 1) {
                            String assistant1 = findOfficialName(matchofficials, "LINESMAN_1");
                            String assistant2 = findOfficialName(matchofficials, "LINESMAN_2");

                            if (!TextUtils.isEmpty(assistant1)) {
                                rawValueText += "\nAssistants: " + assistant1;

                                if (!TextUtils.isEmpty(assistant2)) {
                                    rawValueText += ", " + assistant2;
                                }
                            }
                        } else if (k == 2) {
                            String fourth = findOfficialName(matchofficials, "FOURTH_OFFICIAL");
                            if (!TextUtils.isEmpty(fourth)) {
                                rawValueText += "\nFourth official: " + fourth;
                            }
                        } else if (k == 3) {
                            String var = findOfficialName(matchofficials, "VAR");
                            if (!TextUtils.isEmpty(var)) {
                                rawValueText += "\nVAR: " + var;
                            }
                        } else if (k == 4) {
                            String assistantVar = findOfficialName(matchofficials, "ASSISTANT_VAR");
                            if (!TextUtils.isEmpty(assistantVar)) {
                                rawValueText += "\nAssistant VAR: " + assistantVar;
                            }
                        }
                    }
                    labelText = "Match officials";
                } else if (i == 4) {
                    rawValueText = "total_pass";
                    labelText = "TV Listing";
                }

                // Each row is a horizontal pair of texts at least rowMinHeight tall, with label
                // and value weighted 2 to 5. A 700 px wide row gives 200 px to the label and 500
                // px to the value.
                LinearLayout rowLl = new LinearLayout(context);
                rowLl.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                rowLl.setMinimumHeight(rowMinHeight);
                rowLl.setGravity(16);
                rowLl.setOrientation(0);
                containerLl.addView(rowLl);

                for (int j = 0; j < 2; j++) {
                    TextView innerTv = new TextView(context);
                    innerTv.setGravity(16);
                    innerTv.setTextColor(context.getColor(AppDataStore.actionColorRes));
                    innerTv.setTextSize(0, smallTextSize);
                    innerTv.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);

                    float weight = 0.0f;

                    if (j == 0) {
                        innerTv.setText(labelText);
                        // Style 1 is BOLD, applied to the label column only.
                        innerTv.setTypeface(innerTv.getTypeface(), 1);
                        weight = 2.0f;
                    } else if (j == 1) {
                        innerTv.setText(rawValueText);
                        weight = 5.0f;
                    }

                    innerTv.setLayoutParams(new LinearLayout.LayoutParams(0, -1, weight));
                    rowLl.addView(innerTv);
                }
            }

            cardView.setVisibility(View.VISIBLE);
            cardView.addView(containerLl);

        } catch (Exception ex) {
            ex.printStackTrace();
            // The exception is kept in the shared store as well as printed, so other code can read
            // the last failure.
            AppDataStore.instance.lastError = ex;
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the lineup area in one of two modes. With both squads loaded it lists the squads by
     * position in card l3cv1 and returns. Otherwise it draws both formations on the pitch layout
     * and then calls bindSubstitutes, which writes into the same l3cv1 card.
     */
    public final void bindLineups(ViewGroup root) {

        // With both squads loaded the squad lists are shown instead of the lineups
        if (this.homeSquad != null && this.awaySquad != null) {
            MaterialCardView cardView = root.findViewById(R.id.l3cv1);
            cardView.removeAllViews();

            try {
                // columns[side][group] collects the styled entries for each side, with groups 0 to
                // 3 for positions and group 4 for officials. All ten lists are created up front so
                // the rendering loop can index any of them safely.
                ArrayList<List<List<StyledTextBuilder>>> columns = new ArrayList<>();

                for (int side = 0; side < 2; side++) {
                    ArrayList<List<StyledTextBuilder>> groups = new ArrayList<>();

                    for (int group = 0; group < 5; group++) {
                        groups.add(new ArrayList<>());
                    }
                    columns.add(groups);
                }

                for (int side = 0; side < 2; side++) {
                    JSONObject squad = (side == 0) ? this.homeSquad : this.awaySquad;
                    JSONArray players = squad.optJSONArray("players");

                    for (int i = 0; i < players.length(); i++) {
                        JSONObject player = players.optJSONObject(i);
                        String playerName = player.optJSONObject("name").optString("display");
                        String position = player.optString("latestPosition");

                        int group;
                        if (position.equalsIgnoreCase("GOALKEEPER")) {
                            group = 0;
                        } else if (position.equalsIgnoreCase("DEFENDER")) {
                            group = 1;
                        } else if (position.equalsIgnoreCase("MIDFIELDER")) {
                            group = 2;
                        } else if (position.equalsIgnoreCase("FORWARD")) {
                            group = 3;
                        } else {
                            // A "latestPosition" outside the four named positions, or a missing
                            // one, falls into the goalkeeper group.
                            group = 0;
                        }

                        columns.get(side).get(group).add(new StyledTextBuilder(playerName));
                    }

                    // Officials are sorted by "role" before they are listed. Each is shown as the
                    // name plus a smaller accent-coloured role line underneath.
                    JSONArray officials = sortByField("role", "MA", squad.optJSONArray("officials"));

                    for (int i = 0; i < officials.length(); i++) {
                        JSONObject official = officials.optJSONObject(i);
                        String officialName = official.optJSONObject("name").optString("display");
                        String role = official.optString("role");

                        StyledTextBuilder officialText = new StyledTextBuilder(officialName);
                        officialText.appendStyled("\n" + role,
                                SpanFactory.foregroundColor(activity.getColor(AppDataStore.accentColor)),
                                SpanFactory.relativeSize(0.9f));

                        columns.get(side).get(4).add(officialText);
                    }
                }

                LinearLayout contentLayout = new LinearLayout(activity);
                contentLayout.setOrientation(1);
                contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

                for (int group = 0; group < 5; group++) {
                    String title = "";

                    if (group == 0) {
                        title = "Goalkeeper";
                    } else if (group == 1) {
                        title = "Defender";
                    } else if (group == 2) {
                        title = "Midfielder";
                    } else if (group == 3) {
                        title = "Forward";
                    } else if (group == 4) {
                        title = "Official";
                    }

                    // The group title becomes plural when either side has more than one entry. For
                    // example, one home goalkeeper and three away goalkeepers gives "Goalkeepers".
                    if (columns.get(0).get(group).size() > 1 || columns.get(1).get(group).size() > 1) {
                        title += "s";
                    }

                    TextView titleTv = AppDataStore.createTextView(activity);
                    titleTv.setGravity(17);
                    titleTv.setText(title);
                    contentLayout.addView(titleTv);

                    LinearLayout columnLayout = new LinearLayout(activity);
                    columnLayout.setOrientation(0);
                    columnLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

                    for (int side = 0; side < 2; side++) {
                        LinearLayout sideLayout = new LinearLayout(activity);
                        sideLayout.setOrientation(1);
                        sideLayout.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                        List<StyledTextBuilder> entries = columns.get(side).get(group);

                        for (int j = 0; j < entries.size(); j++) {
                            TextView textView = new TextView(activity);
                            textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                            textView.setTextSize(0, smallTextSize);
                            textView.setMinimumHeight(rowMinHeight);
                            textView.setTextColor(activity.getColor(AppDataStore.actionColorRes));

                            // Padding sits only on the inner edge: the home column pads on the
                            // right and the away column on the left, with gravity LEFT (3) and
                            // RIGHT (5) respectively. This leaves a gap down the middle.
                            int sPad = side == 0 ? 0 : AppDataStore.padding;
                            int pad = side == 1 ? 0 : AppDataStore.padding;

                            textView.setPadding(sPad, AppDataStore.padding / 2, pad,
                                    AppDataStore.padding / 2);
                            int iGrav = side == 0 ? 3 : 5;

                            textView.setGravity(iGrav | 16);
                            // LinkMovementMethod lets clickable spans inside the entries receive
                            // taps.
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            textView.setText(entries.get(j));
                            sideLayout.addView(textView);
                        }
                        columnLayout.addView(sideLayout);
                    }

                    contentLayout.addView(columnLayout);

                    // Dividers go between groups but not after the last one. Each has twice the
                    // padding above it and single padding below.
                    if (group < 4) {
                        MaterialDivider divider = new MaterialDivider(activity);
                        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, -2);
                        dividerParams.topMargin = AppDataStore.padding << 1;
                        dividerParams.bottomMargin = AppDataStore.padding;
                        divider.setLayoutParams(dividerParams);
                        contentLayout.addView(divider);
                    }
                }

                cardView.setVisibility(View.VISIBLE);
                cardView.addView(contentLayout);

            } catch (Exception ex) {
                ex.printStackTrace();
                AppDataStore.instance.lastError = ex;
                cardView.setVisibility(View.GONE);
            }
            // Returning here means squad mode never touches lineupsLayout or the substitutes list.
            return;
        }

        JSONObject data = this.matchDetails;
        LinearLayout layout = root.findViewById(R.id.lineupsLayout);

        try {

            layout.setVisibility(View.VISIBLE);
            AppDataStore.instance.setLayoutBackground(activity, layout);
            // The pitch takes 0.7 of the screen height scaled by the font-size setting. A 2000 px
            // screen at scale 1.0 gives 1400 px, and each team's half gets 700 px.
            int usableHeight = (int) (AppDataStore.instance.screenHeight * 0.7f
                            * AppDataStore.instance.getFontSize());

            ViewGroup.LayoutParams p = layout.getLayoutParams();
            // The height is written into the existing layout params before the columns are built.
            // addTeamColumn relies on each column's own params height, which is set to halfHeight
            // below.
            p.height = usableHeight;

            JSONArray teamLists = data.optJSONArray("teamLists");
            JSONObject homeTeam = null, awayTeam = null;
            int teamCount = teamLists.length();
            for (int i = 0; i < teamCount; i++) {
                JSONObject lineup = teamLists.optJSONObject(i);
                int teamId = lineup.optInt("teamId");
                // Team lists are matched to sides by comparing "teamId" with homeTeamId and
                // awayTeamId. A list matching neither is ignored, and if a side stays null the
                // formation lookup below throws and the pitch is hidden.
                if (teamId == homeTeamId) {
                    homeTeam = lineup;
                } else if (teamId == awayTeamId) {
                    awayTeam = lineup;
                }
            }

            JSONObject homeFormation = homeTeam.optJSONObject("formation");
            JSONObject awayFormation = awayTeam.optJSONObject("formation");
            String homeFormationLabel = homeFormation.optString("label", "N/A");
            String awayFormationLabel = awayFormation.optString("label", "N/A");
            // Row counts come from the formation label: "4-3-3" splits into 3 lines plus one
            // goalkeeper row, giving 4 rows. A missing label counts as 4 rows.
            int homeRows = homeFormationLabel.equals("N/A") ? 4 : homeFormationLabel.split("-").length + 1;
            int awayRows = awayFormationLabel.equals("N/A") ? 4 : awayFormationLabel.split("-").length + 1;
            // Both halves use the taller formation's row count, so the rows are the same height on
            // both sides. With 4-2-3-1 (5 rows) against 4-4-2 (4 rows) and a 700 px half, every
            // row is 140 px.
            int maxRows = Math.max(homeRows, awayRows);

            int halfHeight = usableHeight / 2;
            int rowHeight = halfHeight / maxRows;

            LinearLayout homeColumn = new LinearLayout(activity);
            homeColumn.setOrientation(1);
            LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
                    -1, halfHeight);
            homeColumn.setLayoutParams(columnParams);

            LinearLayout awayColumn = new LinearLayout(activity);
            awayColumn.setOrientation(1);
            awayColumn.setLayoutParams(new LinearLayout.LayoutParams(-1, halfHeight));

            addTeamColumn(homeColumn, homeFormation, homeTeam, rowHeight, false);
            // The away column is built with reverse set, so its formation rows are stacked in the
            // opposite order to the home column and the two sides mirror each other.
            addTeamColumn(awayColumn, awayFormation, awayTeam, rowHeight, true);

            // The old children are removed only after both new columns are built, so a failure
            // above leaves the previous pitch in place (though hidden by the catch).
            layout.removeAllViews();
            layout.addView(homeColumn);
            layout.addView(awayColumn);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppDataStore.instance.lastError = ex;
            layout.setVisibility(GONE);
        }

        // Runs after the try block, so substitutes are still attempted when the pitch itself
        // failed to build.
        this.bindSubstitutes(root, this.matchDetails);
    }

    /**
     * Fills four stat cards in turn: match statistics (l2cv1), head-to-head totals (l2cv2) and
     * recent meetings (l2cv3), then the form guide and season comparison through the two calls at
     * the end. Each card has its own try block, so one failing does not stop the next.
     */
    public final void bindStatsSections(ViewGroup root) {

        JSONObject jsonObject1 = this.matchStats;
        MaterialCardView second = root.findViewById(R.id.l2cv1);
        second.removeAllViews();
        boolean hasStats = false;
        Context context = activity;
        int iTxtSzeSmall = smallTextSize;
        int iTxtHeightSmall = rowMinHeight;

        if (jsonObject1 != null && jsonObject1.length() != 0) {

            try {
                // Stats are keyed by the team id as a string; for example, team 14 is read from
                // matchStats["14"]["M"]. A side missing from matchStats throws, and the card is
                // hidden.
                JSONArray homeStats = jsonObject1.optJSONObject(
                        homeTeamId.toString()).optJSONArray("M");
                JSONArray awayStats = jsonObject1.optJSONObject(
                        awayTeamId.toString()).optJSONArray("M");

                LinearLayout layout1 = new LinearLayout(context);

                layout1.setOrientation(1);
                layout1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

                TextView textView1 = AppDataStore.createTextView(context);
                textView1.setGravity(17);
                textView1.setText(context.getString(R.string.tools_label_statistics));
                layout1.addView(textView1);

                // Twelve stats are shown in a fixed order. The four marked "reverse" (offsides,
                // yellow cards, red cards and fouls conceded) are better when lower.
                for (int j = 0; j < 12; j++) {
                    double homeValue;
                    double awayValue;
                    String statName = null, statLabel = null, statOrder = null;

                    if (j == 0) {
                        statName = "possession_percentage";
                        statLabel = "Possession %";
                    } else if (j == 1) {
                        statName = "ontarget_scoring_att";
                        statLabel = "Shots on target";
                    } else if (j == 2) {
                        statName = "total_scoring_att";
                        statLabel = "Shots";
                    } else if (j == 3) {
                        statName = "touches";
                        statLabel = "Touches";
                    } else if (j == 4) {
                        statName = "total_pass";
                        statLabel = "Passes";
                    } else if (j == 5) {
                        statName = "total_tackle";
                        statLabel = "Tackles";
                    } else if (j == 6) {
                        statName = "total_clearance";
                        statLabel = "Clearances";
                    } else if (j == 7) {
                        statName = "won_corners";
                        statLabel = "Corners";
                    } else if (j == 8) {
                        statName = "total_offside";
                        statLabel = "Offsides";
                        statOrder = "reverse";
                    } else if (j == 9) {
                        statName = "total_yel_card";
                        statLabel = "Yellow cards";
                        statOrder = "reverse";
                    } else if (j == 10) {
                        statName = "total_red_card";
                        statLabel = "Red cards";
                        statOrder = "reverse";
                    } else if (j == 11) {
                        statName = "fk_foul_lost";
                        statLabel = "Fouls conceded";
                        statOrder = "reverse";
                    }

                    homeValue = getStatValue(homeStats, statName);
                    awayValue = getStatValue(awayStats, statName);

                    // A stat row is added only when at least one side has a non-zero value. If no
                    // row qualifies, hasStats stays false and the card is hidden.
                    if (homeValue != 0.0d || awayValue != 0.0d) {

                        LinearLayout layout2 = new LinearLayout(context);

                        layout2.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                        layout2.setMinimumHeight(iTxtHeightSmall);
                        layout2.setGravity(16);
                        layout2.setOrientation(0);

                        layout1.addView(layout2);

                        for (int k = 0; k < 3; k++) {
                            TextView textView2 = new TextView(context);
                            float f1 = 0.0f;

                            textView2.setGravity(17);
                            textView2.setTextColor(context.getColor(AppDataStore.actionColorRes));
                            textView2.setTextSize(0, iTxtSzeSmall);
                            textView2.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);

                            if (k == 0) {
                                f1 = 1.0f;
                                // "#.#" with UK symbols always uses a dot and drops a trailing
                                // zero: 48.7 shows as "48.7" and 5.0 as "5", whatever the device
                                // locale.
                                DecimalFormat decimalFormat1 = new DecimalFormat("#.#",
                                        DecimalFormatSymbols.getInstance(Locale.UK));
                                String statValAsText = decimalFormat1.format(homeValue);
                                textView2.setText(statValAsText);
                                // The better value is bolded and shown as a badge: higher for
                                // normal stats, lower for reverse stats. For example, possession
                                // 60 against 40 badges the home 60, while offsides 1 against 3
                                // badges the home 1. Equal values badge neither side.
                                boolean condition1 = (statOrder == null) && (homeValue > awayValue);
                                boolean condition2 = "reverse".equals(statOrder) &&  (homeValue < awayValue);

                                if (condition1 || condition2) {
                                    textView2.setTypeface(textView2.getTypeface(), 1);
                                    CardTextBuilder cardTextBuilder = AppDataStore.styleTextAsBadge(textView2);
                                    cardTextBuilder.style = 2;

                                    cardTextBuilder.append(statValAsText, context.getColor(AppDataStore.secondaryContainerColorRes), context.getColor(AppDataStore.actionColorRes));

                                    textView2.setText(cardTextBuilder.build());
                                }
                            } else if (k == 1) {
                                f1 = 3.0f;
                                textView2.setText(statLabel);
                            } else if (k == 2) {
                                f1 = 1.0f;
                                DecimalFormat decimalFormat2 = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.UK));
                                String statValAsText = decimalFormat2.format(awayValue);
                                textView2.setText(statValAsText);

                                boolean notice1 = (statOrder == null) && (awayValue > homeValue);
                                boolean notice2 = "reverse".equals(statOrder) && (awayValue < homeValue);

                                if (notice1 || notice2) {
                                    textView2.setTypeface(textView2.getTypeface(), 1);
                                    CardTextBuilder notice3 = AppDataStore.styleTextAsBadge(textView2);

                                    notice3.style = 2;

                                    notice3.append(statValAsText, context.getColor(AppDataStore.secondaryContainerColorRes), context.getColor(AppDataStore.actionColorRes));

                                    textView2.setText(notice3.build());
                                }
                            }

                            // Cells are weighted 1:3:1, so the label gets three fifths of the row
                            // width.
                            layout2.addView(textView2, new LinearLayout.LayoutParams(0, -1, f1));
                        }

                        hasStats = true;
                    }
                }

                if (hasStats) {

                    second.setVisibility(View.VISIBLE);
                    second.addView(layout1);
                } else {
                    second.setVisibility(8);
                }

            } catch (Exception e1) {
                e1.printStackTrace();
                AppDataStore.instance.lastError = e1;
                second.setVisibility(8);
            }

        } else {
            second.setVisibility(8);
        }

        JSONObject jsonObject2 = this.headToHead;
        MaterialCardView third = root.findViewById(R.id.l2cv2);
        third.removeAllViews();

        if (jsonObject2 != null && jsonObject2.length() != 0) {
            try {
                // Each "teamResults" entry is matched to a side by "team.id". Both sides must be
                // found, because the rows below read "wins" from each without a null check.
                JSONArray teamResults = jsonObject2.optJSONArray("teamResults");
                JSONObject homeTeam = null, awayTeam = null;
                int teamCount = teamResults.length();
                for (int i = 0; i < teamCount; i++) {
                    JSONObject loopItem = teamResults.optJSONObject(i);
                    int id = loopItem.optJSONObject("team").optInt("id");
                    if (id == homeTeamId) {
                        homeTeam = loopItem;
                    } else if (id == awayTeamId) {
                        awayTeam = loopItem;
                    }
                }

                FitWidthTableLayout tableLayout = new FitWidthTableLayout(context);

                tableLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

                TextView textView3 = AppDataStore.createTextView(context);

                textView3.setGravity(17);
                textView3.setText(context.getString(R.string.fixtures_tab_head_to_head));
                tableLayout.addView(textView3);

                // Five table rows: a header (Wins / Played / Wins), the win counts around the
                // number of matches played, a single-cell draws line, home wins, and away wins.
                for (int j = 0; j < 5; j++) {
                    TableRow tableRow = new TableRow(context);
                    tableRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    tableRow.setMinimumHeight(iTxtHeightSmall);
                    tableRow.setGravity(16);

                    for (int k = 0; k < 3; k++) {
                        CharSequence data = "";
                        // parent is the home entry for the first column and the away entry
                        // otherwise. The middle column never reads it except where a label or the
                        // head-to-head totals are used instead.
                        JSONObject parent = k == 0 ? homeTeam : awayTeam;

                        TextView textView4 = new TextView(context);
                        tableRow.addView(textView4);

                        TableRow.LayoutParams param = new TableRow.LayoutParams(
                                0, -2, k == 1 ? (float)3 : 1.0f);
                        textView4.setLayoutParams(param);

                        textView4.setGravity(17);
                        textView4.setTextColor(context.getColor(AppDataStore.actionColorRes));
                        textView4.setTextSize(0, iTxtSzeSmall);
                        textView4.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
                        textView4.setGravity(17);

                        if (j == 0) {
                            data = k == 0 || k == 2 ?
                                    context.getString(R.string.standings_tooltip_wins) : context.getString(R.string.fixtures_label_played);
                        } else if (j == 1) {
                            // For each count, only a strictly higher value gets the bold badge, so
                            // tied counts are shown plain on both sides.
                            if (k == 0 && homeTeam.optInt("wins") > awayTeam.optInt("wins")) {
                                textView4.setTypeface(textView4.getTypeface(), 1);
                                CardTextBuilder cardTextBuilder = AppDataStore.styleTextAsBadge(textView4);

                                cardTextBuilder.style = 2;
                                cardTextBuilder.append(
                                        parent.optString("wins"), context.getColor(AppDataStore.secondaryContainerColorRes), context.getColor(AppDataStore.actionColorRes));
                                data = cardTextBuilder.build();
                            } else if (k == 2 && awayTeam.optInt("wins") > homeTeam.optInt("wins")) {
                                textView4.setTypeface(textView4.getTypeface(), 1);
                                CardTextBuilder cardTextBuilder = AppDataStore.styleTextAsBadge(textView4);

                                cardTextBuilder.style = 2;
                                cardTextBuilder.append(
                                        parent.optString("wins"), context.getColor(AppDataStore.secondaryContainerColorRes), context.getColor(AppDataStore.actionColorRes));
                                data = cardTextBuilder.build();
                            } else if (k == 1) {
                                StyledTextBuilder played = new StyledTextBuilder();
                                // The middle cell shows matchesPlayed in bold, taken from the
                                // head-to-head object itself rather than from either team.
                                played.appendStyled(headToHead.optString("matchesPlayed"), SpanFactory.bold());
                                data = played;
                            } else {
                                data = parent.optString("wins");
                            }
                        } else if (j == 2) {
                            StyledTextBuilder drawn = new StyledTextBuilder(context.getString(R.string.fixtures_label_drawn));
                            drawn.appendStyled(headToHead.optString("draws"), SpanFactory.bold());
                            textView4.setText(drawn);
                            // the draws row holds a single cell
                            break;
                        } else if (j == 3) {
                            if (k == 0 && homeTeam.optInt("homeWins") > awayTeam.optInt("homeWins")) {
                                textView4.setTypeface(textView4.getTypeface(), 1);
                                CardTextBuilder cardTextBuilder = AppDataStore.styleTextAsBadge(textView4);

                                cardTextBuilder.style = 2;
                                cardTextBuilder.append(
                                        parent.optString("homeWins"), context.getColor(AppDataStore.secondaryContainerColorRes), context.getColor(AppDataStore.actionColorRes));
                                data = cardTextBuilder.build();
                            } else if (k == 2 && awayTeam.optInt("homeWins") > homeTeam.optInt("homeWins")) {
                                textView4.setTypeface(textView4.getTypeface(), 1);
                                CardTextBuilder cardTextBuilder = AppDataStore.styleTextAsBadge(textView4);

                                cardTextBuilder.style = 2;
                                cardTextBuilder.append(
                                        parent.optString("homeWins"), context.getColor(AppDataStore.secondaryContainerColorRes), context.getColor(AppDataStore.actionColorRes));
                                data = cardTextBuilder.build();
                            } else {
                                data = k == 1 ?
                                        context.getString(R.string.fixtures_label_home_wins) : parent.optString("homeWins");
                            }
                        } else if (j == 4) {
                            if (k == 0 && homeTeam.optInt("awayWins") > awayTeam.optInt("awayWins")) {
                                textView4.setTypeface(textView4.getTypeface(), 1);
                                CardTextBuilder cardTextBuilder = AppDataStore.styleTextAsBadge(textView4);

                                cardTextBuilder.style = 2;
                                cardTextBuilder.append(
                                        parent.optString("awayWins"), context.getColor(AppDataStore.secondaryContainerColorRes), context.getColor(AppDataStore.actionColorRes));

                                data = cardTextBuilder.build();
                            } else if (k == 2 && awayTeam.optInt("awayWins") > homeTeam.optInt("awayWins")) {
                                textView4.setTypeface(textView4.getTypeface(), 1);
                                CardTextBuilder cardTextBuilder = AppDataStore.styleTextAsBadge(textView4);

                                cardTextBuilder.style = 2;
                                cardTextBuilder.append(
                                        parent.optString("awayWins"), context.getColor(AppDataStore.secondaryContainerColorRes), context.getColor(AppDataStore.actionColorRes));

                                data = cardTextBuilder.build();
                            } else {
                                data = k == 1 ?
                                        context.getString(R.string.fixtures_label_away_wins) : parent.optString("awayWins");
                            }
                        }

                        textView4.setText(data);
                    }

                    tableLayout.addView(tableRow);
                }

                third.setVisibility(View.VISIBLE);
                third.addView(tableLayout);

            } catch (Exception e1) {
                e1.printStackTrace();
                AppDataStore.instance.lastError = e1;
                third.setVisibility(View.GONE);
            }

        } else {
            third.setVisibility(View.GONE);
        }

        JSONObject jsonObject3 = this.headToHead;
        MaterialCardView materialCardView = root.findViewById(R.id.l2cv3);
        materialCardView.removeAllViews();

        // The recent-meetings card is shown only when "fixtures.content" exists and is non-empty;
        // otherwise it is hidden.
        if (jsonObject3 != null && jsonObject3.optJSONObject("fixtures") != null
                && jsonObject3.optJSONObject("fixtures").optJSONArray("content") != null
                && jsonObject3.optJSONObject("fixtures").optJSONArray("content").length() != 0) {
            try {
                JSONArray content = jsonObject3.optJSONObject("fixtures")
                        .optJSONArray("content");
                LinearLayout linearLayout = new LinearLayout(context);

                linearLayout.setOrientation(1);
                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

                TextView textView = AppDataStore.createTextView(context);

                textView.setGravity(17);
                textView.setText(context.getString(R.string.fixtures_label_recent_meetings));
                linearLayout.addView(textView);

                LayoutInflater from = LayoutInflater.from(context);
                int contentLength = content.length();

                for (int i = 0; i < contentLength; i++) {

                    JSONObject match = content.optJSONObject(i);

                    JSONArray teams = match.optJSONArray("teams");
                    JSONObject homeTeamResult = teams.optJSONObject(0);
                    JSONObject awayTeamResult = teams.optJSONObject(1);
                    JSONObject homeTeamInfo = homeTeamResult.optJSONObject("team");
                    JSONObject awayTeamInfo = awayTeamResult.optJSONObject("team");

                    // Each meeting inflates a fixtures_item row without attaching it, then adds it
                    // explicitly so it becomes a child of linearLayout.
                    LinearLayout linearLayout1 = (LinearLayout) from.inflate(R.layout.fixtures_item, linearLayout, false);
                    linearLayout.addView(linearLayout1);
                    MaterialDivider divider = linearLayout1.findViewById(R.id.divider);
                    divider.setDividerColor(AppUiUtils.getDividerColor(context));
                    View view = linearLayout1.findViewById(R.id.scoreLayout);

                    int iTextViewHeight = view.getMinimumHeight();
                    int iIconSz = AppDataStore.iconSize;

                    // The score row is raised to at least the icon size, so crests scaled to 0.9
                    // of that size fit inside it.
                    if (iTextViewHeight < iIconSz) {
                        view.setMinimumHeight(iIconSz);
                    }

                    TextView textView2 = linearLayout1.findViewById(R.id.textView1);
                    textView2.setTextSize(0, AppDataStore.baseTextSize * 0.9f);
                    TextView textView3 = linearLayout1.findViewById(R.id.textView2);
                    textView3.setTextSize(0, AppDataStore.baseTextSize * 1.2f);
                    textView3.setTypeface(textView3.getTypeface(), 1);
                    AppUiUtils.applyOutlineBackground(textView3, true);

                    TextView textView4 = linearLayout1.findViewById(R.id.textView3);
                    textView4.setTextSize(0, AppDataStore.baseTextSize * 0.9f);

                    // A side whose team id equals homeTeamId uses team1Id's crest; any other id
                    // uses team2Id's. This maps each meeting back onto this fixture's two teams
                    // whichever of them was at home.
                    int teamIdx = homeTeamInfo.optInt("id") == homeTeamId ? team1Id : team2Id;
                    Drawable loadedDrawable = AppDataStore.loadDensityDrawable(getContext(), teamIdx, 2);
                    int maxSize = (int) ((float) AppDataStore.iconSize * 0.9f);

                    // The crest is scaled to 0.9 of the icon size in height while keeping its
                    // aspect ratio. With a 60 px icon size, maxSize is 54, and a 100×120 crest
                    // becomes 100×54/120 = 45 px wide in integer arithmetic. The away crest reuses
                    // the same width.
                    int scaledWidth = loadedDrawable.getIntrinsicWidth() * maxSize / loadedDrawable.getIntrinsicHeight();
                    loadedDrawable.setBounds(0, 0, scaledWidth, maxSize);
                    textView2.setCompoundDrawables(null, null, loadedDrawable, null);
                    textView2.setCompoundDrawablePadding(AppDataStore.padding);
                    int idx2 = awayTeamInfo.optInt("id") == homeTeamId ? team1Id : team2Id;

                    Drawable loadedDrawable1 = AppDataStore.loadDensityDrawable(getContext(), idx2, 2);

                    loadedDrawable1.setBounds(0, 0, scaledWidth, maxSize);
                    textView4.setCompoundDrawables(loadedDrawable1, null, null, null);
                    textView4.setCompoundDrawablePadding(AppDataStore.padding);

                    textView2.setText(homeTeamInfo.optString("shortName"));
                    textView3.setText(homeTeamResult.optString("score") + " - " + awayTeamResult.optString("score"));
                    textView4.setText(awayTeamInfo.optString("shortName"));

                    TextView textView5 = new TextView(context);

                    textView5.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    textView5.setTextSize(0, iTxtSzeSmall);
                    textView5.setMinimumHeight(iTxtHeightSmall);
                    textView5.setTextColor(context.getColor(AppDataStore.actionColorRes));
                    textView5.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
                    textView5.setGravity(17);

                    Date date1 = new Date(match.optJSONObject("kickoff").optLong("millis"));
                    // The date uses the device locale, for example a weekday abbreviation, a
                    // two-digit day, a month abbreviation and the year. It is followed by the
                    // ground at 0.8 size on a second line.
                    DateFormat dateFormat = new SimpleDateFormat("E dd MMM yyyy", Locale.getDefault());
                    StyledTextBuilder styledText = new StyledTextBuilder(dateFormat.format(date1));

                    JSONObject ground = match.optJSONObject("ground");

                    String detail = new StringBuilder().append("\n").append(ground.optString("name")).append(", ").append(
                            ground.optString("city")).toString();
                    styledText.appendStyled(detail, SpanFactory.relativeSize(0.8f));

                    textView5.setText(styledText);
                    // Index 1 places the date and venue text directly after the item's first child
                    // instead of at the end.
                    linearLayout1.addView(textView5, 1);
                }

                materialCardView.setVisibility(View.VISIBLE);
                materialCardView.addView(linearLayout);

            } catch (Exception e1) {
                e1.printStackTrace();
                AppDataStore.instance.lastError = e1;
                materialCardView.setVisibility(View.GONE);
            }

        } else {
            materialCardView.setVisibility(View.GONE);
        }

        this.bindFormGuide(root, this.homeFormGuide, this.awayFormGuide);
        this.bindSeasonComparison(root, this.playerSeasonStats, this.opponentSeasonStats, this.leagueTable);
    }

    /**
     * Fills card l2cv4 with five rows of recent results, home team on the left and away team on
     * the right. Each cell shows the opponent, its crest and a coloured score badge. Both guides
     * are needed, and each must hold at least five matches or the card is hidden.
     */
    public final void bindFormGuide(ViewGroup root,
                                    JSONObject homeForm,
                                    JSONObject awayForm) {

        Context context = activity;
        MaterialCardView cardView = root.findViewById(R.id.l2cv4);
        cardView.removeAllViews();
        boolean formExists = homeForm != null && awayForm != null;

        if (!formExists) {
            cardView.setVisibility(View.GONE);
            return;
        }

        try {
            LinearLayout layout1 = new LinearLayout(context);
            layout1.setOrientation(1);
            layout1.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

            TextView textView = AppDataStore.createTextView(context);
            textView.setGravity(17);
            textView.setText(context.getString(R.string.fixtures_label_form_guide));
            layout1.addView(textView);

            JSONArray homeMatches = homeForm.optJSONArray("content");
            JSONArray awayMatches = awayForm.optJSONArray("content");

            // 12 dp of padding is applied only on each half's outer edge: the left half gets it on
            // the right side, and the right half gets it on the left side.
            int extraPadding = (int) AppUiUtils.dpToPx(context, 12);

            for (int i = 0; i < 5; i++) {
                LinearLayout rowLl = new LinearLayout(context);
                rowLl.setOrientation(0);
                rowLl.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

                for (int k = 0; k < 2; k++) {
                    LinearLayout innerLl = new LinearLayout(context);
                    innerLl.setOrientation(0);
                    innerLl.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    int iCellHeight = rowMinHeight;
                    innerLl.setMinimumHeight(iCellHeight);

                    int sPad = k == 0 ? 0 : extraPadding;
                    int pad = k == 1 ? 0 : extraPadding;

                    innerLl.setPadding(sPad, AppDataStore.padding, pad, 0);
                    innerLl.setGravity(16);

                    JSONArray formArray = (k == 0) ? homeMatches : awayMatches;
                    JSONObject singleMatch = formArray.optJSONObject(i);
                    JSONArray teamsArray = singleMatch.optJSONArray("teams");

                    JSONObject homeGuide = teamsArray.optJSONObject(0);
                    JSONObject awayGuide = teamsArray.optJSONObject(1);

                    JSONObject homeTeamJson = homeGuide.optJSONObject("team");
                    JSONObject awayTeamJson = awayGuide.optJSONObject("team");

                    Integer targetId = (k == 0) ? homeTeamId : awayTeamId;
                    // highlightSide is true when the team this column belongs to was the home side
                    // in that past match. The opponent is then the other team in the pair.
                    boolean highlightSide = homeTeamJson.optInt("id") == targetId;

                    JSONObject matchedTeamObject = highlightSide ? awayTeamJson : homeTeamJson;
                    JSONObject clubDetails = matchedTeamObject.optJSONObject("club");
                    String teamShortName = clubDetails.optString("abbr");

                    String resultFlag = singleMatch.optString("outcome");

                    int bgColorRes;
                    // A draw uses the neutral colour. Otherwise, "A" with the team at home or "H"
                    // with it away selects the negativeBgColorRes colour, and any other outcome
                    // selects the positiveBgColorRes colour.
                    if (resultFlag.equalsIgnoreCase("D")) {
                        bgColorRes = R.color.neutralTextColor;
                    } else {
                        boolean isLoss = highlightSide ? resultFlag.equalsIgnoreCase("A") : resultFlag.equalsIgnoreCase("H");
                        bgColorRes = (isLoss) ? AppDataStore.negativeBgColorRes : AppDataStore.positiveBgColorRes;
                    }

                    // The opponent's crest is found from its club abbreviation and drawn at the
                    // full cell height with its width scaled to keep the aspect ratio.
                    int shortNameIndex = AppDataStore.findTeamIndexByShortName(teamShortName);

                    Drawable loadedDrawable = AppDataStore.loadDensityDrawable(context, shortNameIndex, 2);
                    loadedDrawable.setBounds(0, 0, loadedDrawable.getIntrinsicWidth() * iCellHeight / loadedDrawable.getIntrinsicHeight(), iCellHeight);

                    DrawableSpan clubCrest = new DrawableSpan(loadedDrawable, (byte) 0);

                    CustomSpan customSpan = new CustomSpan(clubCrest);

                    // The "#" pattern prints the integer scores without grouping or decimals,
                    // using UK symbols.
                    NumberFormat formatterNum = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.UK));
                    String strHomeScore = formatterNum.format(homeGuide.optInt("score"));
                    String strAwayScore = formatterNum.format(awayGuide.optInt("score"));

                    StyledTextBuilder scoreText = new StyledTextBuilder();

                    // The column's own team's score is bolded, whichever side of the dash it falls
                    // on.
                    if (highlightSide) {
                        scoreText.appendStyled(strHomeScore, SpanFactory.bold());
                        scoreText.appendText(" - ");
                        scoreText.appendText(strAwayScore);
                    } else {
                        scoreText.appendText(strHomeScore);
                        scoreText.appendText(" - ");
                        scoreText.appendStyled(strAwayScore, SpanFactory.bold());
                    }

                    TextView resultscoreTxt = createStatText();
                    CardTextBuilder cardTextBuilder = AppDataStore.styleTextAsBadge(resultscoreTxt);

                    cardTextBuilder.style = 0;
                    // Badge style 0 with the outcome colour as background: neutral for a draw, and
                    // the positive or negative colour as chosen above.
                    cardTextBuilder.append(scoreText, context.getColor(bgColorRes), -1);
                    resultscoreTxt.setText(cardTextBuilder.build());

                    // The minimum width is measured with a bold paint and is the larger of "0 - 0"
                    // and the actual score. Single-digit results therefore line up at the same
                    // width, and wider ones such as "10 - 2" take their own width.
                    TextPaint mTestPaint = new TextPaint(resultscoreTxt.getPaint());
                    StyleSpan bold = new StyleSpan(1);
                    bold.updateMeasureState(mTestPaint);

                    float scoreW0 = mTestPaint.measureText("0 - 0");
                    float scoreW1 = mTestPaint.measureText(scoreText.toString());

                    resultscoreTxt.setMinWidth((int) Math.ceil(Math.max(scoreW0, scoreW1)) + resultscoreTxt.getPaddingLeft() + resultscoreTxt.getPaddingRight());
                    TextView resultTv = createStatText();

                    resultTv.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
                    StyledTextBuilder resultText = new StyledTextBuilder();
                    // The single "X" character carries the crest span, so the crest is drawn
                    // inline in this text view.
                    resultText.appendStyled("X", customSpan);
                    resultTv.setText(resultText);

                    TextView teamTv = createStatText();
                    teamTv.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                    teamTv.setGravity(k == 0 ? 5 : 3);

                    String detail = teamShortName + (highlightSide ? " (H)" : " (A)");
                    teamTv.setText(detail);

                    // The home half runs name, crest, score toward the centre, and the away half
                    // runs score, crest, name, so both score badges sit next to the middle.
                    if (k == 0) {
                        innerLl.addView(teamTv);
                        innerLl.addView(resultTv);
                        innerLl.addView(resultscoreTxt);
                    } else {
                        innerLl.addView(resultscoreTxt);
                        innerLl.addView(resultTv);
                        innerLl.addView(teamTv);
                    }

                    rowLl.addView(innerLl);
                }
                layout1.addView(rowLl);
            }

            cardView.setVisibility(View.VISIBLE);
            cardView.addView(layout1);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppDataStore.instance.lastError = ex;
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Lists each team's substitutes in card l3cv1. Each entry is the resolved name (clickable when
     * an app player id exists), a captain mark, event icons, and a smaller position line. The
     * entries are kept in slot 4 of each side's lists, and only that slot is rendered.
     */
    public final void bindSubstitutes(ViewGroup root, JSONObject data) {

        MaterialCardView cardView = root.findViewById(R.id.l3cv1);
        cardView.removeAllViews();
        JSONArray teamListsArray = null;
        JSONObject homeTeamObject = null;
        JSONObject awayTeamObject = null;

        try {
            ArrayList<List<List<StyledTextBuilder>>> rows = new ArrayList<>();

            for (int h = 0; h < 2; h++) {
                ArrayList<List<StyledTextBuilder>> column = new ArrayList<>();

                for (int p = 0; p < 5; p++) {
                    column.add(new ArrayList<>());
                }
                rows.add(column);
            }

            // Team lists are matched to home and away by "teamId", as in bindLineups. A side left
            // null throws when its substitutes are read, and the card is hidden.
            teamListsArray = data.optJSONArray("teamLists");
            int teamCount = teamListsArray.length();
            for (int i = 0; i < teamCount; i++) {
                JSONObject currentLineup = teamListsArray.optJSONObject(i);
                int currentTeamId = currentLineup.optInt("teamId");

                if (currentTeamId == homeTeamId) {
                    homeTeamObject = currentLineup;
                } else if (currentTeamId == awayTeamId) {
                    awayTeamObject = currentLineup;
                }
            }

            for (int i = 0; i < 2; i++) {
                JSONObject targetLineup = (i == 0) ? homeTeamObject : awayTeamObject;
                JSONArray subsArray = targetLineup.optJSONArray("substitutes");
                // Substitutes are ordered by "matchPosition" through sortByField before they are
                // listed.
                JSONArray newSubs = sortByField("matchPosition", "GDMF", subsArray);

                for (int j = 0; j < newSubs.length(); j++) {
                    JSONObject player = newSubs.optJSONObject(j);

                    Pair<String, Integer> playerPair = resolvePlayer(player);
                    String playerName = (String) playerPair.first;

                    JSONObject playerDetails = player.optJSONObject("info");
                    String playerPosition = playerDetails.optString("position");

                    // Unlike addLineupRow, this loop requires an "events" array; without one the
                    // whole substitutes card is hidden.
                    JSONArray events = data.optJSONArray("events");
                    int playerId = player.optInt("id");
                    ArrayList<CustomSpan> spans = new ArrayList<>();

                    for (int k = 0; k < events.length(); k++) {
                        JSONObject currentEvent = events.optJSONObject(k);

                        int eventPersonId = currentEvent.optInt("personId");
                        if (playerId == eventPersonId) {
                            String type = currentEvent.optString("type");
                            String description = currentEvent.optString("description");
                            // The type letters are compared ignoring case. G, P and O produce goal
                            // spans (O as the own-goal variant), B maps to a card icon by its Y, R
                            // or YR description, SP and MP to the penalty icon, and S to the on or
                            // off icon.
                            boolean isGoal = type.equalsIgnoreCase("G") ||
                                    type.equalsIgnoreCase("P") || type.equalsIgnoreCase("O");

                            int iconRes = 0;

                            if (type.equalsIgnoreCase("B")) {
                                if (description.equalsIgnoreCase("Y")) iconRes = R.drawable.ic_card_yellow;
                                else if (description.equalsIgnoreCase("R")) iconRes = R.drawable.ic_card_red;
                                else if (description.equalsIgnoreCase("YR")) iconRes = R.drawable.ic_card_yr;
                            } else if (isGoal) {
                                iconRes = R.drawable.ball;
                            } else if (type.equalsIgnoreCase("SP") || type.equalsIgnoreCase("MP")) {
                                iconRes = R.drawable.ic_penalty;
                            } else if (type.equalsIgnoreCase("S") && !TextUtils.isEmpty(description)) {
                                if (description.equalsIgnoreCase("ON")) iconRes = R.drawable.ic_sub_in;
                                else if (description.equalsIgnoreCase("OFF")) iconRes = R.drawable.ic_sub_out;
                            }

                            // Only events that map to an icon add a span. For example, a "B" event
                            // with an unrecognised description adds nothing.
                            if (iconRes != 0) {
                                CustomSpan currentSpan;
                                if (isGoal) {
                                    if (type.equalsIgnoreCase("O")) {
                                        ActionListener spanLambda2 = new ActionListener(this, (byte) 2);
                                        currentSpan = new CustomSpan(spanLambda2);
                                    } else {
                                        ActionListener spanLambda3 = new ActionListener(this, (byte) 3);
                                        currentSpan = new CustomSpan(spanLambda3);
                                    }
                                } else {
                                    EventIconSpan iconSpan = new EventIconSpan(this, iconRes, (byte) 3);
                                    currentSpan = new CustomSpan(iconSpan);
                                }
                                spans.add(currentSpan);
                            }
                        }
                    }

                    StyledTextBuilder styledString = new StyledTextBuilder();
                    ActionListener captainActionLambda = new ActionListener(this, (byte) 1);

                    CustomSpan captainSpan = new CustomSpan(captainActionLambda);

                    // Home entries read name, captain mark, then icons in event order. Away
                    // entries read icons in reverse order, captain mark, then name, so the icons
                    // mirror the home side around the centre of the card.
                    if (i == 0) {
                        // An app player id of 0 means resolvePlayer found no static player, so the
                        // name is plain text rather than a player link.
                        if (((Integer) playerPair.second).intValue() == 0) {
                            styledString.appendText(
                                    playerName);
                        } else {
                            CustomSpan playerSpan = createPlayerSpan(
                                    ((Integer) playerPair.second).intValue(), -1);
                            styledString.appendStyled(playerName, playerSpan);
                        }

                        if (player.optBoolean("captain")) {
                            styledString.appendText(" ");
                            styledString.appendStyled("X", captainSpan);
                        }

                        for (int k = 0; k < spans.size(); k++) {
                            CustomSpan[] spanArray = { spans.get(k) };
                            styledString.appendText(" ");
                            styledString.appendStyled("X", spanArray);
                        }
                    } else {
                        for (int k = spans.size() - 1; k >= 0; k--) {
                            styledString.appendStyled("X", spans.get(k));
                            styledString.appendText(" ");
                        }

                        if (player.optBoolean("captain")) {
                            styledString.appendStyled("X", captainSpan);
                            styledString.appendText(" ");
                        }

                        if (((Integer) playerPair.second).intValue() == 0) {
                            styledString.appendText(
                                    playerName);
                        } else {
                            CustomSpan playerSpan = createPlayerSpan(
                                    ((Integer) playerPair.second).intValue(), -1);
                            styledString.appendStyled(playerName, playerSpan);
                        }
                    }

                    String posName = "";

                    // The position letter from "info.position" becomes a word. Any other value
                    // leaves an empty position line.
                    if (playerPosition.equalsIgnoreCase("G")) {
                        posName = "Goalkeeper";
                    } else if (playerPosition.equalsIgnoreCase("D")) {
                        posName = "Defender";
                    } else if (playerPosition.equalsIgnoreCase("M")) {
                        posName = "Midfielder";
                    } else if (playerPosition.equalsIgnoreCase("F")) {
                        posName = "Forward";
                    }

                    int sw2 = activity.getColor(AppDataStore.accentColor);

                    styledString.appendStyled("\n" + posName, SpanFactory.foregroundColor(sw2),
                            SpanFactory.relativeSize(0.9f));

                    rows.get(i).get(4).add(styledString);
                }
            }

            LinearLayout contentLayout = new LinearLayout(activity);
            contentLayout.setOrientation(1);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

            String moreThanOne = "";

            // The title becomes "Substitutes" when either side lists more than one player, and
            // "Substitute" otherwise.
            if (rows.get(0).get(4).size() > 1 || rows.get(1).get(4).size() > 1) {
                moreThanOne = "Substitute";
                moreThanOne += "s";
            } else {
                moreThanOne = "Substitute";
            }

            TextView titleTv = AppDataStore.createTextView(activity);
            titleTv.setGravity(17);
            titleTv.setText(moreThanOne);
            contentLayout.addView(titleTv);

            LinearLayout columnLayout = new LinearLayout(activity);
            columnLayout.setOrientation(0);
            columnLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

            for (int i = 0; i < 2; i++) {
                LinearLayout sideLayout = new LinearLayout(activity);
                sideLayout.setOrientation(1);
                sideLayout.setLayoutParams(
                        new LinearLayout.LayoutParams(0, -2, 1.0f));
                List<StyledTextBuilder> subList = rows.get(i).get(4);

                for (int j = 0; j < subList.size(); j++) {
                    TextView textView = new TextView(activity);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                    textView.setTextSize(0, smallTextSize);
                    textView.setMinimumHeight(rowMinHeight);
                    textView.setTextColor(activity.getColor(AppDataStore.actionColorRes));

                    // The same inner-edge padding and LEFT/RIGHT gravity as the squad lists, so
                    // the two columns are separated by a central gap.
                    int sPad = i == 0 ? 0 : AppDataStore.padding;
                    int pad = i == 1 ? 0 : AppDataStore.padding;

                    textView.setPadding(sPad, AppDataStore.padding / 2, pad,
                            AppDataStore.padding / 2);
                    int iGrav = i == 0 ? 3 : 5;

                    textView.setGravity(iGrav | 16);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setText(subList.get(j));
                    sideLayout.addView(textView);
                }
                columnLayout.addView(sideLayout);
            }

            contentLayout.addView(columnLayout);
            cardView.setVisibility(View.VISIBLE);
            cardView.addView(contentLayout);

        } catch (Exception ex) {
            ex.printStackTrace();
            AppDataStore.instance.lastError = ex;
            cardView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills card l2cv5 with eight season rows, compared side by side from both teams' "stats"
     * arrays and their league table entries. All three inputs must be non-null, and both teams
     * must appear in the first table, or the card is hidden.
     */
    public final void bindSeasonComparison(ViewGroup root,
                                           JSONObject homeStats,
                                           JSONObject awayStats,
                                           JSONObject standings) {

        Context context = activity;
        MaterialCardView statsCard = root.findViewById(R.id.l2cv5);
        statsCard.removeAllViews();

        boolean requiredDataExists = homeStats != null &&
                awayStats != null &&
                standings != null;

        if (!requiredDataExists) {
            statsCard.setVisibility(View.GONE);
            return;
        }

        try {
            JSONArray homePlayerStats = homeStats.optJSONArray("stats");
            JSONArray awayPlayerStats = awayStats.optJSONArray("stats");

            LinearLayout containerLl = new LinearLayout(context);
            containerLl.setOrientation(LinearLayout.VERTICAL);
            containerLl.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));

            TextView headerTv = AppDataStore.createTextView(context);
            headerTv.setGravity(Gravity.CENTER);
            headerTv.setText(context.getString(R.string.player_info_tab_this_season));
            containerLl.addView(headerTv);

            // Only the first table in "tables" is searched for the two teams' entries.
            JSONArray tableInfo = standings.optJSONArray("tables");
            JSONObject leagueStats = tableInfo.optJSONObject(0);
            JSONArray entries = leagueStats.optJSONArray("entries");

            JSONObject homeTeamLeagueInfo = null;
            JSONObject awayTeamLeagueInfo = null;

            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.optJSONObject(i);
                int teamId = entry.optJSONObject("team").optInt("id");

                if (teamId == homeTeamId) {
                    homeTeamLeagueInfo = entry;
                } else if (teamId == awayTeamId) {
                    awayTeamLeagueInfo = entry;
                }
            }

            int statCount = 8;
            for (int itemIndex = 0; itemIndex < statCount; itemIndex++) {
                StatRow row = null;

                // The last StatRow argument is the direction: 1 means higher is better, -1 means
                // lower is better, and 0 (draws) is never highlighted. League position uses -1, so
                // a team in 3rd is badged over one in 10th.
                if (itemIndex == 0) {
                    row = new StatRow(
                            homeTeamLeagueInfo.optInt("position"),
                            awayTeamLeagueInfo.optInt("position"),
                            "Position",
                            -1);
                } else if (itemIndex == 1) {
                    row = new StatRow(
                            getStatValue(homePlayerStats, "wins"),
                            getStatValue(awayPlayerStats, "wins"),
                            "Won",
                            1);
                } else if (itemIndex == 2) {
                    row = new StatRow(
                            getStatValue(homePlayerStats, "draws"),
                            getStatValue(awayPlayerStats, "draws"),
                            "Drawn",
                            0);
                } else if (itemIndex == 3) {
                    row = new StatRow(
                            getStatValue(homePlayerStats, "losses"),
                            getStatValue(awayPlayerStats, "losses"),
                            "Lost",
                            -1);
                } else if (itemIndex == 4) {
                    JSONObject overallStats = homeTeamLeagueInfo.optJSONObject("overall");
                    // Goals per match is the goals divided by games played, in double arithmetic.
                    // For example, 31 goals in 15 games gives 2.0666…, shown as "2.07". With 0
                    // games played, 0/0 gives NaN, which is displayed as "-".
                    double homeValue = (double) overallStats.optInt("goalsFor") / overallStats.optInt("played");
                    overallStats = awayTeamLeagueInfo.optJSONObject("overall");
                    double awayValue = (double) overallStats.optInt("goalsFor") / overallStats.optInt("played");
                    row = new StatRow(homeValue, awayValue, "Avg Goals Scored Per Match", +1);
                } else if (itemIndex == 5) {
                    JSONObject overallStats = homeTeamLeagueInfo.optJSONObject("overall");
                    double homeValue = (double) overallStats.optInt("goalsAgainst") / overallStats.optInt("played");
                    overallStats = awayTeamLeagueInfo.optJSONObject("overall");
                    double awayValue = (double) overallStats.optInt("goalsAgainst") / overallStats.optInt("played");
                    row = new StatRow(homeValue, awayValue, "Avg Goals Conceded Per Match", -1);
                } else if (itemIndex == 6) {
                    row = new StatRow(
                            getStatValue(homePlayerStats, "clean_sheet"),
                            getStatValue(awayPlayerStats, "clean_sheet"),
                            "Clean sheets",
                            +1);
                } else if (itemIndex == 7) {
                    JSONObject overallStats = homeTeamLeagueInfo.optJSONObject("overall");
                    double homeValue =
                            getStatValue(homePlayerStats, "big_chance_created") / overallStats.optInt("played");
                    overallStats = awayTeamLeagueInfo.optJSONObject("overall");
                    double awayValue =
                            getStatValue(awayPlayerStats, "big_chance_created") / overallStats.optInt("played");
                    row = new StatRow(homeValue, awayValue, "Chances Created Per Match", +1);
                }

                LinearLayout rowLl = new LinearLayout(context);
                rowLl.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                rowLl.setMinimumHeight(rowMinHeight);
                rowLl.setGravity(Gravity.CENTER_VERTICAL);
                rowLl.setOrientation(LinearLayout.HORIZONTAL);
                containerLl.addView(rowLl);

                for (int k = 0; k < 3; k++) {
                    float weight = 0.0f;

                    TextView cellTv = new TextView(context);
                    cellTv.setGravity(Gravity.CENTER);
                    cellTv.setTextColor(context.getColor(AppDataStore.actionColorRes));
                    cellTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
                    cellTv.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);

                    if (k == 0) {
                        weight = 1.0f;

                        // "#.##" with UK symbols shows up to two decimals with a dot separator and
                        // drops trailing zeros, so 2.0 is shown as "2".
                        DecimalFormat formatter = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                        String statText = formatter.format(row.homeValue);
                        if (statText.contains("NaN")) statText = "-";
                        cellTv.setText(statText);

                        // The same badge rule as the match statistics: a strictly better value by
                        // the row's direction is bolded and badged, and ties badge neither side.
                        boolean isHigherAdvantage = (row.direction == 1 && row.homeValue > row.awayValue);
                        boolean isLowerAdvantage = (row.direction == -1 && row.homeValue < row.awayValue);

                        if (isHigherAdvantage || isLowerAdvantage) {
                            cellTv.setTypeface(cellTv.getTypeface(), Typeface.BOLD);
                            CardTextBuilder builder = AppDataStore.styleTextAsBadge(cellTv);
                            builder.style = 2;
                            builder.append(
                                    statText,
                                    context.getColor(AppDataStore.secondaryContainerColorRes),
                                    context.getColor(AppDataStore.actionColorRes));
                            cellTv.setText(builder.build());
                        }
                    } else if (k == 1) {
                        // Cells are weighted 1:4:1, giving the label two thirds of the width.
                        weight = 4.0f;
                        cellTv.setText(row.label);
                    } else if (k == 2) {
                        weight = 1.0f;

                        DecimalFormat formatter = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                        String statText = formatter.format(row.awayValue);
                        if (statText.contains("NaN")) statText = "-";
                        cellTv.setText(statText);

                        boolean isHigherOpponentAdvantage = (row.direction == 1 && row.awayValue > row.homeValue);
                        boolean isLowerOpponentAdvantage = (row.direction == -1 && row.awayValue < row.homeValue);

                        if (isHigherOpponentAdvantage || isLowerOpponentAdvantage) {
                            cellTv.setTypeface(cellTv.getTypeface(), Typeface.BOLD);
                            CardTextBuilder builder = AppDataStore.styleTextAsBadge(cellTv);
                            builder.style = 2;
                            builder.append(
                                    statText,
                                    context.getColor(AppDataStore.secondaryContainerColorRes),
                                    context.getColor(AppDataStore.actionColorRes));
                            cellTv.setText(builder.build());
                        }
                    }

                    cellTv.setLayoutParams(new LinearLayout.LayoutParams(0, -1, weight));
                    rowLl.addView(cellTv);
                }
            }

            statsCard.setVisibility(View.VISIBLE);
            statsCard.addView(containerLl);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppDataStore.instance.lastError = ex;
            statsCard.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a wrap-content text view with the small text size and action colour. Callers add
     * their own padding, gravity or weights where needed.
     */
    public final TextView createStatText() {
        Context context = activity;

        TextView scoreTv = new TextView(context);
        scoreTv.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        scoreTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize);
        scoreTv.setTextColor(context.getColor(AppDataStore.actionColorRes));

        return scoreTv;
    }

    /**
     * Lays out one team's formation in the given column. Each entry of formationJson's "players"
     * becomes a row built by addLineupRow, with equal spacers above, between and below the rows.
     * reverse both flips the row order and selects team2Id's kit instead of team1Id's.
     */
    public final void addTeamColumn(LinearLayout layout,
                                    JSONObject formationJson,
                                    JSONObject teamData,
                                    int rowHeight,
                                    boolean reverse) {

        Context context = activity;

        try {

            JSONArray playersArray = formationJson.optJSONArray("players");
            // A formation without "players" leaves the column empty.
            if (playersArray == null) return;

            ArrayList<JSONArray> rows = new ArrayList<>();
            int maxPlayers = 1;
            int rowCount = playersArray.length();

            for (int i = 0; i < rowCount; i++) {
                JSONArray row = playersArray.optJSONArray(i);
                rows.add(row);
            }

            if (reverse) {
                Collections.reverse(rows);
            }

            for (JSONArray row : rows) {
                // maxPlayers starts at 1 and takes the widest row. The cell width is the screen
                // width divided by it, so 1080 px with a widest row of 4 gives 270 px cells on
                // every row.
                maxPlayers = Math.max(maxPlayers, row.length());
            }

            int cellWidth = AppDataStore.instance.screenWidth / Math.max(1, maxPlayers);
            int rowsToDisplay = rows.size();
            // The height left over after the rows is split into rows+1 equal gaps. For a 700 px
            // column with 4 rows of 140 px, the 140 px left over gives 28 px gaps.
            int freeSpace = layout.getLayoutParams().height - rowsToDisplay * rowHeight;
            int topBottomMargin = freeSpace / (rowsToDisplay + 1);

            LinearLayout entireGroup = new LinearLayout(context);
            entireGroup.setOrientation(1);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, -1);
            entireGroup.setLayoutParams(param);

            View spacerTb = new View(context);
            spacerTb.setLayoutParams(new LinearLayout.LayoutParams(-1, topBottomMargin));
            entireGroup.addView(spacerTb);

            // The reversed (away) column uses team2Id's drawables and the home column uses
            // team1Id's.
            int justColorIdx = reverse ? team2Id : team1Id;

            for (JSONArray row : rows) {
                addLineupRow(entireGroup, row, teamData, rowHeight, cellWidth, justColorIdx);

                View rowBreak = new View(context);
                rowBreak.setLayoutParams(new LinearLayout.LayoutParams(-1, topBottomMargin));

                entireGroup.addView(rowBreak);
            }

            // The assembled group is attached only after every row has been built, so an exception
            // part-way leaves the column without any rows.
            layout.addView(entireGroup);

        } catch (Exception ex) {
            // Failures here are only printed. They are not stored in lastError, and the caller's
            // pitch stays visible.
            ex.printStackTrace();
        }
    }
}
