/*
 * Backs many small callback interfaces with one object: each constructor fixes kind and target,
 * and each method casts target to the type it needs, so a holder only serves the calls that match
 * the target it was built with. Most methods ignore kind; onEvent and applyUpdate switch on it,
 * and in applyUpdate kind 21 merges chat message pages, 22 rebuilds sent friend requests and any
 * other kind rebuilds the reported-messages list. The other methods adapt layout-manager geometry,
 * MediaCodec buffer queuing, profile installer results, ad bid tokens and WebView startup results
 * onto the target.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks;
import com.google.android.gms.internal.play_billing.zzca;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.ChatData;
import com.melvaria.ffm2.models.ChatDataPrivate;
import com.melvaria.ffm2.models.ChatFriendRequest;
import com.melvaria.ffm2.models.ChatReportData;
import com.vungle.ads.BidTokenCallback;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

// Shared implementation of many small callbacks; kind selects which behaviour applies.
public final class TypedHolder implements ChildBoundsCallback, SearchCallback, ValueProvider, SpanSupplier, SplitStrategy, InstallDiagnostics, MediaCodecAdapter, ViewCommand, FilterCallback, EventSink, Preparable, ChipInfo, BidTokenCallback, WebViewStartUpCallbackBoundaryInterface, androidx.appcompat.widget.SearchView.OnQueryTextListener, SnapshotListener {
    /**
     * Fixed at construction; it selects the behaviour in the first constructor and in onEvent and
     * applyUpdate.
     */
    public final byte kind;
    /**
     * The object the chosen behaviour acts on; each method casts it, so a target of the wrong type
     * throws ClassCastException when the call is made.
     */
    public Object target;

    /**
     * Kind 15 gets a fresh PackageSignatureSource; every other kind gets a coroutine scope built
     * from a new policy combined with the background execution context.
     */
    public TypedHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 15 -> this.target = new PackageSignatureSource();
            default -> {
                NoRetryPolicy retry = Objects2.newPolicy();
                CoroutineDispatcher dispatcher = DispatcherRegistry.defaultDispatcher;
                CoroutineScopeHolder scope = DurationKt.scopeOf(Objects2.plus(retry, ExecutionContexts.background));
                this.target = scope;
            }
        }
    }

    public TypedHolder(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    public TypedHolder(byte kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Kind 27 holds the object only through a WeakReference, so this holder does not keep it
     * alive.
     */
    public TypedHolder(Object obj) {
        this.kind = 27;
        this.target = new WeakReference<>(obj);
    }

    /**
     * Kind 1 keeps only the uuid as its target.
     */
    public TypedHolder(UUID uuid, int flags, byte[] data) {
        this.kind = 1;
        this.target = uuid;
    }

    /**
     * Kind 11. From API 30 the target is a KeyboardInsetsView whose view is set after
     * construction; below API 30 it is an ErrorHandler3.
     */
    public TypedHolder(View view) {
        this.kind = 11;
        if (Build.VERSION.SDK_INT >= 30) {
            KeyboardInsetsView windowInsetsControllerCompat = new KeyboardInsetsView(view, (byte) 8);
            windowInsetsControllerCompat.view = view;
            this.target = windowInsetsControllerCompat;
        } else {
            this.target = new ErrorHandler3(view, (byte) 8);
        }
    }

    /**
     * Kind 2: the handler's value is cast to zzca at construction, so a mismatched value fails
     * here rather than at a later call.
     */
    public TypedHolder(ErrorHandler3 handler) {
        this.kind = 2;
        this.target = (zzca) handler.value;
    }

    private final void discardEvent(CancelRequest o) {
    }

    /**
     * Targets the page after the current one and moves only while target accepts user input. It returns
     * true even when no move happens.
     */
    @Override 
    public final boolean advancePage(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        Presenter presenter = (Presenter) this.target;
        // The next index is read from the view passed in, while the move is applied to the
        // presenter's pager.
        int currentItem = viewPager2.getCurrentItem() + 1;
        ViewPager2 target = (ViewPager2) presenter.viewPager;
        if (target.isUserInputEnabled()) {
            target.setCurrentItem(currentItem, true);
        }
        return true;
    }

    /**
     * The left edge with decorations, moved out by the child's left margin; a decorated left of 40
     * and a margin of 8 give 32.
     */
    @Override 
    public final int getViewStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - layoutParams.leftMargin;
    }

    /**
     * Wraps the target drawable in an ImageSpan with vertical alignment 0, which is
     * ImageSpan.ALIGN_BOTTOM.
     */
    @Override 
    public final Object build() {
        return new ImageSpan((Drawable) this.target, 0);
    }

    @Override 
    public final void setParameters2(Bundle bundle) {
        ((MediaCodec) this.target).setParameters(bundle);
    }

    /**
     * Submits through MediaCodec.queueSecureInputBuffer at offset 0, decrypting with the buffer's
     * CryptoInfo; i is the buffer index, j the presentation time in microseconds and i2 the flags.
     */
    @Override 
    public final void queueInputBuffer2(int i, MediaInputBuffer buffer, long j, int i2) {
        ((MediaCodec) this.target).queueSecureInputBuffer(i, 0, buffer.cryptoInfo, j, i2);
    }

    @Override 
    public final void onEvent(CancelRequest o) {
        switch (kind) {
            case 21:
                String str = o.message;
                ThemeColors colors = AppUiUtils.formatCache;
                return;
            case 22:
                String str2 = o.message;
                ThemeColors colors2 = AppUiUtils.formatCache;
                return;
            default:
                return;
        }
    }

    /**
     * Clears all filters only when the watchlist filter is among the active ones, matched by its
     * localized label string; otherwise a refresh leaves the filters as they are.
     */
    @Override 
    public final void onRefresh() {
        TransferListView transferListView = (TransferListView) this.target;
        if (transferListView.activeFilters.contains(transferListView.activity.getString(R.string.transfer_filter_watchlist))) {
            transferListView.resetFilters();
        }
    }

    @Override 
    public final void flush() {
    }

    /**
     * Submits an unencrypted buffer through MediaCodec.queueInputBuffer at offset 0; i2 is the
     * byte count, j the presentation time in microseconds and i3 the flags.
     */
    @Override 
    public final void queueSecureInputBuffer2(int i, int i2, long j, int i3) {
        ((MediaCodec) this.target).queueInputBuffer(i, 0, i2, j, i3);
    }

    /**
     * Asks the wrapped provider for its value, casts it to StoredValue and returns it wrapped; a
     * value of another type throws ClassCastException.
     */
    @Override 
    public final Object provide() {
        StoredValue parcelValue = (StoredValue) ((ValueProvider) this.target).provide();
        return new StoredValueWrapper(parcelValue);
    }

    /**
     * Maps the installer's result code to its name for the log, then passes the raw code on as the
     * receiver's result code. Codes outside 1 to 8 and 10 to 11, such as 9, are logged with an
     * empty message.
     */
    @Override 
    public final void onInstallResult(int i, Serializable serializable) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }
        // Codes 6, 7 and 8 are logged as errors with serializable cast to Throwable as the cause;
        // all other codes are logged at debug level.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) serializable);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Stores the query on the compare view and recomputes its results at once; onQueryTextChange
     * routes every text change here.
     */
    @Override 
    public final void applyFilter(String str) {
        ComparePlayersView absPlayerComparisonLeaguesGrid = (ComparePlayersView) this.target;
        absPlayerComparisonLeaguesGrid.searchQuery = str;
        absPlayerComparisonLeaguesGrid.updateSearchResults();
    }

    /**
     * Kind 20: the compare view's search box. Each change of the text becomes the view's query and
     * the results follow it; submitting adds nothing.
     */
    @Override
    public final boolean onQueryTextChange(String newText) {
        applyFilter(newText);
        return true;
    }

    /**
     * Returning false leaves submit handling to the SearchView's default action.
     */
    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override 
    public final void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override 
    public final void prepare() {
    }

    @Override 
    public final Iterator iterateMatches(RegexPattern pattern, CharSequence charSequence) {
        return new MatchIterator(this, pattern, charSequence);
    }

    /**
     * Together with getContentWidth this gives the start and end bounds of the content area, both
     * measured from the left edge.
     */
    @Override 
    public final int getPaddingStart() {
        return ((RecyclerView.LayoutManager) this.target).getPaddingLeft();
    }

    /**
     * The end of the content area measured from the left: a width of 1080 with right padding 24
     * gives 1056, not the width between the two paddings.
     */
    @Override 
    public final int getContentWidth() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    /**
     * Logs the token and passes it unchanged to the signal callbacks as a success.
     */
    @Override 
    public final void onBidTokenCollected(String str) {
        Log.d(VungleMediationAdapter.TAG, "Liftoff Monetize bidding token=" + str);
        ((SignalCallbacks) this.target).onSuccess(str);
    }

    /**
     * Reports the same fixed AdError on every call to the signal callbacks, after logging it as a
     * warning.
     */
    @Override 
    public final void onBidTokenError(String str) {
        AdError adError = new AdError(108, "Liftoff Monetize returned an empty bid token.", "com.google.ads.mediation.vungle");
        Log.w(VungleMediationAdapter.TAG, adError.toString());
        ((SignalCallbacks) this.target).onFailure(adError);
    }

    /**
     * Wraps the invocation handler in a proxy that exposes the startup result, and copies each
     * blocking startup location into a Failure; requireNonNull throws if the proxy is null.
     */
    @Override 
    public final void onSuccess(InvocationHandler invocationHandler) {
        WebViewStartUpResultBoundaryInterface startupResult = (WebViewStartUpResultBoundaryInterface) SqlStatementUtils.createProxy(WebViewStartUpResultBoundaryInterface.class, invocationHandler);
        Objects.requireNonNull(startupResult);
        List<Throwable> blocking = startupResult.getBlockingStartUpLocations();
        ArrayList blockingFailures = new ArrayList();
        for (Throwable failure : blocking) {
            blockingFailures.add(new Failure(failure));
        }
        // Async locations are collected only when the async startup feature is supported;
        // otherwise the list stays null, so consumers must tell unsupported (null) apart from none
        // (an empty list).
        ArrayList asyncFailures = null;
        if (WebViewFeatures.asyncStartUp.isSupported()) {
            List<Throwable> async = startupResult.getAsyncStartUpLocations();
            asyncFailures = new ArrayList();
            for (Throwable failure : async) {
                asyncFailures.add(new Failure(failure));
            }
        }
        SharedStateHolder result = new SharedStateHolder(blockingFailures, asyncFailures, startupResult, (byte) 8);
        ((MultiCallbackDispatcher) this.target).postResult(result);
    }

    @Override
    public final View getChildViewAt(int index) {
        return ((RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    @Override
    public final void clearSearchFocus() {
        ((ComparePlayersView) this.target).searchView.clearFocus();
    }

    /**
     * Only settings version 3 gets the V3 transform; any other version logs an error and uses the
     * default transform, so unknown versions still yield settings. A missing settings_version
     * makes getInt throw JSONException.
     */
    public final SettingsData parseSettings(JSONObject jsonObject) throws JSONException {
        int settingsVersion = jsonObject.getInt("settings_version");
        SettingsJsonTransform settingsJsonTransform;
        if (settingsVersion != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + settingsVersion + ". Using default settings values.", null);
            settingsJsonTransform = new DateProvider((byte) 29);
        } else {
            settingsJsonTransform = new SettingsV3Transform((byte) 15);
        }
        return settingsJsonTransform.transform((SettingsContext) target, jsonObject);
    }

    /**
     * The right counterpart of getViewStart: the decorated right edge plus the right margin, so
     * 200 and 8 give 208.
     */
    @Override
    public final int getViewEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return ((RecyclerView.LayoutManager) target).getDecoratedRight(view) + layoutParams.rightMargin;
    }

    @Override
    public final void shutdown() {
    }

    @Override
    public final void start() {
    }

    /** The chat database's listener call (kinds 21, 22 and the reports list): the whole result. */
    @Override
    public final void onDataChange(SnapshotResult snapshot) {
        applyUpdate(new DataUpdate(snapshot));
    }

    /**
     * Turns a snapshot into list state on the view held in target, chosen by kind. Each path ends
     * by notifying its adapter, so the UI refresh comes only after the list is complete.
     */
    @Override
    public final void applyUpdate(DataUpdate e) {
        byte kind = this.kind;
        switch (kind) {
            case 21: {
                ChatChannel chatType;
                ChatView chatView = (ChatView) target;
                Filter2 filter2 = e.filter;
                // With no children nothing is merged and the view is only marked loaded.
                if (filter2.event.getChildrenCount() > 0) {
                    ChildList children = e.children();
                    Iterator entries = children.iterator;
                    boolean newItems = false;
                    while (entries.hasNext()) {
                        ChildEntry entry = (ChildEntry) entries.next();
                        boolean found2;
                        // Each child's key is the chat id, used both to match existing items and
                        // to tag new ones.
                        ChatRef chatRef3 = children.query.reference.child(entry.key.path);
                        Event event = Filter2.of(entry.node).event;
                        // Scans the current items from the end backward for the same chat id; this
                        // match keeps a snapshot that overlaps earlier pages from adding
                        // duplicates, at a cost of one scan per child.
                        int index = chatView.items.size() - 1;
                        boolean containsChat = false;
                        while (index >= 0) {
                            chatType = chatView.chatType;
                            List<?> chatData = chatView.items;
                            found2 = (chatType == ChatChannel.PRIVATE ? ((ChatDataPrivate) chatData.get(index))._getChatId() : ((ChatData) chatData.get(index))._getChatId()).equals(chatRef3.getKey());
                            if (found2) {
                                containsChat = true;
                                break;
                            }
                            index--;
                            containsChat = found2;
                        }
                        if (!containsChat) {
                            chatType = chatView.chatType;
                            List chatData = chatView.items;
                            Object newItem;
                            // Private channels map to ChatDataPrivate and all others to ChatData;
                            // the chat id is not part of the stored value, so it is set from the
                            // key.
                            if (chatType == ChatChannel.PRIVATE) {
                                newItem = ValueMapper.toObject(ChatDataPrivate.class, event.getValue());
                                ((ChatDataPrivate) newItem)._setChatId(chatRef3.getKey());
                                chatData.add(newItem);
                            } else {
                                newItem = ValueMapper.toObject(ChatData.class, event.getValue());
                                ((ChatData) newItem)._setChatId(chatRef3.getKey());
                                chatData.add(newItem);
                            }
                            newItems = true;
                        }
                    }
                    // The list cannot be empty here, since every child either matched an existing
                    // item or was added; the last item's time is read before any sorting.
                    chatType = chatView.chatType;
                    List<?> chatData = chatView.items;
                    long time;
                    if (chatType == ChatChannel.PRIVATE) {
                        time = ((ChatDataPrivate) LayoutUtils.fromEnd(1, chatData)).getTime();
                    } else {
                        time = ((ChatData) LayoutUtils.fromEnd(1, chatData)).getTime();
                    }
                    // When new items arrived, the list is sorted and lastTimestamp takes the
                    // pre-sort last time; when nothing was new it moves one past that time, so
                    // 1000 becomes 1001.
                    if (newItems) {
                        Collections.sort(chatView.items, new SortComparator(this, (byte) 6));
                        chatView.lastTimestamp = time;
                    } else {
                        chatView.lastTimestamp = 1 + time;
                    }
                    long childCount = filter2.event.getChildrenCount();
                    int pageSize = ChatFragment.chatPageSize;
                    // Fewer than 15 children in this snapshot marks the view loaded: 12 children
                    // set it, while 15 leave it as it was.
                    if (childCount < 15) {
                        chatView.loaded = true;
                    }
                } else {
                    chatView.loaded = true;
                }
                chatView.adapter.notifyDataSetChanged();
                // initialized is cleared after every update, whether or not the snapshot was
                // empty.
                chatView.initialized = false;
                return;
            }
            case 22: {
                RequestListHolder requestListHolder = (RequestListHolder) target;
                // 8 and 0 are View.GONE and View.VISIBLE: the progress view hides and the content
                // shows before the list is rebuilt.
                requestListHolder.progressView.setVisibility(8);
                requestListHolder.contentView.setVisibility(0);
                ArrayList arrayList = requestListHolder.requests;
                // The requests list is rebuilt from scratch on every snapshot.
                arrayList.clear();
                HashMap hashMap = new HashMap();
                ChildList children = e.children();
                Iterator entries = children.iterator;
                while (entries.hasNext()) {
                    ChildEntry entry = (ChildEntry) entries.next();
                    ChatRef chatRef3 = children.query.reference.child(entry.key.path);
                    Filter2 f = Filter2.of(entry.node);
                    ChatFriendRequest request = (ChatFriendRequest) ValueMapper.toObject(ChatFriendRequest.class, f.event.getValue());
                    // A child that maps to null is skipped entirely: it is neither shown nor
                    // cleaned up.
                    if (request != null) {
                        // A request missing its team id, user name or team name is not shown;
                        // instead null values are queued under both the current user's
                        // sentRequests path and the other user's receivedRequests path, for one
                        // combined updateChildren call.
                        if (TextUtils.isEmpty(request.teamId) || TextUtils.isEmpty(request.userName) || TextUtils.isEmpty(request.teamName)) {
                            String requestChatId = chatRef3.getKey();
                            hashMap.put(HashUtils.appendAll(new StringBuilder("/sentRequests/"), ChatFragment.currentUserId, "/", requestChatId), null);
                            hashMap.put("/receivedRequests/" + requestChatId + "/" + ChatFragment.currentUserId, null);
                        } else {
                            // The child key becomes the request's user id, and the request is
                            // marked as sent.
                            request._userId = chatRef3.getKey();
                            request.sent = true;
                            arrayList.add(request);
                        }
                    }
                }
                // The kept requests are cached as one JSON object keyed by user id; any failure
                // here is only printed, so the list still refreshes.
                try {
                    HashMap hashMap2 = new HashMap();
                    Iterator sentRequests = arrayList.iterator();
                    while (sentRequests.hasNext()) {
                        ChatFriendRequest request = (ChatFriendRequest) sentRequests.next();
                        hashMap2.put(request._userId, request.toJSON());
                    }
                    AppDataStore.instance.setChatSentRequests(new JSONObject(hashMap2).toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The cleanup write is sent only when at least one incomplete request was found,
                // with fixed Dispatcher2 kinds as its success and failure listeners.
                if (hashMap.size() > 0) {
                    ChatFragment.getDatabase().updateChildren(hashMap).addOnSuccessListener(new Dispatcher2((byte) 26)).addOnFailureListener(new Dispatcher2((byte) 27));
                }
                requestListHolder.updateEmptyView();
                requestListHolder.adapter.notifyDataSetChanged();
                return;
            }
            default: {
                ReportedMessagesView adminReportFragment = (ReportedMessagesView) target;
                RecyclerView listView = adminReportFragment.listView;
                ArrayList arrayList2 = adminReportFragment.reportItems;
                // The report list is rebuilt from scratch on every snapshot.
                arrayList2.clear();
                ChildList children = e.children();
                Iterator entries = children.iterator;
                while (entries.hasNext()) {
                    ChildEntry entry = (ChildEntry) entries.next();
                    ChatRef chatRef3 = children.query.reference.child(entry.key.path);
                    Filter2 f = Filter2.of(entry.node);
                    ChatReportData report = (ChatReportData) ValueMapper.toObject(ChatReportData.class, f.event.getValue());
                    report._setChatId(chatRef3.getKey());
                    arrayList2.add(report);
                }
                // lastUpdateTime takes the time of the last report in snapshot order; an empty
                // snapshot leaves it unchanged.
                if (arrayList2.size() > 0) {
                    adminReportFragment.lastUpdateTime = ((ChatReportData) LayoutUtils.fromEnd(1, arrayList2)).time;
                }
                // The adapter is created on the first update and reused afterwards, so later
                // snapshots only notify it.
                if (adminReportFragment.reportsRequest == null) {
                    adminReportFragment.reportsRequest = new MultiTypeAdapter(adminReportFragment, (byte) 4);
                    listView.setAdapter(adminReportFragment.reportsRequest);
                }
                adminReportFragment.reportsRequest.notifyDataSetChanged();
                adminReportFragment.updateViews(false);
                // Each refresh scrolls the list back to the first report and clears both the ready
                // and loading flags.
                listView.scrollToPosition(0);
                adminReportFragment.isReady = false;
                adminReportFragment.isLoading = false;
                // The dismiss-all menu item, once it exists, is shown only while reports are
                // listed.
                MenuItem dismissAllItem = adminReportFragment.dismissAllItem;
                if (dismissAllItem != null) {
                    dismissAllItem.setVisible(!arrayList2.isEmpty());
                }
            }
        }
    }

    /**
     * The detach hook runs and the animation is cleared before removal. removeViewAt still runs
     * when no child exists at index.
     */
    public final void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }
}
