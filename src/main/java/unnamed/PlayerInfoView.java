/*
 * Builds a player detail panel for a bottom sheet from JSON data: a tabbed pager, a summary card,
 * current-season and previous-season stat tables, fixture lists and a short form list. The
 * constructor logs a screen_view analytics event, inflates the layout and starts an ActivityHolder
 * AsyncTask on the thread pool. The bind methods then read the player fields (history arrays,
 * fixtures, preformatted totals, per-90 rates) and build every table row in code. Column choices
 * for both season tables live in static sets that every instance shares. Gaps between gameweeks
 * appear as blank rows in the fixture and history tables, and team and position ids index
 * AppDataStore arrays after subtracting one.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import androidx.core.graphics.ColorUtils;

/**
 * Extends FrameLayout so the inflated playerinfo layout becomes its child. The host activity
 * stored in the activity field is the Context for every TextView and TableRow that the bind
 * methods create.
 */
public final class PlayerInfoView extends FrameLayout {

    /**
     * Optional current-season columns, shared by all instances because the field is static.
     * initThisSeasonColumns seeds it with every key of thisSeasonKeys except GW, OPP and RES,
     * which are always shown. getSelectedThisSeasonColumns reads it, so the init method must run
     * first or the contains call throws a NullPointerException.
     */
    public static LinkedHashSet thisSeasonColumns;
    /**
     * Optional previous-season columns, shared by all instances. initPrevSeasonColumns seeds it
     * with every prevSeasonKeys entry except Season. getSelectedPrevSeasonColumns needs it to be
     * non-null.
     */
    public static LinkedHashSet prevSeasonColumns;
    /**
     * Once-only guards for seeding the two static sets. After the first seeding, later instances
     * keep whatever the sets hold and do not reset them to all columns.
     */
    public static boolean thisSeasonColumnsReady;
    public static boolean prevSeasonColumnsReady;
    public final BottomSheetActivity activity;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final ProgressBar progressBar;
    public final int playerId;
    /**
     * Position id counted from 1. It is checked as 1 for the saves row and 2 to 4 for defensive
     * contributions, and positionType - 1 indexes element_types in the static data.
     */
    public int positionType;
    /**
     * Team id counted from 1. It is compared with a fixture's team_h to decide home or away, and
     * teamId - 1 indexes the teams array.
     */
    public int teamId;
    public String firstName;
    public String secondName;
    public String webName;
    /**
     * Raw price string passed to AppUiUtils.insertDecimalPoint for display. When it is empty,
     * addCompareMenu shows the generic player info title with no subtitle.
     */
    public String price;
    /**
     * Per-match rows for the current season. fillThisSeasonTable and bindFormCard walk them from
     * the last index down, so later entries are drawn first.
     */
    public JSONArray thisSeasonHistory;
    public JSONArray prevSeasonHistory;
    public View headerView;
    public View bodyView;
    public View footerView;
    /**
     * Preformatted summary values that bindPlayerInfo shows unchanged in the value column of its
     * stats table.
     */
    public String totalPoints;
    public String totalBonusPoints;
    public String totalDefensiveContributions;
    public String form;
    public String pointsPerMatch;
    public String gameweekPoints;
    public String selectedByPercent;
    /**
     * Id looked up with AppDataStore.isInSquad to choose between the remove and add labels of the
     * watchlist button.
     */
    public int watchlistPlayerId;
    /**
     * Per-90 rates shown in the per-90 row of the current-season table. Only the CS, GC, xG, DC,
     * xA, xGC, xGI and S columns get a value there; every other column stays empty in that row.
     */
    public double savesPer90;
    public double cleanSheetsPer90;
    public double defensiveContributionsPer90;
    public double goalsConcededPer90;
    public double expectedGoalsPer90;
    public double expectedAssistsPer90;
    public double expectedGoalsConcededPer90;
    public double expectedGoalInvolvementsPer90;
    public ActivityHolder loadTask;
    public JSONObject playerDetails;
    /**
     * Fixtures drawn by bindFixtures and bindFixturesPreview, which both call length() on it, so
     * it must be set before they run. A fixture whose event is 0 has no gameweek and is shown as
     * TBC.
     */
    public JSONArray fixtures;
    public String ictIndex;
    public String teamShortName;
    public int selectedIndex = -1;

    /**
     * Every current-season column key in display order. The first three are fixed, and the rest
     * can be toggled through thisSeasonColumns. A new key needs a case in getColumnLabel for its
     * tooltip and a case in fillThisSeasonTable mapping it to a JSON field; without the second
     * case, data rows show the empty-key lookup.
     */
    public final String[] thisSeasonKeys = new String[]{"GW", "OPP", "RES", "P", "MP", "GS", "A", "ST", "xG", "xA", "xGI", "CS", "GC", "xGC", "TA", "CBI", "R", "DC", "OG", "PS", "PM", "YC", "RC", "S", "B", "BPS", "I", "C", "T", "II", "NT", "SB", "V"};
    /**
     * Every previous-season column key in display order. Season is fixed and rendered into the
     * separate title table, and the two price keys map to start_cost and end_cost in
     * fillPrevSeasonTable.
     */
    public final String[] prevSeasonKeys = new String[]{"Season", "P", "MP", "GS", "A", "ST", "xG", "xA", "xGI", "CS", "GC", "xGC", "TA", "CBI", "R", "DC", "OG", "PS", "PM", "YC", "RC", "S", "B", "BPS", "I", "C", "T", "II", "£S", "£E"};

    /**
     * The playerDetails argument only goes to the load task here; the playerDetails field read by
     * bindPlayerInfo is not assigned in this constructor.
     */
    public PlayerInfoView(BottomSheetActivity activity, int playerId, JSONObject playerDetails) {
        super(activity);

        // Only these two host types are supported. Any other BottomSheetActivity reaches the
        // second cast and throws ClassCastException.
        if (activity instanceof ActivityMain) {
            this.activity = (ActivityMain) activity;
        } else {
            this.activity = (ActivitySquadSelection) activity;
        }
        // The analytics bundle records the host class name, a fixed screen name and the player id
        // as a long, and it is sent before any layout work.
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", this.activity.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewPlayerInfo");
        bundle.putLong("player_id", playerId);
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");
        this.playerId = playerId;
        // Inflating with this as the root attaches the layout's views to this FrameLayout. That is
        // why the findViewById calls that follow can find the pager, tabs and progress bar.
        LayoutInflater.from(this.activity).inflate(R.layout.playerinfo, this);
        pager = findViewById(R.id.pager);
        pager.setOffscreenPageLimit(2); // Preload adjacent tabs
        pager.registerOnPageChangeCallback(new PageChangeDispatcher(this, (byte) 7));
        tabs = findViewById(R.id.tabs);
        progressBar = findViewById(R.id.progressBar1);
        // Create a new task if none exists or the previous one has finished
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new ActivityHolder(this, playerDetails, (byte) 3);
        }

        // Show progress while the task runs, otherwise start it
        if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            progressBar.setVisibility(VISIBLE);
        } else {
            // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks rather than
            // waiting behind them on the default serial executor.
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Allows the summing code in fillThisSeasonTable to run on passes where the row object is
     * null. The header, totals and per-90 passes read indexes outside the array, optJSONObject
     * returns null, and 0.0 is added. For a non-null object with a missing key, optDouble returns
     * NaN instead.
     */
    public static double optDoubleStat(String key, JSONObject obj) {
        if (obj != null) {
            return obj.optDouble(key);
        }
        return 0.0;
    }

    /**
     * Maps a column abbreviation to the full name used as its header tooltip. Unknown keys come
     * back unchanged, and null gives an empty string. The previous-season and current-season
     * tables clear the label for Season, OPP and RES, so those headers get no tooltip.
     */
    public static String getColumnLabel(String key) {
        if (key == null) return "";
        return switch (key) {
            case "Season" -> "Season";
            case "P" -> "Points";
            case "MP" -> "Minutes played";
            case "GS" -> "Goals scored";
            case "A" -> "Assists";
            case "ST" -> "Starts";
            case "xG" -> "Expected goals";
            case "xA" -> "Expected assists";
            case "xGI" -> "Expected goal involvements";
            case "CS" -> "Clean sheets";
            case "GC" -> "Goals conceded";
            case "xGC" -> "Expected goals conceded";
            case "TA" -> "Tackles";
            case "CBI" -> "Clearances blocks and interceptions";
            case "R" -> "Recoveries";
            case "DC" -> "Defensive contributions";
            case "OG" -> "Own goals";
            case "PS" -> "Penalties saved";
            case "PM" -> "Penalties missed";
            case "YC" -> "Yellow cards";
            case "RC" -> "Red cards";
            case "S" -> "Saves";
            case "B" -> "Bonus";
            case "BPS" -> "Bonus points system";
            case "I" -> "Influence";
            case "C" -> "Creativity";
            case "T" -> "Threat";
            case "II" -> "ICT Index";
            case "£S" -> "Price at start of season";
            case "£E" -> "Price at end of season";
            case "NT" -> "Net transfers";
            case "SB" -> "Selected by";
            case "V" -> "Value";
            case "GW" -> "Gameweek";
            case "OPP" -> "Opponent";
            case "RES" -> "Result";
            default -> key;
        };
    }

    /**
     * Recomputes defensive contribution points from per-match rows: each match at or over the
     * position's threshold adds 2. Example with type 3 and matches of 11, 12 and 9 contributions:
     * only 12 qualifies, giving "2". The same matches with type 2 give "4" because 11 and 12 both
     * reach 10. Any other type always returns "0". Null rows are skipped, but history itself must
     * be non-null.
     */
    public static String getDefensiveContributionTotal(int type, JSONArray history) {
        int total = 0;
        for (int i = 0; i < history.length(); i++) {
            JSONObject row = history.optJSONObject(i);
            if (row != null) {
                int dc = row.optInt("defensive_contribution", 0);
                // Type 2 needs at least 10 contributions in the match; types 3 and 4 need at least
                // 12.
                boolean dcMet = (type == 2 && dc >= 10) || ((type == 3 || type == 4) && dc >= 12);
                if (dcMet) {
                    total += 2;
                }
            }
        }
        return String.valueOf(total);
    }

    /**
     * Derives save points by dividing each match's saves by 3 with integer division and summing
     * the quotients. Example: matches with 7, 2 and 5 saves give 2 + 0 + 1 = 3, even though 14
     * total saves divided by 3 would give 4.
     */
    public static String getSaveTotal(JSONArray history) {
        int total = 0;
        for (int i = 0; i < history.length(); i++) {
            JSONObject row = history.optJSONObject(i);
            if (row != null) {
                // The division runs per match, so saves left over in one match never carry into
                // the next.
                total += row.optInt("saves", 0) / 3;
            }
        }
        return String.valueOf(total);
    }

    /**
     * Appends one four-cell fixture row: gameweek, kickoff date, opponent with badge, and
     * difficulty. When fixture is null, the row is a blank gameweek and the event argument
     * supplies its number. When fixture is non-null, the event argument is ignored and taken from
     * the fixture, which is why callers pass -1 in that case.
     */
    public final void addFixtureRow(TableLayout table, JSONObject fixture, int event) {
        TableRow row = new TableRow(activity);
        row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(AppDataStore.iconSize);
        AppUiUtils.applyBackground(row, 0, 2, true);

        // A fixture's own event always wins over the argument, so blank rows and real rows can
        // share this method.
        if (fixture != null) {
            event = fixture.optInt("event");
        }

        final int finalEvent = event;

        // Only scheduled real fixtures get a click handler; blank rows and TBC fixtures (event 0)
        // are not clickable.
        if ((fixture != null) && (event != 0)) {
            row.setOnClickListener(new DispatchClickListener(this, fixture, finalEvent, (byte) 2));
        }

        for (int i = 0; i < 4; i++) {
            TextView label = new TextView(activity);
            label.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            label.setGravity(i == 3 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            label.setTextColor(activity.getColor(AppDataStore.actionColorRes));
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            label.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);

            // Cells left as an empty string stay empty. For a blank row, cells 1 and 3 are empty
            // and cell 2 reads BLANK. For a TBC fixture, cell 0 is empty.
            CharSequence cellText = "";
            if (i == 0) {
                if (event != 0) {
                    cellText = AppDataStore.getGameweekName(event);
                }
            } else if ((i == 1) && (fixture != null)) {
                // An event of 0 means the match has no gameweek yet, so the date cell shows the
                // TBC label with a tooltip hint instead of a kickoff time.
                if (event == 0) {
                    StyledTextBuilder tbcText = new StyledTextBuilder();
                    cellText = tbcText;
                    tbcText.appendStyled(activity.getString(R.string.player_info_label_tbc), SpanFactory.tooltipHint());
                    AppUiUtils.bindCopyableText(label, activity.getString(R.string.player_info_tooltip_tbc));
                } else {
                    cellText = fixture.optString("kickoff_time");
                    Date dt = null;
                    // Parse failures are swallowed and dt stays null, so an unparsable
                    // kickoff_time is shown as the raw string.
                    try {
                        dt = AppDataStore.parseIsoDate(cellText.toString());
                    } catch (Exception ignored) {
                    }
                    if (dt != null) {
                        cellText = AppUiUtils.formatDayMonthTime(dt);
                    }
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 0.9f); // Smaller text for the kickoff time
                }
            } else if (i == 2) {
                if (fixture != null) {
                    int home = fixture.optInt("team_h");
                    int away = fixture.optInt("team_a");

                    // The opponent is whichever side is not teamId, followed by (H) when this
                    // player's team is at home or (A) otherwise. Team ids count from 1, so the
                    // teams array is indexed with id - 1.
                    cellText = (teamId == home) ? (AppDataStore.instance.getTeams().optJSONObject(away - 1).optString("name") + " (H)") : (AppDataStore.instance.getTeams().optJSONObject(home - 1).optString("name") + " (A)");

                    Drawable img = AppDataStore.loadDensityDrawable(getContext(), (teamId == home) ? away : home, 2);

                    int size = (int) (AppDataStore.iconSize * 0.8f);
                    // Scales the badge to 80 percent of iconSize in height and keeps its aspect
                    // ratio. Example: with iconSize 50, size is 40, and a 60x80 drawable gets
                    // bounds 30 wide by 40 high.
                    img.setBounds(0, 0, (img.getIntrinsicWidth() * size) / img.getIntrinsicHeight(), size);

                    label.setCompoundDrawables(img, null, null, null);
                    label.setCompoundDrawablePadding(AppDataStore.padding);
                } else {
                    cellText = "BLANK";
                }
            } else if ((i == 3) && (fixture != null)) {
                int dValInt = fixture.optInt("difficulty");
                int teamDiffColor = AppUiUtils.getTeamDiffColor(dValInt);
                int contentColor = AppUiUtils.getContrastColor(dValInt);

                // Difficulty is drawn as a badge whose background comes from getTeamDiffColor and
                // whose text colour comes from getContrastColor, both keyed by the same difficulty
                // value.
                CardTextBuilder badge = AppDataStore.styleTextAsBadge(label);
                badge.style = 2;
                badge.horizontalPadding = AppUiUtils.dpToPx(activity, 16);
                badge.verticalPadding = AppUiUtils.dpToPx(activity, 2);
                badge.append(Integer.toString(dValInt), activity.getColor(teamDiffColor), contentColor);
                cellText = badge.build();
            }

            // org.json's optString returns the literal text "null" for a JSON null, so the
            // comparison leaves such cells empty rather than printing the word.
            if (!cellText.toString().equalsIgnoreCase("null")) {
                label.setText(cellText);
            }
            row.addView(label);
        }
        table.addView(row);
    }

    /**
     * Seeds the shared previous-season set once with every key except the fixed Season column.
     * Later calls, from this or any other instance, leave the set untouched.
     */
    public final void initPrevSeasonColumns() {
        if (!prevSeasonColumnsReady) {
            prevSeasonColumns = new LinkedHashSet<>();
            for (String key : prevSeasonKeys) {
                if (!key.equals("Season")) {
                    prevSeasonColumns.add(key);
                }
            }
            prevSeasonColumnsReady = true;
        }
    }

    /**
     * Seeds the shared current-season set once with every key except the fixed GW, OPP and RES
     * columns. Later calls keep the existing choices.
     */
    public final void initThisSeasonColumns() {
        if (!thisSeasonColumnsReady) {
            thisSeasonColumns = new LinkedHashSet<>();
            for (String key : thisSeasonKeys) {
                if (!key.equals("GW") && !key.equals("OPP") && !key.equals("RES")) {
                    thisSeasonColumns.add(key);
                }
            }
            thisSeasonColumnsReady = true;
        }
    }

    /**
     * Fills the full fixtures card with a four-column header followed by one row per fixture, plus
     * blank rows for skipped gameweeks. Returns false and hides the card when there are no
     * fixtures or when any step throws. Returns true once all rows are added.
     */
    public final boolean bindFixtures(View b) {
        MaterialCardView card3 = b.findViewById(R.id.cardView3);
        TableLayout tl3 = b.findViewById(R.id.fixturesTable);
        final int fixtureCnt = fixtures.length();

        if (fixtureCnt == 0) {
            card3.setVisibility(GONE);
            return false;
        }

        TableRow headerRow3 = new TableRow(activity);
        headerRow3.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        AppUiUtils.applyBackground(headerRow3, AppDataStore.secondaryContainerColorRes, 1, false);

        // The header cells follow the same column order as addFixtureRow. Only FDR has a tooltip,
        // because only its metaData[1] is non-empty.
        for (int i = 0; i < 4; i++) {
            String[] metaData = {"", ""};
            switch (i) {
                case 0 -> metaData[0] = "GW";
                case 1 -> metaData[0] = "Date";
                case 2 -> metaData[0] = "Opponent";
                case 3 -> {
                    metaData[0] = "FDR";
                    metaData[1] = "Fixture Difficulty Rating (1=Easy, 5=Hard)";
                }
            }

            TextView headerLabel = new TextView(activity);
            headerLabel.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            headerLabel.setGravity(i == 3 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            headerLabel.setTextColor(activity.getColor(AppDataStore.actionColorRes));
            AppUiUtils.applyBackground(headerLabel, 0, 1, true);
            headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            headerLabel.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
            headerLabel.setTypeface(headerLabel.getTypeface(), Typeface.BOLD);
            headerLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            StyledTextBuilder headerSb = new StyledTextBuilder(metaData[0]);
            if (!TextUtils.isEmpty(metaData[1])) {
                headerSb.applySpans(0, headerSb.length(), SpanFactory.tooltipHint());
                AppUiUtils.bindCopyableText(headerLabel, metaData[1]);
            }
            headerLabel.setText(headerSb);
            headerRow3.addView(headerLabel);
        }
        tl3.addView(headerRow3);

        try {
            // lastEvent tracks the gameweek of the previous row so that missing gameweeks become
            // blank rows. Example: with current event 5, fixtures at 8, 8 and 10 produce blank 6,
            // blank 7, fixture 8, fixture 8 (the second gets no blank because ++ gives 9, which is
            // not below 8), blank 9 and fixture 10. When the current event is 0 or less, no blank
            // rows are added before the first fixture.
            int lastEvent = AppDataStore.instance.getCurrentEventId();
            for (int i = 0; i < fixtureCnt; i++) {
                JSONObject fixture = fixtures.optJSONObject(i);

                if (lastEvent > 0) {
                    if (++lastEvent < fixture.optInt("event")) // Factor in interviening blanks
                        while (lastEvent < fixture.optInt("event")) { // Create a row for this
                            addFixtureRow(tl3, null, lastEvent++);
                        }
                }

                // Resetting to the fixture's own event, rather than keeping the incremented
                // counter, makes double gameweeks work. A TBC fixture sets lastEvent to 0, so no
                // blank rows are filled before the fixture that follows it.
                lastEvent = fixture.optInt("event");
                addFixtureRow(tl3, fixture, -1);
                card3.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            card3.setVisibility(GONE);
            return false;
        }
        return true;
    }

    /**
     * Fills the summary card: position chip, team, price, price-change chip, shirt image, an
     * eight-row stats table and the watchlist button. It reads positionType, teamId, price,
     * playerDetails, the summary strings and thisSeasonHistory, so these must all be set first.
     */
    public final void bindPlayerInfo(View b) {
        TextView positionText = b.findViewById(R.id.positionText);
        TextView teamText = b.findViewById(R.id.teamText);
        TextView priceText = b.findViewById(R.id.priceText);
        TextView changeText = b.findViewById(R.id.priceStatusText);

        TextView[] labels = {positionText, teamText, priceText};
        for (TextView label : labels) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
        }
        changeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 0.9f);

        int[] colors = AppUiUtils.getElementTypeColors(positionType);
        // Position ids count from 1, so element_types is indexed with positionType - 1. The same
        // id selects the chip colours, with index 0 as the background and index 1 as the text.
        positionText.setText(AppDataStore.instance.getStaticData().optJSONArray("element_types").optJSONObject(positionType - 1).optString("singular_name"));
        positionText.setTextColor(colors[1]);
        positionText.setBackground(AppUiUtils.createRoundedBackground(positionText, colors[0]));

        teamText.setText(AppDataStore.instance.getTeams().optJSONObject(teamId - 1).optString("name"));
        priceText.setText(AppUiUtils.insertDecimalPoint(price, true, true));

        // The price-change chip appears only when PriceChangesView finds change data. Its category
        // picks the background through getTeamDiffColor and the text through getContrastColor,
        // matching the fixture difficulty badges.
        if (PriceChangesView.hasPriceChangeData(playerDetails)) {
            int categoryId = PriceChangesView.priceChangeCategory(playerDetails);
            int textColor = AppUiUtils.getContrastColor(categoryId);
            GradientDrawable background = AppUiUtils.createRoundedBackground(changeText, AppUiUtils.getTeamDiffColor(categoryId));
            changeText.setText(PriceChangesView.statusWithPercent(activity, playerDetails));
            changeText.setTextColor(textColor);
            if (activity instanceof ActivityMain mainActivity) {
                // In the main screen the chip becomes tappable. The ripple uses the text colour at
                // alpha 64 of 255, about 25 percent, over the same rounded background used for
                // both content and mask.
                changeText.setBackground(new RippleDrawable(ColorStateList.valueOf(ColorUtils.setAlphaComponent(textColor, 64)), background, background));
                changeText.setOnClickListener(new OnClickAction(mainActivity, (byte) 2));
            } else {
                changeText.setBackground(background);
            }
        } else {
            changeText.setVisibility(GONE);
        }

        ((ImageView) b.findViewById(R.id.shirtImg)).setImageDrawable(AppDataStore.loadDensityDrawable(activity, teamId, positionType));

        TableLayout infoTable = b.findViewById(R.id.infoTable);
        // Rows are generated by index: 0 total points, 1 bonus, 2 saves or defensive points by
        // position, 3 form, 4 points per match, 5 gameweek points, 6 ICT index, 7 selected by.
        int statCnt = 8;
        for (int i = 0; i < statCnt; i++) {
            TableRow row = new TableRow(activity);
            row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            // Row 0 gets background mode 1 and the rest get mode 2, which sets the first row apart
            // from those below it.
            AppUiUtils.applyBackground(row, 0, (i == 0) ? 1 : 2, false);

            String key = "";
            String value = "";

            switch (i) {
                case 0 -> {
                    key = activity.getString(R.string.common_label_total_points);
                    value = totalPoints;
                }
                case 1 -> {
                    key = activity.getString(R.string.player_info_label_total_bonus_pts);
                    value = totalBonusPoints;
                }
                case 2 -> {
                    // Goalkeepers (position 1) get save points from getSaveTotal. Positions 2 to 4
                    // get defensive contribution figures. Any other position leaves key and value
                    // empty, so this row renders blank.
                    if (positionType == 1) {
                        key = activity.getString(R.string.player_info_label_total_saves_pts);
                        value = getSaveTotal(thisSeasonHistory);
                    } else if ((positionType == 2) || (positionType == 3) || (positionType == 4)) { // Defensive contributions apply to DEF/MID/FWD
                        // Before the season starts (current event 0 or less) the row shows the raw
                        // contribution total under the plain label. Once the season is running, it
                        // shows points derived from the per-match history.
                        if (AppDataStore.instance.getCurrentEventId() <= 0) {
                            key = activity.getString(R.string.player_info_label_total_dc);
                            value = totalDefensiveContributions;
                        } else {
                            key = activity.getString(R.string.player_info_label_total_dc_pts);
                            value = getDefensiveContributionTotal(positionType, thisSeasonHistory);
                        }
                    }
                }
                case 3 -> {
                    key = activity.getString(R.string.player_info_label_form);
                    value = form;
                }
                case 4 -> {
                    key = activity.getString(R.string.player_info_label_pts_per_match);
                    value = pointsPerMatch;
                }
                case 5 -> {
                    // Clamps the gameweek to 1 before the season starts, so the label always names
                    // a real gameweek.
                    int eventId = AppDataStore.instance.getCurrentEventId();
                    if (eventId <= 0) {
                        eventId = 1;
                    }
                    key = activity.getString(R.string.player_info_label_gameweek_pts, AppDataStore.getGameweekName(eventId));
                    value = gameweekPoints;
                }
                case 6 -> {
                    key = activity.getString(R.string.player_info_label_ict_index);
                    value = ictIndex;
                }
                case 7 -> {
                    key = activity.getString(R.string.player_info_label_selected_by);
                    // A null selectedByPercent would be shown as "null%" because string
                    // concatenation turns null into that text.
                    value = selectedByPercent + "%";
                }
            }

            // Each stats row has two cells: j = 0 is the label and j = 1 is the bold value.
            for (int j = 0; j < 2; j++) {
                TextView statLabel = new TextView(activity);
                statLabel.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                statLabel.setGravity(Gravity.CENTER_VERTICAL);
                statLabel.setTextColor(activity.getColor(AppDataStore.actionColorRes));
                statLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                statLabel.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);

                String text = value;
                if (j == 0) {
                    text = key;
                    if (i == 0) {
                        // Only the label of row 0, total points, is clickable.
                        statLabel.setOnClickListener(new FilterCancelListener(this, (byte) 2));
                    }
                } else {
                    statLabel.setTypeface(statLabel.getTypeface(), Typeface.BOLD);
                }
                statLabel.setText(text);
                row.addView(statLabel);
            }
            infoTable.addView(row);
        }

        Button watchlistBtn = b.findViewById(R.id.watchlist);
        // The watchlist button exists only in ActivityMain. While fetchInProgress is set, it is
        // shown at half opacity with a different click listener.
        if (activity instanceof ActivityMain) {
            AppDataStore dataStore = AppDataStore.instance;

            if (dataStore.fetchInProgress) {
                watchlistBtn.setText(R.string.watchlist_add);
                watchlistBtn.setVisibility(VISIBLE);
                watchlistBtn.setAlpha(0.5f);
                watchlistBtn.setOnClickListener(new PremiumClickListener(activity, (byte) 0));
            } else {
                // The label reflects whether watchlistPlayerId is already in the squad at bind
                // time; the ActionClickListener2 handler receives the button so it can change it
                // after a tap.
                watchlistBtn.setText(AppDataStore.isInSquad(watchlistPlayerId) ? R.string.watchlist_remove : R.string.watchlist_add);
                watchlistBtn.setVisibility(VISIBLE);
                watchlistBtn.setOnClickListener(new ActionClickListener2(this, watchlistBtn, (byte) 22));
            }
        } else {
            watchlistBtn.setVisibility(GONE);
        }
    }

    /**
     * Builds the current-season table. The loop runs from historyLen down to -2: a header row, the
     * matches from newest to oldest, then a totals row at -1 and a per-90 row at -2. The loop
     * counts downward so that every match is added into the running sums before the totals row
     * reads them. thisSeasonHistory and thisSeasonColumns must be non-null.
     */
    public final void fillThisSeasonTable(TableLayout tlRight) {
        int historyLen = thisSeasonHistory.length();
        int prevRound = 0;

        float sMinutes = 0;
        float sGoals = 0;
        float sAssists = 0;
        float sStarts = 0;
        float sClean = 0;
        float sGConceded = 0;
        float sTackles = 0;
        float sClearances = 0;
        float sRecoveries = 0;
        float sDef = 0;
        float sOwnGoals = 0;
        float sPenMissed = 0;
        float sPenSaved = 0;
        float sYellow = 0;
        float sRed = 0;
        float sSaves = 0;
        float sBonus = 0;
        float sBps = 0;
        float sInfluence = 0;
        float sCreativity = 0;
        float sThreat = 0;
        float sIct = 0;
        float sXg = 0;
        float sXa = 0;
        float sXgI = 0;
        float sXgC = 0;
        float sPoints = 0;

        // optJSONObject returns null for historyLen, -1 and -2, so history is null on the three
        // non-match passes. The summing cases still run on those passes through optDoubleStat,
        // which adds 0.0 for null.
        for (int i = historyLen; i >= -2; i--) {
            JSONObject history = thisSeasonHistory.optJSONObject(i);
            TableRow valueRow = new TableRow(activity);
            valueRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

            if (i == historyLen) {
                AppUiUtils.applyBackground(valueRow, AppDataStore.secondaryContainerColorRes, 1, false);
            } else if ((i == -1) || (i == -2)) { // Per 90 and Totals
                AppUiUtils.applyBackground(valueRow, AppDataStore.surfaceContainerColorRes, 2, false);
            } else {
                // prevRound holds the round of the previously drawn, newer row, and it starts at 0
                // so the first match never triggers blank rows.
                int thisRound = history.optInt("round");

                // A drop of two or more rounds means gameweeks were skipped. Example: previous
                // round 10 and this round 7 add blank rows for 9 and then 8. Drops of 0 (a double
                // gameweek) or 1 add nothing.
                if (thisRound <= (prevRound - 2)) {
                    prevRound--;
                    while (prevRound > history.optInt("round")) {
                        TableRow blankRow = new TableRow(activity);
                        blankRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                        AppUiUtils.applyBackground(blankRow, 0, 2, true);
                        // Blank rows go into the table before this pass's valueRow is added at the
                        // end of the branch, so they appear above the older match. They hold only
                        // two cells, the round number and the blank label, whatever columns are
                        // selected.
                        tlRight.addView(blankRow);

                        for (int j = 0; j < 2; j++) {
                            TextView blankLabel = new TextView(activity);
                            blankLabel.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                            AppUiUtils.applyBackground(blankLabel, 0, 1, false);
                            blankLabel.setGravity(Gravity.CENTER_VERTICAL);
                            blankLabel.setTextColor(activity.getColor(AppDataStore.actionColorRes));
                            blankLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                            blankLabel.setPadding(AppDataStore.padding << 1, 0, AppDataStore.padding << 1, 0);
                            blankLabel.setMinimumHeight(AppDataStore.iconSize);
                            blankLabel.setText((j == 0) ? Integer.toString(prevRound) : activity.getString(R.string.player_info_label_blank));
                            blankRow.addView(blankLabel);
                        }
                        prevRound--;
                    }
                }

                prevRound = history.optInt("round");

                AppUiUtils.applyBackground(valueRow, 0, 2, true);
                valueRow.setOnClickListener(new HistoryRowClickListener(this, history, (byte) 0));
            }

            tlRight.addView(valueRow);

            // The fixed GW, OPP and RES columns come first, then the selected optional keys in
            // thisSeasonKeys order. The header and every data row therefore use the same column
            // sequence, and cells line up by position.
            for (String key : getSelectedThisSeasonColumns()) {
                String labelText = "";
                String displayKey = "";
                String jsonKey = "";

                // By default the header shows the abbreviation, with the long name from
                // getColumnLabel as its tooltip. jsonKey stays empty for OPP and RES, and both are
                // built from several fields further down.
                displayKey = key; // Default label
                labelText = getColumnLabel(key);
                switch (key) {
                    case "GW" -> jsonKey = "round"; // Gameweek
                    case "OPP" -> {
                        displayKey = activity.getString(R.string.player_info_label_opponent);// Opponent
                        // Clearing labelText removes the tooltip from this header. RES does the
                        // same just below.
                        labelText = "";
                    }
                    case "RES" -> {
                        displayKey = "Result"; // Result
                        labelText = "";
                    }
                    case "P" -> {
                        // Each optional stat case both picks the JSON field for the data cell and
                        // adds the value into its running sum. Sums therefore cover only columns
                        // that are currently selected. V, SB and NT have no sum, so their totals
                        // cells stay empty.
                        sPoints += optDoubleStat("total_points", history);                        // Points
                        jsonKey = "total_points";
                    }
                    case "T" -> {
                        sThreat += optDoubleStat("threat", history);                        // Threat
                        jsonKey = "threat";
                    }
                    case "V" -> jsonKey = "value"; // Value
                    case "B" -> {
                        sBonus += optDoubleStat("bonus", history);                        // Bonus
                        jsonKey = "bonus";
                    }
                    case "BPS" -> {
                        sBps += optDoubleStat("bps", history);                        // BPS
                        jsonKey = "bps";
                    }
                    case "MP" -> {
                        sMinutes += optDoubleStat("minutes", history);                        // Minutes played
                        jsonKey = "minutes";
                    }
                    case "xG" -> {
                        sXg += optDoubleStat("expected_goals", history);                        // Expected goals
                        jsonKey = "expected_goals";
                    }
                    case "xA" -> {
                        sXa += optDoubleStat("expected_assists", history);                        // Expected assists
                        jsonKey = "expected_assists";
                    }
                    case "xGI" -> {
                        sXgI += optDoubleStat("expected_goal_involvements", history);                        // Expected goal involvements
                        jsonKey = "expected_goal_involvements";
                    }
                    case "xGC" -> {
                        sXgC += optDoubleStat("expected_goals_conceded", history);                        // Expected goals conceded
                        jsonKey = "expected_goals_conceded";
                    }
                    case "GS" -> {
                        sGoals += optDoubleStat("goals_scored", history);                        // Goals scored
                        jsonKey = "goals_scored";
                    }
                    case "GC" -> {
                        sGConceded += optDoubleStat("goals_conceded", history);                        // Goals conceded
                        jsonKey = "goals_conceded";
                    }
                    case "A" -> {
                        sAssists += optDoubleStat("assists", history);                        // Assists
                        jsonKey = "assists";
                    }
                    case "ST" -> {
                        sStarts += optDoubleStat("starts", history);                        // Starts
                        jsonKey = "starts";
                    }
                    case "CS" -> {
                        sClean += optDoubleStat("clean_sheets", history);                        // Clean sheets
                        jsonKey = "clean_sheets";
                    }
                    case "DC" -> {
                        sDef += optDoubleStat("defensive_contribution", history);                        // Defensive contributions
                        jsonKey = "defensive_contribution";
                    }
                    case "TA" -> {
                        sTackles += optDoubleStat("tackles", history);                        // Tackles
                        jsonKey = "tackles";
                    }
                    case "R" -> {
                        sRecoveries += optDoubleStat("recoveries", history);                        // Recoveries
                        jsonKey = "recoveries";
                    }
                    case "CBI" -> {
                        sClearances += optDoubleStat("clearances_blocks_interceptions", history);                        // Clearances, blocks, and interceptions
                        jsonKey = "clearances_blocks_interceptions";
                    }
                    case "OG" -> {
                        sOwnGoals += optDoubleStat("own_goals", history);                        // Own goals
                        jsonKey = "own_goals";
                    }
                    case "PS" -> {
                        sPenSaved += optDoubleStat("penalties_saved", history);                        // Penalties saved
                        jsonKey = "penalties_saved";
                    }
                    case "PM" -> {
                        sPenMissed += optDoubleStat("penalties_missed", history);                        // Penalties missed
                        jsonKey = "penalties_missed";
                    }
                    case "YC" -> {
                        sYellow += optDoubleStat("yellow_cards", history);                        // Yellow cards
                        jsonKey = "yellow_cards";
                    }
                    case "RC" -> {
                        sRed += optDoubleStat("red_cards", history);                        // Red cards
                        jsonKey = "red_cards";
                    }
                    case "S" -> {
                        sSaves += optDoubleStat("saves", history);                        // Saves
                        jsonKey = "saves";
                    }
                    case "I" -> {
                        sInfluence += optDoubleStat("influence", history);                        // Influence
                        jsonKey = "influence";
                    }
                    case "C" -> {
                        sCreativity += optDoubleStat("creativity", history);                        // Creativity
                        jsonKey = "creativity";
                    }
                    case "II" -> {
                        sIct += optDoubleStat("ict_index", history);                        // ICT Index
                        jsonKey = "ict_index";
                    }
                    case "SB" -> jsonKey = "selected";                        // Selected by
                    case "NT" -> jsonKey = "transfers_balance";                        // Net transfers
                }

                TextView cellLabel = new TextView(activity);
                cellLabel.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                // The last argument is true only for the header pass, so header cells get
                // different background treatment from data, totals and per-90 cells.
                AppUiUtils.applyBackground(cellLabel, 0, 1, (i == historyLen));
                cellLabel.setGravity(Gravity.CENTER_VERTICAL);
                cellLabel.setTextColor(activity.getColor(AppDataStore.actionColorRes));
                cellLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
                CharSequence text = "";

                // Header cells show the abbreviation in bold. Columns with a long name get a
                // tooltip hint span, and the long name is bound to the cell through
                // bindCopyableText.
                if (i == historyLen) {
                    cellLabel.setPadding(AppDataStore.padding << 1, AppDataStore.padding, AppDataStore.padding << 1, AppDataStore.padding);
                    cellLabel.setTypeface(cellLabel.getTypeface(), Typeface.BOLD);
                    StyledTextBuilder targetText = new StyledTextBuilder(displayKey);
                    if (!TextUtils.isEmpty(labelText)) {
                        targetText.applySpans(0, targetText.length(), SpanFactory.tooltipHint());
                        AppUiUtils.bindCopyableText(cellLabel, labelText);
                    }
                    cellLabel.setText(targetText);

                } else {
                    cellLabel.setPadding(AppDataStore.padding << 1, 0, AppDataStore.padding << 1, 0);
                    cellLabel.setMinimumHeight(AppDataStore.iconSize);

                    // The per-90 row fills only the eight columns that have precomputed rates,
                    // plus a right-aligned bold label under OPP. GW, RES and every other column
                    // stay empty in this row.
                    if (i == -2) { // Per 90
                        // Locale.UK symbols keep a dot as the decimal separator whatever the
                        // device locale is. The #.## pattern drops trailing zeros, so 0.5 shows as
                        // "0.5" and 1.0 as "1".
                        DecimalFormat formatter = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                        switch (key) {
                            case "CS" -> text = formatter.format(cleanSheetsPer90);
                            case "GC" -> text = formatter.format(goalsConcededPer90);
                            case "xG" -> text = formatter.format(expectedGoalsPer90);
                            case "DC" -> text = formatter.format(defensiveContributionsPer90);
                            case "xA" -> text = formatter.format(expectedAssistsPer90);
                            case "xGC" -> text = formatter.format(expectedGoalsConcededPer90);
                            case "xGI" -> text = formatter.format(expectedGoalInvolvementsPer90);
                            case "S" -> text = formatter.format(savesPer90);
                            case "OPP" -> {
                                cellLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                StyledTextBuilder targetText = new StyledTextBuilder();
                                targetText.appendStyled(activity.getString(R.string.player_info_label_per_90), SpanFactory.bold());
                                text = targetText;
                            }
                        }
                    } else if (i == -1) { // Totals
                        // Count-like totals use at most one decimal place, so a sum of 12.0 shows
                        // as "12". The expected-goal values and I, C, T and II switch to two
                        // decimals because their match values are fractional.
                        DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.UK));
                        switch (key) {
                            case "MP" -> text = df.format(sMinutes);
                            case "P" -> {
                                String pts = df.format(sPoints);
                                StyledTextBuilder totalText = new StyledTextBuilder();
                                totalText.appendStyled(pts, SpanFactory.bold(), SpanFactory.foregroundColor(activity.getColor(AppDataStore.accentColor)));
                                text = totalText;
                            }
                            case "GS" -> text = df.format(sGoals);
                            case "GC" -> text = df.format(sGConceded);
                            case "xG" -> {
                                DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                                text = df2.format(sXg);
                            }
                            case "xA" -> {
                                DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                                text = df2.format(sXa);
                            }
                            case "xGC" -> {
                                DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                                text = df2.format(sXgC);
                            }
                            case "xGI" -> {
                                DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                                text = df2.format(sXgI);
                            }
                            case "A" -> text = df.format(sAssists);
                            case "ST" -> text = df.format(sStarts);
                            case "CS" -> text = df.format(sClean);
                            case "DC" -> text = df.format(sDef);
                            case "TA" -> text = df.format(sTackles);
                            case "CBI" -> text = df.format(sClearances);
                            case "R" -> text = df.format(sRecoveries);
                            case "OG" -> text = df.format(sOwnGoals);
                            case "PS" -> text = df.format(sPenSaved);
                            case "PM" -> text = df.format(sPenMissed);
                            case "YC" -> text = df.format(sYellow);
                            case "RC" -> text = df.format(sRed);
                            case "S" -> text = df.format(sSaves);
                            case "B" -> text = df.format(sBonus);
                            case "BPS" -> {
                                DecimalFormat df2 = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.UK));
                                text = df2.format(sBps);
                            }
                            case "I" -> {
                                DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                                text = df2.format(sInfluence);
                            }
                            case "C" -> {
                                DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                                text = df2.format(sCreativity);
                            }
                            case "T" -> {
                                DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                                text = df2.format(sThreat);
                            }
                            case "II" -> {
                                DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.UK));
                                text = df2.format(sIct);
                            }
                            case "OPP" -> {
                                cellLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                                StyledTextBuilder targetText = new StyledTextBuilder();
                                targetText.appendStyled(activity.getString(R.string.player_info_label_totals), SpanFactory.bold());
                                text = targetText;
                            }
                        }
                    } else {
                        // Data cells start from the raw JSON string for the column. Empty jsonKey
                        // (OPP, RES) gives an empty string before those cases replace it.
                        text = history.optString(jsonKey);

                        switch (key) {
                            // Selected-by and net-transfer counts are parsed as int and grouped
                            // UK-style, so 1234567 shows as "1,234,567". A non-integer value
                            // throws, and bindThisSeason then hides the card.
                            case "SB", "NT" ->
                                    text = NumberFormat.getNumberInstance(Locale.UK).format(Integer.parseInt(text.toString()));
                            case "P" -> {
                                StyledTextBuilder pointsText = new StyledTextBuilder();
                                pointsText.appendStyled(text, SpanFactory.bold(), SpanFactory.foregroundColor(activity.getColor(AppDataStore.accentColor)));
                                text = pointsText;
                            }
                            case "V" -> text = AppUiUtils.insertDecimalPoint(text.toString(), true, false);
                            // GW converts the round number into the display name from
                            // AppDataStore.getGameweekName. A non-numeric round throws here as
                            // well.
                            case "GW" -> text = AppDataStore.getGameweekName(Integer.parseInt(text.toString()));
                            case "OPP" -> {
                                cellLabel.setPadding(AppDataStore.padding << 1, 0, 0, 0);

                                StyledTextBuilder oppText = new StyledTextBuilder();
                                // The opponent badge is set to 1.5 times iconSize in height, with
                                // its width scaled by the same ratio to keep the aspect ratio.
                                Drawable oppDrawable = AppDataStore.loadDensityDrawable(activity, history.optInt("opponent_team"), 2);
                                int iv = (int) (AppDataStore.iconSize * 1.5f);
                                oppDrawable.setBounds(0, 0, ((oppDrawable.getIntrinsicWidth() * iv) / oppDrawable.getIntrinsicHeight()), iv);
                                // The single character "X" is only the text that carries the
                                // CustomSpan built from the sized badge drawable. The team's short
                                // name and an (H) or (A) marker follow it.
                                oppText.appendStyled("X", new CustomSpan(new TypedHolder(oppDrawable, (byte) 1)));
                                oppText.appendText(" ");
                                oppText.appendText(AppDataStore.instance.getTeams().optJSONObject(history.optInt("opponent_team") - 1).optString("short_name") + (history.optBoolean("was_home") ? " (H)" : " (A)"));
                                text = oppText;
                            }
                            case "RES" -> {
                                cellLabel.setGravity(Gravity.CENTER);
                                int homeScore = history.optInt("team_h_score");
                                int oppScore = history.optInt("team_a_score");
                                boolean isHome = history.optBoolean("was_home");

                                int pointsColor = R.color.neutralTextColor;
                                if (homeScore != oppScore) {
                                    // Draws stay neutral. Otherwise the match is a loss when the
                                    // side this player was on scored fewer goals. Example:
                                    // was_home false with a 2-1 score means the home side won, so
                                    // the badge uses the negative colour. The player's own side's
                                    // score is bold and the score is always written home first.
                                    boolean isLoss = isHome ? (oppScore > homeScore) : (homeScore > oppScore);
                                    pointsColor = isLoss ? AppDataStore.negativeBgColorRes : AppDataStore.positiveBgColorRes;
                                }

                                StyledTextBuilder scoreText = new StyledTextBuilder();
                                if (isHome) {
                                    scoreText.appendStyled(Integer.toString(homeScore), SpanFactory.bold());
                                    scoreText.appendText(" - ");
                                    scoreText.appendText(Integer.toString(oppScore));
                                } else {
                                    scoreText.appendText(Integer.toString(homeScore));
                                    scoreText.appendText(" - ");
                                    scoreText.appendStyled(Integer.toString(oppScore), SpanFactory.bold());
                                }

                                CardTextBuilder badge = AppDataStore.styleTextAsBadge(cellLabel);
                                badge.style = 2;
                                badge.horizontalPadding = AppUiUtils.dpToPx(activity, 8);
                                badge.verticalPadding = AppUiUtils.dpToPx(activity, 2);
                                badge.append(scoreText, activity.getColor(pointsColor), -1);
                                text = badge.build();
                            }
                        }
                    }
                    cellLabel.setText(text);
                }
                valueRow.addView(cellLabel);
            }
        }
    }

    /**
     * Fills the previous-seasons card, wiring the filter button before the empty check so it is
     * set even when the card ends up hidden. Returns true only after fillPrevSeasonTable succeeds.
     * An empty or null history, or any exception, hides the card and returns false.
     */
    public final boolean bindPrevSeasons(View f) {
        MaterialCardView card2 = f.findViewById(R.id.cardView2);
        TableLayout tlSeasonTitle = f.findViewById(R.id.prevSeasonTitle);
        TableLayout tl2 = f.findViewById(R.id.prevSeasonData);
        AppDataStore.applyTextStyle(f.findViewById(R.id.prevSeason));

        initPrevSeasonColumns();

        View filterBtnPrev = f.findViewById(R.id.filterBtnPrev);
        if (filterBtnPrev != null) {
            // The filter handler gets both tables, the season title table and the data table, so
            // it can work on the two together.
            filterBtnPrev.setOnClickListener(new ClickDispatcher(this, tlSeasonTitle, tl2, (byte) 16));
        }

        // A null previous-season history counts as empty rather than throwing.
        int histLen = (prevSeasonHistory != null) ? prevSeasonHistory.length() : 0;
        if (histLen == 0) {
            card2.setVisibility(GONE);
            return false;
        }

        try {
            if (tlSeasonTitle != null) {
                // Clearing both tables first means calling this method again rebuilds the tables
                // instead of adding a second copy of every row.
                tlSeasonTitle.removeAllViews();
            }
            if (tl2 != null) {
                tl2.removeAllViews();
            }
            fillPrevSeasonTable(tlSeasonTitle, tl2);
            card2.setVisibility(VISIBLE);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            card2.setVisibility(GONE);
            return false;
        }
    }

    /**
     * A compact version of bindFixtures. It adds a title view first, then the header, then at most
     * three rows, counting blank-gameweek rows toward the limit. Unlike bindFixtures it returns
     * nothing, and with no fixtures it hides the card but still builds the title and header into
     * it.
     */
    public final void bindFixturesPreview(View b) {
        MaterialCardView card3 = b.findViewById(R.id.fixturesCard);
        TableLayout tl3 = b.findViewById(R.id.fixturesTable);

        TextView tHead = AppDataStore.createTextView(getContext());
        tHead.setText(activity.getString(R.string.navigation_title_fixtures));
        tl3.addView(tHead);

        final int fixtureCnt = fixtures.length();
        if (fixtureCnt == 0) {
            card3.setVisibility(GONE);
        }

        TableRow headerRow3 = new TableRow(activity);
        headerRow3.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        AppUiUtils.applyBackground(headerRow3, AppDataStore.secondaryContainerColorRes, 1, false);

        for (int i = 0; i < 4; i++) {
            String[] metaData3 = {"", ""}; // Label, tooltip
            switch (i) {
                case 0 -> {
                    metaData3[0] = "GW";
                    metaData3[1] = activity.getString(R.string.common_label_gameweek);
                }
                case 1 -> metaData3[0] = activity.getString(R.string.player_info_label_date);
                case 2 -> metaData3[0] = activity.getString(R.string.player_info_label_opponent);
                case 3 -> {
                    metaData3[0] = "FDR";
                    metaData3[1] = "Fixture Difficulty Rating (1=Easy, 5=Hard)";
                }
            }

            TextView headerLabel = new TextView(activity);
            headerLabel.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            headerLabel.setGravity(i == 3 ? Gravity.CENTER : Gravity.CENTER_VERTICAL);
            headerLabel.setTextColor(activity.getColor(AppDataStore.actionColorRes));
            AppUiUtils.applyBackground(headerLabel, 0, 1, true);
            headerLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);
            headerLabel.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
            headerLabel.setTypeface(headerLabel.getTypeface(), Typeface.BOLD);
            headerLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

            StyledTextBuilder headerSb = new StyledTextBuilder(metaData3[0]);
            if (!TextUtils.isEmpty(metaData3[1])) {
                headerSb.applySpans(0, headerSb.length(), SpanFactory.tooltipHint());
                AppUiUtils.bindCopyableText(headerLabel, metaData3[1]);
            }
            headerLabel.setText(headerSb);
            headerRow3.addView(headerLabel);
        }

        tl3.addView(headerRow3);

        try {
            int lastEvent = AppDataStore.instance.getCurrentEventId();
            int addedCnt = 0;
            // The addedCnt checks in the loop condition, the blank-row loop and the fixture branch
            // together stop output at exactly three rows. Example: with current event 5 and a
            // first fixture at 8, the rows are blank 6, blank 7 and fixture 8.
            for (int i = 0; i < fixtureCnt && addedCnt < 3; i++) {
                JSONObject fixture = fixtures.optJSONObject(i);

                if (lastEvent > 0) {
                    if (++lastEvent < fixture.optInt("event")) { // Factor in interviening blanks
                        while ((lastEvent < fixture.optInt("event")) && (addedCnt < 3)) { // Create a row for this
                            addFixtureRow(tl3, null, lastEvent++);
                            addedCnt++;
                        }
                    }
                }
                if (addedCnt < 3) {
                    lastEvent = fixture.optInt("event");
                    addFixtureRow(tl3, fixture, -1);
                    addedCnt++;
                }
                // This runs on each pass, even one that added nothing because the limit had been
                // reached. The card is shown as soon as any fixture is visited.
                card3.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            card3.setVisibility(GONE);
        }
    }

    /**
     * Shows the three most recent matches from thisSeasonHistory as gameweek, opponent, result and
     * points, under a title and a header row. With no history, the card is hidden, but the title
     * and header are still added.
     */
    public final void bindFormCard(View b) {
        MaterialCardView card = b.findViewById(R.id.formCard);
        TableLayout table = b.findViewById(R.id.formTable);

        TextView titleView = AppDataStore.createTextView(getContext());
        titleView.setText(activity.getString(R.string.player_info_label_form));
        table.addView(titleView);

        int histCnt = thisSeasonHistory.length();
        if (histCnt == 0) {
            card.setVisibility(GONE);
        }

        int dispCnt = 0;
        final int maxDisp = 3; // Show at most the three most recent matches

        // Index histCnt reads outside the array and is used only as the header pass. dispCnt
        // counts data rows alone, so the header never uses up one of the three slots.
        for (int i = histCnt; i >= 0 && dispCnt < maxDisp; i--) {
            try {
                JSONObject history = thisSeasonHistory.optJSONObject(i);
                TableRow row = new TableRow(activity);
                row.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));

                if (i == histCnt) {
                    AppUiUtils.applyBackground(row, AppDataStore.secondaryContainerColorRes, 1, false);
                } else {
                    dispCnt++;
                    AppUiUtils.applyBackground(row, 0, 2, true);

                    row.setOnClickListener(new HistoryRowClickListener(this, history, (byte) 1));
                }
                table.addView(row);

                for (int j = 0; j < 4; j++) {
                    String[] metaData = {"", "", ""};
                    switch (j) {
                        case 0 -> {
                            metaData[0] = "GW";
                            metaData[1] = activity.getString(R.string.common_label_gameweek);
                            metaData[2] = "round";
                        }
                        case 1 -> {
                            metaData[0] = activity.getString(R.string.player_info_label_opponent);
                            metaData[2] = "";
                        }
                        case 2 -> {
                            metaData[0] = "Result";
                            metaData[2] = "";
                        }
                        case 3 -> {
                            metaData[0] = activity.getString(R.string.navigation_title_points);
                            metaData[2] = "total_points";
                        }
                    }

                    TextView cellLabel = new TextView(activity);
                    cellLabel.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                    AppUiUtils.applyBackground(cellLabel, 0, 1, (i == histCnt));
                    cellLabel.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    cellLabel.setTextColor(activity.getColor(AppDataStore.actionColorRes));
                    cellLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);

                    if (i == histCnt) {
                        cellLabel.setPadding(AppDataStore.padding, AppDataStore.padding, AppDataStore.padding, AppDataStore.padding);
                        cellLabel.setTypeface(cellLabel.getTypeface(), Typeface.BOLD);
                        StyledTextBuilder headerSpan3 = new StyledTextBuilder(metaData[0]);
                        if (!TextUtils.isEmpty(metaData[1])) {
                            headerSpan3.applySpans(0, headerSpan3.length(), SpanFactory.tooltipHint());
                            AppUiUtils.bindCopyableText(cellLabel, metaData[1]);
                        }
                        cellLabel.setText(headerSpan3);
                    } else {
                        cellLabel.setPadding(AppDataStore.padding, 0, AppDataStore.padding, 0);
                        cellLabel.setMinimumHeight(AppDataStore.iconSize);

                        // Only the GW and points columns have a JSON key; the opponent and result
                        // cells start empty and are built from several fields.
                        CharSequence rowText = history.optString(metaData[2]);
                        switch (j) {
                            case 0 ->
                                    rowText = AppDataStore.getGameweekName(Integer.parseInt(rowText.toString()));
                            case 1 -> {
                                StyledTextBuilder oppText = new StyledTextBuilder();
                                Drawable oppDrawable = AppDataStore.loadDensityDrawable(activity, history.optInt("opponent_team"), 2);
                                int iv = (int) (AppDataStore.iconSize * 1.5f);
                                oppDrawable.setBounds(0, 0, ((oppDrawable.getIntrinsicWidth() * iv) / oppDrawable.getIntrinsicHeight()), iv);
                                oppText.appendStyled("X", new CustomSpan(new TypedHolder(oppDrawable, (byte) 2)));
                                oppText.appendText(" ");
                                oppText.appendText(AppDataStore.instance.getTeams().optJSONObject(history.optInt("opponent_team") - 1).optString("short_name") + (history.optBoolean("was_home") ? " (H)" : " (A)"));
                                rowText = oppText;
                            }
                            case 2 -> {
                                int homeScore = history.optInt("team_h_score");
                                int oppScore = history.optInt("team_a_score");
                                boolean isHome = history.optBoolean("was_home");
                                int pointsColor = R.color.neutralTextColor;
                                if (homeScore != oppScore) {
                                    boolean isLoss = isHome ? (oppScore > homeScore) : (homeScore > oppScore);
                                    pointsColor = isLoss ? AppDataStore.negativeBgColorRes : AppDataStore.positiveBgColorRes;
                                }
                                StyledTextBuilder scoreText = new StyledTextBuilder();
                                if (isHome) {
                                    scoreText.appendStyled(Integer.toString(homeScore), SpanFactory.bold());
                                    scoreText.appendText(" - ");
                                    scoreText.appendText(Integer.toString(oppScore));
                                } else {
                                    scoreText.appendText(Integer.toString(homeScore));
                                    scoreText.appendText(" - ");
                                    scoreText.appendStyled(Integer.toString(oppScore), SpanFactory.bold());
                                }
                                CardTextBuilder badge = AppDataStore.styleTextAsBadge(cellLabel);
                                badge.style = 0;
                                badge.horizontalPadding = AppUiUtils.dpToPx(activity, 8);
                                badge.verticalPadding = AppUiUtils.dpToPx(activity, 2);
                                badge.append(scoreText, activity.getColor(pointsColor), -1);
                                rowText = badge.build();
                            }
                            case 3 -> {
                                // The unit is "pts" only for values above 1. Example: 5 gives
                                // "5pts", 1 gives "1pt", and 0 or negative values also get "pt".
                                String pts = rowText + (history.optInt(metaData[2]) > 1 ? "pts" : "pt");
                                StyledTextBuilder totalText = new StyledTextBuilder();
                                totalText.appendStyled(pts, SpanFactory.bold(), SpanFactory.foregroundColor(activity.getColor(AppDataStore.accentColor)));
                                rowText = totalText;
                            }
                            default -> {
                            }
                        }
                        cellLabel.setText(rowText);
                    }
                    row.addView(cellLabel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                card.setVisibility(GONE);
                break;
            }
        }
    }

    /**
     * Fills the current-season card, wiring the filter button whatever the outcome. Returns true
     * only after fillThisSeasonTable completes. An empty or null history, or a thrown exception,
     * gives false, either directly or by falling through to the final return after the card is
     * hidden.
     */
    public final boolean bindThisSeason(View b) {
        MaterialCardView card = b.findViewById(R.id.cardView1);
        TableLayout tl = b.findViewById(R.id.seasonData);
        AppDataStore.applyTextStyle(b.findViewById(R.id.thisSeason));

        initThisSeasonColumns();
        // The filter handler receives the season table so it can act on it after the column
        // choices change.
        b.findViewById(R.id.filterBtn).setOnClickListener(new ActionClickListener2(this, tl, (byte) 21));

        int histLen = (thisSeasonHistory != null) ? thisSeasonHistory.length() : 0;
        if (histLen == 0) {
            if (card != null) {
                card.setVisibility(GONE);
            } else {
                return false;
            }
        } else {
            try {
                // Clearing first means a repeat call rebuilds the table instead of adding
                // duplicate rows.
                if (tl != null) tl.removeAllViews();
                fillThisSeasonTable(tl);
                if (card != null) {
                    card.setVisibility(VISIBLE);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                if (card != null) {
                    card.setVisibility(GONE);
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Builds the previous-seasons tables in two parts: Season cells go into tlSeasonTitle and
     * every other column goes into tl. Both tables get one row per pass, so matching rows share
     * the same index. The loop runs from historyLen down to 0, giving a header pass first and then
     * the seasons in reverse array order. There are no totals or per-90 rows here.
     */
    public final void fillPrevSeasonTable(TableLayout tlSeasonTitle, TableLayout tl) {
        int historyLen = prevSeasonHistory.length();
        for (int i = historyLen; i >= 0; i--) {
            JSONObject history = prevSeasonHistory.optJSONObject(i);
            TableRow headRow = new TableRow(activity);
            headRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            // Both rows are added to their tables before being filled, which keeps the row counts
            // of the two tables equal even when a pass adds no cells.
            tlSeasonTitle.addView(headRow);

            TableRow valueRow = new TableRow(activity);
            valueRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            tl.addView(valueRow);

            if (i == historyLen) {
                AppUiUtils.applyBackground(headRow, AppDataStore.secondaryContainerColorRes, 1, false);
                AppUiUtils.applyBackground(valueRow, AppDataStore.secondaryContainerColorRes, 1, false);
            } else {
                AppUiUtils.applyBackground(headRow, 0, 2, false);
                AppUiUtils.applyBackground(valueRow, 0, 2, false);
            }

            for (String key : getSelectedPrevSeasonColumns()) {
                String labelText = "";
                String displayKey = "";
                String jsonKey = "";

                displayKey = key; // Default label
                labelText = getColumnLabel(key);

                switch (key) {
                    case "Season" -> {
                        // The Season header has no tooltip, and its data cells read season_name.
                        labelText = "";
                        jsonKey = "season_name";
                    }
                    case "P" -> jsonKey = "total_points";
                    case "MP" -> jsonKey = "minutes";
                    case "GS" -> jsonKey = "goals_scored";
                    case "A" -> jsonKey = "assists";
                    case "ST" -> jsonKey = "starts";
                    case "xG" -> jsonKey = "expected_goals";
                    case "xA" -> jsonKey = "expected_assists";
                    case "xGI" -> jsonKey = "expected_goal_involvements";
                    case "CS" -> jsonKey = "clean_sheets";
                    case "GC" -> jsonKey = "goals_conceded";
                    case "xGC" -> jsonKey = "expected_goals_conceded";
                    case "TA" -> jsonKey = "tackles";
                    case "CBI" -> jsonKey = "clearances_blocks_interceptions";
                    case "R" -> jsonKey = "recoveries";
                    case "DC" -> jsonKey = "defensive_contribution";
                    case "OG" -> jsonKey = "own_goals";
                    case "PS" -> jsonKey = "penalties_saved";
                    case "PM" -> jsonKey = "penalties_missed";
                    case "YC" -> jsonKey = "yellow_cards";
                    case "RC" -> jsonKey = "red_cards";
                    case "S" -> jsonKey = "saves";
                    case "B" -> jsonKey = "bonus";
                    case "BPS" -> jsonKey = "bps";
                    case "I" -> jsonKey = "influence";
                    case "C" -> jsonKey = "creativity";
                    case "T" -> jsonKey = "threat";
                    case "II" -> jsonKey = "ict_index";
                    case "£S" -> jsonKey = "start_cost";
                    case "£E" -> jsonKey = "end_cost";
                }

                TextView cellLabel = new TextView(activity);
                cellLabel.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
                AppUiUtils.applyBackground(cellLabel, 0, 1, (i == historyLen));
                cellLabel.setGravity(Gravity.CENTER_VERTICAL);
                cellLabel.setTextColor(activity.getColor(AppDataStore.actionColorRes));
                cellLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize);

                CharSequence text = "";
                if (i == historyLen) {
                    cellLabel.setPadding(AppDataStore.padding << 1, AppDataStore.padding, AppDataStore.padding << 1, AppDataStore.padding);
                    cellLabel.setTypeface(cellLabel.getTypeface(), Typeface.BOLD);
                    StyledTextBuilder headerSpan = new StyledTextBuilder(displayKey);
                    if (!TextUtils.isEmpty(labelText)) {
                        headerSpan.applySpans(0, headerSpan.length(), SpanFactory.tooltipHint());
                        AppUiUtils.bindCopyableText(cellLabel, labelText);
                    }
                    cellLabel.setText(headerSpan);
                } else {
                    cellLabel.setPadding(AppDataStore.padding << 1, 0, AppDataStore.padding << 1, 0);
                    cellLabel.setMinimumHeight(AppDataStore.iconSize);

                    text = history.optString(jsonKey);
                    if (key.equals("P")) { // Points
                        StyledTextBuilder pointsText = new StyledTextBuilder();
                        pointsText.appendStyled(text, SpanFactory.bold(), SpanFactory.foregroundColor(activity.getColor(AppDataStore.accentColor)));
                        text = pointsText;
                    } else if (key.equals("£S") || key.equals("£E")) { // Price labels
                        text = AppUiUtils.insertDecimalPoint(text.toString(), true, false);
                    }

                    cellLabel.setText(text);
                }

                // Season cells are routed to the title row and made scrolling text through
                // TransferListView.configureScrollingText. All other cells go to the data row at
                // the same row index.
                if (key.equals("Season")) { // Season column goes into the separate title table
                    TransferListView.configureScrollingText(cellLabel);
                    headRow.addView(cellLabel);
                } else {
                    valueRow.addView(cellLabel);
                }
            }
        }
    }

    /**
     * Returns Season followed by the selected keys in prevSeasonKeys order, so the column order
     * follows the array, not the order the set was filled. prevSeasonColumns must already be
     * seeded.
     */
    private List<String> getSelectedPrevSeasonColumns() {
        List<String> selected = new ArrayList<>();
        selected.add("Season"); // Fixed first column

        for (String key : prevSeasonKeys) {
            if (!key.equals("Season") && prevSeasonColumns.contains(key)) {
                selected.add(key);
            }
        }
        return selected;
    }

    /**
     * Returns GW, OPP and RES followed by the selected optional keys in thisSeasonKeys order.
     * thisSeasonColumns must already be seeded, which bindThisSeason does before filling the
     * table.
     */
    private List<String> getSelectedThisSeasonColumns() {
        List<String> selected = new ArrayList<>();
        selected.add("GW");
        selected.add("OPP");
        selected.add("RES");

        for (String key : thisSeasonKeys) {
            if (!key.equals("GW") && !key.equals("OPP") && !key.equals("RES") && thisSeasonColumns.contains(key)) {
                selected.add(key);
            }
        }
        return selected;
    }

    /**
     * Hides the action bar and sets the title before adding an always-visible compare action to
     * the menu.
     */
    public final void addCompareMenu(Menu menu) {
        BottomSheetActivity activity = this.activity;
        activity.setActionBarShown(false);

        if (!TextUtils.isEmpty(price)) {
            // secondName is used as the title unless it is empty or holds the text "null". In that
            // case the title becomes firstName, a space and webName.
            String playerName = (TextUtils.isEmpty(secondName) || "null".equalsIgnoreCase(secondName.trim())) ? (firstName + " " + webName) : secondName;

            activity.setTitleAndSubtitle(playerName, AppUiUtils.insertDecimalPoint(price, true, true));
        } else {
            activity.setTitleAndSubtitle(activity.getString(R.string.player_info_title), null);
        }

        MenuItem addItem = menu.add(activity.getString(R.string.compare_players_title)).setIcon(AppUiUtils.getDimmedDrawable(activity, R.drawable.ic_tab_player_compare));
        addItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        addItem.setOnMenuItemClickListener(new MenuClickListener(this, (byte) 7));
    }

    /**
     * Switches a select-all button between its two states from the chips in the group. Children
     * that are not Chips are ignored.
     */
    public final void updateSelectAllButton(MaterialButton btn, ChipGroup group) {
        boolean allChecked = true;
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof Chip && !((Chip) v).isChecked()) {
                allChecked = false;
            }
        }
        // The clear-all state needs at least one child, so an empty group always shows select all,
        // even though no chip is unchecked.
        if (allChecked && group.getChildCount() > 0) {
            btn.setText(activity.getString(R.string.player_info_clear_all));
            btn.setIcon(activity.getDrawable(R.drawable.ic_filter_deselect));
            btn.setSelected(true);
        } else {
            btn.setText(activity.getString(R.string.player_info_select_all));
            btn.setIcon(activity.getDrawable(R.drawable.ic_filter_select));
            btn.setSelected(false);
        }
    }
}
