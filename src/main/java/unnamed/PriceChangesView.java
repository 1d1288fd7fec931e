/*
 * Builds the price-change screen: a scrollable table of players from the cached static game data,
 * with a header showing a live countdown to the next price-change deadline and the last-updated
 * time. It has two modes: a default mode listing every eligible player with projections and
 * prices, and a recent mode listing past price changes joined to their players. Filter mode,
 * filter names, search query, owned picks and sort state all feed reloadPlayers, which filters,
 * sorts and hands rows to refreshTable. Mode switches swap sort state with a saved copy so each
 * mode keeps its own ordering. Network loads run in background tasks started on creation and when
 * recent data is first needed.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TooltipCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.CellRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.HideViewOnScrollBehavior;
import com.melvaria.ffm2.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PriceChangesView extends FrameLayout {
    /**
     * Column ids 7 to 10 appear only in recent mode, while defaultColumns covers ids 0 to 6.
     */
    private static final int COL_DATE = 7;
    private static final int COL_CHANGE = 8;
    private static final int COL_PREV = 9;
    private static final int COL_NEW = 10;

    public static final int[] defaultColumns = { 0, 1, 2, 3, 4, 5, 6 };
    public static final int[] recentColumns = { COL_DATE, COL_CHANGE, COL_PREV, COL_NEW };

    /**
     * Rows currently shown, in display order. In default mode each entry is a player object from
     * "elements". In recent mode each entry is a pick object from recentPicks with the matching
     * player stored under "player".
     */
    public final ArrayList players = new ArrayList();
    /**
     * Labels of the filters in force: the all-players label, position short names and team short
     * names. passesFilters checks membership in this list, so a position or team missing from it
     * is hidden.
     */
    public final ArrayList filterNames = new ArrayList();
    /**
     * Owned picks keyed by element id, filled by loadPicks. It is read by the my-team filter and
     * by pickValue.
     */
    public final SparseArray picksByElement = new SparseArray();

    public final ActivityMain activity;
    public final TextView noPlayersText;
    public final View headerLayout;
    public final View deadlineLayout;
    public final View lastUpdatedLayout;
    public final TextView countdownText;
    public final TextView deadlineTimeText;
    public final TextView progressText;
    public final TextView sortText;
    public final CircularProgressIndicator progressIndicator;
    public final LinearProgressIndicator backgroundProgressBar;
    public final View filtersBar;
    public final TableView tableView;
    public final int headerHeight;
    public final float baseUnit;

    public final MaterialButton refreshButton;
    public final View appBarView;
    /**
     * Background load in progress, if any. Callers check its status so that only one load runs at
     * a time.
     */
    public AsyncTask loadTask;
    public SortableTextView playerHeaderText;

    public CountDownTimer countdownTimer;
    public final TextView lastUpdatedText;
    public String searchQuery;
    /**
     * Recent price-change picks. This stays null until a load fills it, and while it is null
     * recent mode shows no rows.
     */
    public JSONArray recentPicks;

    /**
     * 0 shows rises and drops, 1 only rises, 2 only drops, 3 only locked players.
     */
    public int filterMode;
    // -1 sorts by player name; -3, -2 and -4 are the alternate orderings of columns 0, 1 and 2
    public int sortColumn = -3;
    public SortDirection sortOrder = SortDirection.DESCENDING;
    /**
     * The sort column and order of the mode not currently shown, swapped in by setShowRecent. It
     * starts as date descending, the default for recent mode.
     */
    public int savedSortColumn = COL_DATE;
    public SortDirection savedSortOrder = SortDirection.DESCENDING;
    public boolean showRecent;

    public PriceChangesView(final ActivityMain activity) {
        super(activity);
        this.activity = activity;
        Bundle params = new Bundle();
        params.putString("screen_class", activity.getClass().getSimpleName());
        params.putString("screen_name", "ViewPriceChanges");
        AppDataStore.logAnalyticsEvent(params, "screen_view");
        LayoutInflater inflater = LayoutInflater.from(activity);

        // This field is unrelated to the local headerHeight below, which sizes the table's column
        // header.
        headerHeight = (int) (AppDataStore.iconSize * 1.2F);
        baseUnit = 0.9F * AppDataStore.baseTextSize;

        // Every findViewById below depends on this layout having been inflated into this view
        // first.
        inflater.inflate(R.layout.price_changes, this);
        noPlayersText = findViewById(R.id.noPlayersTxt);
        noPlayersText.setTextSize(0, 1.2F * AppDataStore.baseTextSize);
        headerLayout = findViewById(R.id.headerLayout);
        deadlineLayout = findViewById(R.id.deadlineLayout);
        lastUpdatedLayout = findViewById(R.id.lastUpdatedLayout);
        countdownText = findViewById(R.id.countdownTxt);
        deadlineTimeText = findViewById(R.id.deadlineTimeTxt);
        lastUpdatedText = findViewById(R.id.lastUpdatedTxt);
        TextView updatesEveryText = findViewById(R.id.updatesEveryTxt);
        int interval = 15;
        // The interval is passed twice: once to choose the plural form and once as the format
        // argument.
        updatesEveryText.setText(getResources().getQuantityString(R.plurals.price_changes_updates_every, interval, interval));
        ((TextView) findViewById(R.id.deadlineLabelTxt)).setTextSize(0, 0.9F * AppDataStore.baseTextSize);
        ((TextView) findViewById(R.id.lastUpdatedLabelTxt)).setTextSize(0, 0.9F * AppDataStore.baseTextSize);
        countdownText.setTextSize(0, 1.35F * AppDataStore.baseTextSize);
        lastUpdatedText.setTextSize(0, 1.1F * AppDataStore.baseTextSize);
        lastUpdatedText.setMinHeight(countdownText.getLineHeight());
        lastUpdatedText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        deadlineTimeText.setTextSize(0, 0.8F * AppDataStore.baseTextSize);
        updatesEveryText.setTextSize(0, 0.8F * AppDataStore.baseTextSize);
        progressText = findViewById(R.id.progressText);
        sortText = findViewById(R.id.sortText);
        progressIndicator = findViewById(R.id.progressBar1);
        backgroundProgressBar = findViewById(R.id.backgroundProgressBar);
        filtersBar = findViewById(R.id.filtersBar);

        AppDataStore.instance.applyBottomInsetPadding(filtersBar, activity);
        // Layout, click, scroll and text listeners get this view plus a byte tag, which picks the
        // action they run.
        filtersBar.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 8));
        findViewById(R.id.filterBtn).setOnClickListener(new ActionClickListener(this, (byte) 1));
        findViewById(R.id.sortBtn).setOnClickListener(new ActionClickListener(this, (byte) 2));
        findViewById(R.id.predictionsBtn).setOnClickListener(new ActionClickListener(this, (byte) 3));
        findViewById(R.id.recentBtn).setOnClickListener(new ActionClickListener(this, (byte) 4));
        // This must run before any reloadPlayers call. passesFilters hides any player whose
        // position or team label is absent, so with an empty list every player would be hidden.
        loadFilterNames();

        tableView = findViewById(R.id.tableView);
        int rowHeaderWidth = (int) (10.0F * AppDataStore.baseTextSize);
        // The row header starts at about ten text sizes wide, limited by clampHeight against the
        // current table width. The listener re-applies the same limit when the table's layout
        // changes.
        tableView.setRowHeaderWidth(AppUiUtils.clampHeight(rowHeaderWidth, tableView.getWidth()));
        tableView.addOnLayoutChangeListener(new RowHeaderWidthListener(rowHeaderWidth, tableView));
        tableView.setIgnoreSelectionColors(true);
        tableView.setSeparatorColor(AppUiUtils.getDividerColor(activity));
        tableView.getColumnHeaderRecyclerView().setOverScrollMode(OVER_SCROLL_NEVER);
        tableView.getRowHeaderRecyclerView().setOverScrollMode(OVER_SCROLL_NEVER);
        tableView.getCellRecyclerView().setOverScrollMode(OVER_SCROLL_NEVER);
        tableView.getColumnHeaderRecyclerView().setHorizontalFadingEdgeEnabled(true);
        tableView.getCellRecyclerView().addOnChildAttachStateChangeListener(new ChildAttachListener((byte) 0));
        tableView.setTableViewListener(new TableListener(this, (byte) 0));
        Paint paint = new Paint();
        paint.setColor(AppUiUtils.getDividerColor(activity));
        int sizePx = Math.round(AppUiUtils.dpToPx(activity, 1));
        // One 1dp divider decoration is shared by the row header and cell lists, so rows in both
        // stay aligned.
        RecyclerDividerDecoration decoration = new RecyclerDividerDecoration(sizePx, paint, (byte) 0);
        tableView.getRowHeaderRecyclerView().addItemDecoration(decoration);
        tableView.getCellRecyclerView().addItemDecoration(decoration);

        TableAdapterBase adapter = new PlayerRowAdapter(this, (byte) 0);
        tableView.setAdapter(adapter);
        // Example: with baseTextSize 40, baseUnit is 36, so the height is 86 plus twice the
        // padding (8 gives 102). Row header and cells get the same top margin so their first row
        // starts below the column header.
        int headerHeight = (int) (2.4F * baseUnit) + (AppDataStore.padding << 1);
        adapter.columnHeaderHeight = headerHeight;
        View columnHeader = tableView.getColumnHeaderRecyclerView();
        ViewGroup.LayoutParams layoutParams = columnHeader.getLayoutParams();
        layoutParams.height = headerHeight;
        columnHeader.setLayoutParams(layoutParams);
        View rowHeader = tableView.getRowHeaderRecyclerView();
        layoutParams = rowHeader.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = headerHeight;
            rowHeader.setLayoutParams(layoutParams);
        }
        View cellRecycler = tableView.getCellRecyclerView();
        layoutParams = cellRecycler.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = headerHeight;
            cellRecycler.setLayoutParams(layoutParams);
        }

        CellRecyclerView rowHeaderRecycler = tableView.getRowHeaderRecyclerView();
        CoordinatorLayout.LayoutParams coordinatorParams = (CoordinatorLayout.LayoutParams) filtersBar.getLayoutParams();
        // The filters bar hides and shows in response to scrolling of the row header list. The
        // global layout listener also watches the bar.
        HideViewOnScrollBehavior behavior = new HideViewOnScrollBehavior(true, true);
        coordinatorParams.setBehavior(behavior);
        rowHeaderRecycler.addOnScrollListener(new RowHeaderScrollListener(this, rowHeaderRecycler, behavior, (byte) 1));
        filtersBar.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutAction(this, rowHeaderRecycler, (byte) 7));

        appBarView = inflater.inflate(R.layout.transferlist_appbar, null, false);
        LinearLayout titleLayout = appBarView.findViewById(R.id.titleLayout);
        View searchLayout = appBarView.findViewById(R.id.searchLayout);
        TextView titleText = appBarView.findViewById(R.id.titleText);
        titleText.setText(R.string.price_changes_title);
        View bankText = appBarView.findViewById(R.id.bankText);
        bankText.setVisibility(View.GONE);
        View searchBtn = appBarView.findViewById(R.id.searchBtn);
        refreshButton = new MaterialButton(activity, null, R.attr.materialIconButtonStyle);
        refreshButton.setIconResource(R.drawable.ic_tab_refresh);
        refreshButton.setIconSize((int) AppUiUtils.dpToPx(activity, 24));
        refreshButton.setIconTint(ColorStateList.valueOf(activity.getColor(AppDataStore.actionColorRes)));
        refreshButton.setContentDescription(activity.getString(R.string.menu_refresh));
        TooltipCompat.setTooltipText(refreshButton, activity.getString(R.string.menu_refresh));
        refreshButton.setOnClickListener(new ActionClickListener(this, (byte) 0));
        // The refresh button goes just before the search button in the title row.
        titleLayout.addView(refreshButton, titleLayout.indexOfChild(searchBtn));
        TextInputEditText searchEditText = appBarView.findViewById(R.id.searchEditText);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this, (byte) 3));
        // The same listener class is used for opening and closing search, with the view arguments
        // in a different order.
        appBarView.findViewById(R.id.searchBtn).setOnClickListener(new ClearToggleClickListener(this, titleLayout, searchLayout, searchEditText));
        appBarView.findViewById(R.id.cancelBtn).setOnClickListener(new ClearToggleClickListener(this, searchEditText, titleLayout, searchLayout));

        // Picks load before players because passesFilters and pickValue read picksByElement.
        // Cached data is shown at once, and a network load follows only when needed.
        loadPicks();
        updateFilterLabels();
        updateDeadlines();
        reloadPlayers();
        if (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING) {
            long lastFetch = AppDataStore.instance.lastFetchTime;
            // A fresh load starts only if the data was never fetched (time 0) or at least 300000
            // ms, five minutes, have passed since the last fetch on the elapsed-realtime clock.
            if (lastFetch == 0L || SystemClock.elapsedRealtime() - lastFetch >= 300000L) {
                loadTask = new PriceChangesLoadTask(this, true, true, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The constructor started the countdown; one stopped by an earlier detach starts again.
        if (countdownTimer == null) {
            updateDeadlines();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the timer here stops countdown updates while the view is detached.
        // onAttachedToWindow restarts it because countdownTimer is then null.
        cancelCountdown();
        super.onDetachedFromWindow();
    }

    /**
     * Clears the field as well as cancelling, so a null countdownTimer always means no timer is
     * running.
     */
    private void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * These static helpers let other classes in the package reach the private getColumns,
     * getHighlightedColumn and setCountdownText.
     */
    public static int[] columnsOf(PriceChangesView view) {
        return view.getColumns();
    }

    public static int highlightedColumnOf(PriceChangesView view) {
        return view.getHighlightedColumn();
    }

    public static void updateCountdownText(PriceChangesView view, long remaining) {
        view.setCountdownText(remaining);
    }

    /**
     * With only set, just the thin background bar changes and the table stays visible. Otherwise
     * the full spinner replaces the table and the empty-text message is hidden (8 is View.GONE).
     * Refresh is disabled while loading either way.
     */
    public final void setLoadingState(final boolean start, final boolean only) {
        int i = 0;
        if (only) {
            i = start ? 0 : 8;
            backgroundProgressBar.setVisibility(i);
        } else {
            i = start ? 0 : 8;
            progressIndicator.setVisibility(i);
            i = start ? 8 : 0;
            tableView.setVisibility(i);
            noPlayersText.setVisibility(8);
        }
        refreshButton.setEnabled(!start);
    }

    /**
     * Walks the configured deadlines in order and returns the first one after now. If all are
     * past, it returns the last one parsed. It returns 0 when the list is missing or empty, or
     * when any entry fails to parse.
     */
    private long getNextDeadline() {
        long deadline = 0L;
        try {
            JSONObject config = AppDataStore.instance.getStaticData().optJSONObject("game_config");
            JSONObject settings = config == null ? null : config.optJSONObject("settings");
            JSONArray deadlines = settings == null ? null : settings.optJSONArray("price_change_deadlines");
            if (deadlines != null && deadlines.length() != 0) {
                for (int i = 0; i < deadlines.length(); i++) {
                    String dateStr = deadlines.optString(i);
                    deadline = AppDataStore.parseIsoDate(dateStr).getTime();
                    if (deadline > System.currentTimeMillis()) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
        return deadline;
    }

    public final void updateDeadlines() {
        // The old timer is cancelled first so that repeated calls never leave two countdowns
        // writing to the same text.
        cancelCountdown();
        long nextDeadline = getNextDeadline();
        deadlineLayout.setVisibility(nextDeadline > 0L ? VISIBLE : GONE);
        boolean hasDeadline = nextDeadline > 0L;
        if (hasDeadline) {
            String timeStr = AppUiUtils.formatTime(nextDeadline);
            deadlineTimeText.setText(activity.getString(R.string.price_changes_next_change_time, timeStr));
            long remaining = nextDeadline - System.currentTimeMillis();
            // A deadline already passed shows 00 : 00 : 00 with no timer. This happens when
            // getNextDeadline finds no future entry.
            if (remaining <= 0L) {
                setCountdownText(0L);
            } else {
                setCountdownText(remaining);
                countdownTimer = new CountdownTimerTask(this, remaining, (byte) 2).start();
            }
        }

        long lastUpdated = 0L;
        try {
            JSONObject config = AppDataStore.instance.getStaticData().optJSONObject("game_config");
            JSONObject status = config == null ? null : config.optJSONObject("status");
            String lastUpdatedStr = status == null ? null : status.optString("price_change_last_updated");
            // A literal "null" string is treated like a missing value, matching isLocked.
            if (!TextUtils.isEmpty(lastUpdatedStr) && !lastUpdatedStr.equalsIgnoreCase("null")) {
                lastUpdated = parseTimestamp(lastUpdatedStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        lastUpdatedLayout.setVisibility(lastUpdated > 0L ? VISIBLE : GONE);
        boolean hasLastUpdated = lastUpdated > 0L;
        if (hasLastUpdated) {
            String displayText;
            // Today's timestamps show the time only. Older ones add the day, abbreviated month and
            // year before the time.
            if (DateUtils.isToday(lastUpdated)) {
                displayText = AppUiUtils.formatTime(lastUpdated);
            } else {
                Date date = new Date(lastUpdated);
                String pattern = "dd MMM yyyy, " + AppUiUtils.timePattern;
                displayText = AppUiUtils.formatDate(pattern, date);
            }
            lastUpdatedText.setText(displayText);
        }

        boolean visible = hasDeadline || hasLastUpdated;
        // The whole header is hidden only when there is neither a deadline nor a last-updated
        // time.
        headerLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Hours are not wrapped at 24. Example: 90061000 ms gives 25 hours, 1501 % 60 = 1 minute and
     * 90061 % 60 = 1 second, shown as "25 : 01 : 01". Locale.US keeps the digits ASCII.
     */
    private void setCountdownText(final long remaining) {
        long hours = remaining / 3600000L;
        long minutes = remaining / 60000L % 60L;
        long seconds = remaining / 1000L % 60L;
        String timeStr = String.format(Locale.US, "%02d : %02d : %02d", hours, minutes, seconds);
        countdownText.setText(timeStr);
    }

    /**
     * Swaps the current sort state with the saved one so each mode gets back its own last
     * ordering. Recent picks are fetched only on first entry to recent mode, and only when no load
     * is running.
     */
    private void setShowRecent(final boolean recent) {
        showRecent = recent;
        int col = savedSortColumn;
        savedSortColumn = sortColumn;
        sortColumn = col;
        SortDirection dir = savedSortOrder;
        savedSortOrder = sortOrder;
        sortOrder = dir;
        updatePlayerHeader();
        updateFilterLabels();
        reloadPlayers();
        if (recent && recentPicks == null && (loadTask == null || loadTask.getStatus() != AsyncTask.Status.RUNNING)) {
            loadTask = new PriceChangesLoadTask(this, false, false, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    public final void toggleRecent(final boolean recent) {
        // Choosing the mode already shown resets it: the sort goes back to the mode default (date
        // or the status ordering), the filter goes back to rise and drop, and the filter names are
        // rebuilt. The list is cleared first because loadFilterNames only appends.
        if (showRecent == recent) {
            AppUiUtils.hideKeyboardIfShown(activity);
            sortColumn = showRecent ? COL_DATE : -3;
            sortOrder = SortDirection.DESCENDING;
            filterMode = 0;
            filterNames.clear();
            loadFilterNames();
            updatePlayerHeader();
            updateFilterLabels();
            reloadPlayers();
        } else {
            setShowRecent(recent);
        }
    }

    public final void updateFilterLabels() {
        int labelId;
        switch (filterMode) {
            case 1:
                labelId = R.string.price_changes_filter_rise;
                break;
            case 2:
                labelId = R.string.price_changes_filter_drop;
                break;
            case 3:
                labelId = R.string.price_changes_filter_locked;
                break;
            default:
                labelId = R.string.price_changes_filter_rise_and_drop;
                break;
        }
        // progressText holds the active filter label, not load progress.
        progressText.setText(labelId);

        int highlighted = getHighlightedColumn();
        // Column headers may contain line breaks, which are turned into spaces for this
        // single-line label. -1 means the player-name sort.
        String sortLabel = highlighted == -1 ? activity.getString(R.string.transfer_label_player) : columnLabel(highlighted);
        sortText.setText(sortLabel.replace('\n', ' '));
    }

    /**
     * A highlighted button is filled with the secondary container color and has no outline.
     * Otherwise it has a 1dp outline on a transparent background.
     */
    public final void styleFilterButton(MaterialButton btn, boolean highlighted) {
        Context ctx = activity;
        if (highlighted) {
            btn.setStrokeWidth(0);
            btn.setBackgroundColor(ctx.getColor(AppDataStore.secondaryContainerColorRes));
            btn.setTextColor(ctx.getColor(AppDataStore.onSecondaryContainerColorRes));
        } else {
            btn.setStrokeWidth((int) AppUiUtils.dpToPx(ctx, 1));
            btn.setBackgroundColor(0);
            btn.setTextColor(ctx.getColor(R.color.neutralTextColor));
        }
    }

    public final void showSortDialog() {
        AppUiUtils.hideKeyboardIfShown(activity);
        // The player entry is always at index 0, so column i appears at index i + 1. selected
        // stays 0 when the sort is by player.
        ArrayList items = new ArrayList();
        items.add(activity.getString(R.string.transfer_label_player));
        final int[] columns = getColumns();
        int selected = 0;
        for (int i = 0; i < columns.length; i++) {
            String label = columnLabel(columns[i]);
            items.add(label.replace('\n', ' '));
            if (columns[i] == getHighlightedColumn()) {
                selected = i + 1;
            }
        }
        AppUiUtils.showBottomSheet(activity, activity.getString(R.string.transfer_list_sort), items, selected, new ClickCallback(this, columns, (byte) 5));
    }

    /**
     * Columns 0, 1 and 2 each have two orderings, using negative alternate ids. Column 0 cycles -3
     * desc, 0 asc, 0 desc, back to -3 desc. Column 1 cycles -2 desc, 1 desc, 1 asc, back to -2
     * desc, and column 2 does the same with -4. Any other column flips direction when clicked
     * again. A newly chosen column starts descending, except the player name (-1), which starts
     * ascending.
     */
    public final void onColumnSortClicked(int column) {
        SortDirection asc = SortDirection.ASCENDING;
        SortDirection desc = SortDirection.DESCENDING;
        switch (column) {
            case 0:
                if (sortColumn == -3) {
                    sortColumn = 0;
                    sortOrder = asc;
                } else if (sortColumn != 0 || sortOrder != asc) {
                    sortColumn = -3;
                    sortOrder = desc;
                } else {
                    sortOrder = desc;
                }
                break;
            case 1:
                int gap1 = -2;
                if (sortColumn == gap1) {
                    sortColumn = 1;
                    sortOrder = desc;
                } else if (sortColumn != 1 || sortOrder != desc) {
                    sortColumn = gap1;
                    sortOrder = desc;
                } else {
                    sortOrder = asc;
                }
                break;
            case 2:
                int gap2 = -4;
                if (sortColumn == gap2) {
                    sortColumn = 2;
                    sortOrder = desc;
                } else if (sortColumn != 2 || sortOrder != desc) {
                    sortColumn = gap2;
                    sortOrder = desc;
                } else {
                    sortOrder = asc;
                }
                break;
            default:
                if (sortColumn == column) {
                    sortOrder = sortOrder == desc ? asc : desc;
                } else {
                    sortColumn = column;
                    sortOrder = column == -1 ? asc : desc;
                }
                break;
        }
        SortComparator comparator = new SortComparator(this, (byte) 7);
        // The list is re-sorted in place rather than re-filtered, so filters and search stay as
        // they are.
        Collections.sort(players, comparator);
        refreshTable();
        updatePlayerHeader();
        updateFilterLabels();
    }

    public final void updatePlayerHeader() {
        if (playerHeaderText == null) {
            return;
        }
        String playerLabel = activity.getString(R.string.transfer_label_player);
        // The label is reset from the string resource before updateSortHeader appends its arrow.
        // Calling updateSortHeader on text that already has an arrow would add a second one.
        playerHeaderText.setText(wrapText(playerLabel));
        SortDirection dir = sortColumn == -1 ? sortOrder : SortDirection.UNSORTED;
        updateSortHeader(playerHeaderText, dir, false);
    }

    // Breaks a single-line label at the space nearest to its middle.
    public static String wrapText(final String text) {
        if (text.indexOf('\n') != -1) {
            return text;
        }
        // Example: "Current Price" has length 13 and half 6. Its only space is at 7, giving
        // "Current\nPrice". On equal distance the earlier space wins, because the test is strictly
        // less. Text without a space comes back unchanged.
        int half = text.length() / 2;
        int bestPos = -1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == ' ') {
                if (bestPos == -1 || Math.abs(i - half) < Math.abs(bestPos - half)) {
                    bestPos = i;
                }
            }
        }
        return bestPos != -1 ? text.substring(0, bestPos) + "\n" + text.substring(bestPos + 1) : text;
    }

    /**
     * For a sorted column the current text gets an "X" placeholder carrying a span built from an
     * arrow drawable, and is colored with the accent. The download flag picks the neutral icon
     * whatever the direction. Unsorted headers only get the action color.
     */
    public final void updateSortHeader(final SortableTextView view, final SortDirection direction, final boolean download) {
        Context ctx = activity;
        SortDirection ascending = SortDirection.ASCENDING;
        if (direction == ascending || direction == SortDirection.DESCENDING) {
            int resId = download ? R.drawable.ic_navigate_same : direction == ascending ? R.drawable.ic_navigate_up : R.drawable.ic_navigate_down;
            CustomSpan[] styles = new CustomSpan[1];
            DrawableUtils arrowSpan = DrawableUtils.create(0.8F, resId, AppDataStore.accentColor, ctx);
            StyledTextBuilder builder = new StyledTextBuilder();
            builder.appendStyled(view.getText().toString(), SpanFactory.createSpan());
            CallbackDispatcher dispatcher = new CallbackDispatcher(arrowSpan, (byte) 6);
            styles[0] = new CustomSpan(dispatcher);
            builder.appendStyled("X", styles);
            view.setText(builder);
            view.setTextColor(ctx.getColor(AppDataStore.accentColor));
        } else {
            view.setTextColor(ctx.getColor(AppDataStore.actionColorRes));
        }
    }

    /**
     * Positive for a rise and negative for a drop. Missing fields count as 0.
     */
    public static int costChange(JSONObject pick) {
        return pick.optInt("cost_after") - pick.optInt("cost_before");
    }

    public static int transferNet(JSONObject player) {
        return player.optInt("transfers_in_event") - player.optInt("transfers_out_event");
    }

    /**
     * Returns Long.MAX_VALUE when the player is not locked or the timestamp does not parse.
     * statusText treats that value as not locked.
     */
    public static long lockedUntilMillis(JSONObject player) {
        if (!isLocked(player)) return Long.MAX_VALUE;
        try {
            return parseTimestamp(player.optString("price_change_locked_until"));
        } catch (Exception e) {
            e.printStackTrace();
            return Long.MAX_VALUE;
        }
    }

    /**
     * Only the first projection is used, and a missing array or entry gives 0.0.
     */
    public static double projectedPercent(JSONObject player) {
        JSONArray proj = player.optJSONArray("price_change_projections");
        JSONObject first = proj == null ? null : proj.optJSONObject(0);
        return first == null ? 0.0 : first.optDouble("projected_percent", 0.0);
    }

    public static String priceChangePercentText(JSONObject player) {
        String percent = player.optString("price_change_percent");
        double value = player.optDouble("price_change_percent", 0.0);
        return formatPercent(percent, value);
    }

    /**
     * Only positive values get an explicit "+". A negative value's minus comes from the raw text
     * itself. Example: ("1.5", 1.5) gives "+1.5%", and an empty or "null" raw gives "0%".
     */
    public static String formatPercent(String raw, double value) {
        String sign = value > 0.0 ? "+" : "";
        if (TextUtils.isEmpty(raw) || raw.equalsIgnoreCase("null")) {
            raw = "0";
        }
        return sign + raw + "%";
    }

    /**
     * Locked or calibrating players fall into category 3, the no-change bucket, whatever their
     * projection says.
     */
    public static int priceChangeCategory(JSONObject player) {
        return !isLocked(player) && !player.optBoolean("price_change_calibrating")
                ? likelihoodCategory(player)
                : 3;
    }

    /**
     * Only likelihoods of -5, -4, 4 and 5 give a direction: 1 and 2 are rises (very likely,
     * likely), 4 and 5 are drops. Every other value, including a missing one, gives 3.
     */
    public static int likelihoodCategory(JSONObject player) {
        JSONArray proj = player.optJSONArray("price_change_projections");
        JSONObject first = proj == null ? null : proj.optJSONObject(0);
        int likelihood = first == null ? 0 : first.optInt("likelihood");
        switch (likelihood) {
            case -5:
                return 5;
            case -4:
                return 4;
            case 4:
                return 2;
            case 5:
                return 1;
            default:
                return 3;
        }
    }

    public static String statusText(Context ctx, JSONObject player) {
        long locked = lockedUntilMillis(player);
        // Days are rounded up. Example: a lock ending 36 hours from now gives 1.5, shown as 2
        // days. A lock time already past is clamped to 0, and -1 means not locked.
        int daysLeft = locked == Long.MAX_VALUE ? -1 : Math.max(0, (int) Math.ceil((double) (locked - System.currentTimeMillis()) / 8.64E7));
        if (daysLeft >= 0) {
            return ctx.getResources().getQuantityString(R.plurals.price_changes_status_unlocks_in, daysLeft, daysLeft);
        } else if (player.optBoolean("price_change_calibrating")) {
            return ctx.getString(R.string.price_changes_status_calibrating);
        } else {
            switch (likelihoodCategory(player)) {
                case 1:
                    return ctx.getString(R.string.price_changes_status_very_likely_to_rise);
                case 2:
                    return ctx.getString(R.string.price_changes_status_likely_to_rise);
                case 4:
                    return ctx.getString(R.string.price_changes_status_likely_to_drop);
                case 5:
                    return ctx.getString(R.string.price_changes_status_very_likely_to_drop);
                default:
                    return ctx.getString(R.string.price_changes_status_no_change);
            }
        }
    }

    public static String statusWithPercent(Context ctx, JSONObject player) {
        String status = statusText(ctx, player);
        double percent = player.optDouble("price_change_percent", 0.0);
        // The percent prefix is dropped when the value is exactly zero or missing.
        return percent == 0.0 ? status : priceChangePercentText(player) + " • " + status;
    }

    public static boolean isLocked(JSONObject player) {
        String until = player.optString("price_change_locked_until");
        return !TextUtils.isEmpty(until) && !until.equalsIgnoreCase("null");
    }

    /**
     * A player has price-change data if any one of three signals is present: a lock, calibration,
     * or a projections array.
     */
    public static boolean hasPriceChangeData(JSONObject player) {
        return player != null && (isLocked(player)
                || player.optBoolean("price_change_calibrating")
                || player.optJSONArray("price_change_projections") != null);
    }

    /**
     * Cuts fractional seconds to at most three digits and puts a "Z" after them before ISO
     * parsing. Example: a fraction ".123456Z" becomes ".123Z". The cut never goes past the
     * second-to-last character, so the original last character is always replaced by the appended
     * "Z". A string with no dot after its first character is parsed as given.
     */
    public static long parseTimestamp(String raw) throws ParseException {
        int dotPos = raw.indexOf('.');
        if (dotPos > 0) {
            int end = dotPos + 1 + 3;
            end = Math.min(end, raw.length() - 1);
            raw = raw.substring(0, end) + "Z";
        }
        return AppDataStore.parseIsoDate(raw).getTime();
    }

    /**
     * Appends, never clears. The result is every filter selected: all players, each position and
     * each team.
     */
    public final void loadFilterNames() {
        String allPlayers = activity.getString(R.string.transfer_filter_all_players);
        filterNames.add(allPlayers);
        JSONArray types = AppDataStore.instance.getStaticData().optJSONArray("element_types");

        for (int i = 0; i < types.length(); ++i) {
            JSONObject type = types.optJSONObject(i);
            String name = type.optString("singular_name_short");
            filterNames.add(name);
        }

        for (int j = 0; j < AppDataStore.instance.getTeams().length(); ++j) {
            JSONObject team = AppDataStore.instance.getTeams().optJSONObject(j);
            String name = team.optString("short_name");
            filterNames.add(name);
        }
    }

    public final void reloadPlayers() {
        players.clear();
        try {
            JSONArray elements = AppDataStore.instance.getStaticData().optJSONArray("elements");

            if (showRecent) {
                addRecentPlayers(elements);
            } else {
                for (int i = 0; i < elements.length(); ++i) {
                    JSONObject player = elements.optJSONObject(i);
                    // Players with status "u" are left out in default mode. Filter 1 keeps only
                    // positive percents and filter 2 only negative ones, so zero appears in
                    // neither. Filter 3 keeps locked players.
                    if (!player.optString("status").equals("u")
                            && (filterMode != 1 || !(player.optDouble("price_change_percent", 0.0) <= 0.0))
                            && (filterMode != 2 || !(player.optDouble("price_change_percent", 0.0) >= 0.0))
                            && (filterMode != 3 || isLocked(player))
                            && passesFilters(player)) {
                        players.add(player);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        SortComparator comparator = new SortComparator(this, (byte) 7);
        Collections.sort(players, comparator);
        refreshTable();
        // While the full spinner is showing, the empty message and table visibility are left to
        // setLoadingState.
        if (progressIndicator.getVisibility() != View.VISIBLE) {
            noPlayersText.setVisibility(players.isEmpty() ? View.VISIBLE : View.GONE);
            tableView.setVisibility(players.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Builds an id-to-player lookup, then keeps each recent pick whose element is a known player
     * and which passes the cost-change and shared filters. The matched player is written into the
     * pick under "player", so the recentPicks entries themselves change.
     */
    public final void addRecentPlayers(final JSONArray elements) throws JSONException {
        if (recentPicks != null) {
            SparseArray playerLookup = new SparseArray();

            for (int i = 0; i < elements.length(); ++i) {
                JSONObject element = elements.optJSONObject(i);
                playerLookup.put(element.optInt("id"), element);
            }

            for (int j = 0; j < recentPicks.length(); ++j) {
                JSONObject pick = recentPicks.optJSONObject(j);
                JSONObject element = pick == null ? null : (JSONObject) playerLookup.get(pick.optInt("element"));
                if (element != null
                        && (filterMode != 1 || costChange(pick) > 0)
                        && (filterMode != 2 || costChange(pick) < 0)
                        && (filterMode != 3 || isLocked(element))
                        && passesFilters(element)) {
                    pick.put("player", element);
                    players.add(pick);
                }
            }
        }
    }

    public final boolean passesFilters(final JSONObject player) {
        String myTeam = activity.getString(R.string.transfer_filter_my_team);
        // When the my-team label is in filterNames, only owned players pass. After that the
        // player's position short name and team short name must both be selected, and then the
        // search query must match.
        if (!filterNames.contains(myTeam) || picksByElement.get(player.optInt("id")) != null) {
            int elementType = player.optInt("element_type");
            JSONArray types = AppDataStore.instance.getStaticData().optJSONArray("element_types");
            boolean positionShown = false;
            for (int i = 0; i < types.length(); ++i) {
                JSONObject type = types.optJSONObject(i);
                if (type.optInt("id") == elementType) {
                    positionShown = filterNames.contains(type.optString("singular_name_short"));
                    break;
                }
            }
            if (positionShown) {
                // Teams are looked up by position, with team id 1 at index 0. A missing team means
                // the player fails the filter.
                JSONObject team = AppDataStore.instance.getTeams().optJSONObject(player.optInt("team") - 1);
                if (team != null && filterNames.contains(team.optString("short_name"))) {
                    return TransferListView.matchesSearch(searchQuery, player);
                }
            }
        }
        return false;
    }

    public final void loadPicks() {
        // The map is cleared first so sold players drop out. A missing team or picks array leaves
        // it empty.
        picksByElement.clear();
        try {
            JSONObject team = AppDataStore.instance.getMyTeam();
            JSONArray picks = team == null ? null : team.optJSONArray("picks");
            if (picks != null) {
                for (int i = 0; i < picks.length(); ++i) {
                    JSONObject pick = picks.optJSONObject(i);
                    if (pick != null) {
                        picksByElement.put(pick.optInt("element"), pick);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Positions outside the list are ignored. Recent rows open the wrapped player rather than the
     * pick.
     */
    public final void openPlayer(int position) {
        if (position >= 0 && position < players.size()) {
            AppUiUtils.hideKeyboardIfShown(activity);
            JSONObject player = (JSONObject) players.get(position);
            JSONObject element = player.optJSONObject("player");
            if (element != null) {
                player = element;
            }
            activity.openPlayerInfo(player.optInt("id"), null);
        }
    }

    public final void refreshTable() {
        int[] columns = getColumns();
        ArrayList columnHeaders = new ArrayList();
        ArrayList rowHeaders = new ArrayList();
        ArrayList cells = new ArrayList();

        for (int column : columns) {
            columnHeaders.add(new ColumnHeaderItem(columnLabel(column)));
        }

        // Row headers always get the player object. Each cell stores the full row and its column
        // id, so recent cells can still read pick fields.
        for (Object rowObj : players) {
            JSONObject row = (JSONObject) rowObj;
            JSONObject player = row.optJSONObject("player");
            player = player == null ? row : player;
            rowHeaders.add(new RowHeaderItem(player));
            ArrayList rowCells = new ArrayList();

            for (int column : columns) {
                Object[] params = {row, Integer.valueOf(column)};
                rowCells.add(new ValueHolder(params));
            }
            cells.add(rowCells);
        }

        tableView.getAdapter().setAllItems(columnHeaders, rowHeaders, cells);
        int defaultWidth = 0;
        // In recent mode the four columns share the width left after the row header. Example: a
        // table 1000 wide with a 200 header gives 200 each, unless columnWidth asks for more.
        if (showRecent) {
            defaultWidth = (tableView.getWidth() - tableView.getRowHeaderWidth()) / columns.length;
        }

        for (int i = 0; i < columns.length; ++i) {
            int width = Math.max(columnWidth(columns[i]), defaultWidth);
            tableView.setColumnWidth(i, width);
        }
        // Each rebuild scrolls back to the first row.
        tableView.getScrollHandler().scrollToRowPosition(0);
    }

    /**
     * Returns 0 when the player is not owned or the pick lacks the key.
     */
    public final int pickValue(String key, final JSONObject player) {
        int elementId = player.optInt("id");
        JSONObject pick = (JSONObject) picksByElement.get(elementId);
        return pick == null ? 0 : pick.optInt(key);
    }

    private int[] getColumns() {
        return showRecent ? recentColumns : defaultColumns;
    }

    /**
     * Maps the alternate ids -4, -2 and -3 back to columns 2, 1 and 0, so headers and labels treat
     * both orderings as the same column.
     */
    private int getHighlightedColumn() {
        switch (sortColumn) {
            case -4:
                return 2;
            case -2:
                return 1;
            case -3:
                return 0;
            default:
                return sortColumn;
        }
    }

    /**
     * Widths scale with the text size. Example: with baseTextSize 40, column 0 gets 280, columns
     * 1–3 and the date get 220, and the rest get 180.
     */
    public static int columnWidth(int columnIndex) {
        float scale;
        switch (columnIndex) {
            case 0:
                scale = 7.0F * AppDataStore.baseTextSize;
                break;
            case 1:
            case 2:
            case 3:
            case COL_DATE:
                scale = 5.5F * AppDataStore.baseTextSize;
                break;
            default:
                scale = 4.5F * AppDataStore.baseTextSize;
                break;
        }
        return (int) scale;
    }

    public final String columnLabel(int columnIndex) {
        Context ctx = activity;
        switch (columnIndex) {
            case 0:
                return ctx.getString(R.string.price_changes_label_status);
            case 1:
                return ctx.getString(R.string.price_changes_label_progress);
            case 2:
                return ctx.getString(R.string.price_changes_label_predicted_progress);
            case 3:
                return ctx.getString(R.string.price_changes_label_ownership_trend);
            case 4:
                return ctx.getString(R.string.transfer_label_current_price);
            case 5:
                return ctx.getString(R.string.transfer_label_purchase_price);
            case 7:
                return ctx.getString(R.string.player_info_label_date);
            case 8:
                return ctx.getString(R.string.price_changes_label_change);
            case 9:
                return ctx.getString(R.string.price_changes_label_previous_price);
            case 10:
                return ctx.getString(R.string.price_changes_label_new_price);
            // Column 6 and any id without its own case get the selling-price label.
            default:
                return ctx.getString(R.string.transfer_label_selling_price);
        }
    }
}
