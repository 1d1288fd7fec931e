/*
 * Routes many UI, task and SDK callbacks through one class. Each instance holds a target object
 * and a kind byte, and each callback casts the target to the type that the kind implies before
 * acting on it. Methods that switch on kind take a different target type per case, with default
 * covering every other kind; methods without a switch assume a single target type. A kind and
 * target that don't match fail with a ClassCastException only when the callback fires. Several UI
 * handlers reset paging or state on the target and then start a fresh AsyncTask on the thread
 * pool.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.mediation.adapter.MaxAdapter;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melvaria.ffm2.R;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

public final class MultiCallbackDispatcher implements SelectionListener, RefreshListener, SliderCallback, TabLayoutMediator.TabConfigurationStrategy, ChipInfo, OnFailureListener, OnCompleteListener, Executable, OptionSelectedListener, OnSuccessListener, com.applovin.impl.sdk.d.b, MaxAdapter.OnCompletionListener, com.applovin.impl.x4.b, OnApplyWindowInsetsListener, com.vungle.ads.internal.ui.view.b {
    /**
     * Picks the branch in methods that switch; values no case names fall to default.
     */
    public final byte kind;
    public final Object target;

    public MultiCallbackDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Passes its arguments, cast, straight to a static helper on the target's class and ignores
     * kind, as do the other methods without a switch.
     */
    @Override
    public final void a(boolean z, Object obj, Object obj2) {
        com.applovin.impl.i6.r((com.applovin.impl.i6) this.target, z, (com.applovin.impl.t2) obj, (Exception) obj2);
    }

    @Override
    public final Object apply(Object obj) {
        // Kind 20 expects an AdRequestState target; every other kind expects a c3.
        switch (this.kind) {
            case 20:
                return com.applovin.impl.sdk.ad.b.J1((AdRequestState) this.target, (com.applovin.impl.n5) obj);
            default:
                return com.applovin.impl.c3.N0((com.applovin.impl.c3) this.target, (com.applovin.impl.n5) obj);
        }
    }

    @Override
    public final void onItemClick(final int i) {
        switch (this.kind) {
            case 1:
                CupHistoryView cupHistoryView = (CupHistoryView) this.target;
                // Item 0 means no filter (null), and item n selects index n-1, so item 3 picks
                // team 2. Paging restarts at 1 before the reload.
                cupHistoryView.selectedTeam = i != 0 ? Integer.valueOf(i - 1) : null;
                cupHistoryView.page = 1;
                cupHistoryView.activity.hideBottomSheet();
                cupHistoryView.loadTask = new LoadTask(cupHistoryView, (byte) 4).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            case 5:
                H2hStandingsView h2hStandingsView = (H2hStandingsView) this.target;
                h2hStandingsView.teamFilter = i != 0 ? Integer.valueOf(i - 1) : null;
                h2hStandingsView.matchesPage = 1;
                h2hStandingsView.activity.hideBottomSheet();
                h2hStandingsView.loadTask = new LeagueLoadTask(h2hStandingsView, 3, (byte) 0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
            default:
                TransferListView transferListView = (TransferListView) this.target;
                // Only the fdr stat opens a gameweek range dialog; every other stat just toggles
                // its sort.
                if (transferListView.statDefinitions.optJSONObject(i).optString("key").equalsIgnoreCase("fdr")) {
                    try {
                        final AppDataStore appDataStore = AppDataStore.instance;
                        final int nextEventId = appDataStore.getNextEventId();
                        final int eventCount = appDataStore.getEventCount();
                        // The range needs 0 < next < count: 30 and 38 pass, while 38 and 38 fail.
                        // The thrown exception lands in the catch, which selects the stat without
                        // a dialog.
                        if (nextEventId <= 0 || eventCount <= 0 || nextEventId >= eventCount) {
                            throw new Exception();
                        }
                        final AppDialog appDialog = new e33(transferListView.activity).c();
                        appDialog.setTitle(transferListView.activity.getString(R.string.transfer_dialog_select_fdr_gameweeks_title));
                        View inflate = LayoutInflater.from(transferListView.activity).inflate(R.layout.transferlist_sort_fdr, null);
                        int i4 = AppDataStore.padding;
                        // Top and bottom padding are twice the shared padding unit.
                        int i5 = i4 << 1;
                        inflate.setPadding(0, i5, 0, i5);
                        TransferListView.setupPriceSlider(inflate, nextEventId, eventCount, TransferListView.fdrStartGw, TransferListView.fdrEndGw, new CallbackDispatcher2((byte) 8));
                        appDialog.setView(inflate);
                        // The OK listener and the dismiss listener both receive the view and the
                        // stat index i.
                        appDialog.setButton(-1, appDialog.getContext().getString(R.string.common_button_ok), new DialogChoiceListener(transferListView, i));
                        appDialog.setOnDismissListener(new DialogDismissListener(transferListView, i));
                        appDataStore.showDialog(appDialog);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        transferListView.activity.hideBottomSheet();
                        transferListView.selectStat(i);
                        return;
                    }
                }
                transferListView.activity.hideBottomSheet();
                transferListView.toggleSortForStat(i);
                return;
        }
    }

    @Override
    public final void startLoading() {
        FixturesView fixturesView = (FixturesView) this.target;
        AppUiUtils.performHapticFeedback(fixturesView.swipeContainer);
        // Marks the fixtures dirty before a new LoadTask starts on the pool, off the main thread.
        fixturesView.isDirty = true;
        fixturesView.loadTask = new LoadTask(fixturesView, false, (byte) 7).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public final void postResult(UiThreadStats uiThreadStats) {
        switch (this.kind) {
            case 15: {
                ads_mobile_sdk.sa source = (ads_mobile_sdk.sa) this.target;
                // Results are posted to the main looper. Kind 15 wraps an sa source with tag 11;
                // any other kind wraps the dispatcher target with tag 12.
                new Handler(Looper.getMainLooper()).post(new ResultPoster(source, uiThreadStats, (byte) 11));
                return;
            }
            default: {
                MultiCallbackDispatcher dispatcher = (MultiCallbackDispatcher) this.target;
                new Handler(Looper.getMainLooper()).post(new ResultPoster(dispatcher, uiThreadStats, (byte) 12));
                return;
            }
        }
    }

    @Override
    public final Object execute() {
        Presenter presenter = (Presenter) this.target;
        SQLiteDatabase sQLiteDatabase = ((DatabaseProvider) presenter.dbHelper).getDatabase();
        // The query runs inside a transaction. The cursor closes in the inner finally before the
        // commit, and endTransaction runs even if the query throws, which rolls back when the
        // transaction was not marked successful.
        sQLiteDatabase.beginTransaction();
        ArrayList arrayList;
        try {
            // Selects each transport context that has at least one event; distinct removes the
            // duplicates the join produces.
            Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
            try {
                arrayList = new ArrayList();
                while (rawQuery.moveToNext()) {
                    EventBuilder builder = at.a();
                    builder.setBackendName(rawQuery.getString(1));
                    builder.priority = PriorityConverter.fromInt(rawQuery.getInt(2));
                    String string = rawQuery.getString(3);
                    // Extras are stored as Base64 text; a null column stays null instead of being
                    // decoded.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
            } finally {
                rawQuery.close();
            }
            sQLiteDatabase.setTransactionSuccessful();
        } finally {
            sQLiteDatabase.endTransaction();
        }
        // Logging happens after endTransaction, so no transaction is open during these calls.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            at transportContext = (at) arrayList.get(i);
            ((Logger3) presenter.logger).log(transportContext, 1, false);
        }
        return null;
    }

    @Override
    public final void onRefresh() {
        // The swipe refresh of the fixtures list (kind 4) and the filter change of the transfer
        // list (kind 2, as its sort) arrive here too; kind 9 is the price changes filter.
        switch (this.kind) {
            case 4:
                startLoading();
                return;
            case 2:
                ((TransferListView) this.target).refreshList();
                return;
            default:
                ((PriceChangesView) this.target).reloadPlayers();
                return;
        }
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab itemView, int i) {
        // Position i must lie inside the title source for the kind. Kinds 0 and 8 read a String[],
        // kinds 6 and 11 an ArrayList, and kind 2 reaches through the FixtureLoadTask to its pager
        // adapter's titles.
        switch (this.kind) {
            case 0:
                itemView.setText(((String[]) ((MultiTypeAdapter2) this.target).items)[i]);
                return;
            case 2:
                FixtureDetailView fixtureDetailView = (FixtureDetailView) ((FixtureLoadTask) this.target).target;
                itemView.setText(((MatchPagerAdapter) fixtureDetailView.pager.getAdapter()).titles[i]);
                return;
            case 6:
                itemView.setText((CharSequence) ((ArrayList) ((MultiTypeAdapter2) this.target).items).get(i));
                return;
            case 7:
                itemView.setText(((GameweekPagerAdapter) this.target).titles[i]);
                return;
            case 8:
                itemView.setText(((String[]) ((MultiTypeAdapter2) this.target).items)[i]);
                return;
            case 11:
                itemView.setText((CharSequence) ((ArrayList) ((MultiTypeAdapter2) this.target).items).get(i));
                return;
            default:
                TransferHistoryView transferHistoryView = (TransferHistoryView) this.target;
                // Position 1 shows the summary label; every other position shows the transfers
                // title.
                itemView.setText(transferHistoryView.getContext().getString(i != 1 ? R.string.navigation_title_transfers : R.string.transfer_history_segment_summary));
                return;
        }
    }

    @Override
    public final void onValue(Object obj) {
        DreamTeamView dreamTeamView = (DreamTeamView) this.target;
        int intValue = ((Integer) obj).intValue();
        // Reloads only when the gameweek changes, so repeated reports of the same value start no
        // new task.
        if (dreamTeamView.gameweek != intValue) {
            dreamTeamView.gameweek = intValue;
            dreamTeamView.loadTask = new LoadTask(dreamTeamView, (byte) 5).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 14:
                IntentLauncher.launch((Intent) this.target);
                return;
            case 17:
                ((TaskHolder) this.target).completionSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public final void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String str) {
        com.applovin.impl.mediation.f.d((com.applovin.impl.x4) this.target, initializationStatus, str);
    }

    @Override
    public final void onFailure(Exception exc) {
        // Logs the failure and shows the dismiss error through the activity of the reported
        // messages view.
        ReportDismissTask reportDismissTask = (ReportDismissTask) this.target;
        AppUiUtils.logError("dismiss report", exc);
        AppDataStore appDataStore = AppDataStore.instance;
        Context context = ((ReportedMessagesView) reportDismissTask.holder.view).activity;
        appDataStore.showSnackbarWithoutAction(context, context.getString(R.string.reports_error_dismiss), -1, true);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 21:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) this.target, (AppSetIdInfo) obj);
                return;
            default:
                com.inmobi.media.r5.a((Collector2) this.target, obj);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return com.vungle.ads.internal.ui.l.a((com.vungle.ads.internal.ui.l) this.target, view, insets);
    }

    @Override
    public final void a(com.applovin.impl.sdk.d.a aVar) {
        com.applovin.impl.sdk.e.l((com.applovin.impl.sdk.e) this.target, aVar);
    }

    @Override
    public final void a(float f, float f2) {
        com.vungle.ads.internal.ui.view.m.a((com.vungle.ads.internal.ui.view.m) this.target, f, f2);
    }
}
