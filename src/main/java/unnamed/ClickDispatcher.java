/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance carries a kind
 * code and up to three objects; onClick casts those objects to the types that kind expects and
 * runs the matching action. The actions include replacing the cup history panel, handling news
 * feeds, opening player details from bottom sheets, starting a pick-team swap, building
 * column-filter, theme and background-color sheets or dialogs, and starting a purchase restore
 * with level-filtered logging. Each kind must be paired with objects of the right types in the
 * right slots, because a mismatch only shows up as a ClassCastException when the view is clicked.
 * Nothing is kept between clicks except the final fields.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.ViewSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * One class serves many listeners, so each call site only supplies a kind byte and its objects.
 * onClick reads the fields but never changes them, so one instance can be set on a view and
 * clicked any number of times.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 18 have their own cases; every other byte value,
     * negatives included, goes to the default branch, which opens the background-color dialog.
     */
    public final byte kind;
    /**
     * Third constructor argument; its type depends on kind, for example the feed JSON in kind 1 or
     * the one-element int array in kind 7.
     */
    public final Object payload;
    /**
     * Second constructor argument; its type depends on kind, for example the TextInputLayout in
     * kind 1 or the UserSettings in kind 8.
     */
    public final Object secondary;
    /**
     * First constructor argument, usually the fragment, activity or view that owns the action. In
     * kind 10 it is an array instead.
     */
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case ends in return, so exactly one action runs per click.
        switch (this.kind) {
            case 0:
                LeaguesFragment2 leaguesFragment2 = (LeaguesFragment2) this.target;
                String str = (String) this.secondary;
                JSONObject jSONObject = (JSONObject) this.payload;
                ActivityMain activityMain = leaguesFragment2.activity;
                String teamName;
                // TextUtils.isEmpty treats both null and "" as empty. With no entry id, the stored
                // team name is used. With an entry id, the cached entry's "name" is used, or ""
                // when nothing is cached; optString also gives "" when the key is absent.
                if (TextUtils.isEmpty(GameweekPageView.entryId)) {
                    teamName = AppDataStore.instance.getTeamName();
                } else {
                    JSONObject cachedEntry = GameweekPageView.cachedEntryJson;
                    teamName = cachedEntry != null ? cachedEntry.optString("name") : "";
                }
                activityMain.hideContent();
                View view2 = activityMain.gameweekPageView;
                if (view2 != null) {
                    // 8 is View.GONE, so the gameweek view stops taking layout space but stays in
                    // the hierarchy.
                    view2.setVisibility(8);
                }
                // Any existing cup history panel is torn down before the new one is built. Its
                // pending load is cancelled with interruption allowed, its children are removed,
                // it is detached from the main layout and the field is cleared. This path
                // therefore leaves only the new panel attached.
                CupHistoryView cupHistoryView = activityMain.cupHistoryView;
                if (cupHistoryView != null) {
                    AsyncTask asyncTask = cupHistoryView.loadTask;
                    if (asyncTask != null) {
                        asyncTask.cancel(true);
                    }
                    activityMain.cupHistoryView.removeAllViews();
                    activityMain.mainLayout.removeView(activityMain.cupHistoryView);
                    activityMain.cupHistoryView = null;
                }
                // The new panel is laid out below the toolbar, then added to the layout and
                // animated, and only then is the menu rebuilt.
                activityMain.cupHistoryView = new CupHistoryView(activityMain, str, jSONObject, teamName);
                activityMain.positionBelowToolbar(activityMain.cupHistoryView);
                activityMain.mainLayout.addView(activityMain.cupHistoryView);
                activityMain.loadViewAnim(activityMain.cupHistoryView);
                activityMain.invalidateOptionsMenu();
                return;
            case 1:
                NewsRssFragment newsRssFragment = (NewsRssFragment) this.target;
                TextInputLayout textInputLayout = (TextInputLayout) this.secondary;
                JSONObject jSONObject2 = (JSONObject) this.payload;
                // The keyboard is hidden first. Then the feed's "url" goes to saveCustomNewsFeed
                // with the code 2 and null for the other two arguments, a snackbar shows the
                // feed-deleted string, and the source list is redrawn through
                // showSourceSelection(true).
                AppUiUtils.hideKeyboard(newsRssFragment.activity, textInputLayout);
                AppDataStore appDataStore = AppDataStore.instance;
                appDataStore.saveCustomNewsFeed(2, jSONObject2.optString("url"), null, null);
                appDataStore.showSnackbarWithoutAction(newsRssFragment.activity, newsRssFragment.getString(R.string.news_message_feed_deleted), 0, false);
                newsRssFragment.showSourceSelection(true);
                return;
            case 2:
                NewsRssFragment newsRssFragment2 = (NewsRssFragment) this.target;
                JSONObject jSONObject3 = (JSONObject) this.payload;
                ((AtomicBoolean) this.secondary).get();
                newsRssFragment2.showEditDialog(jSONObject3);
                return;
            case 3:
                ActivityMain activityMain2 = (ActivityMain) this.target;
                CellData cellData = (CellData) this.secondary;
                AtomicReference atomicReference = (AtomicReference) this.payload;
                // The sheet closes before the player screen opens. The JSON is read from the
                // AtomicReference at click time, so a value stored after this listener was built
                // is the one used, and null is passed if nothing was stored.
                activityMain2.hideBottomSheet();
                activityMain2.openPlayerInfo(cellData.elementId, (JSONObject) atomicReference.get());
                return;
            case 4:
                PickTeamFragment pickTeamFragment = (PickTeamFragment) this.target;
                BottomSheetActivity activity = (ActivityMain) this.secondary;
                PlayerCellView playerCellView = (PlayerCellView) this.payload;
                // Swap mode starts here. Swipe refresh is disabled while a swap is pending and the
                // tapped cell's grid position is recorded. Every visible child then gets a ripple
                // and is highlighted if it is compatible with the tapped cell. All grid children
                // must be PlayerCellView, or the cast inside the loop fails.
                activity.hideBottomSheet();
                pickTeamFragment.swipeLayout.setEnabled(false);
                int positionForView = pickTeamFragment.gridView.getPositionForView(playerCellView);
                pickTeamFragment.lastLongClickPosition = positionForView;
                for (int i = 0; i < pickTeamFragment.gridView.getChildCount(); i++) {
                    PlayerCellView playerCellView2 = (PlayerCellView) pickTeamFragment.gridView.getChildAt(i);
                    playerCellView2.applyRipple();
                    playerCellView2.highlightIfCompatible(playerCellView, false);
                }
                // The tapped cell is kept as the pending swap source. Its background is reset
                // after the loop, so any highlight the loop gave it is replaced.
                pickTeamFragment.pendingSwapCell = playerCellView;
                playerCellView.setDefaultBackground();
                return;
            case 5:
                ToolsFragment toolsFragment = (ToolsFragment) this.target;
                AtomicInteger atomicInteger = (AtomicInteger) this.secondary;
                AppDialog appDialog = (AppDialog) this.payload;
                // The counter wraps: a stored 20 starts the new UpdateDetailsTask with 0, and any
                // other value with that value plus one, so 7 gives 8. The task runs on the shared
                // AsyncTask thread pool, and the dialog is dismissed as soon as the task is
                // queued, not when it finishes.
                new UpdateDetailsTask(toolsFragment, atomicInteger.get() == 20 ? 0 : atomicInteger.get() + 1, appDialog).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                appDialog.dismiss();
                return;
            case 6:
                TransferGridFragment transferGridFragment = (TransferGridFragment) this.target;
                ActivityMain activity2 = (ActivityMain) this.secondary;
                AtomicReference atomicReference2 = (AtomicReference) this.payload;
                activity2.hideBottomSheet();
                // Same flow as kind 3, but the element id comes from the fragment's currently
                // selected cell instead of from this listener's objects.
                activity2.openPlayerInfo(transferGridFragment.selectedCell.elementId, (JSONObject) atomicReference2.get());
                return;
            case 7:
                BottomSheetActivity activity3 = (BottomSheetActivity) this.target;
                OptionPickListener optionPickListener = (OptionPickListener) this.secondary;
                // The payload is a one-element int array used as a mutable holder. The option
                // passed to select is whatever slot 0 holds at the moment of the click, and select
                // runs after the sheet is hidden.
                int[] iArr = (int[]) this.payload;
                activity3.hideBottomSheet();
                optionPickListener.select(iArr[0]);
                return;
            case 8:
                BottomSheetActivity activity4 = (BottomSheetActivity) this.target;
                UserSettings userSettings = (UserSettings) this.secondary;
                View view3 = (View) this.payload;
                // The analytics event is logged as soon as the confirmation opens, before the user
                // answers.
                AppDataStore.logAnalyticsEvent(null, "remove_account");
                AppDialog create = new DialogBuilder(activity4).create();
                create.setMessage(create.getContext().getString(R.string.account_dialog_remove_format, userSettings.userName));
                // In Android's DialogInterface numbering, -1 is the positive button and -2 the
                // negative one. The removal listener, built from the activity, settings and view,
                // is attached only to the positive button.
                create.setButton(-1, create.getContext().getString(R.string.common_button_yes), new DialogChoiceListener(activity4, userSettings, view3, (byte) 0));
                create.setButton(-2, create.getContext().getString(R.string.common_button_cancel), new DialogButtonListener((byte) 23));
                AppDataStore.instance.showDialog(create);
                return;
            case 9:
                AppDataStore appDataStore2 = (AppDataStore) this.target;
                BottomSheetActivity bottomSheetActivity = (BottomSheetActivity) this.secondary;
                TextInputLayout textInputLayout2 = (TextInputLayout) this.payload;
                AppUiUtils.hideKeyboard(bottomSheetActivity, textInputLayout2);
                // A new single-thread executor runs the task off the main thread, and a Handler on
                // the main looper lets the task post back to the UI. Calling shutdown right after
                // execute still lets the queued task run; the thread then ends, so no executor
                // outlives the click.
                ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
                taskExecutor.execute(new TaskRunnable2(appDataStore2, new Handler(Looper.getMainLooper()), bottomSheetActivity, (byte) 27));
                taskExecutor.shutdown();
                return;
            case 10:
                PriceEntry[] priceEntryArr = (PriceEntry[]) this.target;
                PriceEntry priceEntry = (PriceEntry) this.secondary;
                Runnable[] runnableArr = (Runnable[]) this.payload;
                // Both arrays are one-element holders shared with the code that built this
                // listener. The clicked entry is stored in slot 0 first, then the Runnable in slot
                // 0 runs, so it can read the new value.
                priceEntryArr[0] = priceEntry;
                runnableArr[0].run();
                return;
            case 11:
                Presenter presenter = (Presenter) this.target;
                BottomSheetActivity activity5 = (BottomSheetActivity) this.secondary;
                ConsentData consentData = (ConsentData) this.payload;
                // The sheet is hidden and a progress dialog shown before the restore starts. The
                // Presenter built from the presenter, the progress dialog, the activity and the
                // consent data is the listener that receives the result.
                activity5.hideBottomSheet();
                AppDialog showProgressDialog = AppDataStore.showProgressDialog(activity5, 0);
                PurchasesCompanion billingCompanion = Purchases.companion;
                Purchases billingInstance = Purchases.getShared();
                EventListener3 eventListener3 = new Presenter(presenter, showProgressDialog, activity5, consentData, (byte) 5, false);
                BillingSession billingSession = billingInstance.session;
                IdentityManager identity = billingSession.identity;
                DiagnosticsTracker diagnostics = billingSession.diagnostics;
                LogEvent debugCategory = LogEvent.DEBUG;
                LogMessageSupplier restoreMessage = new LogMessageSupplier(debugCategory, (byte) 10);
                // Each log message is routed by looking up its event's ordinal in the mapping
                // table, and each group writes at debug, error, warn or info. Debug, warn and info
                // lines are written only when LogConfig.level compares at or below that level;
                // with the level at WARN, a debug line is dropped and a warn line kept. Error
                // lines are always written. The message supplier is invoked only when a line is
                // written. An unmapped value calls noWhenBranchMatched and returns, ending the
                // click before any restore starts.
                int[] categoryMap = LogCategoryMappings.$SwitchMap$unnamed$LogEvent;
                switch (categoryMap[debugCategory.ordinal()]) {
                    case 1:
                    case 5:
                    case 8:
                    case 9:
                        if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LayoutUtils.appendLevel(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) restoreMessage.invoke());
                        }
                        break;
                    case 2:
                    case 6:
                    case 12:
                    case 14:
                        Log.e("[Purchases] - ERROR", (String) restoreMessage.invoke());
                        break;
                    case 3:
                    case 10:
                    case 11:
                    case 13:
                        if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LayoutUtils.appendLevel(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) restoreMessage.invoke());
                        }
                        break;
                    case 4:
                    case 7:
                        if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                            Log.i(LayoutUtils.appendLevel(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) restoreMessage.invoke());
                        }
                        break;
                    default:
                        Assertions.noWhenBranchMatched();
                        return;
                }
                // When the session does not allow sharing, a warning goes through the same
                // routing. The restore still continues afterwards.
                if (!billingSession.allowsSharing()) {
                    LogEvent warningCategory = LogEvent.WARNING;
                    LogMessageSupplier sharingMessage = new LogMessageSupplier(warningCategory, (byte) 11);
                    switch (categoryMap[warningCategory.ordinal()]) {
                        case 1:
                        case 5:
                        case 8:
                        case 9:
                            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LayoutUtils.appendLevel(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) sharingMessage.invoke());
                            }
                            break;
                        case 2:
                        case 6:
                        case 12:
                        case 14:
                            Log.e("[Purchases] - ERROR", (String) sharingMessage.invoke());
                            break;
                        case 3:
                        case 10:
                        case 11:
                        case 13:
                            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LayoutUtils.appendLevel(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) sharingMessage.invoke());
                            }
                            break;
                        case 4:
                        case 7:
                            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                                Log.i(LayoutUtils.appendLevel(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) sharingMessage.invoke());
                            }
                            break;
                        default:
                            Assertions.noWhenBranchMatched();
                            return;
                    }
                }
                // Test-store path: after one more debug line, info is fetched for the current user
                // id with CACHED_OR_FETCHED, the state holder's backgrounded flag and the sharing
                // flag, and the listener gets the result. No diagnostics event is tracked on this
                // path.
                if (billingSession.appConfig.store == StoreType.TEST_STORE) {
                    LogMessageSupplier simulatedMessage = new LogMessageSupplier(debugCategory, (byte) 12);
                    switch (categoryMap[debugCategory.ordinal()]) {
                        case 1:
                        case 5:
                        case 8:
                        case 9:
                            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LayoutUtils.appendLevel(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) simulatedMessage.invoke());
                            }
                            break;
                        case 2:
                        case 6:
                        case 12:
                        case 14:
                            Log.e("[Purchases] - ERROR", (String) simulatedMessage.invoke());
                            break;
                        case 3:
                        case 10:
                        case 11:
                        case 13:
                            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LayoutUtils.appendLevel(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) simulatedMessage.invoke());
                            }
                            break;
                        case 4:
                        case 7:
                            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                                Log.i(LayoutUtils.appendLevel(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) simulatedMessage.invoke());
                            }
                            break;
                        default:
                            Assertions.noWhenBranchMatched();
                            return;
                    }
                    FetchPolicy fetchPolicy = FetchPolicy.CACHED_OR_FETCHED;
                    String userId = identity.currentUserId();
                    billingSession.infoFetcher.fetch(userId, fetchPolicy, billingSession.stateHolder.get().backgrounded, billingSession.allowsSharing(), false, eventListener3);
                } else {
                    // Other stores: the start Date is taken first. When diagnostics exist, a start
                    // event is tracked and the listener is wrapped in a TimedListener that also
                    // receives the start Date. The session callback and action chain then starts
                    // by invoking the action with FALSE.
                    Date startDate = new Date();
                    if (diagnostics != null) {
                        diagnostics.trackEvent(DiagnosticsEventName.RESTORE_PURCHASES_STARTED, Collections.emptyMap());
                        eventListener3 = new TimedListener(billingSession, startDate, eventListener3, (byte) 16);
                    }
                    SessionCallback sessionCallback = new SessionCallback(billingSession, eventListener3, (byte) 0);
                    SessionAction sessionAction = new SessionAction(billingSession, sessionCallback, (byte) 20);
                    sessionAction.invoke(Boolean.FALSE);
                }
                return;
            case 12:
                TextView textView = (TextView) this.target;
                String str2 = (String) this.secondary;
                FixtureClickListener fixtureClickListener = (FixtureClickListener) this.payload;
                // performLongClick calls any OnLongClickListener set on the view, so the fixture
                // listener is removed first. The new text then goes through the view's default
                // long-click handling without re-entering that listener, and the listener is put
                // back afterwards.
                textView.setOnLongClickListener(null);
                StringFormatter2.applyText(textView, str2);
                textView.performLongClick();
                textView.setOnLongClickListener(fixtureClickListener);
                return;
            case 13:
                TextView textView2 = (TextView) this.target;
                String str3 = (String) this.secondary;
                FixtureDetailClickListener fixtureDetailClickListener = (FixtureDetailClickListener) this.payload;
                // Same sequence as kind 12, but restores a FixtureDetailClickListener.
                textView2.setOnLongClickListener(null);
                StringFormatter2.applyText(textView2, str3);
                textView2.performLongClick();
                textView2.setOnLongClickListener(fixtureDetailClickListener);
                return;
            case 14:
                ((TransferConfirmView) this.target).toggleWildcard((ChipInfo2) this.secondary, (ChipInfo2) this.payload, view);
                return;
            case 15:
                PlayerInfoView playerInfoView = (PlayerInfoView) this.target;
                ChipGroup chipGroup = (ChipGroup) this.secondary;
                TableLayout tableLayout = (TableLayout) this.payload;
                // The this-season column list is static, so it is shared by every PlayerInfoView.
                // It is rebuilt in chip order from checked Chip children whose tag is a String;
                // other children and tags are skipped, and with no chip checked it ends up empty.
                // The table is cleared when present, and fillThisSeasonTable is called whether or
                // not it is null.
                PlayerInfoView.thisSeasonColumns.clear();
                for (int i2 = 0; i2 < chipGroup.getChildCount(); i2++) {
                    View childAt = chipGroup.getChildAt(i2);
                    if ((childAt instanceof Chip) && ((Chip) childAt).isChecked()) {
                        Object tag = childAt.getTag();
                        if (tag instanceof String) {
                            PlayerInfoView.thisSeasonColumns.add((String) tag);
                        }
                    }
                }
                if (tableLayout != null) {
                    tableLayout.removeAllViews();
                }
                playerInfoView.fillThisSeasonTable(tableLayout);
                playerInfoView.activity.hideBottomSheet();
                return;
            case 16:
                PlayerInfoView playerInfoView2 = (PlayerInfoView) this.target;
                TableLayout tableLayout2 = (TableLayout) this.secondary;
                TableLayout tableLayout3 = (TableLayout) this.payload;
                // Previous-season column keys are refreshed first. Each key except "Season" then
                // gets one checkable chip, tagged with the key so the Apply handler can read it
                // back, and checked when the key is already in the static prevSeasonColumns.
                playerInfoView2.initPrevSeasonColumns();
                BottomSheetActivity bottomSheetActivity2 = playerInfoView2.activity;
                LayoutInflater from = LayoutInflater.from(bottomSheetActivity2);
                View inflate = from.inflate(R.layout.player_info_column_filter, (ViewGroup) null);
                ChipGroup chipGroup2 = (ChipGroup) inflate.findViewById(R.id.filterChipGroup);
                MaterialButton materialButton = (MaterialButton) inflate.findViewById(R.id.btnSelectAll);
                MaterialButton materialButton2 = (MaterialButton) inflate.findViewById(R.id.btnApply);
                MaterialButton materialButton3 = (MaterialButton) inflate.findViewById(R.id.btnCancel);
                ArrayList arrayList = new ArrayList();
                for (String str4 : playerInfoView2.prevSeasonKeys) {
                    if (!str4.equals("Season")) {
                        arrayList.add(str4);
                    }
                }
                chipGroup2.removeAllViews();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    String str5 = (String) it.next();
                    Chip chip = new Chip(bottomSheetActivity2);
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
                    chip.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    chip.setEnsureMinTouchTargetSize(false);
                    chip.setCheckable(true);
                    chip.setCheckedIconVisible(false);
                    chip.setAllCaps(false);
                    chip.setText(PlayerInfoView.getColumnLabel(str5));
                    chip.setTag(str5);
                    chip.setChecked(PlayerInfoView.prevSeasonColumns.contains(str5));
                    chip.setOnClickListener(new FilterChipClickListener(playerInfoView2, materialButton, chipGroup2, (byte) 3));
                    chipGroup2.addView(chip);
                }
                // The select-all button and every chip use FilterChipClickListener, with codes 0
                // and 3. updateSelectAllButton sets the button's starting state from the chips
                // just added. Apply receives both tables, and Cancel gets its own listener.
                materialButton.setOnClickListener(new FilterChipClickListener(playerInfoView2, materialButton, chipGroup2, (byte) 0));
                playerInfoView2.updateSelectAllButton(materialButton, chipGroup2);
                materialButton2.setOnClickListener(new ClickActionHandler(playerInfoView2, chipGroup2, tableLayout2, tableLayout3, (byte) 5));
                materialButton3.setOnClickListener(new FilterCancelListener(playerInfoView2, (byte) 0));
                LinearLayout linearLayout = (LinearLayout) from.inflate(R.layout.bottomsheet, (ViewGroup) null);
                // The shared bottom-sheet layout's title row is removed, and the filter view is
                // placed in its drawer.
                linearLayout.removeView(linearLayout.findViewById(R.id.titleLayout));
                ((LinearLayout) linearLayout.findViewById(R.id.bottom_drawer)).addView(inflate);
                bottomSheetActivity2.showBottomSheet(linearLayout);
                return;
            case 17:
                ViewSettings viewSettings = (ViewSettings) this.target;
                LayoutInflater layoutInflater = (LayoutInflater) this.secondary;
                UserSettings userSettings2 = (UserSettings) this.payload;
                int i3 = ViewSettings.UNSET_TIME_FORMAT;
                // The dialog cannot be cancelled, has only a negative button and shows the
                // inflated form. It is shown before the form's views are wired. button8's handler
                // receives both input views, the account email, the dialog, the form view and the
                // UserSettings.
                View inflate2 = layoutInflater.inflate(R.layout.delete_account, (ViewGroup) null);
                DialogBuilder dialogBuilder = new DialogBuilder(viewSettings.getContext());
                String string = viewSettings.getContext().getString(R.string.settings_label_delete_account);
                DialogParams dialogParams = (DialogParams) dialogBuilder.params;
                dialogParams.title = string;
                dialogParams.negativeText = viewSettings.getContext().getString(R.string.common_button_cancel);
                dialogParams.customView = inflate2;
                dialogParams.cancelable = false;
                AppDialog create2 = dialogBuilder.create();
                AppDataStore.instance.showDialog(create2);
                TextInputEditText textInputEditText = (TextInputEditText) inflate2.findViewById(R.id.textInput);
                TextInputLayout textInputLayout3 = (TextInputLayout) inflate2.findViewById(R.id.textInputLayout);
                inflate2.findViewById(R.id.button8).setOnClickListener(new ClickHandler(viewSettings, textInputEditText, textInputLayout3, userSettings2.email, create2, inflate2, userSettings2));
                return;
            case 18:
                ViewSettings viewSettings2 = (ViewSettings) this.target;
                LayoutInflater layoutInflater2 = (LayoutInflater) this.secondary;
                SharedPreferences sharedPreferences = (SharedPreferences) this.payload;
                int i4 = ViewSettings.UNSET_TIME_FORMAT;
                // The ViewSettings context must be a BottomSheetActivity, or this cast fails.
                BottomSheetActivity bottomSheetActivity3 = (BottomSheetActivity) viewSettings2.getContext();
                LinearLayout linearLayout2 = (LinearLayout) layoutInflater2.inflate(R.layout.bottomsheet, (ViewGroup) null);
                TextView createCenteredTextView = AppDataStore.createCenteredTextView(bottomSheetActivity3);
                createCenteredTextView.setText(R.string.settings_label_change_theme);
                ((LinearLayout) linearLayout2.findViewById(R.id.titleLayout)).addView(createCenteredTextView);
                LinearLayout linearLayout3 = (LinearLayout) linearLayout2.findViewById(R.id.bottom_drawer);
                // The theme being picked starts at the current selectedTheme. It is held in a new
                // AtomicInteger shared by the chip listener, the theme-button listener and the
                // Apply handler.
                AtomicInteger atomicInteger2 = new AtomicInteger(AppDataStore.selectedTheme);
                View inflate3 = layoutInflater2.inflate(R.layout.theme_selector, (ViewGroup) null);
                Chip chip2 = (Chip) inflate3.findViewById(R.id.chip0);
                Chip chip3 = (Chip) inflate3.findViewById(R.id.chip1);
                // Parity decides which chip starts checked: an even theme such as 4 checks chip1,
                // and an odd one such as 3 checks chip0. Only chip1 gets a checked-change
                // listener, and that listener is given the shared value.
                if (AppDataStore.selectedTheme % 2 == 0) {
                    chip3.setChecked(true);
                } else {
                    chip2.setChecked(true);
                }
                chip3.setOnCheckedChangeListener(new ThemeCheckedListener(atomicInteger2, (byte) 2));
                Button button = (Button) inflate3.findViewById(R.id.btn1);
                Button button2 = (Button) inflate3.findViewById(R.id.btn2);
                Button button3 = (Button) inflate3.findViewById(R.id.btn3);
                Button button4 = (Button) inflate3.findViewById(R.id.btn4);
                Button button5 = (Button) inflate3.findViewById(R.id.btn5);
                Button button6 = (Button) inflate3.findViewById(R.id.btn6);
                Button button7 = (Button) inflate3.findViewById(R.id.btn7);
                Button button8 = (Button) inflate3.findViewById(R.id.btn8);
                // The eighth button gets a pill-shaped gradient of seven color stops whose first
                // and last stops are equal. It has a 100 px corner radius, a 40 dp height and a 1
                // dp outline in the theme's outline color.
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{-65536, -65281, -16776961, -16711681, -16711936, -256, -65536});
                gradientDrawable.setCornerRadius(100.0f);
                gradientDrawable.setSize(100, (int) AppUiUtils.dpToPx(viewSettings2.getContext(), 40));
                gradientDrawable.setStroke((int) AppUiUtils.dpToPx(viewSettings2.getContext(), 1), viewSettings2.getContext().getColor(AppDataStore.outlineColorRes));
                button8.setBackground(gradientDrawable);
                ImageView imageView = (ImageView) inflate3.findViewById(R.id.tick1);
                ImageView imageView2 = (ImageView) inflate3.findViewById(R.id.tick2);
                ImageView imageView3 = (ImageView) inflate3.findViewById(R.id.tick3);
                ImageView imageView4 = (ImageView) inflate3.findViewById(R.id.tick4);
                ImageView imageView5 = (ImageView) inflate3.findViewById(R.id.tick5);
                ImageView imageView6 = (ImageView) inflate3.findViewById(R.id.tick6);
                ImageView imageView7 = (ImageView) inflate3.findViewById(R.id.tick7);
                ImageView imageView8 = (ImageView) inflate3.findViewById(R.id.tick8);
                // One ThemeSelectListener serves all eight buttons and holds every tick image, the
                // first button, the shared value and chip0.
                ThemeSelectListener themeSelectListener = new ThemeSelectListener(viewSettings2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, button, atomicInteger2, chip2, button2, button3, button4, button5, button6, button7, button8);
                button.setOnClickListener(themeSelectListener);
                button2.setOnClickListener(themeSelectListener);
                button3.setOnClickListener(themeSelectListener);
                button4.setOnClickListener(themeSelectListener);
                button5.setOnClickListener(themeSelectListener);
                button6.setOnClickListener(themeSelectListener);
                button7.setOnClickListener(themeSelectListener);
                button8.setOnClickListener(themeSelectListener);
                // The starting tick is set by clicking the current theme's button through the
                // shared listener. matchesTheme is tried for 1 to 8 in order and the first match
                // wins; if none matches, no button is clicked.
                if (FormatUtil.matchesTheme(1, atomicInteger2.get())) {
                    button.callOnClick();
                } else if (FormatUtil.matchesTheme(2, atomicInteger2.get())) {
                    button2.callOnClick();
                } else if (FormatUtil.matchesTheme(3, atomicInteger2.get())) {
                    button3.callOnClick();
                } else if (FormatUtil.matchesTheme(4, atomicInteger2.get())) {
                    button4.callOnClick();
                } else if (FormatUtil.matchesTheme(5, atomicInteger2.get())) {
                    button5.callOnClick();
                } else if (FormatUtil.matchesTheme(6, atomicInteger2.get())) {
                    button6.callOnClick();
                } else if (FormatUtil.matchesTheme(7, atomicInteger2.get())) {
                    button7.callOnClick();
                } else if (FormatUtil.matchesTheme(8, atomicInteger2.get())) {
                    button8.callOnClick();
                }
                linearLayout3.addView(inflate3);
                // inflate with a non-null root attaches the button row to the sheet and returns
                // the root. buttonsLayout is therefore the whole sheet, and findViewById searches
                // all of it. Apply receives the preferences and the shared theme value.
                LinearLayout buttonsLayout = (LinearLayout) layoutInflater2.inflate(R.layout.bottomsheet_buttons2, linearLayout2);
                buttonsLayout.findViewById(R.id.btnApply).setOnClickListener(new ClickActionHandler(viewSettings2, bottomSheetActivity3, sharedPreferences, atomicInteger2, (byte) 7));
                buttonsLayout.findViewById(R.id.btnCancel).setOnClickListener(new SheetCancelListener(bottomSheetActivity3, (byte) 8));
                bottomSheetActivity3.showBottomSheet(linearLayout2);
                return;
            default:
                ViewSettings viewSettings3 = (ViewSettings) this.target;
                SharedPreferences sharedPreferences2 = (SharedPreferences) this.secondary;
                TextView textView3 = (TextView) this.payload;
                int i5 = ViewSettings.UNSET_TIME_FORMAT;
                // -2 marks an unset background color. When "background_color" is -2 or absent, the
                // surface color is used, so the picker opens on a real color.
                int i6 = sharedPreferences2.getInt("background_color", -2);
                int color = viewSettings3.getContext().getColor(AppDataStore.surfaceColorRes);
                if (i6 == -2) {
                    i6 = color;
                }
                BackgroundColorPanel colorDialogBuilder = new BackgroundColorPanel(viewSettings3.getContext());
                colorDialogBuilder.setColor(i6);
                colorDialogBuilder.setColor(i6);
                // The checkbox state is read once, while the panel is new, and that one value is
                // passed to both the OK and Default listeners.
                boolean isChecked = colorDialogBuilder.pitchCheckBox.isChecked();
                String string2 = viewSettings3.getContext().getString(R.string.common_button_ok);
                BackgroundColorSaveListener colorConfirmListener = new BackgroundColorSaveListener(viewSettings3, sharedPreferences2, colorDialogBuilder, color, isChecked, textView3);
                colorDialogBuilder.setPositiveButton(string2, colorConfirmListener);
                String string3 = viewSettings3.getContext().getString(R.string.common_button_default);
                ColorDefaultListener colorDefaultListener = new ColorDefaultListener(viewSettings3, sharedPreferences2, colorDialogBuilder, isChecked, textView3);
                // The Default button goes into the neutral slot, which is set directly through the
                // builder's params.
                DialogParams dialogParams2 = (DialogParams) colorDialogBuilder.params;
                dialogParams2.neutralText = string3;
                dialogParams2.neutralListener = colorDefaultListener;
                AppDialog create3 = colorDialogBuilder.create();
                // 1 is PixelFormat.RGBA_8888, which gives the dialog window 8 bits per channel.
                create3.getWindow().setFormat(1);
                AppDataStore.instance.showDialog(create3);
                return;
        }
    }

    /**
     * Arguments come in the order target, secondary, payload. Each call site must put its objects
     * in the slots that the chosen kind's case casts.
     */
    public ClickDispatcher(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.target = obj;
        this.secondary = obj2;
        this.payload = obj3;
    }

    /**
     * Fixes kind 2. The JSON goes into payload and the AtomicBoolean into secondary, the slots
     * case 2 reads.
     */
    public ClickDispatcher(NewsRssFragment newsRssFragment, JSONObject jSONObject, AtomicBoolean atomicBoolean) {
        this.kind = (byte) 2;
        this.target = newsRssFragment;
        this.payload = jSONObject;
        this.secondary = atomicBoolean;
    }
}
