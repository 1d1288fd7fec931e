/*
 * Runs one of many unrelated UI actions when a view is clicked, picking the action by the kind
 * code passed to the constructor. The target and payload are cast in each branch to types fixed by
 * that code, so whoever builds the listener must pair the code with matching objects, or the click
 * throws ClassCastException. Codes 0 to 25 have their own branches and any other value goes to the
 * default branch. Several branches create further listeners, each with its own code, and case 17
 * runs a second ActionClickListener2 before its own step. The fields are final and the listener
 * changes none of its own state.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivitySquadSelection;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ViewSortableTable;
import com.inmobi.media.ads.network.inmobiJson.model.Image;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionClickListener2 implements View.OnClickListener {
    // Selects which action onClick runs with target and payload.
    public final byte kind;
    /**
     * Object whose methods the chosen branch calls; its type depends on kind, for example an
     * ActivitySquadSelection for 0 or a PlayerInfoView for 21 and 22.
     */
    public final Object target;
    /**
     * Extra value for the branch, also cast by kind: the team id string for 7 and 11, a wrapped
     * ActionClickListener2 for 17, a JSONArray of broadcasters for 20.
     */
    public final Object payload;

    /**
     * Arguments come in the order target, payload, kind, while the fields list kind first;
     * swapping target and payload compiles but fails at the casts when clicked.
     */
    public ActionClickListener2(Object target, Object payload, byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Fields are copied to locals once, and every case ends in return, so branches never run
        // into each other.
        byte kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                ActivitySquadSelection ass = (ActivitySquadSelection) target;
                AtomicReference<JSONObject> atomicReference = (AtomicReference<JSONObject>) payload;
                int state = ActivitySquadSelection.defaultState;
                ass.hideBottomSheet();
                // The slot's player and his details are read when the click happens, not when the
                // listener was built.
                ass.showInfoPanel(ass.selectedCell.elementId, atomicReference.get());
                return;
            case 1:
                // Cases 1 and 2 differ only in the holder type; the layout position is read at
                // click time, so a row that moved since it was bound still updates the item it now
                // shows.
                RecyclerView.ViewHolder rowHolder = (ListRowHolder) payload;
                int rowSlowMode = ChatFragment.slowModeMillis;
                ChatFragment.updateChatItem(rowHolder.getLayoutPosition(), target);
                return;
            case 2:
                RecyclerView.ViewHolder inputHolder = (ChatInputHolder) payload;
                int inputSlowMode = ChatFragment.slowModeMillis;
                ChatFragment.updateChatItem(inputHolder.getLayoutPosition(), target);
                return;
            case 3:
                View parent = (ViewGroup) target;
                ChatInputHolder chatInputHolder = (ChatInputHolder) payload;
                int disclaimerSlowMode = ChatFragment.slowModeMillis;
                // The first URL found in the message text opens behind a notice that can be
                // suppressed through the given preference key; case 6 uses the same helper with a
                // different key.
                AppDataStore.instance.openAfterNotice(parent.getContext(), ChatFragment.extractFirstUrl(chatInputHolder.textView.getText().toString()), "chat_disclaimer_dont_show_again");
                return;
            case 4:
                MatchFragment matchFragment = (MatchFragment) target;
                AtomicBoolean atomicFlag = (AtomicBoolean) payload;
                // The picker spans gameweeks 1 to the event count and starts from the fragment's
                // current from/to values plus the flag's value at click time; the outcome is
                // routed to a CallbackDispatcher with code 2.
                AppDataStore.showGameweekPicker((BottomSheetActivity) matchFragment.getHostActivity(), 1, AppDataStore.instance.getEventCount(), matchFragment.fromGameweek, matchFragment.toGameweek, atomicFlag.get(), new CallbackDispatcher(matchFragment, (byte) 2));
                return;
            case 5:
                NewsRssFragment newsFragment = (NewsRssFragment) target;
                ((AtomicBoolean) payload).get();
                newsFragment.showEditDialog(null);
                return;
            case 6:
                MultiTypeAdapter2 newsAdapter = (MultiTypeAdapter2) target;
                NewsItem newsItem = (NewsItem) payload;
                // The adapter's source must be a NewsRssFragment, whose activity hosts the notice;
                // the analytics event is logged after the open request.
                AppDataStore.instance.openAfterNotice(((NewsRssFragment) newsAdapter.source).activity, newsItem.link, "newsRssDontShowDisclaimer");
                AppDataStore.logAnalyticsEvent(null, "news_opened");
                return;
            case 7:
                StatusFragment statusFragment = (StatusFragment) target;
                String statusTeamId = (String) payload;
                // Cases 7 and 11 run the same copy-then-snackbar steps, differing only in the
                // fragment type.
                AppUiUtils.copyToClipboard(statusFragment.getHostActivity(), "Team Id", statusTeamId);
                AppDataStore.instance.showSnackbarWithoutAction(statusFragment.getHostActivity(), statusFragment.getHostActivity().getString(R.string.common_message_copied_team_id), -1, false);
                return;
            case 8:
                PickTeamFragment pickTeam = (PickTeamFragment) target;
                AppDialog dialog = (AppDialog) payload;
                // The chip menu and dialog are closed before the page switch so neither stays over
                // page 8; the host activity must be an ActivityMain or the cast fails.
                pickTeam.chipMenu.setExpanded(false);
                dialog.dismiss();
                ((ActivityMain) pickTeam.getHostActivity()).showPage(8);
                return;
            case 9:
                AppDialog chipDialog = (AppDialog) target;
                ChipInfo chipInfo = (ChipInfo) payload;
                // The dialog is dismissed before onRefresh runs.
                chipDialog.dismiss();
                chipInfo.onRefresh();
                return;
            case 10:
                ToolsFragment notesChip = (ToolsFragment) target;
                TextInputEditText notesInput = (TextInputEditText) payload;
                // The keyboard is hidden first, so it also closes when the save is refused just
                // below.
                AppUiUtils.hideKeyboardIfShown(notesChip.main);
                // While this flag is set nothing is stored, locally or remotely; a snackbar asks
                // for a restart instead.
                if (ChatFragment.accountDisabled) {
                    AppDataStore.instance.showSnackbarWithoutAction(notesChip.main, notesChip.getString(R.string.tools_error_notes_restart), -1, true);
                    return;
                }
                String string = notesInput.getText().toString();
                SharedPreferences.Editor edit = AppDataStore.instance.cachePreferences.edit();
                // The local copy is trimmed, but the remote write below sends the untrimmed text.
                edit.putString("notes", string.trim());
                edit.apply();
                // The remote write happens only while isStatusActive() is true; otherwise the
                // local save is the only effect.
                if (ChatFragment.isStatusActive()) {
                    Object obj = string;
                    // An empty note is sent as null rather than as an empty string; success and
                    // failure are reported to TaskListener codes 2 and 3.
                    if (TextUtils.isEmpty(string)) {
                        obj = null;
                    }
                    ChatFragment.getDatabase().child("notes").child(ChatFragment.currentUserId).setValue(obj).addOnSuccessListener(new TaskListener(notesChip, (byte) 2)).addOnFailureListener(new TaskListener(notesChip, (byte) 3));
                    return;
                }
                return;
            case 11:
                PointsGridFragment pointsFragment = (PointsGridFragment) target;
                String pointsTeamId = (String) payload;
                AppUiUtils.copyToClipboard(pointsFragment.getHostActivity(), "Team Id", pointsTeamId);
                AppDataStore.instance.showSnackbarWithoutAction(pointsFragment.getHostActivity(), pointsFragment.getString(R.string.common_message_copied_team_id), -1, false);
                return;
            case 12:
                PointsGridFragment gridFragment = (PointsGridFragment) target;
                GameweekPageView gameweekPageView = (GameweekPageView) payload;
                // The tab loading indicator is turned on only when the page view and its tabs
                // exist; the reload below runs either way.
                if (!(gameweekPageView == null || gameweekPageView.tabs == null)) {
                    gameweekPageView.tabs.setLoading(true);
                }
                // 8 is View.GONE; the retry button hides while a new LoadTask with code 3 runs on
                // the shared thread pool, its handle replacing any earlier one in loadTask.
                gridFragment.retryButton.setVisibility(8);
                gridFragment.loadTask = new LoadTask(gridFragment, (byte) 3).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            case 13:
                AppDataStore.showSwitchAccountDialog((BottomSheetActivity) target, (UserSettings) payload);
                return;
            case 14:
                AppDataStore dataStore = (AppDataStore) target;
                BottomSheetActivity bottomSheetActivity = (BottomSheetActivity) payload;
                // -1 and -2 match Android's positive and negative button ids: "yes" runs
                // DialogClickHandler2 code 4 with the store and activity, "cancel" runs
                // DialogButtonListener code 18.
                AppDialog logoutDialog = new e33(bottomSheetActivity).create();
                logoutDialog.setMessage(bottomSheetActivity.getString(R.string.account_dialog_logout_message));
                logoutDialog.setButton(-1, logoutDialog.getContext().getString(R.string.common_button_yes), new DialogClickHandler2(dataStore, bottomSheetActivity, (byte) 4));
                logoutDialog.setButton(-2, logoutDialog.getContext().getString(R.string.common_button_cancel), new DialogButtonListener((byte) 18));
                AppDataStore.instance.showDialog(logoutDialog);
                return;
            case 15:
                View container = (LinearLayout) target;
                String msg = (String) payload;
                AppDataStore.instance.showSnackbarWithoutAction(container.getContext(), msg, -1, false);
                return;
            case 16:
                AppDataStore store = (AppDataStore) target;
                OnClickAction action = (OnClickAction) payload;
                // isEnabled is cleared before the wrapped action runs, so anything that action
                // checks already sees the store disabled.
                store.isEnabled = false;
                action.onClick(view);
                return;
            case 17:
                ActionHandler handler = (ActionTarget) target;
                ActionClickListener2 inner = (ActionClickListener2) payload;
                handler.getClass();
                // The inner listener's action runs first and handleAction(1) only afterwards.
                inner.onClick(view);
                handler.handleAction(1);
                return;
            case 18:
                FixtureDetailView holder = (FixtureDetailView) target;
                Pair<String, Integer> pair = (Pair<String, Integer>) payload;
                // Only the Integer half of the pair is used, passed to openPlayerInfo with a null
                // second argument.
                holder.activity.openPlayerInfo((Integer) pair.second, null);
                return;
            case 19:
                FdrView sortView = (FdrView) target;
                ArrayList list = (ArrayList) payload;
                ActivityMain activityMain = sortView.activity;
                // The sheet preselects the static FdrView.sortIndex, shared by every FdrView; the
                // choice goes to SortTableListener code 3.
                AppUiUtils.showBottomSheet(activityMain, activityMain.getString(R.string.transfer_list_sort), list, FdrView.sortIndex, new SortTableListener(sortView, (byte) 3));
                return;
            case 20:
                FixturesView fixturesView = (FixturesView) target;
                JSONArray broadcasters = (JSONArray) payload;
                ActivityMain activityMain2 = fixturesView.activity;
                try {
                    activityMain2.hideBottomSheet();
                    CharSequence[] names = new CharSequence[broadcasters.length()];
                    for (int index = 0; index < broadcasters.length(); index++) {
                        // Each name is split at its first " - " and the rest kept, e.g. "A - B -
                        // C" gives "B - C"; a name without that separator throws, and the catch
                        // below then shows no dialog at all.
                        names[index] = broadcasters.optJSONObject(index).optString("name").split(" - ", 2)[1];
                    }
                    e33 builder = new e33(activityMain2);
                    String title = activityMain2.getString(R.string.fixtures_label_broadcasters);
                    DialogParams alertParams = (DialogParams) builder.params;
                    alertParams.title = title;
                    // The item handler gets the whole broadcasters array; positions line up with
                    // names because both come from the same index loop.
                    DialogClickHandler2 dialogClickHandler2 = new DialogClickHandler2(fixturesView, broadcasters, (byte) 6);
                    alertParams.items = names;
                    alertParams.listener = dialogClickHandler2;
                    AppDialog broadcastersDialog = builder.create();
                    AppDataStore.instance.showDialog(broadcastersDialog);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 21:
                PlayerInfoView playerInfoView = (PlayerInfoView) target;
                TableLayout squadTable = (TableLayout) payload;
                // Columns are set up first because each chip's checked state below reads the
                // static thisSeasonColumns.
                playerInfoView.initThisSeasonColumns();
                BottomSheetActivity activity = playerInfoView.activity;
                LayoutInflater inflater = LayoutInflater.from(activity);
                View inflate = inflater.inflate(R.layout.player_info_column_filter, null);
                ChipGroup filterChipGroup = (ChipGroup) inflate.findViewById(R.id.filterChipGroup);
                MaterialButton selectAllButton = (MaterialButton) inflate.findViewById(R.id.btnSelectAll);
                MaterialButton applyButton = (MaterialButton) inflate.findViewById(R.id.btnApply);
                MaterialButton cancelButton = (MaterialButton) inflate.findViewById(R.id.btnCancel);
                ArrayList<String> arrayList = new ArrayList<>();
                for (String key : playerInfoView.thisSeasonKeys) {
                    // GW, OPP and RES get no chip, so the filter can neither select nor clear
                    // them.
                    if (!key.equals("GW") && !key.equals("OPP") && !key.equals("RES")) {
                        arrayList.add(key);
                    }
                }
                filterChipGroup.removeAllViews();
                for (String column : arrayList) {
                    Chip chip = new Chip(activity);
                    chip.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    chip.setEnsureMinTouchTargetSize(false);
                    chip.setCheckable(true);
                    chip.setCheckedIconVisible(false);
                    chip.setAllCaps(false);
                    chip.setText(PlayerInfoView.getColumnLabel(column));
                    // The raw key is kept as the tag, while the chip shows the label from
                    // getColumnLabel.
                    chip.setTag(column);
                    chip.setChecked(PlayerInfoView.thisSeasonColumns.contains(column));
                    chip.setOnClickListener(new FilterChipClickListener(playerInfoView, selectAllButton, filterChipGroup, (byte) 1));
                    filterChipGroup.addView(chip);
                }
                // Select-all uses the same listener class as the chips with code 2 instead of 1,
                // and its starting state is computed from the chips just added.
                selectAllButton.setOnClickListener(new FilterChipClickListener(playerInfoView, selectAllButton, filterChipGroup, (byte) 2));
                playerInfoView.updateSelectAllButton(selectAllButton, filterChipGroup);
                // Apply receives both the chip group and the squad table from the payload; cancel
                // uses FilterCancelListener code 1.
                applyButton.setOnClickListener(new ClickDispatcher(playerInfoView, filterChipGroup, squadTable, (byte) 15));
                cancelButton.setOnClickListener(new FilterCancelListener(playerInfoView, (byte) 1));
                LinearLayout sheet = (LinearLayout) inflater.inflate(R.layout.bottomsheet, null);
                // The generic sheet's title row is removed and the filter layout placed in its
                // drawer before the sheet is shown.
                sheet.removeView(sheet.findViewById(R.id.titleLayout));
                ((LinearLayout) sheet.findViewById(R.id.bottom_drawer)).addView(inflate);
                activity.showBottomSheet(sheet);
                return;
            case 22:
                PlayerInfoView playerInfo = (PlayerInfoView) target;
                Button view2 = (Button) payload;
                // Loading for watchlistPlayerId runs on the thread pool; the clicked button goes
                // to ClickCallback code 4 along with the view.
                new AsyncLoader(playerInfo.activity, playerInfo.watchlistPlayerId, new ClickCallback(playerInfo, view2, (byte) 4)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                return;
            case 23:
                RulesView rulesView = (RulesView) target;
                View toggle = (View) payload;
                // A row already visible is collapsed and nothing else happens, so a second tap
                // closes it.
                if (toggle.isShown()) {
                    AppDataStore.collapseView(toggle);
                    return;
                }
                // Collapse any other expanded row before expanding this one.
                Iterator iterator = rulesView.rowViews.iterator();
                while (iterator.hasNext()) {
                    View view3 = (View) iterator.next();
                    if (view3 != toggle && view3.isShown()) {
                        AppDataStore.collapseView(view3);
                    }
                }
                // -2 is WRAP_CONTENT and 0 is VISIBLE: the row shows at its natural height, and
                // PreDrawListener code 1 runs before the next draw, once that height is laid out.
                toggle.getLayoutParams().height = -2;
                toggle.setVisibility(0);
                toggle.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(toggle, (byte) 1));
                return;
            case 24:
                ViewSortableTable table = (ViewSortableTable) target;
                SortTableListener listener = (SortTableListener) payload;
                int textSize = ViewSortableTable.cellTextSize;
                table.resetSort(listener);
                return;
            case 25:
                TransferListView transferView = (TransferListView) target;
                MaterialButton listToggle = (MaterialButton) payload;
                // The icon is chosen from showTable before it flips: moving to the table sets the
                // collapse icon, moving back to the list the expand icon.
                listToggle.setIconResource(transferView.showTable ? R.drawable.ic_filter_expand : R.drawable.ic_filter_collapse);
                boolean z = transferView.showTable ^ true;
                transferView.showTable = z;
                if (z) {
                    // Set up the table lazily the first time it is shown.
                    if (transferView.tableView.getAdapter() == null) {
                        TableView tableView = transferView.tableView;
                        // The base width is ten times the text size, e.g. 3.5f gives 35, clamped
                        // against the table's current width; the same base value goes to
                        // RowHeaderWidthListener.
                        int headerWidth = (int) (AppDataStore.baseTextSize * 10.0f);
                        tableView.setRowHeaderWidth(AppUiUtils.clampHeight(headerWidth, tableView.getWidth()));
                        tableView.addOnLayoutChangeListener(new RowHeaderWidthListener(headerWidth, tableView));
                        transferView.tableView.setIgnoreSelectionColors(true);
                        // 2 is OVER_SCROLL_NEVER, set on all three inner lists alike.
                        transferView.tableView.getColumnHeaderRecyclerView().setOverScrollMode(2);
                        transferView.tableView.getRowHeaderRecyclerView().setOverScrollMode(2);
                        transferView.tableView.getCellRecyclerView().setOverScrollMode(2);
                        TableView fadingTable = transferView.tableView;
                        fadingTable.getColumnHeaderRecyclerView().setHorizontalFadingEdgeEnabled(true);
                        fadingTable.getCellRecyclerView().addOnChildAttachStateChangeListener(new ChildAttachListener((byte) 0));
                        transferView.tableView.setTableViewListener(new TableListener(transferView, (byte) 1));
                        Paint dividerPaint = new Paint();
                        dividerPaint.setColor(AppUiUtils.getDividerColor(transferView.activity));
                        // One divider decoration, one dp thick, is shared by the row header and
                        // cell lists.
                        RecyclerDividerDecoration defaultDecoration = new RecyclerDividerDecoration(Math.round(AppUiUtils.dpToPx(transferView.activity, 1)), dividerPaint, (byte) 1);
                        transferView.tableView.getRowHeaderRecyclerView().addItemDecoration(defaultDecoration);
                        transferView.tableView.getCellRecyclerView().addItemDecoration(defaultDecoration);
                        transferView.tableView.setAdapter(new PlayerRowAdapter(transferView, (byte) 1));
                        // The stat table is built only after the adapter is attached.
                        transferView.buildStatTable();
                    }
                    TableView headerHolder = transferView.tableView;
                    // Each switch to the table scrolls both headers back to the start, and each
                    // switch to the list scrolls it to the top.
                    headerHolder.getColumnHeaderRecyclerView().scrollToPosition(0);
                    headerHolder.getRowHeaderRecyclerView().scrollToPosition(0);
                } else {
                    transferView.listView.scrollToPosition(0);
                }
                // Loading is turned off in both directions of the toggle.
                transferView.setLoadingState(false);
                return;
            default:
                // Any kind outside 0 to 25 ends here, passing target, payload and the clicked view
                // on; they must then fit those casts.
                com.inmobi.media.ka0.a((com.inmobi.media.ka0) target, (Image) payload, view);
                return;
        }
    }
}
