/*
 * Lets the user fill a 15-slot squad on a grid while keeping a running bank balance that each
 * added player's cost is taken from. onCreate builds the views and either starts an ActivityHolder
 * task or calls setupSquad directly, which resets cells and attaches a GridAdapter. Tapping an
 * empty slot opens a TransferListView given the current bank. Tapping a filled slot opens a bottom
 * sheet of actions. A chosen player comes back through refreshAfterUpdate into applyPlayerData,
 * which writes into selectedCell, redraws the grid and debits the bank. Overlay panels replace the
 * grid, footer and controls while shown, and onCreateOptionsMenu picks its items from whichever
 * panel reference is set.
 */
package com.melvaria.ffm2;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.ActionClickListener2;
import unnamed.AppDataStore;
import unnamed.AppUiUtils;
import unnamed.BottomSheetActivity;
import unnamed.ButtonClickListener;
import unnamed.CellData;
import unnamed.ComparePlayersView;
import unnamed.ReferenceAction;
import unnamed.GridAdapter;
import unnamed.OnItemClickListenerNoArg;
import unnamed.LayoutChangeListener;
import unnamed.MenuClickListener;
import unnamed.ActivityHolder;
import unnamed.NavigationCallback;
import unnamed.PlayerCellView;
import unnamed.PlayerInfoView;
import unnamed.SpanFactory;
import unnamed.StyledTextBuilder;
import unnamed.TextViewUtils;
import unnamed.TransferListView;

public class ActivitySquadSelection extends BottomSheetActivity implements View.OnClickListener {
    public int noSelection = -1;
    public GridView squadGrid;
    public RelativeLayout mainLayout;
    public View footerView;
    public View controlsLayout;
    public TextInputLayout inputLayout;
    public TextInputEditText editText;
    public TextInputLayout secondInputLayout;
    public AutoCompleteTextView dropdownView;
    public Button resetButton;
    public Button confirmButton;
    public TextView bankLabel;
    public MaterialToolbar toolbar;
    /**
     * Starting bank, in the same integer units as a player's now_cost. Both are formatted with
     * AppUiUtils.insertDecimalPoint, and applyPlayerData subtracts costs from this value, so it
     * can go below zero.
     */
    public int bankBalance = 1000;
    public TransferListView cellPanel;
    public ComparePlayersView sheetPanel;
    public PlayerInfoView infoPanel;
    public ArrayList<CellData> cells;
    /**
     * The slot last tapped in onClick. applyPlayerData writes the chosen player into this object,
     * so it must be set before a player result arrives.
     */
    public CellData selectedCell;
    /**
     * Cancelled in onDestroy when set.
     */
    public AsyncTask loadTask;

    /**
     * Created only in the default branch of onCreateOptionsMenu, so it stays null while a panel
     * owns the menu.
     */
    public MenuItem autoPickItem;
    public int spareCount;
    /**
     * Credited back to the bank in applyPlayerData alongside the new player's cost. onClick sets
     * it to 0 for an empty slot, so filling an empty slot only debits.
     */
    public int refundAmount;

    public static final int defaultState = 0;

    /**
     * Reset and confirm appear once at least one of the 15 slots is filled. Auto-pick stays
     * visible while any slot is empty. For example, 15 empty slots leave both buttons hidden and
     * auto-pick shown, while a full squad (0 empty) hides auto-pick.
     */
    public final void updateButtons() {
        resetButton.setVisibility(View.INVISIBLE);
        confirmButton.setVisibility(View.INVISIBLE);
        int emptyCount = countEmptySlots();
        if (emptyCount < 15) {
            resetButton.setVisibility(View.VISIBLE);
            confirmButton.setVisibility(View.VISIBLE);
        }
        if (autoPickItem != null)
            autoPickItem.setVisible(emptyCount != 0);
    }

    /**
     * Treats elementId -1 as an empty slot, the same test onClick uses to choose between the
     * transfer list and the bottom sheet.
     */
    public final int countEmptySlots() {
        int count = 0;
        for (Object obj : cells) {
            CellData data = (CellData) obj;
            if (data.elementId == -1)
                count++;
        }
        return count;
    }

    /**
     * Dismisses the comparison sheet. A transfer list left underneath is animated back and
     * refreshed; with none, the grid, footer and controls return instead.
     */
    public final void closeOverlay() {
        if (sheetPanel != null) {
            // The selection is cleared before the sheet's views are dropped and the reference is
            // nulled.
            sheetPanel.clearSelection();
            sheetPanel.removeAllViews();
            mainLayout.removeView(sheetPanel);
            sheetPanel = null;
        }
        if (cellPanel != null) {
            loadViewAnim(cellPanel);
            cellPanel.refreshList();
        } else
            showDefaultViews();
        deferUpdate();
    }

    /**
     * Each show…Panel method calls this first, so the new panel gets the space the grid, footer
     * and controls used.
     */
    public final void hideContent() {
        AppUiUtils.hideKeyboardIfShown(this);
        footerView.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.GONE);
        squadGrid.setVisibility(View.GONE);
        setScrimVisible(false);
    }

    /**
     * Applies player update data to the selected slot and refreshes the grid.
     */
    public final void refreshAfterUpdate(JSONObject jSONObject) {
        setScrimVisible(false);
        // The transfer list is removed outright rather than hidden, so the next tap on an empty
        // slot builds a new one.
        if (cellPanel != null) {
            cellPanel.removeAllViews();
            mainLayout.removeView(cellPanel);
            cellPanel = null;
        }
        // A null result leaves the squad and bank untouched; the grid simply comes back.
        if (jSONObject != null)
            applyPlayerData(jSONObject);
        showDefaultViews();
        deferUpdate();
    }

    /**
     * Rebuilds 15 empty slots by position: 0–1 get elementType 1, 2–6 type 2, 7–11 type 3 and
     * 12–14 type 4, which is 2+5+5+3 slots. Each slot shows a zero price.
     */
    public final void populateCells() {
        cells.clear();
        for (int i = 0; i < 15; i++) {
            CellData cellData = new CellData();
            cellData.checked = false;
            cellData.cell = "£0.0m";
            if (i == 0 || i == 1)
                cellData.elementType = 1;
            else if (i >= 2 && i <= 6)
                cellData.elementType = 2;
            else if (i >= 7 && i <= 11)
                cellData.elementType = 3;
            else if (i >= 12 && i <= 14)
                cellData.elementType = 4;
            cells.add(cellData);
        }
    }

    /**
     * onCreate calls this directly only when AppDataStore.bootstrap is already set.
     */
    public final void setupSquad() {
        dropdownView.setAdapter(AppDataStore.createTeamAdapter(this));
        if (squadGrid != null) {
            squadGrid.setVisibility(View.VISIBLE);
            // Cells are reset to 15 empty slots before a fresh adapter is attached to the grid.
            populateCells();
            GridAdapter adapter = new GridAdapter(this, (byte) 0);
            squadGrid.setAdapter(adapter);
        }
        updateBankLabel();
        updateButtons();
        footerView.setVisibility(View.VISIBLE);
        controlsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the label to the bank heading, a line break, then the balance in bold at 1.2x size. The
     * color comes from the balance's sign: a balance of -5 uses the negative color, while 0 and
     * above use the positive color.
     */
    public final void updateBankLabel() {
        String bankStr = AppUiUtils.insertDecimalPoint(Integer.toString(bankBalance), true, true);
        int colorRes = bankBalance < 0 ? AppDataStore.negativeTextColorRes : AppDataStore.positiveTextColorRes;
        int color = getColor(colorRes);
        StyledTextBuilder builder = new StyledTextBuilder(getString(com.melvaria.ffm2.R.string.transfer_label_bank) + "\n");
        builder.appendStyled(bankStr, SpanFactory.bold(), SpanFactory.relativeSize(1.2f), SpanFactory.foregroundColor(color));
        bankLabel.setText(builder);
    }

    /**
     * Any player info panel has its load task cancelled and is removed, and any earlier sheet is
     * replaced by a fresh ComparePlayersView. The transfer list is only hidden, so closeOverlay
     * can bring it back.
     */
    public final void showSearchPanel(boolean hasTransfer) {
        hideContent();
        if (infoPanel != null) {
            if (infoPanel.loadTask != null)
                infoPanel.loadTask.cancel(true);
            infoPanel.removeAllViews();
            mainLayout.removeView(infoPanel);
            infoPanel = null;
        }
        if (cellPanel != null)
            cellPanel.setVisibility(View.GONE);
        if (sheetPanel != null) {
            sheetPanel.removeAllViews();
            mainLayout.removeView(sheetPanel);
            sheetPanel = null;
        }
        sheetPanel = new ComparePlayersView(this, hasTransfer);
        ActivityMain.positionView(sheetPanel, toolbar.getId(), scrim);
        mainLayout.addView(sheetPanel);
        loadViewAnim(sheetPanel);
        deferUpdate();
    }

    /**
     * Animates only when the grid is GONE, so calling this while the grid is already showing does
     * not replay the animations or recount buttons.
     */
    public final void showDefaultViews() {
        AppUiUtils.hideKeyboardIfShown(this);
        if (squadGrid.getVisibility() == View.GONE) {
            loadViewAnim(footerView);
            loadViewAnim(squadGrid);
            loadViewAnim(controlsLayout);
            updateButtons();
        }
    }

    /**
     * The comparison sheet and transfer list are hidden rather than removed, and they stay
     * non-null, which is why onCreateOptionsMenu checks infoPanel first.
     */
    public final void showInfoPanel(int playerId, JSONObject playerData) {
        hideContent();
        if (sheetPanel != null)
            sheetPanel.setVisibility(View.GONE);
        if (cellPanel != null)
            cellPanel.setVisibility(View.GONE);
        infoPanel = new PlayerInfoView(this, playerId, playerData);
        ActivityMain.positionView(infoPanel, toolbar.getId(), scrim);
        mainLayout.addView(infoPanel);
        loadViewAnim(infoPanel);
        deferUpdate();
    }

    /**
     * budget is the bank balance onClick passes in, and it becomes the limit handed to the new
     * TransferListView.
     */
    public final void showCellPanel(ArrayList cells, CellData cellData, int budget) {
        hideContent();
        cellPanel = new TransferListView(this, cells, cellData, budget);
        ActivityMain.positionView(cellPanel, toolbar.getId(), scrim);
        mainLayout.addView(cellPanel);
        loadViewAnim(cellPanel);
        deferUpdate();
    }

    public final void applyPlayerData(JSONObject player) {
        // Stays -1, the empty-slot marker, if reading the id throws.
        int playerId = -1;
        try {
            playerId = player.optInt("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String costStr = player.optString("now_cost");
        // The same now_cost string is parsed here for the bank arithmetic and formatted below for
        // the slot's price text.
        int cost = Integer.parseInt(costStr);
        try {
            selectedCell.webName = player.optString("web_name");
            selectedCell.cell = AppUiUtils.insertDecimalPoint(costStr, true, true);
            selectedCell.elementId = playerId;
            selectedCell.elementType = player.optInt("element_type");
            selectedCell.teamId = player.optInt("team");
            // Status "a", in any case, marks the player as available, and chanceOfPlaying is set
            // to -1. Any other status stores chance_of_playing_next_round, with -1 when that key
            // is absent.
            if (!player.optString("status").equalsIgnoreCase("a"))
                selectedCell.chanceOfPlaying = player.optInt("chance_of_playing_next_round", -1);
            else
                selectedCell.chanceOfPlaying = -1;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Refresh the grid to show the updated slot
        GridAdapter adapter = new GridAdapter(this, (byte) 0);
        squadGrid.setAdapter(adapter);
        // For example, a bank of 1000 with refund 0 and cost 55 becomes 945. Replacing a player
        // refunded at 60 with one costing 55 turns 1000 into 1005.
        bankBalance = refundAmount + bankBalance - cost;
        updateBankLabel();
        updateButtons();
    }

    @Override
    public void onClick(View view) {
        // Every view this listener is attached to is cast to PlayerCellView, and the slot's data
        // is read from it.
        PlayerCellView cellView = (PlayerCellView) view;
        selectedCell = cellView.getImageCellData();
        if (selectedCell.elementId == -1) {
            refundAmount = 0;
            // An empty slot opens the transfer list, limited by the current bank.
            showCellPanel(cells, selectedCell, bankBalance);
        } else {
            AppUiUtils.hideKeyboardIfShown(this);

            LayoutInflater inflater = LayoutInflater.from(this);
            LinearLayout contentView = (LinearLayout) inflater.inflate(com.melvaria.ffm2.R.layout.bottomsheet, null);
            LinearLayout titleLayout = contentView.findViewById(com.melvaria.ffm2.R.id.titleLayout);
            titleLayout.addView(AppDataStore.createPlayerTitleView(this, selectedCell.elementId, true));
            LinearLayout drawerLayout = contentView.findViewById(com.melvaria.ffm2.R.id.bottom_drawer);
            AppDataStore.addElementView(this, drawerLayout, selectedCell.elementId);

            // The same AtomicReference goes to both ActionClickListener2 and ReferenceAction
            // below, so those two listeners share one holder.
            AtomicReference listenerRef = new AtomicReference<>();

            View transferView = AppDataStore.createLabelView(this, getString(com.melvaria.ffm2.R.string.bottomsheet_transfer_out), com.melvaria.ffm2.R.drawable.ic_circle_transfers);
            drawerLayout.addView(transferView);
            // The transfer-out and remove rows share the ButtonClickListener class and differ only
            // by the byte argument, 0 or 1.
            transferView.setOnClickListener(new ButtonClickListener(this, (byte) 0));

            View removeView = AppDataStore.createLabelView(this, getString(com.melvaria.ffm2.R.string.bottomsheet_remove_player), com.melvaria.ffm2.R.drawable.ic_circle_deny);
            drawerLayout.addView(removeView);
            removeView.setOnClickListener(new ButtonClickListener(this, (byte) 1));

            View buttonsLayout = AppDataStore.inflatePlayerButtons(this, selectedCell.elementId, new ActionClickListener2(this, listenerRef, (byte) 0));
            drawerLayout.addView(buttonsLayout);

            LinearLayout pickerView = AppDataStore.instance.createPlayerSheet(selectedCell.elementId, this, new ReferenceAction(listenerRef, (byte) 0));
            // createPlayerSheet can return null, and then no picker row is added.
            if (pickerView != null)
                drawerLayout.addView(pickerView);

            showBottomSheet(contentView);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppDataStore appDataStore = AppDataStore.instance;
        appDataStore.initPrefs(this);
        appDataStore.loadPreferences(this);
        appDataStore.updateScreenMetrics(this);
        appDataStore.applyTheme(this);
        setContentView(com.melvaria.ffm2.R.layout.squadselection);

        AdManager.getInstance().initialize(this);
        AdManager adManager = AdManager.getInstance();
        // Ad eligibility is set before it is logged, so the log records this screen as eligible.
        adManager.eligible = true;
        adManager.logAdEligibility();

        TextViewUtils.setup(this);

        toolbar = (MaterialToolbar) findViewById(com.melvaria.ffm2.R.id.toolbar);
        setToolbar(toolbar);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitleAndSubtitle(getString(com.melvaria.ffm2.R.string.squad_selection_title), null);

        // Starts empty; setupSquad fills it with the 15 slots.
        cells = new ArrayList();
        mainLayout = findViewById(com.melvaria.ffm2.R.id.mainLayout);
        scrim = (FrameLayout) findViewById(com.melvaria.ffm2.R.id.overlay);
        setScrimVisible(false);
        ViewGroup bottomSheet = findViewById(com.melvaria.ffm2.R.id.bottomSheet);
        initBottomSheet(bottomSheet);
        // Back presses are routed to NavigationCallback mode 3; onOptionsItemSelected sends the
        // toolbar home button through the same dispatcher.
        getOnBackPressedDispatcher().addCallback(this, new NavigationCallback(this, (byte) 3));

        AppUiUtils.hideKeyboardIfShown(this);

        squadGrid = (GridView) findViewById(com.melvaria.ffm2.R.id.image_grid_view);
        appDataStore.setPitchBackground(this, squadGrid, true);
        squadGrid.addOnLayoutChangeListener(new LayoutChangeListener(this, (byte) 1));

        footerView = findViewById(com.melvaria.ffm2.R.id.footer);
        appDataStore.applyTopPadding(toolbar);
        appDataStore.applyBottomInsetPadding(footerView, this);

        controlsLayout = findViewById(com.melvaria.ffm2.R.id.LinearLayout1);
        inputLayout = findViewById(com.melvaria.ffm2.R.id.textInputLayout1);
        editText = findViewById(com.melvaria.ffm2.R.id.editText1);
        secondInputLayout = (TextInputLayout) findViewById(com.melvaria.ffm2.R.id.textInputLayout2);
        dropdownView = (AutoCompleteTextView) findViewById(com.melvaria.ffm2.R.id.dropdown);
        dropdownView.setOnItemClickListener(new OnItemClickListenerNoArg(this, (byte) 1));

        confirmButton = (Button) findViewById(com.melvaria.ffm2.R.id.confirm);
        confirmButton.setOnClickListener(new ButtonClickListener(this, (byte) 2));
        resetButton = (Button) findViewById(com.melvaria.ffm2.R.id.reset);
        resetButton.setOnClickListener(new ButtonClickListener(this, (byte) 3));

        bankLabel = (TextView) findViewById(com.melvaria.ffm2.R.id.textView1);
        bankLabel.setTextSize(0, AppDataStore.baseTextSize);
        updateBankLabel();

        AdManager.getInstance().setupBanner(this);

        // Without bootstrap data, an ActivityHolder task runs on the thread-pool executor, which
        // runs alongside other AsyncTasks instead of queueing behind them on the default serial
        // executor. Otherwise the squad is set up at once.
        if (appDataStore.bootstrap == null)
            new ActivityHolder(this, (byte) 1).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        else
            setupSquad();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (infoPanel != null)
            infoPanel.addCompareMenu(menu);
        else if (sheetPanel != null)
            sheetPanel.setupMenu(menu);
        else if (cellPanel != null) {
            cellPanel.updateTitle();
        } else {
            setTitleAndSubtitle(getString(com.melvaria.ffm2.R.string.squad_selection_title), null);
            setActionBarShown(false);
            autoPickItem = menu.add(getString(com.melvaria.ffm2.R.string.menu_auto_pick));
            autoPickItem.setIcon(AppUiUtils.getDimmedDrawable(this, com.melvaria.ffm2.R.drawable.ic_tab_auto_pick));
            // 2 is MenuItem.SHOW_AS_ACTION_ALWAYS.
            autoPickItem.setShowAsAction(2);
            autoPickItem.setOnMenuItemClickListener(new MenuClickListener(this, (byte) 0));
            // The item now exists, so its visibility is synced to the current empty-slot count
            // straight away.
            updateButtons();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        if (loadTask != null)
            loadTask.cancel(true);
        squadGrid = null;
        selectedCell = null;
        cells = null;
        if (sheetPanel != null)
            sheetPanel.clearSelection();
        AppDataStore appDataStore = AppDataStore.instance;
        appDataStore.dismissDialogs();
        AdManager.getInstance().cleanup(this);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            getOnBackPressedDispatcher().onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        AdManager.getInstance().onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdManager.getInstance();
    }

    @Override
    public final void onStop() {
        super.onStop();
        AdManager.getInstance();
    }

    @Override
    public final void startActivity(Intent intent) {
        AppDataStore.instance.dismissDialogs();
        super.startActivity(intent);
    }
}
