/*
 * Lets one object stand in for many unrelated listener and callback interfaces, from tab setup and
 * swipe refresh to billing results, window insets, database transactions and task continuations.
 * Each callback casts the stored target to the type that callback needs and forwards the event to
 * it, so the object holds no state beyond its two final fields. Callbacks with more than one
 * behaviour switch on kind, and any kind not named in a case falls to the default branch. The
 * caller must pair each kind with a target of the matching type, because a mismatch fails with
 * ClassCastException at the first cast.
 */
package unnamed;

import android.content.ClipData;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.credentials.playservices.HiddenActivity;

import okhttp3.Call;
import okhttp3.EventListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ncorti.slidetoact.SlideToActView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/** Shared callback implementation; {@code kind} selects which behaviour a method runs. */
public final class CallbackDispatcher implements TabLayoutMediator.TabConfigurationStrategy, IconUpdateListener, SliderCallback, SpanSupplier, Continuation, OnSuccessListener, Ranker, ProviderHandler, ResultCallback2, OnApplyWindowInsetsListener, ItemConsumer, SwipeRefreshLayout.OnRefreshListener, Observer, TransactionBlock, EventListener.Factory, ChipInfo, ObjectBuilder, SlideToActView.OnSlideCompleteListener, HeightCallback {
    /**
     * Fixed at construction and read only by onRefresh, onConfigureTab, onChanged (and so
     * onHeight), onValue, onSuccess and then.
     */
    public final byte kind;
    /**
     * Receiver of every forwarded event; its runtime type must match what the invoked callback
     * casts it to.
     */
    public final Object target;

    public CallbackDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onIconUpdate() {
        // Passes the button's current content description back in, together with the delegate's
        // icon state.
        EndIconDelegate endIconDelegate = (EndIconDelegate) this.target;
        CheckableImageButton checkableImageButton = endIconDelegate.iconButton;
        BaseSettings.updateContentDescription(checkableImageButton, endIconDelegate.iconState, checkableImageButton.getContentDescription());
    }

    @Override
    public final void accept(Object obj) {
        ((EventCollector) this.target).collect((CollectedEvent) obj);
    }

    @Override
    public final void onRecordsReceived(BillingResult result, List list) {
        // Turns each received receipt into a record keyed by its converted SKU, all typed from the
        // query config's product type name, then hands the map and the billing result to the
        // shared handler.
        PurchaseQuery query = (PurchaseQuery) this.target;
        String str = ((QueryConfig) query.config).productTypeName;
        int capacity = MapUtils.mapCapacity(CollectionUtils2.sizeOrDefault(list, 10));
        // Any computed capacity below 16 is raised to 16, so even a very short list gets a 16-slot
        // map.
        if (capacity < 16) {
            capacity = 16;
        }
        // LinkedHashMap keeps receipts in list order; a later receipt with the same key replaces
        // the earlier value but keeps the first one's position.
        Map linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj : list) {
            String sku = ((ReceiptRequest) obj).getSku();
            linkedHashMap.put(StoreConverters.toKey(sku), CustomerInfoFactory.createRecord((ReceiptRequest) obj, StoreConverters.toType(str), null, null, null, null));
        }
        BillingResultHandler.handleResult(query, result, linkedHashMap, null, 12);
    }

    @Override
    public final Object build() {
        // Builds nothing new: returns the held target, which must be a DrawableUtils.
        return (DrawableUtils) this.target;
    }

    @Override
    public final void onRefresh() {
        // Kinds 1 and 5 are league screens and 28 a player comparison; any other kind is treated
        // as the status screen.
        switch (this.kind) {
            case 1:
                LeaguesFragment2 leaguesFragment2 = (LeaguesFragment2) this.target;
                // Haptic feedback on the refresh view comes before the reload starts.
                AppUiUtils.performHapticFeedback(leaguesFragment2.swipeRefresh);
                leaguesFragment2.helper.reload();
                return;
            case 5:
                LeaguesFragment leaguesFragment = (LeaguesFragment) this.target;
                AppUiUtils.performHapticFeedback(leaguesFragment.swipeRefresh);
                leaguesFragment.reloadLeagues();
                return;
            case 28:
                // The compared players changed: the comparison table is built again.
                ((ComparePlayersView) this.target).populateTable();
                return;
            default:
                StatusFragment statusFragment = (StatusFragment) this.target;
                AppUiUtils.performHapticFeedback(statusFragment.swipeRefreshLayout);
                // The fixture load runs on the shared thread pool rather than the serial default
                // executor, and the returned task replaces whatever loadTask held before.
                statusFragment.loadTask = new FixtureLoadTask(statusFragment, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                return;
        }
    }

    @Override
    public final EventListener create(Call call) {
        // Hands out the same held listener for every call; the call argument is ignored.
        return (EventListener) this.target;
    }

    /**
     * Forwards content committed by the keyboard into the edit field's receive-content path and
     * returns true only when performReceiveContent returns null.
     */
    public final boolean insertContent(InputContentInfoCompat errorHandler2, int flags, Bundle bundle) {
        EditTextField editTextField = (EditTextField) this.target;
        int sdk = Build.VERSION.SDK_INT;
        // With API 25 or later and flag bit 1 set, read permission must be requested first; if
        // that throws, the insert is refused with false.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                errorHandler2.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) errorHandler2.unwrap();
            // The caller's bundle is copied rather than modified, and a null bundle becomes a
            // fresh one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // The wrapped platform content info travels in the extras under the androidx key.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat clipContent = errorHandler2;
        // A single-item clip is built from the content's description and URI.
        ClipData clipData = new ClipData(clipContent.getDescription(), new ClipData.Item(clipContent.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and later use a platform builder; older versions fill a compat builder field by
        // field, and both use the same source value 2.
        if (sdk >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 2);
        } else {
            CompatContentInfoBuilder compatBuilder = new CompatContentInfoBuilder();
            builder = compatBuilder;
            compatBuilder.clip = clipData;
            compatBuilder.source = 2;
        }
        builder.setLinkUri(clipContent.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompatCache.performReceiveContent(editTextField, builder.build()) == null;
    }

    @Override
    public final Object execute() {
        EventStore eventStore = (EventStore) ((UploadScheduler) this.target).store;
        SQLiteDatabase database = eventStore.getDatabase();
        // Both statements share one transaction, so dropped-event rows are cleared and the upload
        // time is set together, or neither takes effect if one throws.
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            // The clock's current time is concatenated directly into the SQL as the new
            // last-upload value.
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
            database.setTransactionSuccessful();
        } finally {
            // Runs even when a statement throws; without setTransactionSuccessful the transaction
            // rolls back.
            database.endTransaction();
        }
        // The block yields no value, so null is returned.
        return null;
    }

    @Override
    public final void onReady() {
        ((ComparePlayersView) this.target).populateTable();
    }

    @Override
    public final int rank(Object obj) {
        // Scores 1 when the matcher's entry name equals the target's name or its alias and
        // matches(target, false) accepts; otherwise 0.
        EntryInfo entryInfo = (EntryInfo) this.target;
        String str = ((EntryMatcher) obj).entryName;
        // Example: a matcher named like the alias whose matches call returns false still ranks 0,
        // because both tests must pass.
        if ((str.equals(entryInfo.name) || str.equals(EntryNames.aliasOf(entryInfo))) && ((EntryMatcher) obj).matches(entryInfo, false)) {
            return 1;
        }
        return 0;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Every kind labels the tab from the titles array at the tab position; kind 3 reaches it
        // through the home fragment's pager adapter, the others read the adapter target directly,
        // and a position outside the array throws.
        switch (this.kind) {
            case 0:
                TabPagerAdapter adapter = (TabPagerAdapter) this.target;
                tab.setText(adapter.titles[position]);
                return;
            case 3:
                HomeFragment homeFragment = (HomeFragment) this.target;
                tab.setText(homeFragment.pagerAdapter.titles[position]);
                return;
            case 4:
                TabPagerAdapter adapter2 = (TabPagerAdapter) this.target;
                tab.setText(adapter2.titles[position]);
                return;
            default:
                TabPagerAdapter adapter3 = (TabPagerAdapter) this.target;
                tab.setText(adapter3.titles[position]);
                return;
        }
    }

    @Override
    public final void onResult(LayoutResult deferredProvider) {
        // Registers the subscriber with the rollouts presenter of the config registered under
        // "firebase", then arranges for the subscriber to be notified once the config cache task
        // succeeds.
        RolloutsSubscriber subscriber = (RolloutsSubscriber) this.target;
        Presenter presenter = ((ConfigRegistry) (ConfigProvider) deferredProvider.get()).get("firebase").rollouts;
        ((Set) presenter.subscribers).add(subscriber);
        Task task = ((RemoteConfigFetcher) presenter.configCache).getTask();
        // The success listener is a MultiCallback of kind 11 carrying presenter, task and
        // subscriber, and runs on the presenter's executor.
        task.addOnSuccessListener((Executor) presenter.executor, new MultiCallback(presenter, task, subscriber, (byte) 11));
        // Level 3 is debug, so the message appears only when debug logging is enabled for that
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 2 passes the inset to the match screen with false; every other kind treats the
        // value as the layout's top padding.
        switch (this.kind) {
            case 2:
                MatchFragment matchFragment = (MatchFragment) this.target;
                Integer inset = (Integer) obj;
                matchFragment.applyInset(inset, false);
                return;
            default:
                LinearLayout layout = (LinearLayout) this.target;
                Integer bottomInset = (Integer) obj;
                // Only the top padding changes; left, right and bottom keep their values.
                layout.setPadding(layout.getPaddingLeft(), bottomInset.intValue(), layout.getPaddingRight(), layout.getPaddingBottom());
                // Turning off clip-to-padding lets children still draw into the new top padding
                // area.
                layout.setClipToPadding(false);
                return;
        }
    }

    /**
     * Kind 9: the tools page's measured header height, applied as onChanged applies it.
     */
    @Override
    public final void onHeight(int height) {
        onChanged(Integer.valueOf(height));
    }

    /**
     * Kind 2: the gameweek picked in the picker; the match screen turns to that gameweek's page.
     */
    @Override
    public final void onValue(Object obj) {
        switch (this.kind) {
            case 2: {
                MatchFragment matchFragment = (MatchFragment) this.target;
                // Gameweeks count from 1 and pager pages from 0, so gameweek 5 selects page 4,
                // without animation.
                matchFragment.pager.setCurrentItem(((Integer) obj).intValue() - 1, false);
                return;
            }
            // Other kinds ignore the value.
            default:
                return;
        }
    }

    /**
     * Kind 29: the confirm slider reached its end, so the transfers go on to be confirmed.
     */
    @Override
    public final void onSlideComplete(SlideToActView view) {
        ((TransferConfirmView) this.target).showChipSuggestion();
    }

    @Override
    public final void onSuccess(Object obj) {
        // All four branches do the same thing: kinds 11, 12 and 13 are listed separately, but each
        // passes the result object to the ResultFunction target just like the default.
        switch (this.kind) {
            case 11:
                ResultFunction function = (ResultFunction) this.target;
                int unusedFlag = HiddenActivity.c;
                function.invoke(obj);
                return;
            case 12:
                ResultFunction function2 = (ResultFunction) this.target;
                int unusedFlag2 = HiddenActivity.c;
                function2.invoke(obj);
                return;
            case 13:
                ResultFunction function3 = (ResultFunction) this.target;
                int unusedFlag3 = HiddenActivity.c;
                function3.invoke(obj);
                return;
            default:
                ResultFunction function4 = (ResultFunction) this.target;
                int unusedFlag4 = HiddenActivity.c;
                function4.invoke(obj);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsSnapshot) {
        View paddedView = (View) this.target;
        // Type 8 selects the IME insets
        Insets insets = insetsSnapshot.getInsets(8);
        // Only the bottom padding follows the IME inset, so the view's content stays above the
        // keyboard; the other sides are kept.
        paddedView.setPadding(paddedView.getPaddingLeft(), paddedView.getPaddingTop(), paddedView.getPaddingRight(), insets.bottom);
        // Returning the insets unchanged leaves them unconsumed for child views.
        return insetsSnapshot;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 10:
                ExecutorConfig executorConfig = (ExecutorConfig) this.target;
                // Each check guards the next one, so a failure with no exception or an empty
                // message returns the original task without a retry.
                if (!task.isSuccessful() && task.getException() != null && !TextUtils.isEmpty(task.getException().getMessage()) && task.getException().getMessage().contains("FID_ALREADY_USED:")) {
                    Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                    ((InstallationsService) (InstallationsProvider) executorConfig.installations).persistence.getCacheFile().delete();
                    // The new token request replaces the failed task as the continuation's result.
                    task = executorConfig.requestToken();
                }
                return task;
            default:
                ((CountDownLatch) this.target).countDown();
                return null;
        }
    }
}
