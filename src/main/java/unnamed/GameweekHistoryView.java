/*
 * Shows a player's history as up to three card tables: current-season gameweeks, chips played and
 * past seasons. The constructor logs a screen-view analytics event, inflates the layout, binds the
 * cards, titles and tables, hides every card, and starts a LoadTask on the thread pool. populate()
 * then reads the section arrays from history, which must already be non-null. For each non-empty
 * section it fills a header row and data rows, and for past seasons it adds a career-average row.
 * If every card stays hidden, the first card's title is reused as an empty-state message.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GameweekHistoryView extends FrameLayout {
    /**
     * Handle of the background load started as the last step of the constructor.
     */
    public final AsyncTask loadTask;
    public final ActivityMain activity;
    /**
     * populate reads its "current", "chips" and "past" arrays. It must be assigned before populate
     * runs, or the first optJSONArray call throws.
     */
    public JSONObject history;
    public final String playerId;
    public final String label;
    public final ProgressBar progressBar;
    public final MaterialCardView currentCard;
    public final MaterialCardView chipsCard;
    public final MaterialCardView pastCard;
    public final TextView currentTitle;
    public final TextView chipsTitle;
    public final TextView pastTitle;
    public final TableLayout currentTable;
    public final TableLayout chipsTable;
    public final TableLayout pastTable;

    public GameweekHistoryView(ActivityMain activity, String playerId, String label) {
        super(activity);
        this.activity = activity;
        // The event records the hosting activity's simple class name, a fixed screen name and the
        // player id, and is logged as "screen_view".
        Bundle bundle = new Bundle();
        bundle.putString("screen_class", activity.getClass().getSimpleName());
        bundle.putString("screen_name", "ViewGameweekHistory");
        bundle.putString("player_id", playerId);
        AppDataStore.logAnalyticsEvent(bundle, "screen_view");
        this.playerId = playerId;
        this.label = label;
        LayoutInflater.from(activity).inflate(R.layout.gwhistory, this);
        AppDataStore.instance.applyContentPadding(findViewById(R.id.scrollView1));
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        this.currentCard = (MaterialCardView) findViewById(R.id.cardView1);
        this.chipsCard = (MaterialCardView) findViewById(R.id.cardView2);
        this.pastCard = (MaterialCardView) findViewById(R.id.cardView3);
        this.currentTitle = (TextView) findViewById(R.id.textView1);
        this.chipsTitle = (TextView) findViewById(R.id.textView2);
        this.pastTitle = (TextView) findViewById(R.id.textView3);
        this.currentTable = (TableLayout) findViewById(R.id.tableLayout1);
        this.chipsTable = (TableLayout) findViewById(R.id.tableLayout2);
        this.pastTable = (TableLayout) findViewById(R.id.tableLayout3);
        // 8 is View.GONE. Every card starts hidden, and populate makes a card visible only when
        // its section array has entries.
        this.currentCard.setVisibility(8);
        this.chipsCard.setVisibility(8);
        this.pastCard.setVisibility(8);
        // THREAD_POOL_EXECUTOR lets this load run in parallel with other AsyncTasks instead of
        // queuing behind them on the default serial executor.
        this.loadTask = new LoadTask(this, (byte) 8).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Builds all three sections in one pass over the same history object. Each section is used in
     * a fixed way: index 0 is "current", 1 is "chips" and 2 is "past", and the index also selects
     * the matching card, title and table. Rows are appended to the tables without clearing them
     * first, so each call adds to what is already shown.
     */
    public final void populate() throws ParseException {
        TextView titleView;
        TableLayout tableLayout;
        MaterialCardView card;
        String section;
        ActivityMain activityMain = this.activity;
        // The toolbar menu follows the loaded content, so it is rebuilt first, whatever the sections contain.
        activityMain.invalidateOptionsMenu();
        MaterialCardView pastCard = this.pastCard;
        MaterialCardView chipsCard = this.chipsCard;
        MaterialCardView currentCard = this.currentCard;
        TextView currentTitle = this.currentTitle;
        int sectionIndex = 0;
        // Runs sectionIndex through 0, 1 and 2. When it reaches 3, the else branch decides on the
        // empty state and returns.
        while (true) {
            if (sectionIndex < 3) {
                if (sectionIndex == 0) {
                    titleView = currentTitle;
                    tableLayout = this.currentTable;
                    card = currentCard;
                } else if (sectionIndex == 1) {
                    tableLayout = this.chipsTable;
                    titleView = this.chipsTitle;
                    card = chipsCard;
                } else {
                    tableLayout = this.pastTable;
                    titleView = this.pastTitle;
                    card = pastCard;
                }
                AppDataStore.applyTextStyle(titleView);
                // Each TripleKey holds the header text (primary), the tooltip (secondary, where
                // empty means no tooltip) and the JSON field read for the cell (tertiary). The "#"
                // column has an empty field key because its content is computed from overall_rank.
                ArrayList columns = new ArrayList();
                if (sectionIndex == 0) {
                    columns.add(new TripleKey("GW", "Gameweek", "event"));
                    columns.add(new TripleKey("OR", "Overall Rank", "overall_rank"));
                    columns.add(new TripleKey("#", "Movement", ""));
                    columns.add(new TripleKey("% Rank", activityMain.getString(R.string.overall_rank_percentage_tooltip), "overall_rank_percentage"));
                    columns.add(new TripleKey("OP", "Overall Points", "total_points"));
                    columns.add(new TripleKey("GR", "Gameweek Rank", "rank"));
                    columns.add(new TripleKey("GP", "Gameweek Points", "points"));
                    columns.add(new TripleKey("PB", "Points on Bench", "points_on_bench"));
                    columns.add(new TripleKey("TM", "Transfers Made", "event_transfers"));
                    columns.add(new TripleKey("TC", "Transfers Cost", "event_transfers_cost"));
                    columns.add(new TripleKey("£", "Squad Value", "value"));
                    section = "current";
                } else if (sectionIndex == 1) {
                    columns.add(new TripleKey("Date", "", "time"));
                    columns.add(new TripleKey("Name", "", "name"));
                    columns.add(new TripleKey("Active", "", "event"));
                    section = "chips";
                } else if (sectionIndex == 2) {
                    columns.add(new TripleKey("Season", "", "season_name"));
                    columns.add(new TripleKey("Points", "", "total_points"));
                    columns.add(new TripleKey("Rank", "", "rank"));
                    columns.add(new TripleKey("% Finish", activityMain.getString(R.string.rank_percentage_tooltip), "rank_percentage"));
                    section = "past";
                } else {
                    section = "";
                }
                // A present but empty array hides the card and skips building the table entirely.
                JSONArray entries = this.history.optJSONArray(section);
                if (entries.length() == 0) {
                    card.setVisibility(8);
                } else {
                    card.setVisibility(0);
                    TableRow headerRow = new TableRow(activityMain);
                    // -2 is WRAP_CONTENT for both width and height.
                    TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(-2, -2);
                    headerRow.setLayoutParams(layoutParams);
                    AppUiUtils.applyBackground(headerRow, AppDataStore.secondaryContainerColorRes, 1, false);
                    for (int column = 0; column < columns.size(); column++) {
                        TripleKey headerKey = (TripleKey) columns.get(column);
                        TextView headerView = new TextView(activityMain);
                        String title = headerKey.primary;
                        String tooltip = headerKey.secondary;
                        headerView.setText(title);
                        headerView.setLayoutParams(new TableRow.LayoutParams(-2, -2));
                        int headerPadding = AppDataStore.padding;
                        // Horizontal padding is double the vertical padding. For example, a
                        // padding of 8 px gives 16 px left and right and 8 px top and bottom.
                        headerView.setPadding(headerPadding << 1, headerPadding, headerPadding << 1, headerPadding);
                        headerView.setTextColor(activityMain.getColor(AppDataStore.actionColorRes));
                        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so baseTextSize is applied as raw
                        // pixels.
                        headerView.setTextSize(0, AppDataStore.baseTextSize);
                        AppUiUtils.applyBackground(headerView, 0, 1, true);
                        // Style 1 is Typeface.BOLD, applied on top of the view's current typeface.
                        headerView.setTypeface(headerView.getTypeface(), 1);
                        headerView.setSingleLine();
                        // Only headers with a tooltip get the hint span over their title, and the
                        // tooltip text is then bound to that header view.
                        if (!TextUtils.isEmpty(tooltip)) {
                            StyledTextBuilder styledTextBuilder = new StyledTextBuilder();
                            CharSequence text = headerView.getText();
                            CustomSpan[] headerSpans = {SpanFactory.tooltipHint()};
                            styledTextBuilder.appendStyled(text, headerSpans);
                            headerView.setText(styledTextBuilder);
                            AppUiUtils.bindCopyableText(headerView, tooltip);
                        }
                        headerRow.addView(headerView);
                    }
                    tableLayout.addView(headerRow);
                    // These are running sums and separate counts for the past-seasons average row.
                    // Because each column keeps its own count, a season with a missing rank still
                    // contributes its points, and each average divides only by the seasons that
                    // had that value.
                    double percentSum = 0.0d;
                    long pointsSum = 0;
                    long rankSum = 0;
                    int rowIndex = 0;
                    // A previousRank of 0 means no earlier entry has been seen, so the first
                    // entry's movement cell shows the "new" icon.
                    int previousRank = 0;
                    int pointsCount = 0;
                    int rankCount = 0;
                    int percentCount = 0;
                    while (true) {
                        if (rowIndex >= entries.length()) {
                            break;
                        }
                        JSONObject entry = entries.optJSONObject(rowIndex);
                        // Past seasons also feed the career average row
                        if (sectionIndex == 2 && entry != null) {
                            String totalPoints = entry.optString("total_points");
                            // org.json's optString turns a JSON null into the text "null", so that
                            // text is filtered out along with empty strings. Values that fail to
                            // parse are dropped by the catch, leaving both the sum and the count
                            // unchanged.
                            if (!TextUtils.isEmpty(totalPoints) && !totalPoints.equalsIgnoreCase("null")) {
                                try {
                                    pointsSum += Long.parseLong(totalPoints);
                                    pointsCount++;
                                } catch (Exception ignored) {
                                }
                            }
                            String rank = entry.optString("rank");
                            if (!TextUtils.isEmpty(rank) && !rank.equalsIgnoreCase("null")) {
                                try {
                                    rankSum += Long.parseLong(rank);
                                    rankCount++;
                                } catch (Exception ignored) {
                                }
                            }
                            String rankPercentage = entry.optString("rank_percentage");
                            if (!TextUtils.isEmpty(rankPercentage) && !rankPercentage.equalsIgnoreCase("null")) {
                                try {
                                    // The percent sign and surrounding spaces are stripped before
                                    // parsing. For example, "12.5%" adds 12.5 to the sum.
                                    percentSum += Double.parseDouble(rankPercentage.replace("%", "").trim());
                                    percentCount++;
                                } catch (Exception ignored) {
                                }
                            }
                        }
                        TableRow dataRow = new TableRow(activityMain);
                        dataRow.setLayoutParams(new TableRow.LayoutParams(-2, -2));
                        AppUiUtils.applyBackground(dataRow, 0, 2, true);
                        // Only current and chips rows are clickable. The listener receives the
                        // entry's "event" gameweek, and optInt gives 0 when that field is absent.
                        if (sectionIndex == 0 || sectionIndex == 1) {
                            int eventId = entry.optInt("event");
                            dataRow.setOnClickListener(new DreamTeamClickListener(this, eventId, (byte) 4));
                        }
                        for (int column = 0; column < columns.size(); column++) {
                            TripleKey cellKey = (TripleKey) columns.get(column);
                            String key = cellKey.tertiary;
                            String columnLabel = cellKey.primary;
                            String value = entry.optString(key);
                            TextView cell = new TextView(activityMain);
                            // Each cell's text is formatted according to its section and column.
                            // Any branch that leaves value untouched shows the raw JSON text.
                            if (sectionIndex != 0) {
                                if (sectionIndex != 1) {
                                    if (sectionIndex == 2) {
                                        if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("null")) {
                                            // In past seasons, columns 1 and 2 (points and rank)
                                            // get UK digit grouping, and column 3 gets a trailing
                                            // "%". A missing value becomes "-", except in column
                                            // 0, the season name, which is shown exactly as read.
                                            if (column != 1 && column != 2) {
                                                if (column == 3) {
                                                    value = value.concat("%");
                                                }
                                            } else {
                                                value = NumberFormat.getNumberInstance(Locale.UK).format(Integer.parseInt(value));
                                            }
                                        } else if (column != 0) {
                                            value = "-";
                                        }
                                    }
                                } else if (column != 0) {
                                    // Chip column 1 maps the raw chip value to a ChipName. If no
                                    // icon resource exists, the cell gets no icon. If the name is
                                    // NONE, the raw value stays as the text.
                                    if (column == 1) {
                                        ChipInfo2.ChipName chipName = ChipInfo2.getChipName(value);
                                        int color = activityMain.getColor(AppDataStore.actionColorRes);
                                        // The icon is 1.3 times the base text size. For example,
                                        // 20 px text gives a 26 px square icon.
                                        int iconSize = (int) (AppDataStore.baseTextSize * 1.3f);
                                        int chipIconRes = AppUiUtils.getChipIconRes(chipName);
                                        Drawable chipIcon;
                                        if (chipIconRes == 0) {
                                            chipIcon = null;
                                        } else {
                                            // mutate() gives this cell its own drawable state, so
                                            // the tint does not spread to other users of the same
                                            // resource.
                                            chipIcon = activityMain.getDrawable(chipIconRes).mutate();
                                            chipIcon.setTint(color);
                                            chipIcon.setBounds(0, 0, iconSize, iconSize);
                                        }
                                        cell.setCompoundDrawables(chipIcon, null, null, null);
                                        cell.setCompoundDrawablePadding(AppDataStore.padding / 2);
                                        if (chipName != ChipInfo2.ChipName.NONE) {
                                            value = AppUiUtils.getChipName(chipName, activityMain);
                                        }
                                    } else if (column == 2) {
                                        // Column 2 holds the gameweek in which the chip was
                                        // active, shown as "GW" followed by the name that
                                        // getGameweekName returns.
                                        int gameweek = Integer.parseInt(value);
                                        value = "GW" + AppDataStore.getGameweekName(gameweek);
                                    }
                                } else {
                                    // Column 0 is parsed as an ISO date and shown as a weekday
                                    // date. If parsing returns null, the raw text stays. Up to two
                                    // lines are allowed for the date.
                                    Date isoDate = AppDataStore.parseIsoDate(value);
                                    if (isoDate != null) {
                                        value = AppUiUtils.formatWeekdayDate(isoDate);
                                    }
                                    cell.setMaxLines(2);
                                }
                            } else if (columnLabel.equals("GW")) {
                                int gameweek = Integer.parseInt(value);
                                value = "GW" + AppDataStore.getGameweekName(gameweek);
                            } else if (columnLabel.equals("GR") || (columnLabel.equals("OP") || columnLabel.equals("OR"))) {
                                if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("null")) {
                                    value = NumberFormat.getNumberInstance(Locale.UK).format(Integer.parseInt(value));
                                } else {
                                    value = "-";
                                }
                            } else if (columnLabel.equals("% Rank")) {
                                if (!TextUtils.isEmpty(value) && !value.equalsIgnoreCase("null")) {
                                    value = value + "%";
                                } else {
                                    value = "-";
                                }
                            } else if (!columnLabel.equals("£")) {
                                if (columnLabel.equals("#")) {
                                    // Rank movement compared with the previous row
                                    int overallRank = entry.optInt("overall_rank");
                                    int iconRes;
                                    int tint;
                                    // Lower ranks are better. For example, a previous rank of 5000
                                    // and a current rank of 4000 show the up icon with the
                                    // positive tint, and 4000 followed by 5000 shows the down icon
                                    // with the negative tint. The comparison follows array order,
                                    // not display order.
                                    if (previousRank == 0) {
                                        iconRes = R.drawable.ic_league_new;
                                        tint = 0;
                                    } else if (previousRank != overallRank) {
                                        if (previousRank > overallRank) {
                                            iconRes = R.drawable.ic_league_up;
                                            tint = AppDataStore.positiveBgColorRes;
                                        } else if (previousRank < overallRank) {
                                            tint = AppDataStore.negativeBgColorRes;
                                            iconRes = R.drawable.ic_league_down;
                                        } else {
                                            tint = 0;
                                            iconRes = 0;
                                        }
                                    } else {
                                        iconRes = R.drawable.ic_league_same;
                                        tint = 0;
                                    }
                                    // previousRank is updated after every current-season entry, so
                                    // each row compares only with the entry directly before it in
                                    // the array.
                                    previousRank = entry.optInt("overall_rank");
                                    DrawableUtils movementIcon = DrawableUtils.create(0.6f, iconRes, tint, activityMain);
                                    StyledTextBuilder movementText = new StyledTextBuilder();
                                    CustomSpan[] customSpanArr = {new CustomSpan(new CallbackDispatcher(movementIcon, (byte) 6))};
                                    // The single placeholder character carries the span built
                                    // around the movement icon, and the cell displays that span in
                                    // place of text.
                                    CharSequence placeholder = "X";
                                    movementText.appendStyled(placeholder, customSpanArr);
                                    cell.setText(movementText);
                                }
                            } else {
                                value = AppUiUtils.insertDecimalPoint(value, true, false);
                            }
                            // The "#" cell already holds its icon text, so it is not overwritten
                            // with the empty value read for its blank key.
                            if (sectionIndex != 0 || !columnLabel.equals("#")) {
                                cell.setText(value);
                            }
                            // -1 is MATCH_PARENT for height, so cells fill the row height. Gravity
                            // 16 is CENTER_VERTICAL.
                            cell.setLayoutParams(new TableRow.LayoutParams(-2, -1));
                            cell.setMinimumHeight(AppDataStore.iconSize);
                            int cellPadding = AppDataStore.padding;
                            cell.setPadding(cellPadding << 1, 0, cellPadding << 1, 0);
                            cell.setGravity(16);
                            cell.setTextColor(activityMain.getColor(AppDataStore.actionColorRes));
                            cell.setTextSize(0, AppDataStore.baseTextSize);
                            dataRow.addView(cell);
                        }
                        // Inserting at index 1, directly below the header, puts each new row above
                        // the earlier ones. The table therefore lists the last array entry first.
                        tableLayout.addView(dataRow, 1);
                        rowIndex++;
                    }
                    // The average row is appended after the loop, so it lands at the bottom, below
                    // every data row.
                    if (sectionIndex == 2 && entries.length() > 0) {
                        TableRow averageRow = new TableRow(activityMain);
                        TableRow.LayoutParams averageParams = new TableRow.LayoutParams(-2, -2);
                        averageRow.setLayoutParams(averageParams);
                        entries.length();
                        AppUiUtils.applyBackground(averageRow, AppDataStore.surfaceColorRes, 2, true);
                        String caption = activityMain.getString(R.string.gameweek_history_career_average);
                        String pointsAverage;
                        // Sums are divided as doubles and rounded before grouping. For example,
                        // 2000 and 2101 points over two seasons give 2050.5, which rounds to 2051
                        // and is shown as "2,051".
                        if (pointsCount > 0) {
                            pointsAverage = NumberFormat.getNumberInstance(Locale.UK).format(Math.round((double) pointsSum / pointsCount));
                        } else {
                            pointsAverage = "-";
                        }
                        String rankAverage;
                        if (rankCount > 0) {
                            rankAverage = NumberFormat.getNumberInstance(Locale.UK).format(Math.round((double) rankSum / rankCount));
                        } else {
                            rankAverage = "-";
                        }
                        String percentAverage = "-";
                        if (percentCount > 0) {
                            // The percentage average is rounded without grouping. For example,
                            // 12.4 and 13.0 average to 12.7, which is shown as "13%".
                            percentAverage = (Math.round(percentSum / percentCount)) + "%";
                        }
                        // Past seasons have exactly four columns, so this four-entry array lines
                        // up with columns.size() when it is indexed per column.
                        String[] averages = {caption, pointsAverage, rankAverage, percentAverage};
                        for (int column = 0; column < columns.size(); column++) {
                            String average = averages[column];
                            TextView averageView = new TextView(activityMain);
                            averageView.setText(average);
                            averageView.setLayoutParams(new TableRow.LayoutParams(-2, -1));
                            averageView.setMinimumHeight(AppDataStore.iconSize);
                            int averagePadding = AppDataStore.padding;
                            averageView.setPadding(averagePadding << 1, 0, averagePadding << 1, 0);
                            averageView.setGravity(16);
                            averageView.setTextColor(activityMain.getColor(AppDataStore.actionColorRes));
                            averageView.setTextSize(0, AppDataStore.baseTextSize);
                            averageView.setTypeface(averageView.getTypeface(), 1);
                            averageRow.addView(averageView);
                        }
                        tableLayout.addView(averageRow);
                    }
                }
                sectionIndex++;
            } else {
                // This runs once all three sections are done. If none had entries, the first
                // card's title becomes a centred (gravity 17), normal-style (style 0) empty-state
                // message, and only that card is made visible.
                if (currentCard.getVisibility() == 8 && chipsCard.getVisibility() == 8 && pastCard.getVisibility() == 8) {
                    currentTitle.setGravity(17);
                    currentTitle.setTextSize(0, AppDataStore.baseTextSize);
                    currentTitle.setTextColor(activityMain.getColor(AppDataStore.actionColorRes));
                    currentTitle.setTypeface(Typeface.create(currentTitle.getTypeface(), 0));
                    currentTitle.setText(activityMain.getString(R.string.gameweek_history_empty_state));
                    currentCard.setVisibility(0);
                    return;
                }
                return;
            }
        }
    }
}
