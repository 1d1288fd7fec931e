/*
 * Shows a squad as a 15-cell grid with free-transfer, point-cost, bank and deadline labels, and
 * lets cells be changed one by one. LoadTask loads the cells into gridCells, with per-position
 * prices in cellPrices. applyPendingCells writes the cells held in pendingCells back into the grid
 * and resets freeTransfers and extraCount from freeTransfersBase and footerBase. loadGrid,
 * showGrid and showSeasonOver switch the view between the loading, grid and season-over states and
 * set the menu items to match. Tapping a cell opens either squad selection or a bottom sheet whose
 * items act through listener classes told apart by a byte kind.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.asha.ChromeLikeSwipeLayout;
import com.google.android.material.button.MaterialButton;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

public class TransferGridFragment extends BaseFragment implements View.OnClickListener, SwipeListener {

    /**
     * Static, so the swipe analytics event is logged once per process, not once per fragment
     * instance.
     */
    public static boolean swipeHintShown;
    /**
     * Unlike the labels in onCreateView, which use pixel units with a float size, this sets text
     * in dip and truncates to int. For example, baseTextSize 14 gives 16.8, which is set as 16.
     */
    public static void styleTextView(TextView textView,int lines){

        textView.setMaxLines(lines);
        textView.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, (int) (AppDataStore.baseTextSize * 1.2F));
    }
    /**
     * Filled by loading. onCreateView treats only a list of exactly 15 cells as already loaded.
     */
    public final ArrayList<CellData> gridCells = new ArrayList<>(15);
    public final ArrayList<CellData> pendingCells = new ArrayList<>();
    /**
     * One entry per position index. onClick reads [0] as the purchase price, [2] as the current
     * price and [1] as the selling price.
     */
    public final ArrayList<int[]> cellPrices = new ArrayList<>();
    public GridView gridView;
    public TextView freeTransfersText, costText, footerText, deadlineText;
    public ProgressBar progressBar;
    public View rootView, cardView, backgroundView;
    public CountDownTimer deadlineTimer;
    /**
     * A raw AsyncTask. loadGrid decides whether to reuse it or replace it.
     */
    public AsyncTask loadTask;
    // The main screen's confirm, reset and refresh items of this page.
    public MenuItem saveMenuItem, filterMenuItem, nextSeasonMenuItem;
    public final ArrayList<MenuItem> menuItems = new ArrayList<>();
    public MaterialButton displayButton;
    public ChromeLikeSwipeLayout swipeLayout;
    public PopupWindow popupWindow;
    /**
     * freeTransfersBase and footerBase are the values applyPendingCells passes to updateCostLabels
     * and restores into extraCount.
     */
    public int freeTransfers = 0, pointsCost = 0, extraCount, footerBase, freeTransfersBase;
    public String footerText2 = "";
    /**
     * deadlineShown stays true once a countdown has been chosen, so later views of this fragment
     * also count down instead of showing a date.
     */
    public boolean loadedOnce = false, deadlineShown = false;
    /**
     * One-shot flag: onResume clears it and then refreshes.
     */
    public boolean resumeRefresh = false;
    public boolean pendingRefresh;
    public CellData selectedCell;
    /**
     * The selling price of the player going out, credited to extraCount when his replacement is
     * picked: 0 for an empty slot (onClick), the slot's selling price for "transfer out"
     * (BottomSheetItemListener kind 0).
     */
    public int unselectedColorIndex;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        AppDataStore appData = AppDataStore.instance;

        // While a fetch is running, the guest login view stands in for the grid.
        if (appData.fetchInProgress)
            return rootView = AppUiUtils.createGuestLoginView(getHostActivity(), inflater, container);

        rootView = inflater.inflate(R.layout.transfergrid, container, false);

        swipeLayout = rootView.findViewById(R.id.chrome_like_swipe_layout);
        swipeLayout.setOnTouchListener(new CellTouchListener(this, (byte) 3));
        AppUiUtils.getDimmedDrawable(getHostActivity(), R.drawable.ic_tab_refresh);
        // The swipe layout gets a refresh icon and this fragment as its SwipeListener, so a
        // finished swipe arrives in onSwipe.
        SwipeButtonsBuilder builder = AppDataStore.createBottomSheetStyle(getHostActivity());
        builder.setIconRes(R.drawable.ic_tab_refresh);
        builder.listener = this;
        ChromeLikeSwipeLayout.a(swipeLayout, builder);

        // Hidden until the deadline label and grid state below are set, then made visible again.
        rootView.setVisibility(View.GONE);
        gridView = rootView.findViewById(R.id.image_grid_view);
        backgroundView = rootView.findViewById(R.id.background);
        BottomSheetActivity activity = getHostActivity();
        // The gradient is set only when the pitch-color preference is off; otherwise the layout's
        // own background stays.
        if (!appData.preferences.getBoolean("background_color_pitch", false))
            backgroundView.setBackground(AppDataStore.createBackgroundGradient(activity));
        gridView.setBackground(activity.getDrawable(R.drawable.grid_back_crop));
        cardView = rootView.findViewById(R.id.cardView1);
        displayButton = rootView.findViewById(R.id.display_btn);
        progressBar = rootView.findViewById(R.id.progressBar1);
        freeTransfersText = rootView.findViewById(R.id.textView1);
        freeTransfersText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.2F);
        AppUiUtils.applyBackground(freeTransfersText, 0, 1, false);
        AccessibilityUtils.setContentDescription(freeTransfersText, getString(R.string.transfer_tooltip_free_transfers));
        freeTransfersText.setOnClickListener(new TooltipClickListener(this, (byte) 0));
        costText = rootView.findViewById(R.id.textView2);
        costText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.2F);
        AppUiUtils.applyBackground(costText, 0, 2, false);
        footerText = rootView.findViewById(R.id.textView3);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.2F);
        AppUiUtils.applyBackground(footerText, 0, 2, false);
        // A timer left over from an earlier view is stopped before a new one may be started below.
        if (deadlineTimer != null)
            deadlineTimer.cancel();
        this.deadlineText = rootView.findViewById(R.id.textView4);
        deadlineText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.2F);

        deadlineText.setTypeface(deadlineText.getTypeface(), Typeface.BOLD);

        rootView.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 4));
        // getNextEventId() is used as a 1-based event number; the range check keeps the events
        // index valid, e.g. 3 reads events[2].
        if (appData.getNextEventId() > 0 && appData.getNextEventId() <= appData.getEventCount()) {
            JSONObject event = appData.getStaticData()
                    .optJSONArray("events")
                    .optJSONObject(appData.getNextEventId() - 1);
            // deadline_time_epoch is in seconds, and multiplying by 1000 gives milliseconds to
            // compare with currentTimeMillis. 86400000 ms is one day: a deadline more than a day
            // away shows as a date unless a countdown was already chosen, and a nearer one starts
            // a live DeadlineCountdown.
            long deadlineMs = event.optLong("deadline_time_epoch") * 1000L;
            if (!deadlineShown && deadlineMs - System.currentTimeMillis() > 86400000L) {
                showDeadlineText();
            } else {
                deadlineShown = true;
                deadlineText.setTypeface(deadlineText.getTypeface(), Typeface.BOLD);
                deadlineTimer = new DeadlineCountdown(this, deadlineMs - System.currentTimeMillis(), (byte) 0).start();
            }

            deadlineText.setOnClickListener(new TooltipClickListener(this, (byte) 1));
        } else {
            // With no valid next event, only the season-over title is shown.
            deadlineText.setText(getString(R.string.transfer_season_over_title));
        }

        rootView.setVisibility(View.VISIBLE);
        // When the current event is the last one, the season-over view replaces the grid.
        if (appData.getCurrentEventId() == appData.getEventCount()) {
            showSeasonOver();
        } else if (gridCells != null &&
                gridCells.size() == 15) {

            // A load still in progress, or one cut off when the earlier view went away, is not
            // skipped; loadGrid shows the loading state instead of a possibly stale grid.
            if (loadTask != null && (loadTask.isCancelled()
                    || loadTask.getStatus() != AsyncTask.Status.FINISHED))
                loadGrid(false);
            else
                showGrid();
        } else
            loadGrid(false);
        return rootView;
    }

    @Override
    public final void onDestroyView() {

        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED)
            loadTask.cancel(true);
        if (deadlineTimer != null) {
            deadlineTimer.cancel();
            deadlineTimer = null;
        }
        // Each view is built anew, so its countdown starts again and a load cut off here is
        // made again (onCreateView).
        rootView = null;
        super.onDestroyView();

    }

    @Override
    public final void onDestroy() {
        // Stops a timer that may still be running. onDestroyView may already have cleared it,
        // hence the null check.
        if (deadlineTimer != null) {
            deadlineTimer.cancel();
            deadlineTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismissed and cleared on every pause, so popupWindow stays null until something sets it
        // again.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    @Override
    public final void onResume() {
        // The flag is cleared before the refresh so each request refreshes once.
        if (resumeRefresh) {
            resumeRefresh = false;
            refreshGrid(false);
        }
        super.onResume();
    }

    public final void showGrid() {

        // sizeCardView runs first, then a new GridAdapter of kind 2 is attached. The labels use
        // the current freeTransfers and footerText2 without recomputing them.
        if (gridView != null) {
            sizeCardView();
            gridView.setAdapter(new GridAdapter(this, (byte) 2));
        }
        this.updateCostLabels(freeTransfers);

        setColoredLabel(footerText, getString(R.string.transfer_footer_bank),
                footerText2, extraCount < 0);

        swipeLayout.setEnabled(true);
        cardView.setVisibility(View.VISIBLE);
        displayButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);

        ((ActivityMain) getHostActivity()).invalidateOptionsMenu();
    }

    /**
     * Does nothing while a fetch runs. Otherwise pending cells are written back and the counts
     * reset before LoadTask runs with forceReload as its flag.
     */
    public final void refreshGrid(boolean forceReload) {

        AppDataStore appData = AppDataStore.instance;

        if (appData.fetchInProgress)
            return;
        if (appData.getCurrentEventId() == appData.getEventCount())
            showSeasonOver();
        else {
            applyPendingCells();
            loadGrid(forceReload);
        }
    }

    public final void applyPendingCells() {
        // Each pending cell replaces the grid cell at its position index. If two pending cells
        // share a position, the later one wins.
        for (CellData pending : pendingCells) {
            int idx = AppUiUtils.toPositionIndex(
                    pending.position);
            gridCells.set(idx, pending);
        }

        pendingCells.clear();
        notifyGridChanged();
        // Counts return to their base values and the labels are redrawn. Save and filter items are
        // then hidden, and the other page items and nextSeasonMenuItem are shown.
        this.updateCostLabels(freeTransfersBase);

        extraCount = footerBase;
        updateFooterText();

        setColoredLabel(footerText, getString(R.string.transfer_footer_bank),
                footerText2, extraCount < 0);

        pendingRefresh = false;
        setMenuVisibility(false, true);
    }

    public final void notifyGridChanged() {
        if (gridView != null && gridView.getAdapter() != null)
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Writes label, " : " and value, and makes the value bold and colored by sign. valueStart
     * counts back from the end, so the span covers the last value.length() characters. For
     * example, a 10-character text with a 3-character value spans 7 to 10.
     */
    public final void setColoredLabel(TextView textView, String label, String value, boolean negative) {

        int valueColor = getHostActivity().getColor(negative ? AppDataStore.negativeTextColorRes : AppDataStore.positiveTextColorRes);

        String fullText = StringUtils.concat(label, " : ", value);

        StyledTextBuilder styledText = new StyledTextBuilder(fullText);

        int valueStart = fullText.length() - value.length();

        int end = styledText.length();

        styledText.applySpans(valueStart, end,
                SpanFactory.bold(),
                SpanFactory.foregroundColor(valueColor));

        textView.setText(styledText);
    }

    public final void setMenuVisibility(boolean saveVisible, boolean pendingVisible) {

        // Save and filter share saveVisible, and every item in menuItems follows pendingVisible.
        // nextSeasonMenuItem changes only when pendingVisible is true, and is then set to the
        // opposite of saveVisible. For example, (false, true) hides save and filter and shows the
        // rest.
        if (saveMenuItem != null)
            saveMenuItem.setVisible(saveVisible);
        if (filterMenuItem != null)
            filterMenuItem.setVisible(saveVisible);
        for (MenuItem item : menuItems) {
            item.setVisible(pendingVisible);
        }
        if (pendingVisible && nextSeasonMenuItem != null)
            nextSeasonMenuItem.setVisible(!saveVisible);
    }

    /**
     * An AsyncTask can run only once, so a new one is made only when none exists or the old one
     * has finished or was cancelled. An unfinished task that was not cancelled is reused with its
     * own refresh flag.
     */
    public final void loadGrid(final boolean refresh) {
        if (loadTask == null || loadTask.isCancelled()
                || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new LoadTask(this, refresh, (byte) 2);
        }

        // A task that is already running only gets the loading state shown. Otherwise the new or
        // still-pending task starts on AsyncTask's shared thread pool, so it can run alongside
        // other tasks.
        if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            swipeLayout.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.INVISIBLE);
            backgroundView.setVisibility(View.GONE);
            setMenuVisibility(false, false);
            if (nextSeasonMenuItem != null)
                nextSeasonMenuItem.setVisible(false);
            cardView.setVisibility(View.INVISIBLE);
            displayButton.setVisibility(View.INVISIBLE);
        } else
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }

    /**
     * Shows a bold deadline heading for the next gameweek, then the date at 90% size: day name,
     * day and month, with the time on the next line. Any exception is stored as lastError,
     * reported, and leaves the label blank.
     */
    public final void showDeadlineText() {

        try {

            deadlineText.setTypeface(Typeface.DEFAULT);
            AppDataStore appData = AppDataStore.instance;
            Date deadline = AppDataStore.parseIsoDate(appData.getDeadlineTime());

            String date = AppUiUtils.formatDate("E dd MMM\n" +
                    AppUiUtils.timePattern, deadline);
            StyledTextBuilder builder = new StyledTextBuilder();

            String timeText = getString(R.string.transfer_deadline_format,
                    AppDataStore.getGameweekName(appData.getNextEventId()));

            builder.appendStyled(timeText,
                    SpanFactory.bold());
            builder.appendStyled(date, SpanFactory.relativeSize(0.9f));
            deadlineText.setText(builder);
        } catch (Exception ex) {
            ex.printStackTrace();
            AppDataStore appData = AppDataStore.instance;
            appData.lastError = ex;
            appData.reportError();
            deadlineText.setText("");
        }
    }

    /**
     * footerText2 is the text form of extraCount that setColoredLabel shows. It is refreshed only
     * here, so it must follow any change to extraCount.
     */
    public final void updateFooterText() {
        footerText2 = AppUiUtils.insertDecimalPoint(Integer.toString(extraCount), true, true);
    }

    @Override
    public final void onSwipe(int direction) {
        // The follow-up work is posted to a Handler on the current thread's looper instead of
        // running inside the swipe callback; RunnableDispatcher kind 3 performs it.
        AppUiUtils.performHapticFeedback(swipeLayout);
        if (!swipeHintShown) {
            swipeHintShown = true;
            AppDataStore.logAnalyticsEvent(null, "used_transfer_swipe");
        }
        new Handler().post(new RunnableDispatcher(this, (byte) 3));
    }

    public final void showSeasonOver() {

        // Disables swipe and hides the grid, card, button and menu items, then shows the
        // next_season text in their place.
        swipeLayout.setEnabled(false);
        gridView.setVisibility(View.INVISIBLE);
        backgroundView.setVisibility(View.GONE);
        setMenuVisibility(false, false);
        if (nextSeasonMenuItem != null)
            nextSeasonMenuItem.setVisible(false);
        cardView.setVisibility(View.INVISIBLE);
        displayButton.setVisibility(View.INVISIBLE);

        TextView seasonOverText = (TextView) rootView.findViewById(R.id.next_season);
        seasonOverText.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppDataStore.baseTextSize * 1.2F);
        seasonOverText.setVisibility(View.VISIBLE);

    }

    public final void sizeCardView() {

        // The card height comes from AppDataStore's cell height. A GlobalLayoutHandler is then
        // added on deadlineText, to be called on global layout passes.
        final ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();

        AppDataStore appData = AppDataStore.instance;
        layoutParams.height = appData.getCellHeight();

        cardView.setLayoutParams(layoutParams);

        deadlineText.getViewTreeObserver()
                .addOnGlobalLayoutListener(new GlobalLayoutHandler(this, (byte) 3));

    }

    public final void updateCostLabels(int ft) {

        AppDataStore appData = AppDataStore.instance;

        // With any layoutMode other than 1, transfers show as unlimited at a cost of 0, and
        // freeTransfers and pointsCost are left unchanged. Only mode 1 stores ft and prices it.
        if (appData.layoutMode != 1) {

            setColoredLabel(freeTransfersText, getString(R.string.transfer_footer_ft),
                    getString(R.string.transfer_footer_unlimited), false);
            setColoredLabel(costText, getString(R.string.transfer_label_cost),
                    "0" + getString(R.string.common_label_points_suffix), false);

        } else {

            freeTransfers = ft;

            setColoredLabel(freeTransfersText, getString(R.string.transfer_tooltip_free_transfers),
                    String.valueOf(freeTransfers), freeTransfers < 0);

            // Each transfer beyond the free ones costs 4 points
            if (freeTransfers < 0)
                pointsCost = -freeTransfers << 2;
            else
                pointsCost = 0;

            // Unary minus binds before the shift, so ft = -2 gives 2 << 2 = 8 points, shown in the
            // negative color because the cost is above 0.
            setColoredLabel(costText, getString(R.string.transfer_label_cost),
                    pointsCost + getString(R.string.common_label_points_suffix), pointsCost > 0);
        }

    }

    @Override
    public final void onClick(View view) {

        // The clicked view must be a PlayerCellView. Its cell is kept in selectedCell, which the
        // rest of this method and anything holding this fragment can read.
        CellData cellData = ((PlayerCellView) view).getImageCellData();

        ActivityMain contextActivity = (ActivityMain) getHostActivity();

        selectedCell = cellData;

        // An element id of -1 marks an empty cell, which opens squad selection instead of the player
        // sheet.
        boolean isEmptySlot = cellData.elementId == -1;

        if (isEmptySlot) {

            unselectedColorIndex = 0;
            CellData pendingMatch = null;
            // Squad selection gets the pending cell of the same position if one exists, so the
            // planned change is not lost.
            for (CellData pending : pendingCells) {
                if (pending.position == selectedCell.position) {
                    pendingMatch = pending;
                    break;
                }
            }
            if (pendingMatch == null)
                pendingMatch = selectedCell;

            // Squad selection gets the whole grid, the chosen or pending cell and the bank value
            // extraCount.
            contextActivity.openTransferList(gridCells, pendingMatch, extraCount, 0);

        } else {

            final LinearLayout bottomSheetView = (LinearLayout) LayoutInflater.from(getHostActivity())
                    .inflate(R.layout.bottomsheet, null);

            ((LinearLayout) bottomSheetView.findViewById(R.id.titleLayout))
                    .addView(AppDataStore.createPlayerTitleView(contextActivity, selectedCell.elementId, true));

            LinearLayout contentView = bottomSheetView.findViewById(R.id.bottom_drawer);

            AppDataStore.addElementView(contextActivity, contentView, selectedCell.elementId);

            // The same reference goes to both ClickDispatcher and ReferenceAction below, so a
            // value one stores can be read by the other.
            AtomicReference transferFragmentRef = new AtomicReference<>();


            // Sheet items pass kind 0 for transfer out, 1 for remove and 2 for restore to
            // BottomSheetItemListener.
            View transferOutView = AppDataStore.createTextViewFromResource(getHostActivity(),
                    R.string.bottomsheet_transfer_out, R.drawable.ic_circle_transfers);
            contentView.addView(transferOutView);
            transferOutView.setOnClickListener(new BottomSheetItemListener(this, contextActivity, (byte)0));

            View removeView = AppDataStore.createTextViewFromResource(getHostActivity(),
                    R.string.bottomsheet_remove_player, R.drawable.ic_circle_deny);
            contentView.addView(removeView);
            removeView.setOnClickListener(new BottomSheetItemListener(this, contextActivity, (byte)1));

            for (CellData pending : pendingCells) {

                // Restore is offered only for a pending cell of the same position holding a
                // different player, and only for the first one found.
                if (selectedCell.position != pending.position || selectedCell.elementId == pending.elementId)
                    continue;

                View restoreView = AppDataStore.createLabelView(getHostActivity(),
                        AppUiUtils.buildPlayerLabel(getHostActivity(), pending.elementId),
                        R.drawable.ic_circle_restore);
                contentView.addView(restoreView);
                restoreView.setOnClickListener(new BottomSheetItemListener(
                        this, contextActivity, (byte)2));
                break;
            }

            contentView.addView(AppDataStore.inflatePlayerButtons(contextActivity, selectedCell.elementId,
                    new ClickDispatcher(this, contextActivity, transferFragmentRef, (byte) 6)));

            // createPlayerSheet may return null, and then no price section is added.
            LinearLayout priceLayout = AppDataStore.instance.createPlayerSheet(selectedCell.elementId, getHostActivity(),
                    new ReferenceAction(transferFragmentRef, (byte) 2));
            if (priceLayout != null) {
                // Prices are looked up by position index and formatted with insertDecimalPoint.
                // The content description gives screen readers the purchase, current and selling
                // prices from entries 0, 2 and 1.
                int index = AppUiUtils.toPositionIndex(selectedCell.position);
                String priceInfo = "Purchase Price : "
                        + AppUiUtils.insertDecimalPoint(String.valueOf(cellPrices.get(index)[0]), true, true)
                        + "\nCurrent Price : "
                        + AppUiUtils.insertDecimalPoint(String.valueOf(cellPrices.get(index)[2]), true, true)
                        + "\nSelling Price : "
                        + AppUiUtils.insertDecimalPoint(String.valueOf(cellPrices.get(index)[1]), true, true);
                AccessibilityUtils.setContentDescription(bottomSheetView.findViewById(R.id.priceLayout), priceInfo);
                contentView.addView(priceLayout);
            }
            contextActivity.showBottomSheet(bottomSheetView);
        }
    }
}
