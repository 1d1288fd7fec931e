/*
 * Screen for one fantasy league. The constructor logs a screen_view analytics event, inflates the
 * standings layout and starts a LeagueLoadTask. buildStandings and addNewEntries then render
 * leagueData's "standings" and "new_entries" sections into two scroll views that are reused across
 * rebuilds. leagueData must be set before either is called. The page counters standingsPage and
 * entriesPage drive the pager footers, whose buttons and labels call back into this view through
 * PageChangeClickListener and the shared pageClickListener. The static helpers read the signed-in
 * user's entry from AppDataStore, to test league membership and options or to show the
 * favourite-team sheet.
 */
package unnamed;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.FitWidthTableLayout;
import com.melvaria.ffm2.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.recyclerview.widget.RecyclerView;

public final class LeagueStandingsView extends FrameLayout
{
    public static final int DEFAULT_INDEX = 0;

    public final ProgressBar progressBar;
    public final TabLayout tabs;
    public final ViewPager2 pager;
    /**
     * Created on the first buildStandings call, then cleared and refilled on later calls, so the
     * same view instance stays wherever it was placed.
     */
    public ScrollView standingsScroll;
    /**
     * Handled like standingsScroll, but only touched by addNewEntries when there is at least one
     * pending entry to show.
     */
    public ScrollView entriesScroll;
    public AsyncTask refreshTask;
    public MenuItem refreshMenuItem;
    /**
     * Assigned from outside this class; updateChatIcon returns early while it is still null.
     */
    public MenuItem chatMenuItem;
    public MenuItem filterMenuItem;
    public MenuItem searchMenuItem;
    public MenuItem scoreMenuItem;
    public MenuItem shareMenuItem;
    // Menu items the main screen adds for this league: phase, invite, favourite, admin, leave.
    public MenuItem phaseItem, inviteItem, favouriteItem, adminItem, leaveItem;
    /**
     * Compared case-insensitively with each league's "id" in the entry JSON.
     */
    public final String leagueId;
    /**
     * Used as the key of the league list inside the entry's "leagues" object (for example
     * "classic" or "h2h"), and as the suffix of the unread-count cache key built in
     * updateChatIcon.
     */
    public final String leagueType;
    public AsyncTask dataTask;
    /**
     * Read by buildStandings and addNewEntries without a null check, so it must be assigned before
     * either runs.
     */
    public JSONObject leagueData;
    /**
     * Rank of the first result row on the current standings page, set while rows are built. The
     * user's appended own row is placed above all results when its rank is smaller than this.
     */
    public int leaderRank;
    public final ActivityMain activity;
    public String searchText = "";
    public int headerPage = 1;
    /**
     * One-based standings page shown in the footer; the previous button is only active above 1.
     */
    public int standingsPage = 1;
    /**
     * One-based page of pending entries, used the same way as standingsPage in the entries footer.
     */
    public int entriesPage = 1;
    /**
     * Set to true only once addNewEntries has found at least one pending entry; nothing here
     * resets it.
     */
    public boolean hasNewEntries = false;
    /**
     * Compared with 1 to decide whether the scoring header rows appear, and with the entry's
     * started_event to decide whether the user's own row is appended.
     */
    public int gameweek = 1;

    /**
     * One listener shared by the page-number labels of both footers; each label's tag holds the
     * page it shows.
     */
    public final ClickDispatcher2 pageClickListener = new ClickDispatcher2(this, (byte) 9);

    public LeagueStandingsView(ActivityMain activity, String leagueId, String leagueType)
    {
        super(activity);
        this.activity = activity;

        // The analytics bundle records the screen name, league id and league type before any view
        // work happens.
        final Bundle bundle = new Bundle();
        bundle.putString("screen_class", activity.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewStandings");
        bundle.putString("league_id", leagueId);
        bundle.putString("league_type", leagueType);
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");

        // The layout must be inflated into this view first, or the findViewById calls below return
        // null.
        LayoutInflater.from(activity).inflate(R.layout.standings, this);
        this.leagueId = leagueId;
        this.leagueType = leagueType;
        pager = (ViewPager2) findViewById(R.id.pager);
        tabs = (TabLayout) findViewById(R.id.tabs);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets this task run alongside other
        // AsyncTasks instead of queuing on the default serial executor. The handle is kept in
        // dataTask.
        dataTask = new LeagueLoadTask(this, 1, (byte) 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Rebuilds the standings tab from leagueData. If there are no standings, only a pending
     * message is shown. If results is empty, a pending message is shown, with a preceding header
     * row after gameweek 1. Otherwise it shows status header rows, a card holding a four-column
     * table (rank with a movement icon, team and manager, gameweek points, total) and, when paging
     * applies, a footer.
     */
    public final void buildStandings()
    {
        final Context context = activity;

        if (standingsScroll == null) {
            standingsScroll = new ScrollView(context);
            standingsScroll.setClipToPadding(false);
            AppDataStore.instance.applyContentPadding(standingsScroll);

            // RecyclerView layout params that fill the parent in both directions, which is what a
            // view placed as a RecyclerView item needs.
            standingsScroll.setLayoutParams(new RecyclerView.LayoutParams(
                    MATCH_PARENT, MATCH_PARENT));
        } else standingsScroll.removeAllViews();

        // fillViewport stretches the wrapper to the visible height, so the MATCH_PARENT message
        // from addCenteredMessage can sit in the middle of the screen.
        standingsScroll.setFillViewport(true);

        final ViewGroup wrapper = new LinearLayout(context);
        standingsScroll.addView(wrapper);
        wrapper.setLayoutParams(new FrameLayout.LayoutParams(
                MATCH_PARENT, WRAP_CONTENT));
        ((LinearLayout) wrapper).setOrientation(LinearLayout.VERTICAL);
        ((LinearLayout) wrapper).setGravity(Gravity.TOP);

        // With no standings object, only the pending message is shown: no table and no footer.
        final JSONObject standings = leagueData.optJSONObject("standings");
        final ViewGroup table;
        final JSONArray results;

        if (standings == null) {
            addCenteredMessage(context, context.getString(R.string.league_h2h_message_pending), (LinearLayout) wrapper);
            return;
        }

        results = standings.optJSONArray("results");
        // A standings object without a results array leaves the scroll view holding an empty
        // wrapper, with no message.
        if (results == null) return;

        // With an empty result list, gameweek 1 shows only the pending message, and a later
        // gameweek also adds a "scoring will start" row naming that gameweek above it.
        if (results.length() == 0) {
            if (gameweek > 1) {
                addTextRow(context, context
                                .getString(R.string.standings_header_scoring_will_start, AppDataStore.getGameweekName(gameweek)),
                        (LinearLayout) wrapper,
                        null);
            }
            addCenteredMessage(context, context.getString(R.string.league_h2h_message_pending), (LinearLayout) wrapper);
            return;
        }

        // When rows exist after gameweek 1, a header row names the gameweek in which scoring
        // started.
        if (results.length() > 0 && gameweek > 1)
            addTextRow(context, context
                            .getString(R.string.standings_header_scoring_started, AppDataStore.getGameweekName(gameweek)),
                    (LinearLayout) wrapper,
                    null);

        final String scores;
        String scoresTemp = "";

        // Any link in this chain may be missing, and any exception leaves scores empty, so the
        // recalculating row is simply skipped.
        try {
            scoresTemp = activity.moreToolsPage.statusFragment.statusJSON.optString("leagues");
        } catch (Exception ignored) {
        }
        scores = scoresTemp;

        // A "leagues" status containing "Updating" adds a banner saying standings are being
        // recalculated.
        if (scores.contains("Updating"))
            addTextRow(context, context.getString(R.string.standings_header_recalculating), (LinearLayout) wrapper, null);

        final MaterialCardView card = new MaterialCardView(context);
        final int padding = (int) getResources().getDimension(R.dimen.card_padding);
        final int margin;

        card.setContentPadding(padding, 0, padding, padding);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        margin = (int) getResources().getDimension(R.dimen.card_margin);
        layoutParams.setMargins(margin, margin, margin, margin);
        card.setLayoutParams(layoutParams);
        ((LinearLayout) wrapper).addView(card);

        // FitWidthTableLayout with column 1 (team) stretchable, so the team column takes whatever
        // width the rank and points columns leave.
        table = new FitWidthTableLayout(context);
        table.setLayoutParams(new TableLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        table.setPadding(0, padding, 0, 0);
        ((TableLayout) table).setColumnStretchable(1, true);
        card.addView(table);


        JSONObject myTeamEntryBackup = null;

        // The entry being viewed. It is the app's own entry when GameweekPageView.entryId is
        // empty, and otherwise the cached JSON of the entry that was opened.
        final JSONObject leagueEntry = TextUtils.isEmpty(GameweekPageView.entryId)
                ? AppDataStore.instance.getEntry()
                : GameweekPageView.cachedEntryJson;

        // Searches only the entry's classic leagues for this league id, so for head-to-head
        // leagues the backup stays null. A leagueEntry without leagues.classic throws
        // NullPointerException here.
        for (
                int i = 0;
                i < leagueEntry.optJSONObject("leagues")
                        .optJSONArray("classic")
                        .length();
                i++) {
            JSONObject l =
                    leagueEntry
                            .optJSONObject("leagues")
                            .optJSONArray("classic")
                            .optJSONObject(i);
            if (l.optString("id").equalsIgnoreCase(leagueId)) {
                myTeamEntryBackup = new JSONObject();

                try {
                    myTeamEntryBackup.putOpt("rank", l.optString("entry_rank"));
                    myTeamEntryBackup.putOpt("last_rank", l.optString("entry_last_rank"));
                    myTeamEntryBackup.putOpt("entry_name", leagueEntry.optString("name"));
                    myTeamEntryBackup.putOpt("player_name",
                            leagueEntry.optString("player_first_name")
                                    + " " + leagueEntry.optString("player_last_name"));
                    myTeamEntryBackup.putOpt("event_total", leagueEntry.optString("summary_event_points"));
                    myTeamEntryBackup.putOpt("total", leagueEntry.optString("summary_overall_points"));
                    myTeamEntryBackup.putOpt("entry", leagueEntry.optString("id"));
                } catch (JSONException e) {
                    e.printStackTrace();
                    myTeamEntryBackup = null;
                }

                break;
            }
        }

        final TableRow headerRow = new TableRow(context);
        headerRow.setLayoutParams(new TableRow.LayoutParams(
                MATCH_PARENT, WRAP_CONTENT));
        AppUiUtils.applyBackground(headerRow, AppDataStore.secondaryContainerColorRes,
                1, false);

        // Four header cells: rank, team, gameweek points and total. All but the team cell carry a
        // description.
        for (int i = 0; i < 4; i++) {
            final TextView cell = new TextView(context);
            final String desc;

            if (i == 0) {
                cell.setText("#");
                desc = context.getString(R.string.standings_tooltip_rank);
            } else if (i == 1) {
                cell.setText(context.getString(R.string.common_label_team));
                desc = "";
            } else if (i == 2) {
                cell.setText(context.getString(R.string.appwidget_label_gameweek));
                desc = context.getString(R.string.main_label_gameweek_points);
            } else if (i == 3) {
                cell.setText(context.getString(R.string.league_standings_label_total));
                desc = context.getString(R.string.common_label_total_points);
            } else desc = "";

            cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            cell.setLayoutParams(new TableRow.LayoutParams(
                    WRAP_CONTENT, WRAP_CONTENT));
            cell.setPadding(AppDataStore.padding,
                    AppDataStore.padding, AppDataStore.padding,
                    AppDataStore.padding);
            cell.setSingleLine();
            cell.setTextColor(context.getColor(AppDataStore.actionColorRes));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            AppUiUtils.applyBackground(cell, 0,
                    1, true);
            cell.setTypeface(cell.getTypeface(), Typeface.BOLD);

            // Cells with a description get their label rebuilt in bold, and the description is
            // bound to the cell through bindCopyableText.
            if (!TextUtils.isEmpty(desc)) {
                StyledTextBuilder mTooltipSpannableStringBuilder = new StyledTextBuilder();
                mTooltipSpannableStringBuilder.appendStyled(cell.getText(), SpanFactory.bold());
                cell.setText(mTooltipSpannableStringBuilder);
                AppUiUtils.bindCopyableText(cell, desc);
            }

            headerRow.addView(cell);
        }

        ((TableLayout) table).addView(headerRow);

        JSONObject myTeamEntry = myTeamEntryBackup;
        int myTeamIndex = -1;

        // When a backup row exists the loop runs once more, and that extra index equal to
        // results.length() picks the backup. For example, 50 results plus a backup gives i from 0
        // to 50, with i = 50 drawing the user's own row.
        for (
                int i = 0;
                i < (myTeamEntry == null ? results.length() : results.length() + 1);
                i++) {
            JSONObject mTeam = i == results.length() ? myTeamEntry : results.optJSONObject(i);
            final String entry = mTeam.optString("entry");
            final String entryName = mTeam.optString("entry_name");
            final String playerName = mTeam.optString("player_name");

            final TableRow teamRow = new TableRow(context);
            teamRow.setLayoutParams(new TableRow.LayoutParams(
                    MATCH_PARENT, WRAP_CONTENT));
            teamRow.setMinimumHeight(AppDataStore.iconSize);
            // A row belongs to the current user when its entry matches the viewed entry id,
            // GameweekPageView.entryId if set and otherwise the manager id. Such rows get the
            // highlighted background.
            final boolean currentUser = entry.equals(TextUtils.isEmpty(GameweekPageView.entryId)
                    ? AppDataStore.instance.getManagerId()
                    : GameweekPageView.entryId);

            AppUiUtils.applyBackground(teamRow,
                    currentUser ? AppDataStore.secondaryContainerColorRes : 0,
                    2, true);

            // Only genuine result rows count, so myTeamIndex stays -1 when the user is not on this
            // page, which later lets the backup row be shown.
            if (currentUser && i != results.length())
                myTeamIndex = i;

            for (int index = 0; index < 4; index++) {
                final TextView cell = new TextView(context);
                cell.setLayoutParams(new TableRow.LayoutParams(
                        WRAP_CONTENT, MATCH_PARENT));
                cell.setPadding(AppDataStore.padding,
                        0, AppDataStore.padding,
                        0);
                cell.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                cell.setTextColor(context.getColor(AppDataStore.actionColorRes));
                cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);

                if (index == 0) {
                    final int rank = mTeam.optInt("rank");
                    final int lastRank = mTeam.optInt("last_rank");
                    final int icon;
                    final int tint;

                    // A zero rank or last rank marks the team as new. A larger number than last
                    // time means it dropped (red tint) and a smaller one means it rose (green
                    // tint). For example, rank 3 with last rank 5 shows the up icon. Equal ranks
                    // show the same icon.
                    if (rank == 0 || lastRank == 0) {
                        icon = R.drawable.ic_league_new;
                        tint = 0;
                    } else if (rank != lastRank) {
                        if (rank > lastRank) {
                            icon = R.drawable.ic_league_down;
                            tint = AppDataStore.negativeBgColorRes;
                        } else if (rank < lastRank) {
                            icon = R.drawable.ic_league_up;
                            tint = AppDataStore.positiveBgColorRes;
                        } else {
                            icon = 0;
                            tint = 0;
                        }
                    } else {
                        icon = R.drawable.ic_league_same;
                        tint = 0;
                    }

                    // Always taken from results[0], since the method has already returned when
                    // results is empty.
                    if (i == 0) leaderRank = rank;

                    StyledTextBuilder abssb = new StyledTextBuilder();
                    // The placeholder "X" carries a CustomSpan holding the movement icon drawable,
                    // so the icon is drawn inline just before the rank text.
                    abssb.appendStyled("X",
                            new CustomSpan(new CallbackDispatcher(
                                    DrawableUtils.create(0.6f, icon, tint, context), (byte) 6)));
                    abssb.appendText(mTeam.optString("rank"));
                    cell.setText(abssb);
                    cell.setTag(rank);
                } else if (index == 1) {
                    // Zero width plus the stretchable column lets the team cell fill the remaining
                    // space. The word-break tag is read by FitWidthTableLayout for this cell.
                    cell.setLayoutParams(new TableRow.LayoutParams(0, MATCH_PARENT));
                    final StyledTextBuilder ssb = new StyledTextBuilder(entryName);
                    ssb.appendStyled("\n" + playerName,
                            SpanFactory.relativeSize(0.8f), SpanFactory.foregroundColor(context.getColor(
                                    AppDataStore.accentColor)));
                    cell.setText(ssb);
                    cell.setTag(R.id.fit_width_allow_word_breaks, true);
                } else if (index == 2) {
                    final String eventPoints = mTeam.optString("event_total");
                    cell.setText(eventPoints);
                    cell.setTag(eventPoints);
                } else {
                    cell.setTypeface(cell.getTypeface(), Typeface.BOLD);
                    final String totalPoints = mTeam.optString("total");
                    // The total is drawn as a badge in the secondary container color with
                    // action-colored text; NO_GRAVITY replaces the builder's default gravity.
                    final CardTextBuilder drawableBuilder = AppDataStore.styleTextAsBadge(cell);
                    drawableBuilder.gravity = Gravity.NO_GRAVITY;
                    drawableBuilder.append(totalPoints,
                            context.getColor(AppDataStore.secondaryContainerColorRes),
                            context.getColor(AppDataStore.actionColorRes));
                    cell.setText(drawableBuilder.build());
                    cell.setTag(totalPoints);
                }

                teamRow.addView(cell);
            }

            // optString returns the text "null" for a JSON null, and such rows get no click or
            // long-click handlers.
            if (!entry.equalsIgnoreCase("null")) {
                teamRow.setTag(entry);
                teamRow.setOnClickListener(new EntryClickListener(this, entry, (byte) 0));
                teamRow.setOnLongClickListener(new LongClickAction(
                        this, entry, entryName, playerName, (byte) 0));
            }

            // The user's own entry is appended only when it is not on this page
            if (i == results.length()) {
                final int rank = mTeam.optInt("rank");

                // The backup row is added only when the user is missing from this page, its rank
                // is known, and gameweek does not exceed the entry's started_event. Index 1, just
                // under the header, is used when it outranks the page's first row. For example,
                // own rank 7 on a page starting at 51 goes on top, and otherwise it goes at the
                // end.
                if (myTeamIndex == -1 && rank != 0 && gameweek <= leagueEntry.optInt(
                        "started_event")) {
                    if (rank < leaderRank) table.addView(teamRow, 1);
                    else table.addView(teamRow);
                }
            } else table.addView(teamRow);
        }

        final boolean hasNext = standings.optBoolean("has_next");

        // The footer appears only when there is a next page or the user has moved past page 1.
        // INVISIBLE rather than GONE keeps the button's space, so the page label does not shift.
        if (hasNext || standingsPage > 1) {
            final View footer = LayoutInflater.from(context).inflate(R.layout.standings_footer, (LinearLayout) wrapper, false);
            ((LinearLayout) wrapper).addView(footer);

            final TextView pageNumView = footer.findViewById(R.id.pagenum);
            pageNumView.setTag(standingsPage);

            final Button prevButton = footer.findViewById(R.id.previousBtn);


            pageNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            pageNumView.setText(context.getString(R.string.common_label_page_format, standingsPage));
            pageNumView.setOnClickListener(pageClickListener);

            if (standingsPage > 1)
                prevButton.setOnClickListener(new PageChangeClickListener(
                        this, pageNumView, (byte) 2));
            else prevButton.setVisibility(INVISIBLE);

            Button nextButton = footer.findViewById(R.id.nextBtn);

            if (hasNext)
                nextButton.setOnClickListener(new PageChangeClickListener(
                        this, pageNumView, (byte) 3));
            else
                nextButton.setVisibility(INVISIBLE);
        }
    }

    /**
     * Renders leagueData's pending entries into entriesScroll as one tappable row each, with a
     * pager footer. If "new_entries" or its results are missing or empty, it returns before
     * touching entriesScroll or hasNewEntries, so any earlier contents remain.
     */
    public final void addNewEntries()
    {
        final JSONObject newEntries = leagueData.optJSONObject("new_entries");

        if (newEntries == null) return;

        final JSONArray results = newEntries.optJSONArray("results");

        if (results == null || results.length() <= 0) return;

        final Context context = activity;

        if (entriesScroll == null) {
            entriesScroll = new ScrollView(context);
            entriesScroll.setClipToPadding(false);
            AppDataStore.instance.applyContentPadding(entriesScroll);

            entriesScroll.setLayoutParams(new RecyclerView.LayoutParams(
                    MATCH_PARENT, MATCH_PARENT));
        } else {
            entriesScroll.removeAllViews();
        }

        entriesScroll.setFillViewport(true);

        final LinearLayout wrapper = new LinearLayout(context);
        wrapper.setLayoutParams(new FrameLayout.LayoutParams(
                MATCH_PARENT, WRAP_CONTENT));
        wrapper.setOrientation(LinearLayout.VERTICAL);
        entriesScroll.addView(wrapper);

        this.hasNewEntries = true;

        final MaterialCardView card = new MaterialCardView(context);
        final int padding = (int) getResources().getDimension(R.dimen.card_padding);
        card.setContentPadding(padding, 0, padding, padding);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        final int margin = (int) getResources().getDimension(R.dimen.card_margin);
        layoutParams.setMargins(margin, margin, margin, margin);

        card.setLayoutParams(layoutParams);
        wrapper.addView(card);

        final LinearLayout newEntriesWrapper = new LinearLayout(context);
        card.addView(newEntriesWrapper);
        newEntriesWrapper.setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        newEntriesWrapper.setOrientation(LinearLayout.VERTICAL);

        TextView title = AppDataStore.createTextView(getContext());
        title.setText(context.getString(R.string.league_standings_pending_players));
        newEntriesWrapper.addView(title);

        for (int i = 0; i < results.length(); i++) {
            final JSONObject item = results.optJSONObject(i);
            // The same current-user test as in buildStandings, used here only to highlight the
            // row.
            final String currentEntry = TextUtils.isEmpty(GameweekPageView.entryId)
                    ? AppDataStore.instance.getManagerId()
                    : GameweekPageView.entryId;
            final String entryId = item.optString("entry");
            final String teamName = item.optString("entry_name");
            final String managerName = item.optString("player_first_name") + " " + item.optString("player_last_name");
            final boolean isCurrentUser = entryId.equals(currentEntry);

            final LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
            row.setMinimumHeight(AppDataStore.iconSize);
            AppUiUtils.applyBackground(row, isCurrentUser ? AppDataStore.secondaryContainerColorRes : 0, 2, true);

            final TextView nameView = new TextView(context);
            StyledTextBuilder nameSsb = new StyledTextBuilder(teamName);
            nameSsb.appendStyled("\n".concat(managerName), SpanFactory.relativeSize(0.8f),
                    SpanFactory.foregroundColor(context.getColor(AppDataStore.accentColor)));
            nameView.setText(nameSsb);
            // TableRow.LayoutParams extends LinearLayout.LayoutParams, so zero width with weight 1
            // makes the name fill the horizontal row.
            nameView.setLayoutParams(new TableRow.LayoutParams(0, MATCH_PARENT, 1f));
            nameView.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
            nameView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            nameView.setTextColor(context.getColor(AppDataStore.actionColorRes));
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            row.addView(nameView);

            row.setTag(entryId);
            // Unlike the standings rows, pending rows always get click handlers, even when the
            // entry text is "null".
            row.setOnClickListener(new EntryClickListener(this, entryId, (byte) 1));
            row.setOnLongClickListener(new LongClickAction(this, entryId, teamName, managerName, (byte) 1));

            newEntriesWrapper.addView(row);
        }

        final boolean hasNext = newEntries.optBoolean("has_next");

        // The same footer rules as the standings footer, driven by entriesPage and this section's
        // own has_next flag.
        if (hasNext || entriesPage > 1) {
            final View footer = LayoutInflater.from(context).inflate(R.layout.standings_footer, wrapper, false);
            wrapper.addView(footer);

            final TextView pageNumView = footer.findViewById(R.id.pagenum);
            pageNumView.setTag(entriesPage);

            final Button prevButton = footer.findViewById(R.id.previousBtn);

            pageNumView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            pageNumView.setText(context.getString(R.string.common_label_page_format, entriesPage));
            pageNumView.setOnClickListener(pageClickListener);

            if (entriesPage > 1) {
                prevButton.setOnClickListener(new PageChangeClickListener(this, pageNumView, (byte) 0));
            } else {
                prevButton.setVisibility(INVISIBLE);
            }

            Button nextButton = footer.findViewById(R.id.nextBtn);

            if (hasNext) {
                nextButton.setOnClickListener(new PageChangeClickListener(this, pageNumView, (byte) 1));
            }
            else {
                nextButton.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Adds a full-width padded text row with the secondary container background. A null index
     * appends it; otherwise it is inserted at that child position, which must lie between 0 and
     * the container's child count. The created view is returned.
     */
    public static TextView addTextRow(Context context, String text, ViewGroup container, Integer index)
    {
        final TextView view = new TextView(context);
        view.setText(text);
        view.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        final int padding = AppDataStore.padding;
        view.setPadding(padding, padding, padding, padding);
        view.setTextColor(context.getColor(AppDataStore.actionColorRes));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
        AppUiUtils.applyBackground(view, AppDataStore.secondaryContainerColorRes, 1, false);

        if (index == null) container.addView(view);
        else container.addView(view, index);

        return view;
    }

    /**
     * Setting the container's gravity to CENTER also moves rows already in it, such as the
     * "scoring will start" header. The MATCH_PARENT text view fills the remaining height.
     */
    public static void addCenteredMessage(Context context, String text, LinearLayout container)
    {
        final TextView view = new TextView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.2f);
        view.setTextColor(context.getColor(AppDataStore.actionColorRes));
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        container.setGravity(Gravity.CENTER);
        container.addView(view);
    }

    /**
     * Finds the league with this id in the user's entry, under leagueType, and returns its boolean
     * field named by option. It returns false when the list is absent, no league matches, the
     * field is missing, or any exception is thrown along the way.
     */
    public static boolean isLeagueOption(String option, String leagueId, String leagueType)
    {
        try {
            final JSONArray leagues = AppDataStore.instance.getEntry()
                    .optJSONObject("leagues").optJSONArray(leagueType);

            if (leagues != null)
                for (int i = 0; i < leagues.length(); i++) {
                    final JSONObject league = leagues.optJSONObject(i);

                    if (league.optString("id").equalsIgnoreCase(leagueId)) {
                        return league.optBoolean(option, false);
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Does nothing until the chat item exists.
     */
    public final void updateChatIcon()
    {
        if (chatMenuItem == null) return;

        final Context context = activity;
        Drawable scoresDrawable = AppUiUtils.getDimmedDrawable(context, R.drawable.ic_tab_chat);
        int unreadCount = 0;

        try {
            // The cache key joins id and type with an underscore, for example "123_classic". A
            // failed lookup leaves unreadCount at 0, so no badge is drawn.
            final String leagueKey = leagueId + "_" + leagueType;
            try {
                JSONObject json = AppDataStore.loadLocalLeagueData(AppDataStore.instance.cachePreferences);
                JSONObject leagueObject = json.optJSONObject(leagueKey);
                unreadCount = leagueObject.optInt("unread");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (unreadCount > 0) {
                // The badge is sized from a fifth of the icon's intrinsic width (a 24 px icon
                // gives 4.8) and layered over the icon in a LayerDrawable.
                float width = scoresDrawable.getIntrinsicWidth() / 5f;
                CountBadgeDrawable scoresOverlay = new CountBadgeDrawable(width, 2,
                        AppDataStore.negativeBgColorRes, context);
                scoresOverlay.setText(Integer.toString(unreadCount));

                scoresDrawable = new LayerDrawable(new Drawable[]{
                        scoresDrawable,
                        scoresOverlay
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        chatMenuItem.setIcon(scoresDrawable);
    }

    /**
     * Shows a bottom sheet titled with the team name, holding one option whose text and heart icon
     * reflect whether the team is a favourite at the moment the sheet opens. The click goes to
     * ClickActionHandler with the team id, name and assets URL.
     */
    public static void showFavouriteSheet(final BottomSheetActivity activity, final String teamId,
                                          final String teamName, final String assetsUrl)
    {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent, so the root's XML layout params are not applied; the bare view
        // is handed to showBottomSheet.
        @SuppressLint("InflateParams") final LinearLayout container = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
        final TextView title = AppDataStore.createCenteredTextView(activity);
        title.setText(teamName);
        ((LinearLayout) container.findViewById(R.id.titleLayout)).addView(title);
        final LinearLayout bottomDrawer = container.findViewById(R.id.bottom_drawer);
        final boolean isFavourite = AppDataStore.instance.hasFavouriteTeam(teamId);
        final View favouriteOption = AppDataStore.createTextViewFromResource(activity,
                isFavourite
                        ? R.string.favourite_team_remove
                        : R.string.favourite_team_add,
                isFavourite
                        ? R.drawable.ic_tab_heart
                        : R.drawable.ic_tab_heart_outlined);
        bottomDrawer.addView(favouriteOption);

        favouriteOption.setOnClickListener(new ClickActionHandler(activity, teamId,
                teamName, assetsUrl, (byte) 9));

        activity.showBottomSheet(container);
    }

    /**
     * Checks the user's classic leagues, then the head-to-head ones, for a case-insensitive id
     * match. Unlike isLeagueOption, nothing is caught here, so an entry lacking either list
     * throws.
     */
    public static boolean containsLeague(String leagueId)
    {
        for (int i = 0; i < 2; i++) {
            final String leaguesType;

            switch (i) {
                case 0:
                    leaguesType = "classic";
                    break;
                case 1:
                    leaguesType = "h2h";
                    break;
                default:
                    leaguesType = "";
            }

            final JSONArray leagues = AppDataStore.instance.getEntry()
                    .optJSONObject("leagues").optJSONArray(leaguesType);

            for (int l = 0; l < leagues.length(); l++) {
                final JSONObject league = leagues.optJSONObject(l);

                if (league.optString("id").equalsIgnoreCase(leagueId)) {
                    return true;
                }
            }
        }

        return false;
    }
}
