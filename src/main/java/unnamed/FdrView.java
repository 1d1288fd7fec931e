/*
 * Shows a fixture difficulty table with one row per team and one column per gameweek in a chosen
 * range; each cell holds that team's opponents and difficulty. The constructor logs a screen view,
 * inflates the layout, fills the shared shortNames list once and starts a LoadTask on the thread
 * pool. buildTable then turns fixtures and teamRows into table rows. The range, filter and sort
 * choice live in static fields, so every FdrView instance shares them and they outlast any one
 * view. setViewMode and setFilterType change that state, restyle their toggle buttons and rebuild,
 * and every successful build ends by rewiring the filter and sort controls in setupControls.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ViewSortableTable;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FdrView extends FrameLayout {
    /**
     * Each entry is read for its event, team_h and team_a keys and its difficulty keys. buildTable
     * reads its length first, so this must be set before buildTable runs.
     */
    public JSONArray fixtures;
    /**
     * Holds the last value passed to setViewMode, including values outside 0 to 2.
     */
    public static byte lastMode;
    /**
     * Passed with the range and filterType to formatFixtureDifficulty and to selectColumn.
     */
    public JSONArray teamRows;
    public final View bottomBar;
    /**
     * Runs on the thread pool executor, so it is not queued behind other tasks on AsyncTask's
     * serial default.
     */
    public final AsyncTask loadTask;
    public final ProgressBar progressBar;
    /**
     * 0 means overall, 1 attack and 2 defence. Any other value acts as defence, both for the
     * difficulty keys buildTable reads and for the label setupControls shows.
     */
    public static byte filterType = 0;
    /**
     * The gameweek range is inclusive at both ends, and 0 means unset; buildTable fills in 0
     * values before it uses them.
     */
    public static int fromGameweek = 0;
    public static int toGameweek = 0;
    /**
     * Holds the short names of teams to show as rows. Because it is static and filled only while
     * empty, the first constructor fills it and later instances reuse it.
     */
    public static final ArrayList shortNames = new ArrayList();
    /**
     * Indexes the option list built in setupControls: 0 is team name, 1 is average, and each index
     * from 2 up is one gameweek starting at fromGameweek.
     */
    public static int sortIndex = 0;
    public final ActivityMain activity;
    public final ViewSortableTable table;
    public final TextView messageView;
    /**
     * Guards the divider, title and legend that buildTable appends, so repeated rebuilds do not
     * add them again.
     */
    public boolean explainerAdded = false;

    public FdrView(ActivityMain activity) {
        super(activity);
        this.activity = activity;
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", activity.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewFDR");
        // Logs a screen_view analytics event that names the activity class and this screen.
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");
        LayoutInflater inflater = LayoutInflater.from(activity);
        inflater.inflate(R.layout.fdr, this);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar);
        TextView textView = (TextView) findViewById(R.id.message);
        this.messageView = textView;
        // Text size unit 0 is raw pixels, so the message is 1.2 times baseTextSize in pixels.
        textView.setTextSize(0, AppDataStore.baseTextSize * 1.2f);
        this.table = (ViewSortableTable) findViewById(R.id.sortableTableView);
        View bottomBarView = findViewById(R.id.bottomBar);
        this.bottomBar = bottomBarView;
        AppDataStore appDataStore = AppDataStore.instance;
        appDataStore.applyContentPadding(bottomBarView);
        // Ties the bottom bar's visibility to scrolling of the table's inner scroll view.
        H2hStandingsView.attachHideOnScroll(bottomBarView, (ViewGroup) this.table.findViewById(R.id.scrollView));
        // Runs only on the first construction in the process, or while the list is still empty,
        // such as when getTeams returned no teams.
        if (shortNames.isEmpty()) {
            JSONArray teams = appDataStore.getTeams();
            int length = teams.length();
            for (int i = 0; i < length; i++) {
                shortNames.add(teams.optJSONObject(i).optString("short_name"));
            }
        }
        // The task receives this view so it can report back. The table is built later, not in the
        // constructor.
        this.loadTask = new LoadTask(this, (byte) 6).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Returns true at the first non-null team with any nonzero attack or defence strength. It
     * returns false when no team has one, including when the team list is empty.
     */
    public static boolean hasStrengthData() {
        JSONArray teams = AppDataStore.instance.getTeams();
        int length = teams.length();
        for (int i = 0; i < length; i++) {
            JSONObject team = teams.optJSONObject(i);
            if (team != null && (team.optInt("strength_attack_home") != 0 || team.optInt("strength_attack_away") != 0 || team.optInt("strength_defence_home") != 0 || team.optInt("strength_defence_away") != 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a strength to a 1 to 5 rating in bands of 100 that start at 1020. For example, 1019
     * gives 1, 1150 gives 3 and 1320 or more gives 5.
     */
    public static int getDifficultyRating(int strength) {
        if (strength < 1020) {
            return 1;
        }
        if (strength < 1120) {
            return 2;
        }
        if (strength < 1220) {
            return 3;
        }
        if (strength < 1320) {
            return 4;
        }
        return 5;
    }

    /**
     * Builds the whole table from fixtures, the static range and filterType, and shows the message
     * instead when either fixtures or shortNames is empty.
     */
    public final void buildTable() {
        int size = this.fixtures.length();
        View view = this.messageView;
        ViewSortableTable viewSortableTable = this.table;
        if (size != 0 && !shortNames.isEmpty()) {
            // Visibility 8 is GONE and 0 is VISIBLE.
            view.setVisibility(8);
            viewSortableTable.setVisibility(0);
            // A zero bound means unset. The start falls back to getNextEventId, or 1 if that is not
            // positive. The end falls back to the event count.
            if (fromGameweek == 0) {
                fromGameweek = AppDataStore.instance.getNextEventId() > 0 ? AppDataStore.instance.getNextEventId() : 1;
            }
            if (toGameweek == 0) {
                toGameweek = AppDataStore.instance.getEventCount();
            }
            viewSortableTable.setVisibility(0);
            this.bottomBar.setVisibility(0);
            // Column headers, row headers and the grid are built in that order, and populate
            // receives them in that order.
            ArrayList teamCells = new ArrayList();
            ArrayList gameweekHeaders = new ArrayList();
            ArrayList rows = new ArrayList();
            JSONArray teams = AppDataStore.instance.getTeams();
            int teamCount = teams.length();
            for (int t = 0; t < teamCount; t++) {
                JSONObject team = teams.optJSONObject(t);
                String shortName = team.optString("short_name");
                // Only teams whose short name is in shortNames get a row. Row order follows
                // getTeams order.
                if (shortNames.contains(shortName)) {
                    int teamId = team.optInt("id");
                    TextView teamView = new TextView(getContext());
                    teamView.setGravity(16);
                    teamView.setTextSize(0, (float) ViewSortableTable.cellTextSize);
                    int padding = AppDataStore.padding;
                    teamView.setPadding(padding, 0, padding, 0);
                    teamView.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
                    AppDataStore appDataStore = AppDataStore.instance;
                    Drawable badge = AppDataStore.loadDensityDrawable(this.activity, teamId, 2);
                    int badgeHeight = (int) (appDataStore.getScaledHeight() * 1.5f);
                    // Scales the badge to badgeHeight and keeps its aspect ratio with integer
                    // math. For example, a 60x80 badge at height 48 becomes 36 wide.
                    badge.setBounds(0, 0, badge.getIntrinsicWidth() * badgeHeight / badge.getIntrinsicHeight(), badgeHeight);
                    teamView.setCompoundDrawables(badge, null, null, null);
                    teamView.setCompoundDrawablePadding(AppDataStore.padding);
                    // Computes the average difficulty text for this team over the current range
                    // and filter. It appears as the second line of the cell and in the copy
                    // tooltip.
                    String average = TransferListView.formatFixtureDifficulty(teamId, fromGameweek, toGameweek, this.teamRows, filterType);
                    StyledTextBuilder label = new StyledTextBuilder();
                    label.appendStyled(shortName, SpanFactory.emphasis());
                    label.appendText("\n");
                    label.appendStyled(average, SpanFactory.relativeSize(0.7f), SpanFactory.foregroundColor(getContext().getColor(AppDataStore.outlineColorRes)));
                    teamView.setText(label);
                    AppUiUtils.bindCopyableText(teamView, this.activity.getString(R.string.fdr_tooltip_average_format, new Object[]{average}));
                    // Keys the row header by team id, and the grid loop below reads that id back
                    // to match fixtures.
                    teamCells.add(new IdValuePair(new BigDecimal(teamId), teamView));
                }
            }
            // A gameweek with several fixtures still gets one column. Columns appear in the order
            // their first fixture appears in fixtures, not sorted.
            ArrayList seenGameweeks = new ArrayList();
            for (int f = 0; f < size; f++) {
                int gameweek = this.fixtures.optJSONObject(f).optInt("event");
                if (gameweek >= fromGameweek && gameweek <= toGameweek && !seenGameweeks.contains(Integer.valueOf(gameweek))) {
                    // Looks up the event at index gameweek minus one, so events must be stored in
                    // gameweek order starting at 1.
                    String deadline = AppDataStore.instance.getStaticData().optJSONArray("events").optJSONObject(gameweek - 1).optString("deadline_time");
                    Date date;
                    try {
                        date = AppDataStore.parseIsoDate(deadline);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = null;
                    }
                    String dateText = date == null ? "" : new SimpleDateFormat("dd MMM", Locale.getDefault()).format(date);
                    StyledTextBuilder header = new StyledTextBuilder();
                    header.appendStyled(this.activity.getString(R.string.appwidget_label_gameweek) + gameweek + "\n", SpanFactory.emphasis());
                    header.appendStyled(dateText, SpanFactory.relativeSize(0.8f));
                    gameweekHeaders.add(new IdValuePair(new BigDecimal(gameweek), header));
                    seenGameweeks.add(Integer.valueOf(gameweek));
                }
            }
            for (int t = 0; t < teamCells.size(); t++) {
                ArrayList row = new ArrayList();
                // Gets this row's team id back from the BigDecimal key stored on its header cell.
                int teamId = ((BigDecimal) ((IdValuePair) teamCells.get(t)).getId()).intValue();
                for (int w = 0; w < gameweekHeaders.size(); w++) {
                    int gameweek = ((BigDecimal) ((IdValuePair) gameweekHeaders.get(w)).getId()).intValue();
                    if (gameweek >= fromGameweek && gameweek <= toGameweek) {
                        ArrayList matches = new ArrayList();
                        Object cellValue = matches;
                        int fixtureCount = this.fixtures.length();
                        // Scans every fixture for each team and gameweek pair, so the cost grows
                        // with teams times columns times fixtures.
                        for (int f = 0; f < fixtureCount; f++) {
                            JSONObject fixture = this.fixtures.optJSONObject(f);
                            int homeTeam = fixture.optInt("team_h");
                            int awayTeam = fixture.optInt("team_a");
                            if (fixture.optInt("event") != gameweek) {
                                continue;
                            }
                            String opponent;
                            int difficulty;
                            if (homeTeam == teamId) {
                                byte b = filterType;
                                // filterType chooses the overall, attack or defence difficulty key
                                // for the home side.
                                difficulty = fixture.optInt(b == 0 ? "team_h_difficulty" : b == 1 ? "team_h_difficulty_attack" : "team_h_difficulty_defence");
                                // Finds the opponent at index id minus one, so team id N must sit
                                // at position N-1 in getTeams.
                                opponent = AppDataStore.instance.getTeams().optJSONObject(awayTeam - 1).optString("short_name") + " (H)";
                            } else if (awayTeam == teamId) {
                                byte b = filterType;
                                difficulty = fixture.optInt(b == 0 ? "team_a_difficulty" : b == 1 ? "team_a_difficulty_attack" : "team_a_difficulty_defence");
                                opponent = AppDataStore.instance.getTeams().optJSONObject(homeTeam - 1).optString("short_name") + " (A)";
                            } else {
                                continue;
                            }
                            matches.add(new FixtureCell(opponent, difficulty));
                        }
                        int total = 0;
                        for (int c = 0; c < matches.size(); c++) {
                            total += ((FixtureCell) matches.get(c)).difficulty;
                        }
                        int count = matches.size();
                        FixtureCell emptyCell;
                        BigDecimal score;
                        // A cell with no fixture gets a dash with difficulty -1 and a null score.
                        if (count == 0) {
                            emptyCell = new FixtureCell("-", -1);
                            score = null;
                        } else {
                            // The score is (total squared plus count) divided by count squared.
                            // One fixture of difficulty 3 gives (9+1)/1 = 10. Two fixtures of 2
                            // and 4 give (36+2)/4 = 9.5.
                            score = BigDecimal.valueOf((float) (total * total + count) / (count * count));
                            emptyCell = null;
                        }
                        // One fixture shows that fixture, none shows a dash, several keep the whole list.
                        if (count == 1) {
                            cellValue = matches.get(0);
                        } else if (count <= 1) {
                            cellValue = emptyCell;
                        }
                        // Each cell pairs its score with its display value: a single FixtureCell,
                        // the dash cell, or the full list when there are several fixtures.
                        row.add(new IdValuePair(score, cellValue));
                    }
                }
                rows.add(row);
            }
            // Gameweek headers become columns and team cells become rows. The listener reacts to
            // table interaction.
            viewSortableTable.populate(gameweekHeaders, teamCells, rows, new SortTableListener(this, (byte) 0));
            // Appends a divider, a bold title and a footer holding the explanation and a five step
            // colored legend, once per view.
            if (!this.explainerAdded) {
                this.explainerAdded = true;
                LinearLayout linearLayout = (LinearLayout) this.table.findViewById(R.id.data_container);
                AppDataStore.instance.applyContentPadding(linearLayout);
                linearLayout.addView(new MaterialDivider(getContext()));
                TextView titleView = new TextView(getContext());
                titleView.setTextSize(0, AppDataStore.baseTextSize * 1.2f);
                int padding = AppDataStore.padding;
                titleView.setPadding(padding, padding, padding, 0);
                titleView.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
                titleView.setTypeface(titleView.getTypeface(), 1);
                titleView.setText(this.activity.getString(R.string.fdr_explained_title));
                linearLayout.addView(titleView);
                TextView footerView = new TextView(getContext());
                footerView.setTextSize(0, AppDataStore.baseTextSize * 0.9f);
                footerView.setPadding(AppDataStore.padding, 0, AppDataStore.padding, AppDataStore.padding);
                footerView.setTextColor(getContext().getColor(AppDataStore.actionColorRes));
                StyledTextBuilder footer = new StyledTextBuilder(getContext().getString(R.string.fdr_footer));
                footer.appendText("\n\n");
                footer.appendText(getContext().getString(R.string.fdr_scale_easy));
                footer.appendText("  ");
                // Each rating from 1 to 5 gets a swatch with that rating's difficulty color and a
                // matching contrast text color, shown between the easy and hard labels.
                for (int rating = 1; rating <= 5; rating++) {
                    int teamDiffColor = AppUiUtils.getTeamDiffColor(rating);
                    int contrastColor = AppUiUtils.getContrastColor(rating);
                    String ratingLabel = StringFormatter.formatLabel(rating, " ", " ");
                    footer.appendStyled(ratingLabel, new CustomSpan[]{SpanFactory.foregroundColor(contrastColor), new CustomSpan(new ColorSpan(1, getContext().getColor(teamDiffColor))), SpanFactory.relativeSize(1.3f)});
                }
                footer.appendText("  ");
                footer.appendText(getContext().getString(R.string.fdr_scale_hard));
                footerView.setText(footer);
                linearLayout.addView(footerView);
            }
            // Rewires the controls after every build, so the sort options match the current range.
            setupControls();
            return;
        }
        // Reached when there are no fixtures or no short names.
        view.setVisibility(0);
        viewSortableTable.setVisibility(8);
    }

    /**
     * A selected button is filled with the secondary container colors and has no stroke. An
     * unselected button is transparent with a 1dp outline and neutral text.
     */
    public final void styleToggleButton(MaterialButton button, boolean selected) {
        if (selected) {
            button.setStrokeWidth(0);
            button.setBackgroundColor(this.activity.getColor(AppDataStore.secondaryContainerColorRes));
            button.setTextColor(this.activity.getColor(AppDataStore.onSecondaryContainerColorRes));
        } else {
            button.setStrokeWidth((int) AppUiUtils.dpToPx(this.activity, 1));
            button.setBackgroundColor(0);
            button.setTextColor(this.activity.getColor(R.color.neutralTextColor));
        }
    }

    /**
     * Mode 0 shows getNextEventId to the last event. Mode 1 shows the whole season. Mode 2 only
     * opens the range panel and does not rebuild. With eventsOnly set, the state is updated
     * without rebuilding.
     */
    public final void setViewMode(int mode, MaterialButton btnAll, MaterialButton btnForm, MaterialButton btnPlan, View panelDates, boolean eventsOnly) {
        int iIntValue;
        // Recorded before the mode is checked. A value outside 0 to 2 only restyles all three
        // buttons as unselected.
        lastMode = (byte) mode;
        styleToggleButton(btnAll, mode == 0);
        styleToggleButton(btnForm, mode == 1);
        styleToggleButton(btnPlan, mode == 2);
        AppDataStore appDataStore = AppDataStore.instance;
        int eventCount = appDataStore.getEventCount();
        if (mode != 0) {
            if (mode != 1) {
                if (mode == 2) {
                    panelDates.setVisibility(0);
                    // The range slider spans gameweek 1 to the event count, starts at the current
                    // bounds and reports changes through the listener.
                    TransferListView.setupPriceSlider(panelDates, 1, eventCount, fromGameweek, toGameweek, new SortTableListener(this, (byte) 2));
                    return;
                }
                return;
            }
            panelDates.setVisibility(8);
            fromGameweek = 1;
            toGameweek = eventCount;
            if (eventsOnly) {
                return;
            }
            // Resets the sort before rebuilding, because setupControls reads the option at
            // sortIndex and a new range can shorten that list.
            sortIndex = 0;
            buildTable();
            int i = sortIndex;
            // Converts sortIndex to a column: 0 stays 0, 1 becomes -1 and n becomes n-1. Because
            // the sort was just reset, this passes 0.
            this.table.selectColumn(i == 0 ? 0 : i == 1 ? -1 : i - 1, this.teamRows, false, filterType);
            return;
        }
        panelDates.setVisibility(8);
        // If this returns 0, buildTable later replaces it with its own fallback.
        fromGameweek = appDataStore.getNextEventId();
        toGameweek = eventCount;
        if (eventsOnly) {
            return;
        }
        sortIndex = 0;
        buildTable();
        int i2 = sortIndex;
        if (i2 == 0) {
            iIntValue = 0;
        } else {
            iIntValue = i2 == 1 ? -1 : i2 - 1;
        }
        this.table.selectColumn(iIntValue, this.teamRows, false, filterType);
    }

    /**
     * Unlike setViewMode, this keeps the current sortIndex. After the rebuild it selects the
     * matching column again, so sortIndex 4 selects column 3.
     */
    public final void setFilterType(int v, MaterialButton btnAll, MaterialButton btnAtt, MaterialButton btnDef, boolean eventsOnly) {
        int iIntValue;
        filterType = (byte) v;
        styleToggleButton(btnAll, v == 0);
        styleToggleButton(btnAtt, v == 1);
        styleToggleButton(btnDef, v == 2);
        if (eventsOnly) {
            return;
        }
        buildTable();
        int i = sortIndex;
        if (i == 0) {
            iIntValue = 0;
        } else {
            iIntValue = i == 1 ? -1 : i - 1;
        }
        this.table.selectColumn(iIntValue, this.teamRows, false, filterType);
    }

    public final void setupControls() {
        TextView textView = (TextView) findViewById(R.id.filterText);
        byte b = filterType;
        textView.setText(this.activity.getString(b == 0 ? R.string.common_label_overall : b == 1 ? R.string.fdr_label_attack : R.string.fdr_label_defence));
        // The filter label is shown only when some team has nonzero strength data.
        textView.setVisibility(hasStrengthData() ? 0 : 8);
        ((Button) findViewById(R.id.filterBtn)).setOnClickListener(new NavigationClickListener(this, (byte) 23));
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(this.activity.getString(R.string.squad_selection_label_team_name));
        arrayList.add(this.activity.getString(R.string.fdr_sort_average));
        // Adds one option per gameweek in the range, so gameweeks 3 to 5 give five options in all.
        for (int gameweek = fromGameweek; gameweek <= toGameweek; gameweek++) {
            String prefix = this.activity.getString(R.string.common_label_gameweek_prefix);
            arrayList.add(prefix + AppDataStore.getGameweekName(gameweek));
        }
        ((TextView) findViewById(R.id.sortText)).setText(arrayList.get(sortIndex));
        ((Button) findViewById(R.id.sortBtn)).setOnClickListener(new ActionClickListener2(this, arrayList, (byte) 19));
    }
}
