/*
 * Shows the user's squad for one gameweek on a 25-slot pitch grid. The user rearranges it by
 * long-press drag or tap-to-swap, and the same screen drives the chip buttons, hint popups and
 * gameweek swiping. Loading runs through LoadTask, BackgroundLoadTask and TeamSubmitTask, and
 * their handles are kept in fields so onDestroyView can cancel them and onCreateView can resume or
 * restart them. Rearranging flows from the 25 playerCells through splitCells into the sorted
 * startingCells and benchCells scratch lists, then back through resetPlayerCells into fixed
 * formation slots. Editing controls appear only while currentGameweek equals AppDataStore's next
 * event id. parseChips fills the shared chip store and layoutMode, and updateChipButtons turns
 * chip states into button icons, tags and labels.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.asha.ChromeLikeSwipeLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.DragLayer;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import com.google.android.material.color.MaterialColors;

/**
 * The fragment is its own click, long-click and swipe listener. Taps open a player sheet or finish
 * a pending swap, long presses start a drag, and swipes page between gameweeks.
 */
public class PickTeamFragment extends BaseFragment implements View.OnLongClickListener, View.OnClickListener, SwipeListener {
    public ChromeLikeSwipeLayout swipeLayout;
    public static boolean sDataChanged;
    /** False right after the 4-4-2 rebuild of an invalid lineup, true while the stored lineup is shown (set by LoadTask). */
    public boolean isOriginalTeam;
    /**
     * Holds the 25 grid cells in display order. Positions 0 to 19 are the pitch, read as four rows
     * of five, and 20 to 24 are the bench row. showTeam installs an adapter only when exactly 25
     * cells exist.
     */
    public ArrayList<CellData> playerCells;
    /**
     * Scratch copies that splitCells fills and resetPlayerCells empties again at its end. Between
     * those two calls they hold the sorted pitch players and the bench players.
     */
    public ArrayList<CellData> startingCells;
    public ArrayList<CellData> benchCells;
    /**
     * Sized for a 15-player squad. resetPlayerCells shows the info menu item whenever its size is
     * not exactly 15, and resetToCurrentGameweek clears it.
     */
    public SparseArray pickedPlayers;
    public View rootView;
    public GridView gridView;
    public ProgressBar progressBar;
    public DragLayer dragLayer;
    public DragController dragController;
    public MenuItem menuSave;
    /**
     * Also used as the tag key on each chip button, and the tag value records the button's state:
     * 0 for active or freshly created, 1 for available or planned, 2 for used.
     */
    public final int fabMenuId = R.id.fab_menu;
    public ExtendedFloatingActionButton teamFab;
    public FloatingActionMenu chipMenu;
    public FloatingActionButton benchBoostFab;
    public FloatingActionButton freeHitFab;
    public FloatingActionButton tripleCaptainFab;
    public FloatingActionButton wildcardFab;
    public MenuItem menuAutoPick;
    public MenuItem menuReset;
    public MenuItem menuInfo;
    // Menu items the main screen adds for this page: refresh, share and player display.
    public MenuItem refreshItem;
    public MenuItem shareItem;
    public MenuItem displayItem;
    public MaterialButton displayButton;
    public View subsLayout;
    public LinearLayout footerLayout;
    /**
     * Non-null while a swap waits for its second tap. onClick then treats the next tapped cell as
     * the target, and onLongClick ignores long presses.
     */
    public PlayerCellView pendingSwapCell;
    public boolean isLoading = false;
    public boolean firstLoad = true;
    public AsyncTask loadTask;
    public AsyncTask transfersTask;
    public AsyncTask gameweekTask;
    /**
     * Shared by scheduleDeadlineRefresh, which clears it before posting, and onDestroyView, which
     * removes every pending message so nothing posted here runs after the view is gone.
     */
    public final Handler handler = new Handler();
    public PopupWindow hintPopup;
    /**
     * Starts at the gameweek given by getNextEventId(). Many checks compare against that value to
     * decide whether the shown week is editable.
     */
    public int currentGameweek = AppDataStore.instance.getNextEventId();

    public ChipInfo2.ChipName activeChip = ChipInfo2.ChipName.NONE;
    /**
     * resetPlayerCells reads chipSlotA as the count of starters in the second pitch row (slots 5
     * to 9) and chipSlotB as the count in the third row (slots 10 to 14). Values outside 2 to 5
     * leave that row empty.
     */
    public int chipSlotA = 0;
    public int chipSlotB = 0;
    /**
     * resetPlayerCells reads this as the count of starters in the fourth pitch row (slots 15 to
     * 19). The values 3, 2 and 1 pick fixed starter indices from 8 to 10, so the row layout
     * assumes eleven sorted starters.
     */
    public int transferStatus = 0;

    /**
     * Grid position of the cell whose long press began the current drag, recorded before the drag
     * view is built.
     */
    public int lastLongClickPosition;

    /**
     * Reuses rootView when it exists, so the grid and drag state outlive view destruction.
     * Otherwise it inflates the grid and wires the drag, chip and footer listeners. It then shows
     * cells that are already loaded, or joins or starts a LoadTask; comparing task status keeps a
     * running load from being started twice.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // The drag controller survives view recreation, so it is pointed at the current host
        // activity before anything else.
        if (dragController != null) {
            dragController.context = getHostActivity();
        }
        if (rootView != null) {
            // onDestroyView cancels an unfinished load, and a cancelled AsyncTask cannot be run
            // again. A fresh LoadTask therefore replaces it when the kept view comes back.
            if (gridView != null && loadTask != null && loadTask.isCancelled()) {
                loadTask = new LoadTask(this, (byte)1);
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            return rootView;
        }

        AppDataStore store = AppDataStore.instance;
        // While a data fetch is in progress, a guest login view is stored as rootView instead of
        // the grid. The early return above then hands back that same view on later calls.
        if (store.fetchInProgress) {
            rootView = AppUiUtils.createGuestLoginView(getHostActivity(), inflater, container);
            return rootView;
        }

        rootView = inflater.inflate(R.layout.grid, container, false);
        swipeLayout = rootView.findViewById(R.id.chrome_like_swipe_layout);
        swipeLayout.setOnTouchListener(new CellTouchListener(this, (byte)2));
        setupChipIcons();

        // Each list is created only once, so cells loaded before a view rebuild are kept and can
        // be shown at once by the shortcut further down.
        if (playerCells == null) {
            playerCells = new ArrayList<>(25);
        }
        if (startingCells == null) {
            startingCells = new ArrayList<>(11);
        }
        if (benchCells == null) {
            benchCells = new ArrayList<>(4);
        }
        if (pickedPlayers == null) {
            pickedPlayers = new SparseArray<>(15);
        }

        subsLayout = rootView.findViewById(R.id.subs_layout);
        // The tag records whether the substitutes strip should be visible. setLoading reads it,
        // and the bench boost paths flip it.
        subsLayout.setTag(Boolean.TRUE);

        gridView = rootView.findViewById(R.id.image_grid_view);
        AppDataStore.instance.setPitchBackground(getHostActivity(), gridView, false);
        displayButton = rootView.findViewById(R.id.display_btn);

        dragLayer = rootView.findViewById(R.id.drag_layer);
        // Built only once. The two TeamCallbackListener instances, in modes 1 and 4, are the
        // controller's callbacks back into this fragment.
        if (dragController == null) {
            dragController = new DragController(getHostActivity(),
                    new TeamCallbackListener(this, (byte)1),
                    new TeamCallbackListener(this, (byte)4)
            );
        }

        dragLayer.setDragController(dragController);
        dragLayer.setGridView(gridView);
        // The layer and the controller reference each other. onLongClick later reads dragLayer
        // from the controller to register drop targets.
        dragController.dragLayer = dragLayer;

        progressBar = rootView.findViewById(R.id.progressBar1);

        teamFab = rootView.findViewById(R.id.floating_action_button);
        teamFab.setOnClickListener(new FabClickListener(this, (byte)0));

        int actionColor = getHostActivity().getColor(AppDataStore.actionColorRes);
        int accent = getHostActivity().getColor(AppDataStore.accentColor);

        chipMenu = rootView.findViewById(fabMenuId);
        chipMenu.setClosedOnTouchOutside(true);
        // Recolours each chip button's label with the action and accent colours. The padding is
        // saved before the label background is rebuilt and written back after it, so the label
        // keeps its original spacing.
        for (int i = 0; i < chipMenu.getChildCount(); ++i) {
            View child = chipMenu.getChildAt(i);
            if (child instanceof FloatingActionButton) {
                FloatingActionButton button = (FloatingActionButton) child;
                LabelView labelView = button.getLabelView();

                int paddingLeft = labelView.getPaddingLeft();
                int paddingTop = labelView.getPaddingTop();
                int paddingRight = labelView.getPaddingRight();
                int paddingBottom = labelView.getPaddingBottom();

                labelView.colorNormal = actionColor;
                labelView.colorPressed = actionColor;
                labelView.colorRipple = accent;
                labelView.updateBackground();

                labelView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

                // Only buttons whose getButtonSize() returns 1 get these colours and a content
                // description copied from their label; the others keep their layout colours.
                if (button.getButtonSize() == 1) {
                    button.setColorNormal(actionColor);
                    button.setColorPressed(actionColor);
                    button.setColorRipple(accent);
                    button.setContentDescription(button.getLabelText());
                }
            }
        }

        benchBoostFab = chipMenu.findViewById(R.id.fab1);
        freeHitFab = chipMenu.findViewById(R.id.fab2);
        tripleCaptainFab = chipMenu.findViewById(R.id.fab3);
        wildcardFab = chipMenu.findViewById(R.id.fab4);

        // All four chip buttons share one FabClickListener in mode 1, so the clicked view is the
        // only thing that tells them apart.
        View.OnClickListener chipClickListener = new FabClickListener(this, (byte)1);
        benchBoostFab.setOnClickListener(chipClickListener);
        freeHitFab.setOnClickListener(chipClickListener);
        tripleCaptainFab.setOnClickListener(chipClickListener);
        wildcardFab.setOnClickListener(chipClickListener);

        // Every chip button starts in state 0 under the fabMenuId key. showPlannedChip unboxes
        // this tag as an Integer, so it must be set before any chip update runs.
        benchBoostFab.setTag(fabMenuId, 0);
        freeHitFab.setTag(fabMenuId, 0);
        tripleCaptainFab.setTag(fabMenuId, 0);
        wildcardFab.setTag(fabMenuId, 0);

        // The footer is a title bar built by PointsGridFragment. hideMenuItems and showMenuItems
        // toggle its enabled state along with the menu items.
        footerLayout = PointsGridFragment.createTitleBar(getHostActivity(), true);
        footerLayout.setOnClickListener(new FabClickListener(this, (byte)2));

        gridView.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte)3));

        // Shortcut taken when all 25 cells exist and none of the three tasks is pending or
        // running: the grid is shown without reloading.
        if (playerCells != null && playerCells.size() == 25 && (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED)
                && (transfersTask == null || transfersTask.getStatus() == AsyncTask.Status.FINISHED)
                && (gameweekTask == null || gameweekTask.getStatus() == AsyncTask.Status.FINISHED)) {
            showTeam();
            return rootView;
        }

        // A finished task cannot be executed again, so it is replaced. A running task is kept and
        // only the loading state is shown. A pending task, new or never started, is executed.
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) {
            loadTask = new LoadTask(this, (byte)1);
        }

        if (loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            setLoading(true);
            hideFabMenu();
            hideMenuItems();
        } else {
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // The tasks are cancelled with interruption, but rootView is kept. The next onCreateView
        // therefore returns the old view and starts a new load when the previous one was cancelled.
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true);
        }
        if (transfersTask != null) {
            transfersTask.cancel(true);
        }
        if (gameweekTask != null) {
            gameweekTask.cancel(true);
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * Dismisses any hint popup so it does not outlive the visible screen. The field is cleared so
     * that showSaveHint and later pauses see no stale popup.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (hintPopup != null) {
            hintPopup.dismiss();
            hintPopup = null;
        }
    }

    /**
     * TransferConfirmView.sLoading works as a one-shot flag. When it is set, any current load is
     * cancelled, the view returns to the next gameweek and a fresh LoadTask runs. The flag is then
     * cleared so the reload happens once.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (TransferConfirmView.sLoading) {
            if (loadTask != null) {
                loadTask.cancel(true);
            }
            resetToCurrentGameweek();
            loadTask = new LoadTask(this, (byte)1);
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            TransferConfirmView.sLoading = false;
        }
    }

    /**
     * Gives an active chip's button state 0, a white icon on the activated colour and a cancel
     * label, and puts the chip's icon on the team FAB. Bench boost also switches the pitch
     * background, hides the substitutes strip and records that in the strip's tag. Does nothing
     * for a null chip.
     */
    public final void showActiveChip(ChipInfo2 chip) {
        FloatingActionButton button = getChipButton(chip);
        if (button != null) {
            button.setTag(fabMenuId, 0);

            int iconResId = AppUiUtils.getChipIconRes(chip.chipName);
            Drawable icon = getHostActivity().getDrawable(iconResId);
            icon.mutate().setTint(Color.WHITE);
            button.setImageDrawable(icon);

            button.setColorNormalResId(R.color.chip_activated);

            Drawable teamFabIcon = AppUiUtils.getTintedDrawable(getHostActivity(), AppUiUtils.getChipIconRes(chip.chipName), AppDataStore.actionColorRes);
            teamFab.setIcon(teamFabIcon);

            button.setLabelText(getString(R.string.team_fab_cancel_chip,
                    AppUiUtils.getChipName(chip.chipName, getHostActivity())));

            // Only triple captain and bench boost get a specific menu label here;
            // updateChipButtons sets the free hit and wildcard labels itself.
            if (chip.chipName == ChipInfo2.ChipName.TRIPLE_CAPTAIN) {
                refreshGrid();
                chipMenu.setMenuButtonLabelText(getString(R.string.team_fab_triple_captain_active));
            } else if (chip.chipName == ChipInfo2.ChipName.BENCH_BOOST) {
                refreshGrid();
                AppDataStore.instance.setPitchBackground(getHostActivity(), gridView, true);
                subsLayout.setVisibility(View.GONE);
                subsLayout.setTag(Boolean.FALSE);
                chipMenu.setMenuButtonLabelText(getString(R.string.team_fab_bench_boost_active));
            }
        }
    }

    /**
     * Works like showAvailableChip, except that a button already marked used (state 2) is left
     * unchanged. The comparison unboxes the tag, so onCreateView must have set it.
     */
    public final void showPlannedChip(ChipInfo2 chip) {
        FloatingActionButton button = getChipButton(chip);
        if (button != null && (Integer) button.getTag(fabMenuId) != 2) {
            button.setTag(fabMenuId, 1);

            int iconResId = AppUiUtils.getChipIconRes(chip.chipName);
            Drawable icon = getHostActivity().getDrawable(iconResId);
            icon.mutate().setTint(MaterialColors.getColor(getHostActivity(), android.R.attr.textColorPrimaryInverse, "Helper.getAttrColor"));
            button.setImageDrawable(icon);

            button.setColorNormalResId(AppDataStore.actionColorRes);

            setPlayLabel(chip, button);
            applyChipEffects(chip);
        }
    }

    /**
     * Greys the button and tags it 2. A positive playedGameweek puts that week in the label and
     * leaves the button enabled. Zero or less disables the button and keeps the play label.
     */
    public final void showUsedChip(ChipInfo2 chip) {
        FloatingActionButton button = getChipButton(chip);
        if (button == null) {
            return;
        }

        button.setTag(fabMenuId, 2);

        int iconResId = AppUiUtils.getChipIconRes(chip.chipName);
        Drawable icon = getHostActivity().getDrawable(iconResId);
        icon.mutate().setTint(Color.WHITE);
        button.setImageDrawable(icon);

        button.setColorNormalResId(R.color.chip_disabled);
        button.setEnabled(true);

        if (chip.playedGameweek > 0) {
            button.setLabelText(getString(R.string.team_fab_played,
                    AppUiUtils.getChipName(chip.chipName, getHostActivity()),
                    AppDataStore.getGameweekName(chip.playedGameweek)));
        } else {
            button.setEnabled(false);
            setPlayLabel(chip, button);
        }
    }

    /**
     * Restores the available look and tag 1, and applyChipEffects undoes the bench boost pitch
     * changes, so a chip shown active in an earlier update is reset.
     */
    public final void showAvailableChip(ChipInfo2 chip) {
        FloatingActionButton button = getChipButton(chip);
        if (button == null) {
            return;
        }

        button.setTag(fabMenuId, 1);

        int iconResId = AppUiUtils.getChipIconRes(chip.chipName);
        Drawable icon = getHostActivity().getDrawable(iconResId);
        icon.mutate().setTint(MaterialColors.getColor(getHostActivity(), android.R.attr.textColorPrimaryInverse, "Helper.getAttrColor"));
        button.setImageDrawable(icon);

        button.setColorNormalResId(AppDataStore.actionColorRes);

        setPlayLabel(chip, button);
        button.setEnabled(true);
        applyChipEffects(chip);
    }

    /**
     * Maps a chip to its menu button. A null chip gives null, which turns every show method into a
     * no-op. Any other name, such as NONE, falls back to the bench boost button.
     */
    public final FloatingActionButton getChipButton(ChipInfo2 chip) {
        if (chip == null) {
            return null;
        }
        if (chip.chipName == ChipInfo2.ChipName.BENCH_BOOST) {
            return benchBoostFab;
        } else if (chip.chipName == ChipInfo2.ChipName.FREE_HIT) {
            return freeHitFab;
        } else if (chip.chipName == ChipInfo2.ChipName.TRIPLE_CAPTAIN) {
            return tripleCaptainFab;
        } else if (chip.chipName == ChipInfo2.ChipName.WILDCARD) {
            return wildcardFab;
        }
        return benchBoostFab;
    }

    /**
     * Hides both the chip menu and the team FAB; showTeam and resetToCurrentGameweek make them
     * visible again.
     */
    public final void hideFabMenu() {
        chipMenu.setVisibility(View.INVISIBLE);
        chipMenu.a(false);
        teamFab.setVisibility(View.INVISIBLE);
    }

    /**
     * Hides the editing controls while loading. Each menu item may still be null before the menu
     * is built, but displayButton is dereferenced directly, so this must run after onCreateView
     * has inflated the grid.
     */
    public final void hideMenuItems() {
        if (footerLayout != null) {
            footerLayout.setEnabled(false);
        }
        if (menuSave != null) {
            menuSave.setVisible(false);
        }
        if (menuAutoPick != null) {
            menuAutoPick.setVisible(false);
        }
        if (menuReset != null) {
            menuReset.setVisible(false);
        }
        displayButton.setVisibility(View.INVISIBLE);
        if (menuInfo != null) {
            menuInfo.setVisible(false);
        }
    }

    /**
     * Adds the three swipe icons in the order onSwipe reads them: index 0 is the previous week, 1
     * is the middle action and 2 is the next week. showTeam and resetToCurrentGameweek call it
     * again so the middle icon follows the shown week.
     */
    public final void setupChipIcons() {
        AppUiUtils.getDimmedDrawable(getHostActivity(), R.drawable.ic_navigate_prev);
        AppUiUtils.getDimmedDrawable(getHostActivity(), R.drawable.ic_navigate_next);
        AppUiUtils.getDimmedDrawable(getHostActivity(), R.drawable.ic_tab_refresh);
        AppUiUtils.getDimmedDrawable(getHostActivity(), R.drawable.ic_tab_navigate_current);

        SwipeButtonsBuilder builder = AppDataStore.createBottomSheetStyle(getHostActivity());
        builder.addIcon(R.drawable.ic_navigate_prev);
        // The middle icon must match the versionType 1 branch of onSwipe: "go to
        // current" when another week is shown, "refresh" otherwise.
        builder.addIcon(currentGameweek != AppDataStore.instance.getNextEventId()
                ? R.drawable.ic_tab_navigate_current : R.drawable.ic_tab_refresh);
        builder.addIcon(R.drawable.ic_navigate_next);
        builder.listener = this;
        ChromeLikeSwipeLayout.a(swipeLayout, builder);
    }

    /**
     * versionType is the index of the swiped icon. Index 0 moves back one week, no lower than week
     * 1. Index 1 either returns to the next week or reloads it. Any other value moves forward, no
     * higher than getEventCount(). Landing on the next event id hands off to DelayedRunnable mode
     * 1. Any other week forces the player display preference to OPPONENT and starts a
     * BackgroundLoadTask, kept in gameweekTask so onDestroyView can cancel it.
     */
    @Override
    public final void onSwipe(int versionType) {
        AppUiUtils.performHapticFeedback(swipeLayout);
        int displayMode = currentGameweek;
        if (versionType == 0) {
            if (displayMode > 1) {
                currentGameweek = displayMode - 1;
                // Example: with currentGameweek 7 and next event id 6, swiping back sets 6, which
                // matches, so the runnable is posted. Swiping back again from 6 sets 5, and that
                // week loads in the background.
                if (currentGameweek == AppDataStore.instance.getNextEventId()) {
                    new Handler().post(new DelayedRunnable(this, (byte)1));
                } else {
                    AppDataStore store = AppDataStore.instance;
                    if (store.getEnumPreference("myTeamPlayerDisplay", DisplayMode.OPPONENT) != DisplayMode.OPPONENT) {
                        store.changePreference("myTeamPlayerDisplay", DisplayMode.OPPONENT);
                    }
                    gameweekTask = new BackgroundLoadTask(this, (byte)1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        } else if (versionType == 1) {
            if (displayMode != AppDataStore.instance.getNextEventId()) {
                new Handler().post(new DelayedRunnable(this, (byte)1));
            } else {
                // Already on the editable week, so the middle swipe reloads it with the loading
                // indicator shown.
                loadTeam(true);
            }
        } else if (displayMode < AppDataStore.instance.getEventCount()) {
            currentGameweek = displayMode + 1;
            if (currentGameweek == AppDataStore.instance.getNextEventId()) {
                new Handler().post(new DelayedRunnable(this, (byte)1));
            } else {
                AppDataStore store = AppDataStore.instance;
                if (store.getEnumPreference("myTeamPlayerDisplay", DisplayMode.OPPONENT) != DisplayMode.OPPONENT) {
                    store.changePreference("myTeamPlayerDisplay", DisplayMode.OPPONENT);
                }
                gameweekTask = new BackgroundLoadTask(this, (byte)1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Attaches a fresh adapter only when all 25 cells exist, then ends loading. The chip menu and
     * the extended team FAB are shown only for the editable week, and DelayedRunnable mode 0 is
     * posted to run 3 seconds later. Chip buttons are refreshed after the visibility change.
     */
    public final void showTeam() {
        if (playerCells != null && playerCells.size() == 25) {
            gridView.setAdapter(new GridAdapter(this, (byte)1));
        }
        setLoading(false);
        ((ActivityMain) getHostActivity()).invalidateOptionsMenu();
        setupChipIcons();
        applyBottomMargins();
        if (currentGameweek == AppDataStore.instance.getNextEventId()) {
            chipMenu.setVisibility(View.VISIBLE);
            teamFab.setVisibility(View.VISIBLE);
            teamFab.extend();
            new Handler().postDelayed(new DelayedRunnable(this, (byte)0), 3000L);
        } else {
            hideFabMenu();
        }
        updateChipButtons();
        ((ActivityMain) getHostActivity()).invalidateOptionsMenu();
    }

    /**
     * Shows the review prompt, or an interstitial ad when requestAppReview returns false. It then
     * submits the team in a TeamSubmitTask stored in transfersTask, so onDestroyView can cancel
     * it.
     */
    public final void fetchTeam() {
        if (!AppDataStore.requestAppReview(getHostActivity())) {
            AdManager.getInstance().showInterstitial((BottomSheetActivity) getHostActivity());
        }

        transfersTask = new TeamSubmitTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Rebuilds all 25 cells from the sorted copies that splitCells makes, so the formation counts
     * must add up to the number of starters. Each cell is wiped to empty and its position set to
     * its index. It is then filled from startingCells or benchCells if its slot is in use.
     */
    public final void resetPlayerCells() {
        splitCells();
        // Place the sorted starters and bench players into the pitch slots of the formation
        for (int i = 0; i < 25; ++i) {
            CellData cell = playerCells.get(i);
            cell.empty = true;
            cell.isCaptain = false;
            cell.isViceCaptain = false;
            cell.isSelected = false;
            cell.elementType = -1;
            cell.elementId = -1;
            cell.teamId = -1;
            cell.price = -1;
            cell.dragState = 0;
            cell.points = 0;
            cell.multiplier = -1;
            cell.status = -1;
            cell.webName = "";
            cell.infoText = "";
            cell.position = i;
            // Worked example with chipSlotA 4, chipSlotB 4 and transferStatus 2: starter 0 goes to
            // slot 2, starters 1 to 4 to slots 5, 6, 8 and 9, starters 5 to 8 to slots 10, 11, 13
            // and 14, and starters 9 and 10 to slots 16 and 18.
            if (i == 2) {
                copyCellFromList(cell, 0);
            }

            // Row two is filled symmetrically. A count of 5 uses all of slots 5 to 9, 4 skips the
            // middle slot 7, 3 uses slots 6 to 8, and 2 uses slots 6 and 8.
            if (i == 5) {
                if (chipSlotA == 5 || chipSlotA == 4) {
                    copyCellFromList(cell, 1);
                }
            }

            if (i == 6) {
                if (chipSlotA == 5 || chipSlotA == 4) {
                    copyCellFromList(cell, 2);
                } else if (chipSlotA == 3) {
                    copyCellFromList(cell, 1);
                } else if (chipSlotA == 2) {
                    copyCellFromList(cell, 1);
                }
            }

            if (i == 7) {
                if (chipSlotA == 5) {
                    copyCellFromList(cell, 3);
                } else if (chipSlotA == 3) {
                    copyCellFromList(cell, 2);
                }
            }

            if (i == 8) {
                if (chipSlotA == 5) {
                    copyCellFromList(cell, 4);
                } else if (chipSlotA == 4 || chipSlotA == 3) {
                    copyCellFromList(cell, 3);
                } else if (chipSlotA == 2) {
                    copyCellFromList(cell, 2);
                }
            }

            if (i == 9) {
                if (chipSlotA == 5) {
                    copyCellFromList(cell, 5);
                } else if (chipSlotA == 4) {
                    copyCellFromList(cell, 4);
                }
            }

            // Row three uses the same patterns for chipSlotB, but each starter index is offset by
            // chipSlotA, so the row's first player follows the last player of row two.
            if (i == 10) {
                if (chipSlotB == 5 || chipSlotB == 4) {
                    copyCellFromList(cell, chipSlotA + 1);
                }
            }

            if (i == 11) {
                if (chipSlotB == 5 || chipSlotB == 4) {
                    copyCellFromList(cell, chipSlotA + 2);
                } else if (chipSlotB == 2 || chipSlotB == 3) {
                    copyCellFromList(cell, chipSlotA + 1);
                }
            }

            if (i == 12) {
                if (chipSlotB == 5) {
                    copyCellFromList(cell, chipSlotA + 3);
                } else if (chipSlotB == 3) {
                    copyCellFromList(cell, chipSlotA + 2);
                }
            }

            if (i == 13) {
                if (chipSlotB == 5) {
                    copyCellFromList(cell, chipSlotA + 4);
                } else if (chipSlotB == 3 || chipSlotB == 4) {
                    copyCellFromList(cell, chipSlotA + 3);
                } else if (chipSlotB == 2) {
                    copyCellFromList(cell, chipSlotA + 2);
                }
            }

            if (i == 14) {
                if (chipSlotB == 5) {
                    copyCellFromList(cell, chipSlotA + 5);
                } else if (chipSlotB == 4) {
                    copyCellFromList(cell, chipSlotA + 4);
                }
            }

            // Row four reads the fixed indices 8 to 10, which line up only when 1 + chipSlotA +
            // chipSlotB + transferStatus equals 11. For example, chipSlotA 3 and chipSlotB 5 leave
            // transferStatus 2, which fills slots 16 and 18 from starters 9 and 10.
            if (i == 16) {
                if (transferStatus == 3) {
                    copyCellFromList(cell, 8);
                } else if (transferStatus == 2) {
                    copyCellFromList(cell, 9);
                }
            }

            if (i == 17) {
                if (transferStatus == 3) {
                    copyCellFromList(cell, 9);
                } else if (transferStatus == 1) {
                    copyCellFromList(cell, 10);
                }
            }

            if (i == 18) {
                if (transferStatus == 3 || transferStatus == 2) {
                    copyCellFromList(cell, 10);
                }
            }

            // Bench slot 20 takes the first bench player and slots 22 to 24 the next three. Slot
            // 21 always stays empty, so at most four bench players are placed.
            if (i == 20) {
                copyCellFromList(cell, 0);
            }

            if (i == 22) {
                copyCellFromList(cell, 1);
            }

            if (i == 23) {
                copyCellFromList(cell, 2);
            }

            if (i == 24) {
                copyCellFromList(cell, 3);
            }
        }

        // The scratch lists are emptied once the grid holds the new layout. The instructions
        // message preference is then turned off.
        startingCells.clear();
        benchCells.clear();
        firstLoad = false;
        // menuInfo becomes visible when pickedPlayers does not hold exactly 15 entries; this
        // method never hides it.
        if (menuInfo != null && pickedPlayers.size() != 15) {
            menuInfo.setVisible(true);
        }

        showSaveHint();
        refreshGrid();

        SharedPreferences.Editor editor = AppDataStore.instance.prefs.edit();
        editor.putBoolean("showInstructionsMessage", false);
        editor.apply();
    }

    /**
     * Ignored during a data fetch. Otherwise any earlier load is cancelled, so only the newest
     * LoadTask delivers its result.
     */
    public final void loadTeam(boolean showLoading) {
        if (AppDataStore.instance.fetchInProgress) {
            return;
        }
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        loadTask = new LoadTask(this, showLoading, (byte)1);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows an interstitial ad on every call. The save-changes tooltip on the confirm menu item
     * follows until the saveTeamHintDone preference is true, and any open hint popup is dismissed
     * first so two never stack.
     */
    public final void showSaveHint() {
        AdManager.getInstance().showInterstitialAd((BottomSheetActivity) getHostActivity());
        ActivityMain main = (ActivityMain) getHostActivity();
        if (main != null && !AppDataStore.instance.fetchInProgress
                && !AppDataStore.instance.prefs.getBoolean("saveTeamHintDone", false)) {
            if (hintPopup != null) {
                hintPopup.dismiss();
                hintPopup = null;
            }
            AppUiUtils.showTooltipWhenLaidOut(main, main.toolbar, R.id.menu_item_confirm_team,
                    getString(R.string.team_hint_save_changes), new TeamCallbackListener(this, (byte)3));
        }
    }

    /**
     * Takes fresh copies of the non-empty cells because resetPlayerCells later wipes the
     * playerCells objects in place. If the objects were shared, the wipe would erase the source
     * data before it was copied back. Pitch slots 0 to 19 are sorted with CellComparator mode 15,
     * and bench slots 20 to 24 keep their grid order.
     */
    public final void splitCells() {
        startingCells.clear();
        benchCells.clear();

        for (int i = 0; i < 20; ++i) {
            CellData cell = new CellData();
            playerCells.get(i).copyTo(cell);
            if (!cell.empty) {
                startingCells.add(cell);
            }
        }

        Collections.sort(startingCells, new CellComparator((byte)15));

        for (int i = 20; i < 25; ++i) {
            CellData cell = new CellData();
            playerCells.get(i).copyTo(cell);
            if (!cell.empty) {
                benchCells.add(cell);
            }
        }

        refreshGrid();
    }

    /**
     * Tells the adapter to redraw. When no layout pass is already requested, it also posts
     * RunnableDispatcher mode 2 on the grid. Does nothing before an adapter is set.
     */
    public final void refreshGrid() {
        if (gridView != null && gridView.getAdapter() != null) {
            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
            if (!gridView.isLayoutRequested()) {
                View grid = gridView;
                grid.post(new RunnableDispatcher(grid, (byte)2));
            }
        }
    }

    /**
     * First gives each stored chip its available or used look, then lets the active chip override
     * that. Free hit and wildcard mark the other three chips used, while triple captain and bench
     * boost change only their own button. With no active chip, the team FAB gets the generic chip
     * icon and label.
     */
    public final void updateChipButtons() {
        AppDataStore store = AppDataStore.instance;
        ChipInfo2 tripleCaptain = store.getChip(ChipInfo2.ChipName.TRIPLE_CAPTAIN);
        ChipInfo2 freeHit = store.getChip(ChipInfo2.ChipName.FREE_HIT);
        ChipInfo2 benchBoost = store.getChip(ChipInfo2.ChipName.BENCH_BOOST);
        ChipInfo2 wildcard = store.getChip(ChipInfo2.ChipName.WILDCARD);

        if (wildcard != null) {
            if (wildcard.chipStatus != ChipInfo2.ChipStatus.AVAILABLE) {
                showUsedChip(wildcard);
            } else {
                showAvailableChip(wildcard);
            }
        }

        if (freeHit != null) {
            if (freeHit.chipStatus != ChipInfo2.ChipStatus.AVAILABLE) {
                showUsedChip(freeHit);
            } else {
                showAvailableChip(freeHit);
            }
        }

        if (tripleCaptain != null) {
            if (tripleCaptain.chipStatus != ChipInfo2.ChipStatus.AVAILABLE) {
                showUsedChip(tripleCaptain);
            } else {
                showAvailableChip(tripleCaptain);
            }
        }

        if (benchBoost != null) {
            if (benchBoost.chipStatus != ChipInfo2.ChipStatus.AVAILABLE) {
                showUsedChip(benchBoost);
            } else {
                showAvailableChip(benchBoost);
            }
        }

        // The show methods accept null chips because getChipButton returns null for them, so chips
        // missing from the store are skipped.
        if (activeChip == ChipInfo2.ChipName.FREE_HIT) {
            showActiveChip(freeHit);
            chipMenu.setMenuButtonLabelText(getString(R.string.team_fab_free_hit_active));
            showUsedChip(tripleCaptain);
            showUsedChip(benchBoost);
            showUsedChip(wildcard);
            return;
        }

        if (activeChip == ChipInfo2.ChipName.TRIPLE_CAPTAIN) {
            showActiveChip(tripleCaptain);
            return;
        }

        if (activeChip == ChipInfo2.ChipName.BENCH_BOOST) {
            showActiveChip(benchBoost);
            return;
        }

        if (activeChip == ChipInfo2.ChipName.WILDCARD) {
            showActiveChip(wildcard);
            chipMenu.setMenuButtonLabelText(getString(R.string.team_fab_wildcard_active));
            showUsedChip(freeHit);
            showUsedChip(tripleCaptain);
            showUsedChip(benchBoost);
            return;
        }

        showOneChipLabel();
    }

    public final void showOneChipLabel() {
        Drawable icon = AppUiUtils.getTintedDrawable(getHostActivity(),
                R.drawable.fab_chip, AppDataStore.actionColorRes);
        teamFab.setIcon(icon);
        chipMenu.setMenuButtonLabelText(getString(R.string.team_fab_one_chip));
    }

    /**
     * Returns to the editable week. It clears the picks and re-enables clicks on every visible
     * grid cell. It then shows the chip menu and team FAB and rebuilds the swipe icons so the
     * middle one shows refresh again.
     */
    public final void resetToCurrentGameweek() {
        pickedPlayers.clear();
        currentGameweek = AppDataStore.instance.getNextEventId();
        for (int i = 0; i < gridView.getChildCount(); ++i) {
            View child = gridView.getChildAt(i);
            if (child != null) {
                child.setClickable(true);
                child.setLongClickable(true);
            }
        }
        refreshGrid();
        chipMenu.setVisibility(View.VISIBLE);
        teamFab.setVisibility(View.VISIBLE);
        ((ActivityMain) getHostActivity()).invalidateOptionsMenu();
        setupChipIcons();
    }

    public final void setPlayLabel(ChipInfo2 chip, FloatingActionButton button) {
        button.setLabelText(getString(R.string.team_button_play_chip,
                AppUiUtils.getChipName(chip.chipName, getHostActivity())));
    }

    /**
     * Undoes what showActiveChip does for the same chip. For bench boost it restores the normal
     * pitch background and the substitutes strip, writing TRUE to the strip's tag so setLoading
     * shows it again. Triple captain only needs the grid redrawn, and other chips need nothing.
     */
    public final void applyChipEffects(ChipInfo2 chip) {
        if (chip.chipName == ChipInfo2.ChipName.TRIPLE_CAPTAIN) {
            refreshGrid();
        } else if (chip.chipName == ChipInfo2.ChipName.BENCH_BOOST) {
            refreshGrid();
            AppDataStore.instance.setPitchBackground(getHostActivity(), gridView, false);
            subsLayout.setVisibility(View.VISIBLE);
            subsLayout.setTag(Boolean.TRUE);
        }
    }

    /**
     * The events array is 0-based and gameweeks are 1-based, so gameweek 5 reads index 4.
     * getNextEventId() must lie within 1..events.length(), or event is null.
     */
    public final void scheduleDeadlineRefresh() {
        AppDataStore store = AppDataStore.instance;
        JSONArray events = store.getStaticData().optJSONArray("events");
        JSONObject event = events.optJSONObject(store.getNextEventId() - 1);

        // deadline_time_epoch is in seconds, so it is scaled to milliseconds; a deadline 90 s away
        // gives a delay of 90000 ms. A deadline already passed gives a negative delay, which
        // Handler treats as zero, so DelayedRunnable mode 2 runs at once. Clearing the handler
        // first leaves a single pending refresh.
        long deadlineMs = event.optLong("deadline_time_epoch") * 1000L;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DelayedRunnable(this, (byte)2), deadlineMs - System.currentTimeMillis());
    }

    /**
     * srcIndex must be within the list chosen by dest.position. Bench cells never copy captain or
     * vice-captain, so those flags stay false from the reset.
     */
    public final void copyCellFromList(CellData dest, int srcIndex) {
        dest.empty = false;
        // position must already be set, because it decides which list is read.
        if (dest.position >= 0 && dest.position < 20) {
            dest.webName = startingCells.get(srcIndex).webName;
            dest.infoText = startingCells.get(srcIndex).infoText;
            dest.elementId = startingCells.get(srcIndex).elementId;
            dest.isCaptain = startingCells.get(srcIndex).isCaptain;
            dest.isViceCaptain = startingCells.get(srcIndex).isViceCaptain;
            dest.elementType = startingCells.get(srcIndex).elementType;
            dest.isSelected = startingCells.get(srcIndex).isSelected;
            dest.price = startingCells.get(srcIndex).price;
            dest.teamId = startingCells.get(srcIndex).teamId;
            dest.points = startingCells.get(srcIndex).points;
            dest.multiplier = startingCells.get(srcIndex).multiplier;
            dest.status = startingCells.get(srcIndex).status;
        }

        // Positions 20 to 24 read the bench list at srcIndex, so srcIndex must be below
        // benchCells.size().
        if (dest.position > 19 && dest.position < 25) {
            dest.webName = benchCells.get(srcIndex).webName;
            dest.infoText = benchCells.get(srcIndex).infoText;
            dest.elementId = benchCells.get(srcIndex).elementId;
            dest.elementType = benchCells.get(srcIndex).elementType;
            dest.isSelected = benchCells.get(srcIndex).isSelected;
            dest.price = benchCells.get(srcIndex).price;
            dest.teamId = benchCells.get(srcIndex).teamId;
            dest.points = benchCells.get(srcIndex).points;
            dest.multiplier = benchCells.get(srcIndex).multiplier;
            dest.status = benchCells.get(srcIndex).status;
        }
    }

    /**
     * Lifts the display button above the bottom row of cells: bottom margin = 2 dp + cell height.
     * For example, 2 dp at density 3 is 6 px, so a 150 px cell gives 156 px.
     */
    public final void applyBottomMargins() {
        if (subsLayout != null) {
            int cellHeight = AppDataStore.instance.getCellHeight();
            AppDataStore.layoutSubsBadge(cellHeight, subsLayout);
        }

        if (displayButton != null) {
            int cellHeight = AppDataStore.instance.getCellHeight();
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) displayButton.getLayoutParams();
            params.bottomMargin = (int) (AppUiUtils.dpToPx(displayButton.getContext(), 2) + cellHeight);
            displayButton.setLayoutParams(params);
        }
    }

    /**
     * Builds the chip's info text and appends a deadline line taken from string and integer
     * resources, with the integer read as epoch seconds and scaled to milliseconds. With no
     * callback, the dialog's main button leads to transfers; with one, it plays the chip through
     * that callback. Button -1, the positive button, only closes the dialog.
     */
    public final void showChipDialog(ChipInfo2.ChipName chip, ChipInfo callback) {
        String chipName = AppUiUtils.getChipName(chip, getHostActivity());
        String msg = "";
        // Any other chip name, such as NONE, leaves the info text empty, so only the deadline line
        // is shown.
        switch (chip) {
            case WILDCARD:
                msg = getString(R.string.chip_info_wildcard);
                break;
            case FREE_HIT:
                msg = getString(R.string.chip_info_free_hit);
                break;
            case TRIPLE_CAPTAIN:
                msg = getString(R.string.chip_info_triple_captain);
                break;
            case BENCH_BOOST:
                msg = getString(R.string.chip_info_bench_boost);
                break;
        }

        StringBuilder message = new StringBuilder(msg);
        message.append(getString(R.string.team_chip_deadline_format, chipName,
                getString(R.string.config_wildcard_gameweek), AppUiUtils.formatWeekdayDate(new Date(
                    1000L * getHostActivity().getResources().getInteger(R.integer.config_wildcard_deadline_date)))));

        AppDialog dialog = new e33(getHostActivity()).c();
        dialog.setTitle(chipName);
        LayoutInflater inflater = LayoutInflater.from(getHostActivity());
        View layout = inflater.inflate(R.layout.popup_play_chip, (ViewGroup) null);
        TextView messageText = layout.findViewById(R.id.messageText);

        messageText.setText(message.toString());
        MaterialButton button = layout.findViewById(R.id.playChip);
        if (callback == null) {
            button.setText(getString(R.string.team_button_go_to_transfers));
            button.setOnClickListener(new ActionClickListener2(this, dialog, (byte)8));
        } else {
            button.setText(getString(R.string.team_button_play_chip, chipName));
            AppUiUtils.setChipIcon(button, chip);
            button.setOnClickListener(new ActionClickListener2(dialog, callback, (byte)9));
        }

        dialog.setView(layout);
        dialog.setButton(-1, dialog.getContext().getString(R.string.common_content_desc_close),
                new CloseClickListener((byte)19));
        AppDataStore.instance.showDialog(dialog);
    }

    /**
     * Works in two modes. While pendingSwapCell is set, the tapped cell is the swap target: its
     * data is copied before replaceFrom overwrites it, then handed to the pending cell, and
     * resetPlayerCells snaps the result back into formation slots. An incompatible target only
     * rebinds the pending cell with false. Otherwise the tap opens a player bottom sheet.
     */
    @Override
    public final void onClick(View view) {
        if (pendingSwapCell != null) {
            PlayerCellView target = (PlayerCellView) view;
            CellData data = new CellData();
            target.copyDataTo(data);
            target.applyRipple();
            if (target.isCompatibleWith(pendingSwapCell)) {
                target.replaceFrom(pendingSwapCell);
                pendingSwapCell.bindCellData(data, true);
                swipeLayout.setEnabled(true);
                resetPlayerCells();
            } else {
                swipeLayout.setEnabled(true);
                pendingSwapCell.bindCellData(data, false);
            }

            // applyRipple is called on every visible cell and the pending reference is cleared,
            // which ends the swap whichever branch ran.
            for (int i = 0; i < gridView.getChildCount(); ++i) {
                ((PlayerCellView) gridView.getChildAt(i)).applyRipple();
            }

            pendingSwapCell = null;
            return;
        }

        ActivityMain main = (ActivityMain) getHostActivity();
        PlayerCellView cellView = (PlayerCellView) view;
        CellData cellData = cellView.getImageCellData();
        LayoutInflater inflater = LayoutInflater.from(getHostActivity());
        LinearLayout sheet = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
        LinearLayout titleLayout = sheet.findViewById(R.id.titleLayout);
        titleLayout.addView(AppDataStore.createPlayerTitleView(main, cellData.elementId, true));
        LinearLayout drawer = sheet.findViewById(R.id.bottom_drawer);
        AppDataStore.addElementView(main, drawer, cellData.elementId);
        // The same AtomicReference is passed both to the player buttons' ClickDispatcher and to
        // the sheet's ReferenceAction, so the two share one holder.
        AtomicReference reference = new AtomicReference<>();
        View switchView = AppDataStore.createTextViewFromResource(getHostActivity(),
                R.string.bottomsheet_switch, R.drawable.ic_circle_transfers);
        drawer.addView(switchView);
        switchView.setOnClickListener(new ClickDispatcher(this, main, cellView, (byte)4));
        // Captain and vice-captain options appear only for pitch players (position below 20) who
        // do not already hold that role.
        if (cellData.position < 20 && !cellData.isCaptain) {
            View captainView = AppDataStore.createTextViewFromResource(getHostActivity(),
                    R.string.bottomsheet_make_captain, R.drawable.ic_circle_cap);
            drawer.addView(captainView);
            captainView.setOnClickListener(new CaptainClickListener(this, main, cellData, (byte)0));
        }
        if (cellData.position < 20 && !cellData.isViceCaptain) {
            View viceCaptainView = AppDataStore.createTextViewFromResource(getHostActivity(),
                    R.string.bottomsheet_make_vice_captain, R.drawable.ic_circle_vcap);
            drawer.addView(viceCaptainView);
            viceCaptainView.setOnClickListener(new CaptainClickListener(this, main, cellData, (byte)1));
        }

        View wrapper = AppDataStore.inflatePlayerButtons(main, cellData.elementId,
                new ClickDispatcher(main, cellData, reference, (byte)3));
        drawer.addView(wrapper);
        LinearLayout actionsLayout = AppDataStore.instance.createPlayerSheet(cellData.elementId, getHostActivity(), new ReferenceAction(reference, (byte)1));
        if (actionsLayout != null) {
            drawer.addView(actionsLayout);
        }
        main.showBottomSheet(sheet);
    }

    /**
     * Starts a drag from a long-pressed cell by copying it into a floating DragView window that
     * follows the finger. Returns true to consume the press, except in non-touch mode, where it
     * returns false after only the parent intercept request.
     */
    @Override
    public final boolean onLongClick(View view) {
        if (pendingSwapCell != null) {
            return true;
        }
        ((ViewGroup) rootView).requestDisallowInterceptTouchEvent(true);
        if (!view.isInTouchMode()) {
            return false;
        }
        // Swiping is turned off so drag gestures are not read as gameweek swipes; onClick turns it
        // back on when a swap ends.
        swipeLayout.setEnabled(false);
        lastLongClickPosition = gridView.getPositionForView(view);
        ((PlayerCellView) view).applyRipple();
        DragController drag = dragController;
        DragSource source = (DragSource) view;

        // The controller keeps the pressed view, and the haptic feedback further down goes through
        // this reference.
        drag.draggedView = view;
        view.clearFocus();
        view.setPressed(false);

        // Drawing caching is forced on with a transparent background for the snapshot. A cache
        // built with another background colour is destroyed so that it is rebuilt, and both
        // settings are restored after the copy.
        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            view.destroyDrawingCache();
        }

        view.buildDrawingCache();
        Bitmap cacheBmp = view.getDrawingCache();
        Bitmap bitmap;
        if (cacheBmp == null) {
            Log.e("DragController", "failed getViewBitmap(" + view + ")", new RuntimeException());
            bitmap = null;
        } else {
            // Copied because destroyDrawingCache recycles the cache bitmap on the next line.
            bitmap = Bitmap.createBitmap(cacheBmp);
            view.destroyDrawingCache();
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
        }

        if (bitmap != null) {
            int[] loc = drag.location;
            view.getLocationOnScreen(loc);
            int dx = loc[0];
            int dy = loc[1];
            int srcWidth = bitmap.getWidth();
            int srcHeight = bitmap.getHeight();
            AppUiUtils.hideKeyboardIfShown(drag.context);
            DragLayer dragLayer = drag.dragLayer;
            // Every visible grid child is registered as a drop target, so each child must
            // implement DragHost.
            if (dragLayer != null && dragLayer.gridView != null) {
                int childCount = dragLayer.gridView.getChildCount();
                for (int i = 0; i < childCount; ++i) {
                    DragHost dragHost = (DragHost) dragLayer.gridView.getChildAt(i);
                    dragLayer.dragController.dropTargets.add(dragHost);
                }
            }

            // Touch offset inside the view. With the view at (100, 400) on screen and the last
            // touch at (130, 450), the DragView is given (30, 50).
            int touchX = (int) drag.lastTouchX - dx;
            int touchY = (int) drag.lastTouchY - dy;
            drag.dragging = true;
            drag.dragSource = source;
            DragView dragView = new DragView(drag.context, bitmap, touchX, touchY, srcWidth, srcHeight);
            drag.dragView = dragView;
            int screenX = (int) drag.lastTouchX;
            int screenY = (int) drag.lastTouchY;
            // The window is placed at the touch point minus the drag view's registration point,
            // with TOP and LEFT gravity so x and y are absolute screen coordinates.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    screenX - dragView.registrationX,
                    screenY - dragView.registrationY,
                    WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL,
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.LEFT;
            params.token = null;
            params.setTitle("DragView");
            dragView.layoutParams = params;
            dragView.windowManager.addView(dragView, params);
            drag.draggedView.performHapticFeedback(0);
            bitmap.recycle();
            // The source cell is hidden so only the floating copy is visible during the drag.
            view.setVisibility(View.INVISIBLE);
        }

        return true;
    }

    /**
     * Counterpart of hideMenuItems. The display button stays hidden while the progress bar is
     * VISIBLE (value 0), and menuInfo is left to resetPlayerCells.
     */
    public final void showMenuItems() {
        if (footerLayout != null) {
            footerLayout.setEnabled(true);
        }
        if (menuSave != null) {
            menuSave.setVisible(true);
        }
        if (menuAutoPick != null) {
            menuAutoPick.setVisible(true);
        }
        if (menuReset != null) {
            menuReset.setVisible(true);
        }
        displayButton.setVisibility(progressBar.getVisibility() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * subsLayout stays hidden while loading, and also whenever its tag is FALSE, as bench boost
     * sets it, so finishing a load does not bring the strip back during an active bench boost.
     */
    public final void setLoading(boolean isLoading) {
        swipeLayout.setEnabled(!isLoading);
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        dragLayer.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        subsLayout.setVisibility(isLoading || !((Boolean) subsLayout.getTag()) ? View.INVISIBLE : View.VISIBLE);
        if (isLoading) {
            displayButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Merges chip data into the shared store, sets the activeChip field and picks store.layoutMode
     * from the chip and transfer state. The chips arrays and the transfers object are dereferenced
     * without null checks, so getMyTeam and getStaticData must contain them.
     */
    public final void parseChips() {
        JSONObject team = AppDataStore.instance.getMyTeam();
        JSONArray chips = team.optJSONArray("chips");
        for (int i = 0; i < chips.length(); ++i) {
            ChipInfo2 chip = ChipInfo2.fromJson(chips.optJSONObject(i));
            AppDataStore.instance.upsertChip(chip);
        }

        JSONObject staticData = AppDataStore.instance.getStaticData();
        JSONArray staticChips = staticData.optJSONArray("chips");
        // Static chip definitions only fill gaps. Names already stored from the team data are
        // kept, so team-specific state takes precedence.
        for (int i = 0; i < staticChips.length(); ++i) {
            JSONObject obj = staticChips.optJSONObject(i);

            ChipInfo2.ChipName chipName;
            // Unknown names map to NONE, so the lookup uses NONE, and such an entry is added only
            // if no NONE chip is stored yet.
            switch (obj.optString("name")) {
                default:
                    chipName = ChipInfo2.ChipName.NONE;
                    break;
                case "bboost":
                    chipName = ChipInfo2.ChipName.BENCH_BOOST;
                    break;
                case "wildcard":
                    chipName = ChipInfo2.ChipName.WILDCARD;
                    break;
                case "freehit":
                    chipName = ChipInfo2.ChipName.FREE_HIT;
                    break;
                case "3xc":
                    chipName = ChipInfo2.ChipName.TRIPLE_CAPTAIN;
                    break;
            }

            AppDataStore dataStore = AppDataStore.instance;
            if (dataStore.getChip(chipName) == null) {
                dataStore.upsertChip(ChipInfo2.fromJson(obj));
            }
        }

        AppDataStore store = AppDataStore.instance;
        // This local shadows the activeChip field, which receives only the chip's name, or NONE
        // when no chip is active.
        ChipInfo2 activeChip = store.getActiveChip();
        this.activeChip = activeChip != null ? activeChip.chipName : ChipInfo2.ChipName.NONE;

        JSONObject transfers = store.getMyTeam().optJSONObject("transfers");
        // optString gives the text "null" for a JSON null and, through the fallback, for a missing
        // key, so either case yields 0 and any real limit yields 1.
        int transferLimit = transfers.optString("limit", "null").equals("null") ? 0 : 1;

        boolean unlimited = transfers.optString("status").equalsIgnoreCase("unlimited");

        // The order matters. An active wildcard or free hit gives mode 4 whatever the transfers
        // say. After that, no limit gives 2, status "unlimited" gives 3, and every other case
        // gives 1.
        if (activeChip != null && (activeChip.chipName == ChipInfo2.ChipName.WILDCARD
                                  || activeChip.chipName == ChipInfo2.ChipName.FREE_HIT)) {
            store.layoutMode = 4;
        } else if (transferLimit == 0) {
            store.layoutMode = 2;
        } else if (unlimited) {
            store.layoutMode = 3;
        } else {
            store.layoutMode = 1;
        }
    }
}
