/*
 * Packs one deferred task into a Runnable: a kind byte picks which task run() performs, and three
 * untyped slots carry its arguments, which each branch casts back to the types it expects. The
 * general constructor takes all three slots plus the kind. The three dedicated constructors fix
 * kinds 4, 26 and 28 and place their arguments in the slots in the order those branches read them.
 * The tasks cover billing-connection handling with backoff and diagnostics, ad display, work
 * cancellation, crash keys, callback delivery and UI steps, and many simply forward their slots to
 * one method. Each object is immutable after construction, so a caller must pair each kind with
 * slot values of matching types or the casts in run() throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzgl;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkn;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.perf.session.SessionManager;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.ActivityRegister;
import com.melvaria.ffm2.models.LoginData;
import com.tiktok.appevents.TTAppEventLogger;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * run() performs the one branch chosen by kind and returns. Nothing is remembered between runs, so
 * running the same instance twice repeats its side effects.
 */
public final class TaskRunnable2 implements Runnable {
    /**
     * Selector read by run(). Values 0 to 28 have their own branch, and any other value falls to
     * the default branch, which sends an event message.
     */
    public final byte kind;
    /**
     * First argument slot. For most kinds it holds the object whose method is called, but kind 28
     * stores the event JSONObject here.
     */
    public final Object owner;
    /**
     * Second argument slot, usually the data the task acts on. Kind 4 stores the product type
     * string here and kind 28 the event name.
     */
    public final Object payload;
    /**
     * Third argument slot, usually a callback, listener or synchronization object that is used
     * after the main step.
     */
    public final Object extra;

    /**
     * General constructor. Nothing checks that kind matches the slot types, so a mismatch only
     * shows up as a ClassCastException when run() casts.
     */
    public TaskRunnable2(Object owner, Object payload, Object extra, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Builds a kind-4 task that handles a pending billing request timing out. The listener goes
     * into extra and the product type into payload, matching the reads in onPendingRequestTimeout.
     */
    public TaskRunnable2(Dispatcher dispatcher, Listener2 listener, String productType) {
        this.kind = 4;
        this.owner = dispatcher;
        this.extra = listener;
        this.payload = productType;
    }

    /**
     * Builds a kind-26 task. The activity, result flag and latch land in owner, payload and extra,
     * which loadActivityData reads in that order.
     */
    public TaskRunnable2(AppDataStore dataStore, ActivityMain activity, AtomicBoolean atomicBoolean,
                         CountDownLatch countDownLatch) {
        this.kind = 26;
        this.owner = activity;
        this.payload = atomicBoolean;
        this.extra = countDownLatch;
    }

    /**
     * Builds a kind-28 task. The slot order differs from the parameter order: the event goes into
     * owner and the name into payload, and logTikTokEvent puts them back in name, event,
     * properties order.
     */
    public TaskRunnable2(String eventName, JSONObject event, JSONObject properties) {
        this.kind = 28;
        this.payload = eventName;
        this.owner = event;
        this.extra = properties;
    }

    /**
     * Does anything only while the listener is still among the dispatcher's pending requests.
     * Removing it first means a request that was already served or failed elsewhere is ignored,
     * and the timeout acts at most once per listener. It then logs a warning, records diagnostics,
     * may post a follow-up connection check, and finally fails the listener with a
     * StoreProblemError.
     */
    private final void onPendingRequestTimeout() {
        Dispatcher dispatcher = (Dispatcher) this.owner;
        Listener2 listener = (Listener2) this.extra;
        String productType = (String) this.payload;

        // remove returns false when the listener already left the set, and then the whole method
        // does nothing.
        if (dispatcher.pendingRequests.remove(listener)) {
            LogEvent event = LogEvent.GOOGLE_WARNING;
            PlainLogMessage message = new PlainLogMessage(event, (byte) 6);
            // The event is fixed, so only the warning arm runs. The message supplier is invoked
            // only when the configured level allows warnings, so its text is never built when
            // warnings are filtered out.
            switch (event) {
                case DEBUG:
                case PURCHASE:
                case RC_SUCCESS:
                case USER:
                    if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                        Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")),
                                (String) message.invoke());
                    }
                    break;
                case INFO:
                case RC_PURCHASE_SUCCESS:
                    if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                        Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")),
                                (String) message.invoke());
                    }
                    break;
                case WARNING:
                case GOOGLE_WARNING:
                case AMAZON_WARNING:
                case GALAXY_WARNING:
                    if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                        Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")),
                                (String) message.invoke());
                    }
                    break;
                case GOOGLE_ERROR:
                case RC_ERROR:
                case AMAZON_ERROR:
                case GALAXY_ERROR:
                    Log.e("[Purchases] - ERROR", (String) message.invoke());
                    break;
                default:
                    // Event values with no arm end here, and the method returns without tracking
                    // diagnostics or notifying the listener.
                    Assertions.fail();
                    return;
            }

            BillingClientWrapper billingClient;
            Number connectionEstablishedTime;
            Boolean setupCallbackReceived;
            Number scheduledReconnectTime;
            // Takes a snapshot of four dispatcher fields under its monitor, so the diagnostics and
            // retry decisions below see one consistent view even if another thread changes the
            // connection meanwhile.
            synchronized (dispatcher) {
                billingClient = dispatcher.billingClient;
                connectionEstablishedTime = dispatcher.connectionStartTime;
                setupCallbackReceived = dispatcher.setupCallbackReceived;
                scheduledReconnectTime = dispatcher.reconnectAt;
            }

            DiagnosticsTracker diagnostics = dispatcher.diagnostics;
            if (diagnostics != null) {
                // now comes from the dispatcher's clock function. The durations below subtract it
                // from stored times, so they share its units, which the 10000 ms timeout and
                // postDelayed further down treat as milliseconds.
                long now = ((Number) dispatcher.clock.invoke()).longValue();
                Integer clientState = null;
                if (billingClient != null) {
                    int state;
                    // The client's state is read under the client's own stateLock, which is
                    // separate from the dispatcher monitor released above.
                    synchronized (billingClient.stateLock) {
                        state = billingClient.connectionState;
                    }
                    clientState = state;
                }
                // Taken after this listener's removal above, so the count no longer includes the
                // timed-out request.
                int pendingRequestCount = dispatcher.pendingRequestCount();

                String clientStateName;
                // Maps the numeric client state to a label: a missing client gives no_client, 0 to
                // 3 give the named states, and any other value gives unknown. For example, state 1
                // gives connecting.
                if (clientState != null && clientState == 0) {
                    clientStateName = "disconnected";
                } else if (clientState != null && clientState == 1) {
                    clientStateName = "connecting";
                } else if (clientState != null && clientState == 2) {
                    clientStateName = "connected";
                } else if (clientState == null) {
                    clientStateName = "no_client";
                } else if (clientState == 3) {
                    clientStateName = "closed";
                } else {
                    clientStateName = "unknown";
                }

                Number connectionDuration = null;
                if (connectionEstablishedTime != null) {
                    // Time since the connection attempt started, clamped at zero so a clock that
                    // moved backwards cannot report a negative duration. For example, a start of
                    // 5000 and now of 7500 give 2500.
                    long duration = now - connectionEstablishedTime.longValue();
                    if (duration < 0L) {
                        duration = 0L;
                    }
                    connectionDuration = duration;
                }

                Number reconnectionDelay = null;
                if (scheduledReconnectTime != null) {
                    // Time left until the scheduled reconnect, also clamped at zero. A reconnect
                    // time already past, say 4000 with now at 5000, reports 0 rather than -1000.
                    long delay = scheduledReconnectTime.longValue() - now;
                    if (delay < 0L) {
                        delay = 0L;
                    }
                    reconnectionDelay = delay;
                }

                DiagnosticsEventName analyticsEvent = DiagnosticsEventName.GOOGLE_BILLING_PENDING_REQUEST_TIMED_OUT;
                PropertyMap properties = new PropertyMap();
                // The count, request type and state label are always sent. The duration, setup
                // flag and delay are added only when known, while reconnection_scheduled is always
                // present as a boolean.
                properties.put("pending_request_count", Integer.valueOf(pendingRequestCount));
                properties.put("request_type", productType);
                properties.put("billing_client_state", clientStateName);

                if (connectionDuration != null) {
                    properties.put("connection_duration_millis", connectionDuration.longValue());
                }

                // A null flag is left out entirely rather than sent as false, so a consumer can
                // tell unknown from not received.
                if (setupCallbackReceived != null) {
                    properties.put("setup_callback_received", setupCallbackReceived);
                }

                properties.put("reconnection_scheduled", reconnectionDelay != null);
                if (reconnectionDelay != null) {
                    properties.put("reconnection_delay_millis", reconnectionDelay.longValue());
                }

                diagnostics.trackEvent(analyticsEvent, properties.build());
            }

            // With a client present, the code checks whether it is still mid-connection and, if
            // so, schedules a follow-up check after the tracking above.
            if (billingClient != null) {
                Number lastSetupTime = null;
                long connectionAttempt = 0L;

                synchronized (dispatcher) {
                    boolean retryPending = false;
                    // The client counts as still retrying only if it is the dispatcher's current
                    // client, has not been recorded as the ended client, and is not ending.
                    if (dispatcher.billingClient == billingClient
                            && dispatcher.endedClient != billingClient
                            && !billingClient.isEnding()) {
                        byte state;
                        synchronized (billingClient.stateLock) {
                            state = billingClient.connectionState;
                        }
                        // Only state 1, labelled connecting above, counts as a pending retry, so a
                        // connected, disconnected or closed client gets no follow-up.
                        retryPending = state == 1;
                    }

                    if (retryPending) {
                        lastSetupTime = dispatcher.connectionStartTime;
                        // The attempt counter is read under the same lock as the start time and
                        // passed to ReconnectRunnable along with the client, so both describe the
                        // same attempt.
                        if (lastSetupTime != null) {
                            connectionAttempt = dispatcher.connectionAttempt.get();
                        }
                    }
                }

                // Still connecting: check again once the connection timeout has passed
                if (lastSetupTime != null) {
                    // Waits for whatever is left of a 10000 ms window since the attempt began. An
                    // attempt started 3000 ms ago gives a 7000 ms delay, while one started 12000
                    // ms ago gives -2000, which is clamped to 0 so the check is posted to run
                    // right away.
                    long elapsed = ((Number) dispatcher.clock.invoke()).longValue() - lastSetupTime.longValue();
                    long connectionTimeoutMs = 10_000L;
                    long remainingMs = connectionTimeoutMs - (elapsed < 0L ? 0L : elapsed);
                    if (remainingMs < 0L) {
                        remainingMs = 0L;
                    }

                    // The follow-up goes through the dispatcher's handler, so it runs on that
                    // handler's thread after the delay, not inside this task.
                    dispatcher.handler.postDelayed(
                            new ReconnectRunnable(dispatcher, billingClient, connectionAttempt, (byte) 0),
                            remainingMs
                    );
                }
            }

            ((ValueFunction) listener.first).invoke(
                    new ConsentEvent(
                            ErrorCode.StoreProblemError,
                            "Timed out waiting for the billing service to connect."
                    )
            );
        }
    }

    /**
     * Forwards the ad object, the string and the MaxError to the static helper on the fullscreen
     * ad's inner class, taking them from owner, payload and extra in that order.
     */
    private final void forwardMaxError() {
        MaxFullscreenAdImpl.b.b(
                (MaxFullscreenAdImpl.b) this.owner,
                (String) this.payload,
                (MaxError) this.extra
        );
    }

    /**
     * Copies the source's entries into the tracker, computes the current entry only if none is
     * set, and finally refreshes timelines from the player. playingEntry and readingEntry are
     * replaced only when the list has entries, so an empty queue keeps the previous ones.
     */
    private final void updateQueue() {
        QueueListener queueListener = (QueueListener) this.owner;
        QueueSource queueSource = (QueueSource) this.payload;
        QueueEntry readingEntry = (QueueEntry) this.extra;
        EventCollector collector = queueListener.collector;
        EntryList entries = queueSource.entries();
        QueueTracker sessionState = collector.queueTracker;
        PlayerState player = collector.player;

        sessionState.queue = ImmutableEntries.copyOf(entries);
        if (!entries.isEmpty()) {
            sessionState.playingEntry = (QueueEntry) entries.get(0);
            // With a non-empty list, a null extra makes requireNonNull throw NullPointerException,
            // after the queue has already been replaced.
            sessionState.readingEntry = Objects.requireNonNull(readingEntry);
        }
        // A current entry that is already set is kept. Only a null one is recomputed from the
        // player, the new queue, the playing entry and the period.
        if ((QueueEntry) sessionState.currentEntry == null) {
            sessionState.currentEntry = QueueTracker.findCurrentEntry(
                    player,
                    (ImmutableEntries) sessionState.queue,
                    (QueueEntry) sessionState.playingEntry,
                    (PeriodInfo) sessionState.period
            );
        }
        // Runs after the assignments above, using the player's current timeline, so the timelines
        // are refreshed against the new queue and entries.
        sessionState.updateTimelines(player.currentTimeline());
    }

    /**
     * Passes the event's window index and entry, plus the callback from extra, to the listener's
     * load-event method.
     */
    private final void dispatchLoadEvent() {
        WindowEvent event = (WindowEvent) this.owner;
        LoadEventListener listener = (LoadEventListener) this.payload;
        Callback callback = (Callback) this.extra;
        listener.onLoadEvent(event.windowIndex, event.entry, callback);
    }

    /**
     * Reads the pair as an Integer window index and an entry, and routes both with the callback to
     * the collector behind the relay's source.
     */
    private final void forwardPairEvent() {
        EventRelay relay = (EventRelay) this.owner;
        Pair pair = (Pair) this.payload;
        Callback callback = (Callback) this.extra;
        ((EventCollector) ((DataSync) relay.source).collector).dispatchEvent(
                (Integer) pair.first,
                (QueueEntry) pair.second,
                callback
        );
    }

    /**
     * Turns each store product into a pair of its id and a one-element list holding that product,
     * adds the pairs to the LinkedHashMap in owner, and hands that same map to the callback. The
     * map is changed in place, and LinkedHashMap keeps insertion order for new keys.
     */
    private final void mapProducts() {
        LinkedHashMap concat = (LinkedHashMap) this.owner;
        List storeProducts = (List) this.payload;
        MapCallback callback = (MapCallback) this.extra;

        Iterable products = (Iterable) storeProducts;
        // The initial capacity comes from sizeOrDefault with 10 as the fallback argument. It
        // affects only allocation, not the result.
        ArrayList mappedProducts = new ArrayList<>(CollectionUtils2.sizeOrDefault(products, 10));
        // For example, products p1 and p2 with ids a and b yield the pairs a with [p1] and b with
        // [p2].
        for (StoreProduct product : (Iterable<StoreProduct>) products) {
            String identifier = product.getId();
            List offers = kotlin.collections.CollectionsKt.listOf(product);
            mappedProducts.add(new Listener2(identifier, offers));
        }
        MapUtils.putAll(concat, mappedProducts);

        // The callback receives the map instance that was passed in, now holding the added
        // entries.
        callback.invoke(concat);
    }

    /**
     * Collects the payloads for every id the mapper returns for the sync state, skipping ids with
     * no stored payload. It deletes each one except the payload whose id matches extra, then
     * refreshes the view. With ids a, b and c, where b has no payload and extra has id c, only a
     * is deleted.
     */
    private final void removeStalePayloads() {
        SyncResult syncResult = (SyncResult) this.owner;
        DataSync dataSync = (DataSync) this.payload;
        Payload excludedPayload = (Payload) this.extra;

        SyncState state = syncResult.state;
        // The ids come from the mapper for this state, while the payloads are looked up in the
        // state's own payload map, so an id without an entry is dropped.
        Iterable<String> oldIds = WorkStateMapper.ids(state);
        ArrayList workSpecs = new ArrayList<>();
        for (String id : oldIds) {
            Payload payload = (Payload) state.payloads.get(id);
            if (payload != null) {
                workSpecs.add(payload);
            }
        }

        ArrayList workSpecsToRemove = new ArrayList<>();
        for (Object oldWorkSpec : workSpecs) {
            // replacedId is null when there is no excluded payload. equals(null) is false by the
            // Object.equals contract, so every found payload is then removed.
            String replacedId = excludedPayload != null ? excludedPayload.id : null;
            if (!((Payload) oldWorkSpec).id.equals(replacedId)) {
                workSpecsToRemove.add(oldWorkSpec);
            }
        }

        // Deletion starts only after both lists are built, so the store is not changed while the
        // state's ids are being walked.
        PayloadStore store = (PayloadStore) dataSync.store;
        for (Object workSpec : workSpecsToRemove) {
            store.delete((Payload) workSpec);
        }

        ((Refreshable) ((StoreOwner) dataSync.storeOwner).view).refresh();
    }

    /**
     * Reads the boolean result of the work's future, keeping the default of reschedule when the
     * future fails or the thread is interrupted. Under the tracker lock it drops the running entry
     * only if it still maps to this wrapper and logs the outcome, then notifies a snapshot of the
     * listeners outside the lock.
     */
    private final void onWorkFinished() {
        ExecutionTracker tracker = (ExecutionTracker) this.owner;
        FutureHolder futureHolder = (FutureHolder) this.payload;
        WorkWrapper workWrapper = (WorkWrapper) this.extra;
        boolean needsReschedule = true;
        try {
            // get() blocks this thread until the future completes, so this kind should run on a
            // thread that may wait.
            needsReschedule = (Boolean) futureHolder.future.get();
        } catch (InterruptedException | ExecutionException e) {
            // keep rescheduling when the result is unavailable
        }
        GenerationalId id;
        ArrayList listeners;
        synchronized (tracker.lock) {
            id = TextViewUtils.generationalId(workWrapper.spec);
            String workSpecId = id.workSpecId;
            // The identity check stops a stale completion from removing a newer wrapper registered
            // later under the same id.
            if (tracker.getRunning(workSpecId) == workWrapper) {
                tracker.removeRunning(workSpecId);
            }
            WorkLogger.getInstance().logDebug(
                    ExecutionTracker.TAG,
                    ExecutionTracker.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + needsReschedule
            );
            // Listeners are copied inside the lock and called outside it, so a listener can take
            // the lock or change the list without disturbing this loop.
            listeners = new ArrayList<>(tracker.listeners);
        }
        for (Object listener : listeners) {
            ((CompletionListener) listener).onExecuted(id, needsReschedule);
        }
    }

    /**
     * Delegates to the session manager's static helper with the context and state from the other
     * two slots.
     */
    private final void updateSession() {
        SessionManager.c((SessionManager) this.owner, (Context) this.payload, (PerfState) this.extra);
    }

    /**
     * The flag and latch are not touched here. They are handed to LatchCallback, which the dialog
     * call receives as its callback.
     */
    private final void loadActivityData() {
        ActivityMain activity = (ActivityMain) this.owner;
        AtomicBoolean success = (AtomicBoolean) this.payload;
        CountDownLatch countDownLatch = (CountDownLatch) this.extra;
        AppDataStore.showTwoFactorDialog(activity, true, null, new LatchCallback(success, countDownLatch, (byte) 1));
    }

    /**
     * Builds the resend request JSON and posts it synchronously through the account API with the
     * stored cookies and interaction fields, then hands the response to a ResponseRunnable on the
     * given handler. Retrofit's execute() blocks and does network I/O, so this kind cannot run on
     * the Android main thread. Any exception is only printed, and the handler then receives
     * nothing.
     */
    private final void resendRegistration() {
        AppDataStore appDataStore = (AppDataStore) this.owner;
        Handler handler = (Handler) this.payload;
        BottomSheetActivity activity = (BottomSheetActivity) this.extra;
        try {
            JSONObject params = ActivityRegister.buildResendRequest();
            // Records the request's id field under a resend: label before anything is sent.
            SpanFactory.logEvent("resend:" + params.optString("id"));

            String requestBody = params.toString();
            Pattern typePattern = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
            MediaType mediaType = null;
            try {
                // MediaType.get throws IllegalArgumentException for a malformed type. The catch
                // leaves mediaType null, and the body is then created with no content type.
                mediaType = MediaType.Companion.get("application/json; charset=utf-8");
            } catch (IllegalArgumentException e2) {
                // ignore invalid media type
            }

            RequestBody body = RequestBody.create(requestBody, mediaType);
            PremierAuthApi api = AppDataStore.instance.getAccountApi();
            // A null loginData throws NullPointerException on the field reads below, which the
            // outer catch swallows with the rest.
            LoginData loginData = appDataStore.loginData;
            retrofit2.Response response = api.postCustomHtmlTemplate(
                    loginData.mCookies,
                    loginData.mConnectionId,
                    loginData.mInteractionId,
                    loginData.mInteractionToken,
                    body
            ).execute();

            // The span is closed with the response and no error before the result is handed off.
            SpanFactory.endSpan(response, null);

            // Response handling runs on the handler's thread, with the activity from extra.
            handler.post(new ResponseRunnable(response, activity, (byte) 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the slots in name, event, properties order, which reverses the owner and payload
     * placement made by the kind-28 constructor.
     */
    private final void logTikTokEvent() {
        TTAppEventLogger.f(
                (String) this.payload,
                (JSONObject) this.owner,
                (JSONObject) this.extra
        );
    }

    /**
     * Dispatches on kind. Each branch returns after its work, so one task runs per call, and any
     * kind without a case goes to the default branch.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Hands the SDK error reason, the string in payload and the object in extra to the
            // analytics client's static method.
            case 0:
                AnalyticsClient.b(
                        (Sdk.SDKError.Reason) this.owner,
                        (String) this.payload,
                        (com.vungle.ads.internal.util.t) this.extra
                );
                return;
            // The ad comes from extra and the listener from payload, the reverse of kind 2's
            // layout.
            case 1:
                AppLovinAdServiceImpl.i(
                        (AppLovinAdServiceImpl) this.owner,
                        (AppLovinAd) this.extra,
                        (AppLovinAdLoadListener) this.payload
                );
                return;
            // Here the error sits in payload and the listener in extra.
            case 2:
                AppLovinAdServiceImpl.e(
                        (AppLovinAdServiceImpl) this.owner,
                        (AppLovinError) this.payload,
                        (AppLovinAdLoadListener) this.extra
                );
                return;
            // Handles a billing setup result. If a connection is given but is no longer the
            // dispatcher's current client, the result is stale and ignored. A null connection
            // skips that check.
            case 3: {
                BillingClientWrapper connection = (BillingClientWrapper) this.owner;
                Dispatcher dispatcher = (Dispatcher) this.payload;
                BillingResult billingResult = (BillingResult) this.extra;
                if (connection != null && dispatcher.billingClient != connection) {
                    return;
                }
                int responseCode = billingResult.responseCode;
                // Response codes fall into four groups. -2 and 3 fail all pending requests, 0
                // completes setup, 4, 7 and 8 only log, and -1, 1, 2, 6 and 12 break out to the
                // backoff code below. Any other code returns silently.
                switch (responseCode) {
                    case -2:
                    case 3: {
                        String description = BillingErrors.describe(billingResult);
                        ConsentEvent error;
                        // A debug message containing the API-version text gets the longer message
                        // about the Play Store account and a StoreProblemError. Any other message
                        // gets the shorter text, with the error type chosen from the response
                        // code.
                        if (StringChecks.contains(billingResult.debugMessage,
                                "Google Play In-app Billing API version is less than 3")) {
                            String text = String.format("Billing is not available in this device. Make sure there's an account configured in Play Store. Reopen the Play Store or clean its caches if this keeps happening. Original error message: %s",
                                    Arrays.copyOf(new Object[]{description}, 1));
                            error = new ConsentEvent(ErrorCode.StoreProblemError, text);
                            ErrorLogger.log(error);
                        } else {
                            String text = String.format("Billing is not available in this device. %s",
                                    Arrays.copyOf(new Object[]{description}, 1));
                            error = BillingErrors.fromResponse(billingResult.responseCode, text);
                            ErrorLogger.log(error);
                        }
                        DiagnosticsTracker diagnostics = dispatcher.diagnostics;
                        // Availability is set to false only when diagnostics exist, are not
                        // disabled, and nothing is cached yet.
                        if (diagnostics != null && diagnostics.state.get() != TrackerState.DISABLED
                                && dispatcher.cache.getCached() == null) {
                            dispatcher.updateAvailability(false);
                        }
                        // Every queued request is failed with the same error, and no reconnect is
                        // scheduled for these codes.
                        dispatcher.failPendingRequests(error);
                        return;
                    }
                    case 0: {
                        // On success the dispatcher is logged at debug level if the configured
                        // level allows it. Then any connection listener's pending task runs, and
                        // then the waiting requests.
                        LogEvent event = LogEvent.DEBUG;
                        DispatcherLogMessage message = new DispatcherLogMessage(event, dispatcher, (byte) 1);
                        switch (event) {
                            case DEBUG:
                            case PURCHASE:
                            case RC_SUCCESS:
                            case USER:
                                if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                    Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")),
                                            (String) message.invoke());
                                }
                                break;
                            case INFO:
                            case RC_PURCHASE_SUCCESS:
                                if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                                    Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")),
                                            (String) message.invoke());
                                }
                                break;
                            case WARNING:
                            case GOOGLE_WARNING:
                            case AMAZON_WARNING:
                            case GALAXY_WARNING:
                                if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                    Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")),
                                            (String) message.invoke());
                                }
                                break;
                            case GOOGLE_ERROR:
                            case RC_ERROR:
                            case AMAZON_ERROR:
                            case GALAXY_ERROR:
                                Log.e("[Purchases] - ERROR", (String) message.invoke());
                                break;
                            default:
                                Assertions.fail();
                                return;
                        }
                        // The listener's pending task is handed to its owner's executor before the
                        // pending requests are run here.
                        ConnectionListener connectionListener = dispatcher.getConnectionListener();
                        if (connectionListener != null) {
                            ConnectionOwner connectionOwner = connectionListener.owner;
                            TaskRunner.execute(connectionOwner.executor, connectionOwner.pendingTask());
                        }
                        dispatcher.runPendingRequests();
                        // Resets backoff to 1000 ms, so the next retryable failure restarts the
                        // doubling sequence from the beginning.
                        dispatcher.reconnectDelay = 1000L;
                        // The feature check and its logging happen only with diagnostics enabled.
                        // featureStatus stays null when there is no client, and then nothing below
                        // fires.
                        if (dispatcher.diagnostics != null) {
                            BillingClientWrapper client = dispatcher.billingClient;
                            BillingResult featureStatus = null;
                            if (client != null) {
                                // A client that is not ready reports the not-ready status. A
                                // nonzero code is logged as a failure with reason
                                // SERVICE_CONNECTION_NOT_READY; otherwise a success entry is
                                // logged, and a logging error is caught and reported.
                                if (!client.isReady()) {
                                    featureStatus = BillingStatuses.notReady;
                                    zzjs reason = zzjs.SERVICE_CONNECTION_NOT_READY;
                                    if (featureStatus.responseCode != 0) {
                                        client.logFailure(reason, 5, featureStatus);
                                    } else {
                                        try {
                                            int logVersion = BillingLogPayloads.logVersion;
                                            client.logSuccess(BillingLogPayloads.success(5,
                                                    zzjz.BROADCAST_ACTION_UNSPECIFIED));
                                        } catch (Throwable e) {
                                            zzc.i("BillingClient", "Unable to log.", e);
                                        }
                                    }
                                } else {
                                    BillingResult defaultStatus = BillingStatuses.defaultStatus;
                                    // A ready client reports supported or unsupported depending on
                                    // its productDetailsSupported flag.
                                    if (client.productDetailsSupported) {
                                        featureStatus = BillingStatuses.supported;
                                    } else {
                                        featureStatus = BillingStatuses.unsupported;
                                    }
                                    zzjs reason = zzjs.PRODUCT_DETAILS_NOT_SUPPORTED;
                                    // A nonzero code builds a failure payload holding the code,
                                    // the debug message and the reason, along with fixed numeric
                                    // fields. If building throws, the error is logged and
                                    // logResult still receives null.
                                    if (featureStatus.responseCode != 0) {
                                        int logVersion = BillingLogPayloads.logVersion;
                                        zzjl failurePayload = null;
                                        try {
                                            zzjj payloadBuilder = zzjl.u();
                                            zzjq reasonBuilder = zzju.s();
                                            reasonBuilder.h(featureStatus.responseCode);
                                            String debugMessage = featureStatus.debugMessage;
                                            reasonBuilder.e();
                                            zzju.u((zzju) reasonBuilder.b, debugMessage);
                                            reasonBuilder.g(reason);
                                            payloadBuilder.g(reasonBuilder);
                                            payloadBuilder.j(5);
                                            zzgl versionBuilder = zzkn.r();
                                            versionBuilder.e();
                                            zzkn.s((zzkn) versionBuilder.b, 10);
                                            zzkn versionInfo = (zzkn) versionBuilder.d();
                                            payloadBuilder.e();
                                            zzjl.z((zzjl) payloadBuilder.b, versionInfo);
                                            failurePayload = (zzjl) payloadBuilder.d();
                                        } catch (Exception e) {
                                            zzc.i("BillingLogger", "Unable to create logging payload", e);
                                        }
                                        client.logResult(failurePayload);
                                    } else {
                                        // A zero code logs a success payload carrying the same
                                        // fixed fields. A build failure leaves it null, and null
                                        // is still passed on.
                                        int logVersion = BillingLogPayloads.logVersion;
                                        zzjp successPayload = null;
                                        try {
                                            zzgl payloadBuilder = zzjp.s();
                                            payloadBuilder.e();
                                            zzjp.r((zzjp) payloadBuilder.b, 5);
                                            zzgl versionBuilder = zzkn.r();
                                            versionBuilder.e();
                                            zzkn.s((zzkn) versionBuilder.b, 10);
                                            zzkn versionInfo = (zzkn) versionBuilder.d();
                                            payloadBuilder.e();
                                            zzjp.v((zzjp) payloadBuilder.b, versionInfo);
                                            successPayload = (zzjp) payloadBuilder.d();
                                        } catch (Exception e) {
                                            zzc.i("BillingLogger", "Unable to create logging payload", e);
                                        }
                                        client.logSuccess(successPayload);
                                    }
                                }
                            }
                            // Only code -2 from this check produces a
                            // PRODUCT_DETAILS_NOT_SUPPORTED diagnostics event. Other codes add
                            // nothing.
                            if (featureStatus != null) {
                                int featureCode = featureStatus.responseCode;
                                if (featureCode == -2) {
                                    DiagnosticsTracker tracker = dispatcher.diagnostics;
                                    String debugMessage = featureStatus.debugMessage;
                                    DiagnosticsEventName analyticsEvent = DiagnosticsEventName.PRODUCT_DETAILS_NOT_SUPPORTED;
                                    StoreVersions deviceInfo = tracker.deviceInfo;
                                    String storeVersion = deviceInfo.playStoreVersion;
                                    // Missing store or services versions become empty strings, so
                                    // the property map never holds a null version.
                                    String playStoreVersion = storeVersion == null ? "" : storeVersion;
                                    String servicesVersion = deviceInfo.playServicesVersion;
                                    String playServicesVersion = servicesVersion != null ? servicesVersion : "";
                                    // These four key/value pairs become the event's property map.
                                    Listener2[] pairs = new Listener2[4];
                                    pairs[0] = new Listener2("play_store_version", playStoreVersion);
                                    pairs[1] = new Listener2("play_services_version", playServicesVersion);
                                    pairs[2] = new Listener2("billing_response_code", Integer.valueOf(featureCode));
                                    pairs[3] = new Listener2("billing_debug_message", debugMessage);
                                    tracker.trackEvent(analyticsEvent, MapUtils.mapOf(pairs));
                                }
                            }
                        }
                        return;
                    }
                    case 4:
                    case 7:
                    case 8: {
                        // For codes 4, 7 and 8 the result is logged as a warning and the method
                        // returns. The pending requests are neither run nor failed, and no
                        // reconnect is scheduled.
                        LogEvent event = LogEvent.GOOGLE_WARNING;
                        LogMessageSupplier2 message = new LogMessageSupplier2(event, billingResult, (byte) 2);
                        switch (event) {
                            case DEBUG:
                            case PURCHASE:
                            case RC_SUCCESS:
                            case USER:
                                if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                    Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")),
                                            (String) message.invoke());
                                }
                                return;
                            case INFO:
                            case RC_PURCHASE_SUCCESS:
                                if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                                    Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")),
                                            (String) message.invoke());
                                }
                                return;
                            case WARNING:
                            case GOOGLE_WARNING:
                            case AMAZON_WARNING:
                            case GALAXY_WARNING:
                                if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                    Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")),
                                            (String) message.invoke());
                                }
                                return;
                            case GOOGLE_ERROR:
                            case RC_ERROR:
                            case AMAZON_ERROR:
                            case GALAXY_ERROR:
                                Log.e("[Purchases] - ERROR", (String) message.invoke());
                                return;
                            default:
                                Assertions.fail();
                                return;
                        }
                    }
                    case -1:
                    case 1:
                    case 2:
                    case 6:
                    case 12:
                        break;
                    // Codes outside all the listed groups return without logging or retrying.
                    default:
                        return;
                }

                // Retryable failure: log it and schedule a reconnect with backoff
                LogEvent event = LogEvent.GOOGLE_WARNING;
                // Only the retryable codes reach this point, and the failure is logged as a
                // warning before backoff is applied.
                LogMessageSupplier2 failureMessage = new LogMessageSupplier2(event, billingResult, (byte) 1);
                switch (event) {
                    case DEBUG:
                    case PURCHASE:
                    case RC_SUCCESS:
                    case USER:
                        if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")),
                                    (String) failureMessage.invoke());
                        }
                        break;
                    case INFO:
                    case RC_PURCHASE_SUCCESS:
                        if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                            Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")),
                                    (String) failureMessage.invoke());
                        }
                        break;
                    case WARNING:
                    case GOOGLE_WARNING:
                    case AMAZON_WARNING:
                    case GALAXY_WARNING:
                        if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")),
                                    (String) failureMessage.invoke());
                        }
                        break;
                    case GOOGLE_ERROR:
                    case RC_ERROR:
                    case AMAZON_ERROR:
                    case GALAXY_ERROR:
                        Log.e("[Purchases] - ERROR", (String) failureMessage.invoke());
                        break;
                    default:
                        Assertions.fail();
                        return;
                }
                // reconnectDelay stays null when a reconnect is already scheduled. Otherwise the
                // current delay is used now, reconnectAt records when it is due, and the stored
                // delay doubles, capped at 900000 ms. Starting from 1000, the delays used run
                // 1000, 2000, 4000 and so on up to 512000, after which the next doubling, 1024000,
                // is cut to 900000.
                Long reconnectDelay = null;
                synchronized (dispatcher) {
                    // The flag and delay change under the dispatcher monitor, so two failures
                    // arriving together schedule only one reconnect.
                    if (!dispatcher.reconnectScheduled) {
                        dispatcher.reconnectScheduled = true;
                        long currentDelay = dispatcher.reconnectDelay;
                        dispatcher.reconnectAt = ((Number) dispatcher.clock.invoke()).longValue() + currentDelay;
                        dispatcher.reconnectDelay = Math.min(currentDelay << 1, 900000L);
                        reconnectDelay = currentDelay;
                    }
                }
                // A reconnect is already scheduled, so only a warning is logged and no second one
                // is posted.
                if (reconnectDelay == null) {
                    LogEvent warningEvent = LogEvent.WARNING;
                    PlainLogMessage alreadyScheduled = new PlainLogMessage(warningEvent, (byte) 10);
                    switch (warningEvent) {
                        case DEBUG:
                        case PURCHASE:
                        case RC_SUCCESS:
                        case USER:
                            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")),
                                        (String) alreadyScheduled.invoke());
                            }
                            return;
                        case INFO:
                        case RC_PURCHASE_SUCCESS:
                            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                                Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")),
                                        (String) alreadyScheduled.invoke());
                            }
                            return;
                        case WARNING:
                        case GOOGLE_WARNING:
                        case AMAZON_WARNING:
                        case GALAXY_WARNING:
                            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")),
                                        (String) alreadyScheduled.invoke());
                            }
                            return;
                        case GOOGLE_ERROR:
                        case RC_ERROR:
                        case AMAZON_ERROR:
                        case GALAXY_ERROR:
                            Log.e("[Purchases] - ERROR", (String) alreadyScheduled.invoke());
                            return;
                        default:
                            Assertions.fail();
                            return;
                    }
                } else {
                    LogEvent warningEvent = LogEvent.WARNING;
                    LazyMessage delayMessage = new LazyMessage(warningEvent, reconnectDelay, (byte) 7);
                    switch (warningEvent) {
                        case DEBUG:
                        case PURCHASE:
                        case RC_SUCCESS:
                        case USER:
                            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")),
                                        (String) delayMessage.invoke());
                            }
                            break;
                        case INFO:
                        case RC_PURCHASE_SUCCESS:
                            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                                Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")),
                                        (String) delayMessage.invoke());
                            }
                            break;
                        case WARNING:
                        case GOOGLE_WARNING:
                        case AMAZON_WARNING:
                        case GALAXY_WARNING:
                            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")),
                                        (String) delayMessage.invoke());
                            }
                            break;
                        case GOOGLE_ERROR:
                        case RC_ERROR:
                        case AMAZON_ERROR:
                        case GALAXY_ERROR:
                            Log.e("[Purchases] - ERROR", (String) delayMessage.invoke());
                            break;
                        default:
                            Assertions.fail();
                            return;
                    }
                    // Schedules the reconnect with the delay captured before doubling.
                    dispatcher.scheduleReconnect(reconnectDelay);
                }
                return;
            }
            case 4:
                this.onPendingRequestTimeout();
                return;
            case 5: {
                // Cancels every unfinished work item carrying the string in payload as its tag.
                // Each returned id is parsed with UUID.fromString, which throws
                // IllegalArgumentException on a malformed string and stops the loop.
                WorkDatabase workDatabase = (WorkDatabase) this.owner;
                String workSpecId = (String) this.payload;
                androidx.work.impl.WorkManagerImpl workManager = (androidx.work.impl.WorkManagerImpl) this.extra;
                androidx.work.impl.model.WorkSpecDao dao = workDatabase.workSpecDao();
                for (String id : (List<String>) dao.getUnfinishedWorkWithTag(
                        workSpecId)) {
                    workManager.cancelWorkById(java.util.UUID.fromString(id));
                }
                return;
            }
            case 6: {
                // Attaches a banner ad to the ad manager. It sets the ad's event callback, counts
                // and logs the show, switches the layout to the banner container, and binds the
                // main activity when that is the host.
                InterstitialAdListener listener = (InterstitialAdListener) this.owner;
                BannerView ad = (BannerView) this.payload;
                BottomSheetActivity activity = (BottomSheetActivity) this.extra;
                AdSettings adSettings = AdSettingsStore.current;
                ad.setAdEventCallback(new AnimationState3(listener, (byte) 22));
                AdManager adManager = listener.interstitialManager;
                adManager.incrementAdCount(activity);
                adManager.logAdShown(AdFormat.BANNER, 2);
                // Shows the banner container and hides the social view and the other banner views.
                // 0 and 8 are View.VISIBLE and View.GONE.
                adManager.bannerMode = 2;
                adManager.bannerContainer.setVisibility(0);
                adManager.socialView.setVisibility(8);
                adManager.updateBannerVisibility(false);
                // The navigation's inset padding is set only when the host is ActivityMain.
                if (activity instanceof ActivityMain) {
                    ActivityMain mainActivity = (ActivityMain) activity;
                    adManager.bindActivity(mainActivity);
                }
                return;
            }
            // Passes the name and value to the BiConsumer held in owner.
            case 7:
                ((BiConsumer) this.owner).accept((String) this.payload, (EventValue) this.extra);
                return;
            case 8: {
                // Sets a custom crash key. If setKey throws IllegalArgumentException and the app's
                // flags include bit 2, which is ApplicationInfo.FLAG_DEBUGGABLE, the exception is
                // rethrown; otherwise it is logged and dropped. With a null context it is always
                // logged and dropped.
                CrashReporter crashReporter = (CrashReporter) this.owner;
                String crashlyticsKey = (String) this.payload;
                String value = (String) this.extra;
                CrashController controller = crashReporter.controller;
                try {
                    ((CrashKeys) controller.metadata.customKeys).setKey(crashlyticsKey, value);
                } catch (IllegalArgumentException e) {
                    Context context = controller.context;
                    if (context != null) {
                        String tag = BuildFlags.tag;
                        if ((context.getApplicationInfo().flags & 2) != 0) {
                            throw e;
                        }
                    }
                    Log.e(
                            "FirebaseCrashlytics",
                            "Attempting to set custom attribute with null key, ignoring.",
                            null
                    );
                }
                return;
            }
            case 9: {
                // Delivers the response to the callback, but reports an IOException with the
                // message Canceled instead when the call's delegate was canceled, so a canceled
                // call never reaches onResponse.
                CallForwarder callbackWrapper = (CallForwarder) this.owner;
                ResponseCallback callback = (ResponseCallback) this.payload;
                ApiResponse response = (ApiResponse) this.extra;
                ExecutorCall call = (ExecutorCall) callbackWrapper.call;
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, new IOException("Canceled"));
                } else {
                    callback.onResponse(call, response);
                }
                return;
            }
            case 10: {
                // Delivers the failure with the throwable unchanged. Unlike kind 9, there is no
                // cancel check.
                CallForwarder callbackWrapper = (CallForwarder) this.owner;
                ResponseCallback callback = (ResponseCallback) this.payload;
                Throwable throwable = (Throwable) this.extra;
                callback.onFailure((ExecutorCall) callbackWrapper.call, throwable);
                return;
            }
            case 11: {
                // Loads the emoji font. It gets a font config from the context, points the
                // config's loader at the given executor, and starts loading with a callback. Any
                // failure, including a missing provider, is reported to the future and shuts the
                // executor down.
                EmojiLoaderFactory emojiHelper = (EmojiLoaderFactory) this.owner;
                final TextEscaper future = (TextEscaper) this.payload;
                final ThreadPoolExecutor executorService = (ThreadPoolExecutor) this.extra;
                try {
                    FontConfig config = CustomerInfoFactory.createFontConfig(emojiHelper.context);
                    // A null config means no font provider. It is turned into an exception so it
                    // takes the same failure path as a load error.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontLoader initHelper = (FontLoader) config.loader;
                    // The executor is set under the loader's lock before load() starts.
                    synchronized (initHelper.lock) {
                        initHelper.executor = executorService;
                    }
                    config.loader.load(new LoadCallback(future, executorService));
                } catch (Throwable throwable) {
                    future.onFailed(throwable);
                    executorService.shutdown();
                }
                return;
            }
            case 12: {
                // Handles the intent and completes the task source in finally, so the task
                // completes with null even if handling throws. The exception still propagates out
                // of run().
                FirebaseMessagingService liveData = (FirebaseMessagingService) this.owner;
                Intent intent = (Intent) this.payload;
                TaskCompletionSource tcs = (TaskCompletionSource) this.extra;
                try {
                    liveData.b(intent);
                } finally {
                    tcs.setResult(null);
                }
                return;
            }
            case 13: {
                // Smooth-scrolls the list to the position in the AtomicInteger, read when the task
                // runs rather than when it was built. A null layout manager makes
                // startSmoothScroll throw NullPointerException.
                BaseFragment statusFragment = (StatusFragment) this.owner;
                AtomicInteger initialPosition = (AtomicInteger) this.payload;
                RecyclerView recyclerView = (RecyclerView) this.extra;
                RecyclerView.SmoothScroller smoothScroller = new CarouselSmoothScroller(
                        statusFragment.getHostContext(),
                        (byte) 1
                );
                smoothScroller.setTargetPosition(initialPosition.get());
                recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
                return;
            }
            case 14:
                // Hands the bitmap and image view to the image helper, together with the SDK
                // object from owner.
                ImageViewUtils.g(
                        (com.applovin.impl.sdk.l) this.owner,
                        (Bitmap) this.payload,
                        (ImageView) this.extra
                );
                return;
            case 15: {
                // Runs the operation only if the flag is still false when the task starts, then
                // reports success with null or the thrown error. The flag is read once and not set
                // here, so a change during the operation does not stop the callback.
                AtomicBoolean isCompleted = (AtomicBoolean) this.owner;
                CompletionCallback callback = (CompletionCallback) this.payload;
                Operation operation = (Operation) this.extra;
                if (!isCompleted.get()) {
                    try {
                        operation.invoke();
                        callback.onSuccess(null);
                    } catch (Throwable throwable) {
                        callback.onError(throwable);
                    }
                }
                return;
            }
            case 16:
                // Forwards the ad view and the two helper objects to the view's static method in
                // slot order.
                MaxAdViewImpl.n(
                        (MaxAdViewImpl) this.owner,
                        (com.applovin.impl.mediation.ads.a.a_2) this.payload,
                        (com.applovin.impl.i) this.extra
                );
                return;
            case 17:
                // Forwards the ad object, the helper object and the MaxAd to the inner class's
                // static method.
                MaxFullscreenAdImpl.b.c(
                        (MaxFullscreenAdImpl.b) this.owner,
                        (com.applovin.impl.g3) this.payload,
                        (MaxAd) this.extra
                );
                return;
            // Kinds 18 to 28 delegate to the private methods above, each of which reads the same
            // three slots.
            case 18:
                this.forwardMaxError();
                return;
            case 19:
                this.updateQueue();
                return;
            case 20:
                this.dispatchLoadEvent();
                return;
            case 21:
                this.forwardPairEvent();
                return;
            case 22:
                this.mapProducts();
                return;
            case 23:
                this.removeStalePayloads();
                return;
            case 24:
                this.onWorkFinished();
                return;
            case 25:
                this.updateSession();
                return;
            case 26:
                this.loadActivityData();
                return;
            case 27:
                this.resendRegistration();
                return;
            case 28:
                this.logTikTokEvent();
                return;
            default: {
                // Any kind without a case wraps the payload message in a new event message through
                // a builder. It then hands the builder itself, not a built message, to the sender
                // together with the callback.
                EventSender sender = (EventSender) this.owner;
                PayloadMessage message = (PayloadMessage) this.payload;
                SendCallback callback = (SendCallback) this.extra;
                EventMessageBuilder builder = EventMessage.newBuilder();
                builder.copyOnWrite();
                ((EventMessage) builder.instance).setPayload(message);
                sender.send(builder, callback);
                return;
            }
        }
    }
}
