/*
 * Bundles many unrelated callbacks into one object: the constructor stores two untyped payloads
 * and a kind byte, and each interface method casts those payloads to the types it needs. Methods
 * that switch on kind use it to choose both the payload types and the logic. The other methods
 * ignore kind and always assume one fixed pair of types. Callers must therefore construct the
 * object with a matching kind, first and second, or the casts throw ClassCastException. The work
 * covers media track selection and playback metrics, sandbox evaluation and binding futures,
 * purchase logging, token listener registration, component factories, consent, chat and
 * notification storage, window insets, and remote config fetch continuations.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.os.Build;
import android.os.DeadObjectException;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.playcore_age_signals.zzx;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.melvaria.ffm2.ActivityChat;
import com.melvaria.ffm2.ActivityMain;
import com.melvaria.ffm2.R;
import com.melvaria.ffm2.models.PushNotification;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class MultiTypeListener implements OnSuccessListener, LayoutResultListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, ComponentCreator, SuccessContinuation, Continuation,
        PlayerEventCallback, FlaggedEventCallback, TrackInfoFactory, OnCompleteListener, FutureResolver,
        SliderCallback, OnApplyWindowInsetsListener {
    /**
     * Selects the branch in the methods that switch on it. The case labels used are 1, 2, 4, 6, 7,
     * 8, 12, 15, 16, 17, 20, 21 and 22, and any other value takes the default branch of a
     * switching method. Methods without a switch ignore it.
     */
    public final byte kind;
    /**
     * First payload. Its runtime type depends on which method is called and, for switching
     * methods, on kind. It is never checked before the cast.
     */
    public final Object first;
    /**
     * Second payload, cast the same way as first. Some branches accept null here; for example,
     * onValue skips a null dispatcher.
     */
    public final Object second;

    /**
     * The parameter order (first, second, kind) differs from the field order. Nothing is
     * validated, so a mismatched payload only fails later, when a method casts it.
     */
    public MultiTypeListener(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Maps spec.index to a variant class and looks up the request's key with that class in the
     * registry. Indexes 0 to 3 pick the four named variants, and any other value, including a
     * negative one, picks FallbackVariant. For example, index 2 resolves key as TertiaryVariant.
     */
    public final Object resolve(InstanceRequest request) {
        InstanceRegistry registry = (InstanceRegistry) this.first;
        VariantSpec spec = (VariantSpec) this.second;
        InstanceKey key = request.key;
        Class type;
        switch (spec.index) {
            case 0:
                type = PrimaryVariant.class;
                break;
            case 1:
                type = SecondaryVariant.class;
                break;
            case 2:
                type = TertiaryVariant.class;
                break;
            case 3:
                type = QuaternaryVariant.class;
                break;
            default:
                type = FallbackVariant.class;
                break;
        }
        return registry.get(key, type);
    }

    /**
     * With kind 12, builds one video track info per format and treats second as an int array of
     * per-renderer support flags. Any other kind builds language track infos and treats second as
     * the preferred language string. first is always the selection parameters.
     */
    @Override
    public final TrackSequence createTrackInfos(int rendererIndex, FormatGroup group, int[] formatSupport) {
        byte kind = this.kind;
        Object second = this.second;
        SelectionParams params = (SelectionParams) this.first;
        switch (kind) {
            case 12:
                {
                    // The array is indexed by renderer, not by format, so every track in the group
                    // shares this value.
                    int mixedSupport = ((int[]) second)[rendererIndex];
                    int viewportWidth = params.maxViewportWidth;
                    int viewportHeight = params.maxViewportHeight;
                    boolean orientationMayChange = params.viewportOrientationMayChange;
                    // Smallest pixel count among formats that still fill the viewport
                    int maxPixels;
                    // If either viewport side is unbounded (Integer.MAX_VALUE), no pixel cap is
                    // computed and every track later counts as within the viewport.
                    if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                        maxPixels = Integer.MAX_VALUE;
                        for (int index = 0; index < group.length; index++) {
                            MediaFormat format = group.formats[index];
                            int width = format.width;
                            int height = format.height;
                            // Formats whose width or height is zero, negative or unknown cannot be
                            // fitted and are skipped.
                            if (width > 0 && height > 0) {
                                int targetHeight;
                                int targetWidth;
                                // When the orientation may change and the format's landscape-ness
                                // differs from the viewport's, the viewport sides are swapped. For
                                // example, a 720x1280 format against a 1920x1080 viewport is
                                // fitted into 1080x1920.
                                if (orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                                    targetHeight = viewportWidth;
                                    targetWidth = viewportHeight;
                                } else {
                                    targetWidth = viewportWidth;
                                    targetHeight = viewportHeight;
                                }
                                // These cross products compare the format's aspect ratio with the
                                // target's without division. Whichever side limits the fit sets
                                // that side to the target, and the other side is scaled with a
                                // ceiling division. Example: a 640x480 format into 1920x1080 gives
                                // 691200 < 921600, so point = (ceil(691200 / 480), 1080) = (1440,
                                // 1080).
                                int scaledByHeight = width * targetHeight;
                                int scaledByWidth = height * targetWidth;
                                Point point;
                                if (scaledByHeight >= scaledByWidth) {
                                    point = new Point(targetWidth, BuildUtils.ceilDivide(scaledByWidth, width));
                                } else {
                                    point = new Point(BuildUtils.ceilDivide(scaledByHeight, height), targetHeight);
                                }
                                int formatWidth = format.width;
                                int pixels = formatWidth * height;
                                // A format qualifies when both sides reach at least 98% of the
                                // fitted size, and the smallest qualifying pixel count is kept.
                                // Against a fitted 1920x1080, a 1920x1080 format passes (1920 >=
                                // 1881 and 1080 >= 1058), while a 1280x720 format fails.
                                if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    } else {
                        maxPixels = Integer.MAX_VALUE;
                    }
                    SequenceBuilder builder = SequenceFactory.builder();
                    for (int index = 0; index < group.length; index++) {
                        MediaFormat format = group.formats[index];
                        int width = format.width;
                        int height;
                        int pixels;
                        // A side of -1 marks an unknown size, so the pixel count stays -1. The
                        // assignment to height happens only when width is known.
                        if (width != -1 && (height = format.height) != -1) {
                            pixels = width * height;
                        } else {
                            pixels = -1;
                        }
                        // A track is inside the viewport when no cap exists (unbounded viewport,
                        // or no format filled it) or when its known pixel count is at most the
                        // cap. With a cap of 2073600, a 1280x720 track passes, while a 3840x2160
                        // track or one of unknown size does not.
                        boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
                        builder.add(new VideoTrackInfo(rendererIndex, group, index, params, formatSupport[index], mixedSupport, withinViewport));
                    }
                    return builder.build();
                }
            default:
                {
                    // Every format in the group gets the same language, together with its own
                    // format support flag.
                    String language = (String) second;
                    SequenceBuilder builder = SequenceFactory.builder();
                    for (int index = 0; index < group.length; index++) {
                        builder.add(new LanguageTrackInfo(rendererIndex, group, index, params, formatSupport[index], language));
                    }
                    return builder.build();
                }
        }
    }

    /**
     * Handles the outcome of a notification permission request. If permission was denied and the
     * activity reports no rationale to show, the user is sent to the notification settings. The
     * dispatcher then runs whether or not permission was granted. granted must be a non-null
     * Boolean, or unboxing throws.
     */
    @Override
    public final void onValue(Object granted) {
        Activity activity = (Activity) this.first;
        RunnableDispatcher onDone = (RunnableDispatcher) this.second;
        // shouldShowRequestPermissionRationale is queried only after a denial, so a granted
        // permission never opens settings.
        if (!(Boolean) granted && !activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            AppDataStore.openNotificationSettings(activity);
        }
        if (onDone != null) {
            onDone.run();
        }
    }

    /**
     * Attaches work to a future's completer and returns a label for it. Kinds 20 and 21 evaluate
     * code in an isolate, given as a string or as bytes streamed through a pipe. Kind 22 binds a
     * sandbox service. The default branch runs a foreground update on an executor. Kinds 20 and 21
     * break out of the switch and share the label returned at the end.
     */
    @Override
    public final Object attachCompleter(ResolverCompleter completer) {
        switch (kind) {
            case 20:
                {
                    IsolateHandle handle = (IsolateHandle) this.first;
                    String code = (String) this.second;
                    JsResultCallback callback = new JsResultCallback(handle, completer);
                    try {
                        ((IsolateStub) (IsolateBinder) handle.stub).evaluate(code, callback);
                        // The completer joins the pending set only after the remote call was
                        // accepted, and handle.lock guards the set against concurrent changes.
                        synchronized (handle.lock) {
                            ((Set) handle.pendingCompleters).add(completer);
                        }
                        break;
                    } catch (DeadObjectException e) {
                        completer.setException(handle.wrapRemoteError(e).toException());
                        break;
                    } catch (RemoteException | RuntimeException e) {
                        handle.wrapRemoteError(e);
                        throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                    }
                }
            case 21:
                {
                    IsolateHandle handle = (IsolateHandle) this.first;
                    byte[] code = (byte[]) this.second;
                    JsFdResultCallback callback = new JsFdResultCallback(handle, completer);
                    try {
                        Executor executor = ((SandboxOwner) handle.owner).connection.executor;
                        // The bytes are not sent inline. A PipeWriter on the owner's executor
                        // writes them into the pipe's write side while the read side goes to the
                        // isolate. The AssetFileDescriptor declares code.length as its length, so
                        // the reader knows how many bytes to expect.
                        ParcelFileDescriptor[] descriptors = ParcelFileDescriptor.createPipe();
                        ParcelFileDescriptor readSide = descriptors[0];
                        ParcelFileDescriptor writeSide = descriptors[1];
                        ParcelFileDescriptor.AutoCloseOutputStream stream = new ParcelFileDescriptor.AutoCloseOutputStream(writeSide);
                        try {
                            executor.execute(new PipeWriter(code, stream, (byte) 7));
                        } catch (RejectedExecutionException e) {
                            try {
                                stream.close();
                            } catch (IOException ignored) {}
                            throw e;
                        }
                        // try-with-resources closes this process's read-side descriptor once the
                        // remote call returns or throws.
                        try (AssetFileDescriptor fileDescriptor = new AssetFileDescriptor(readSide, 0L, code.length)) {
                            try {
                                ((IsolateStub) (IsolateBinder) handle.stub).evaluateWithFd(fileDescriptor, callback);
                                // Registered under the lock, as in kind 20, and only after a
                                // successful call.
                                synchronized (handle.lock) {
                                    ((Set) handle.pendingCompleters).add(completer);
                                }
                            } catch (DeadObjectException e) {
                                completer.setException(handle.wrapRemoteError(e).toException());
                            } catch (RemoteException | RuntimeException e) {
                                handle.wrapRemoteError(e);
                                throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                            }
                        }
                        break;
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            case 22:
                {
                    Context context = (Context) this.first;
                    Intent intent = (Intent) this.second;
                    SandboxServiceConnection connection = new SandboxServiceConnection(context, completer);
                    // The shared flag allows one binding at a time. compareAndSet succeeds only
                    // when it is true and clears it, so a second call made before a reset fails
                    // the completer with IllegalStateException.
                    AtomicBoolean bindAllowed = SandboxBinding.bindAllowed;
                    if (bindAllowed.compareAndSet(true, false)) {
                        try {
                            // On either failure path below, the connection is unbound and the flag
                            // is restored to true, so a later call may try to bind again.
                            if (context.bindService(intent, connection, -2147483647)) {
                                Executor executor = ContextExecutors.mainExecutor(context);
                                UnbindOnCancel unbind = new UnbindOnCancel(context, connection, (byte) 17);
                                // When the completer has a cancellation future, an UnbindOnCancel
                                // built from the context and connection is attached to it and runs
                                // on the context's main executor.
                                CancellationFuture cancellation = completer.cancellationFuture;
                                if (cancellation != null) {
                                    cancellation.addListener(unbind, executor);
                                }
                            } else {
                                context.unbindService(connection);
                                bindAllowed.set(true);
                                completer.setException(new RuntimeException("bindService() returned false " + intent));
                            }
                        } catch (SecurityException e) {
                            context.unbindService(connection);
                            bindAllowed.set(true);
                            completer.setException(e);
                        }
                    } else {
                        completer.setException(new IllegalStateException("Binding to already bound service"));
                    }
                    // This label is returned whether binding succeeded, failed or was refused.
                    return "JavaScriptSandbox Future";
                }
            default:
                {
                    Executor executor = (Executor) this.first;
                    ForegroundUpdate update = (ForegroundUpdate) this.second;
                    // The same AtomicBoolean goes to both the CancelFlag registered on the
                    // cancellation future and the ForegroundUpdateTask, which links cancellation
                    // to the running task. The flag listener runs on the direct executor.
                    AtomicBoolean cancelled = new AtomicBoolean(false);
                    CancelFlag cancelFlag = new CancelFlag(cancelled, (byte) 0);
                    DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                    CancellationFuture cancellation = completer.cancellationFuture;
                    if (cancellation != null) {
                        cancellation.addListener(cancelFlag, directExecutor);
                    }
                    executor.execute(new ForegroundUpdateTask(cancelled, completer, update, (byte) 15));
                    return "setForegroundAsync";
                }
        }
        // Reached only by kinds 20 and 21 after their break, including the DeadObjectException
        // path.
        return "evaluateJavascript Future";
    }

    /**
     * Wraps the flags together with the source's event times and forwards them, with the player,
     * to the listener's onEvents. The listener must be a MetricsListener.
     */
    @Override
    public final void dispatch(Object listener, EventFlags flags) {
        EventListener2 source = (EventListener2) this.first;
        PlayerHandle player = (PlayerHandle) this.second;
        PlaybackListener playbackListener = (PlaybackListener) listener;
        CardViewDelegate events = new CardViewDelegate(flags, source.eventTimes);
        ((MetricsListener) playbackListener).onEvents(player, events);
    }

    /**
     * first acts as a one-shot flag. The first call finds it false, sets it, and passes the
     * billing result and details to RetryingBillingOperation.handleResult. Every later call only
     * logs the billing result. Since the event is fixed to GOOGLE_ERROR, that log is written with
     * Log.e regardless of the configured level.
     */
    public final void logPurchaseEvent(BillingResult recordedBillingResult, BillingPayload skuDetails) {
        AtomicBoolean markAsPurchasing = (AtomicBoolean) this.first;
        ProductRequestManager requestsWaitingForBillingClient = (ProductRequestManager) this.second;
        if (markAsPurchasing.getAndSet(true)) {
            LogEvent event = LogEvent.GOOGLE_ERROR;
            LogMessageSupplier2 message = new LogMessageSupplier2(event, recordedBillingResult, (byte) 3);
            switch (event) {
                // In the level-checked branches, a message is logged only when LogConfig.level is
                // at or below the branch's level (compareTo <= 0). The error branches log
                // unconditionally.
                case DEBUG:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(LogTagFormatter.formatTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                case GOOGLE_ERROR:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                case GOOGLE_WARNING:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LogTagFormatter.formatTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case INFO:
                    {
                        LogLevel level = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.i(LogTagFormatter.formatTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case PURCHASE:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(LogTagFormatter.formatTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case RC_ERROR:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                case RC_PURCHASE_SUCCESS:
                    {
                        LogLevel level = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.i(LogTagFormatter.formatTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case RC_SUCCESS:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(LogTagFormatter.formatTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case USER:
                    {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(LogTagFormatter.formatTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case WARNING:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LogTagFormatter.formatTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case AMAZON_WARNING:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LogTagFormatter.formatTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case AMAZON_ERROR:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                case GALAXY_WARNING:
                    {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LogTagFormatter.formatTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                            return;
                        }
                        break;
                    }
                case GALAXY_ERROR:
                    {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        return;
                    }
                default:
                    // Reached for any enum value without its own case.
                    Assertions.unreachable();
                    return;
            }
            return;
        }
        RetryingBillingOperation.handleResult(requestsWaitingForBillingClient, recordedBillingResult, skuDetails, null, 12);
    }

    /**
     * Kind 1 registers a token listener and may deliver a cached token immediately. Kind 2
     * registers a provider listener. Every other kind forwards the result to two listeners in
     * order. In kinds 1 and 2, result.get() must yield the expected source or provider type.
     */
    @Override
    public final void onResult(LayoutResult result) {
        switch (this.kind) {
            case 1:
                {
                    AdManager0 executor = (AdManager0) this.first;
                    TokenListener listener = (TokenListener) this.second;
                    TokenSource tokenSource = (TokenSource) result.get();
                    ExecutorTokenListener wrapped = new ExecutorTokenListener(executor, listener);
                    TokenSourceImpl source = (TokenSourceImpl) tokenSource;
                    // The new listener is wrapped so it is called through the given executor. The
                    // total that follows counts both listener lists after the addition.
                    source.listeners.add(wrapped);
                    RefreshManager refreshManager = source.refreshManager;
                    int listenerCount = source.listeners.size();
                    int total = source.tokenListeners.size() + listenerCount;
                    // Refresh scheduling follows the listener count. Going from zero to some
                    // listeners schedules a refresh (if auto-refresh is enabled), with a delay of
                    // nextRefreshMillis minus now, which can be negative when the refresh is
                    // overdue. Going from some listeners to none cancels the refresher. The count
                    // is then stored.
                    if (refreshManager.listenerCount == 0 && total > 0) {
                        refreshManager.listenerCount = total;
                        if (refreshManager.isAutoRefreshEnabled()) {
                            TokenRefresher refresher = refreshManager.refresher;
                            long nextRefreshMillis = refreshManager.nextRefreshMillis;
                            refresher.scheduleRefresh(nextRefreshMillis - System.currentTimeMillis());
                        }
                    } else if (refreshManager.listenerCount > 0 && total == 0) {
                        refreshManager.refresher.cancel();
                    }
                    refreshManager.listenerCount = total;
                    CachedToken cachedToken = source.cachedToken;
                    if (cachedToken != null) {
                        // Absolute expiry is the receive time plus the lifetime. Example: received
                        // at 1000000 ms with a lifetime of 3600000 ms, it expires at 4600000. At a
                        // current time of 4000000, 600000 ms remain, which exceeds 300000, so the
                        // token is delivered.
                        long expiresAt = cachedToken.receivedAtMillis + cachedToken.expiresInMillis;
                        // Deliver the cached token right away if it stays valid for more than five minutes
                        if (expiresAt - System.currentTimeMillis() > 300000L) {
                            // The field is read again and checked for null before the result is
                            // built. Only the newly added listener gets this delivery, run on its
                            // executor.
                            CachedToken current = source.cachedToken;
                            Preconditions.checkNotNull(current);
                            TokenResult tokenResult = new TokenResult(current.token, null);
                            executor.execute(new TokenDelivery(listener, tokenResult, (byte) 1));
                        }
                    }
                    return;
                }
            case 2:
                {
                    AdManager0 executor = (AdManager0) this.first;
                    TokenProviderListener listener = (TokenProviderListener) this.second;
                    ((TokenProvider) result.get()).addListener(new ExecutorProviderListener(executor, listener));
                    return;
                }
            default:
                {
                    LayoutResultListener firstListener = (LayoutResultListener) this.first;
                    LayoutResultListener secondListener = (LayoutResultListener) this.second;
                    // Both listeners receive the same result object, first before second. If the
                    // first throws, the second is not called.
                    firstListener.onResult(result);
                    secondListener.onResult(result);
                    return;
                }
        }
    }

    /**
     * Stores the load's format, with the session id of the event's media period, as the pending
     * format for its track type. Events with no media period are ignored. Track types 0 and 2 both
     * set the video format, 1 sets audio, 3 sets text, and any other type changes nothing.
     */
    @Override
    public final void invoke(Object listener) {
        EventTime eventTime = (EventTime) this.first;
        MediaLoadData loadData = (MediaLoadData) this.second;
        MetricsListener metricsListener = (MetricsListener) (PlaybackListener) listener;
        MediaPeriodKey mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId != null) {
            MediaFormat format = (MediaFormat) loadData.format;
            SessionTracker sessionTracker = metricsListener.sessionTracker;
            TimelineSnapshot timeline = eventTime.timeline;
            // The session id is derived from the event's timeline and period, so formats are tied
            // to the session that loaded them.
            String sessionId = sessionTracker.sessionIdFor(timeline, mediaPeriodId);
            PendingFormat pendingFormat = new PendingFormat(format, sessionId, (byte) 13);
            int trackType = loadData.trackType;
            if (trackType != 0) {
                if (trackType == 1) {
                    metricsListener.pendingAudioFormat = pendingFormat;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    metricsListener.pendingTextFormat = pendingFormat;
                    return;
                }
            }
            metricsListener.pendingVideoFormat = pendingFormat;
        }
    }

    /**
     * Component factory. Kind 4 delegates to the entry's creator inside a trace section. Kind 15
     * builds an ExecutorBoundService from the core component and two executors looked up by
     * qualifier. Every other kind returns a NamedValue pairing first with a string read from the
     * context.
     */
    @Override
    public final Object create(ComponentLookup lookup) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 4:
                {
                    String sectionName = (String) first;
                    ComponentEntry entry = (ComponentEntry) second;
                    try {
                        // endSection sits in finally, so the section is closed even when the
                        // creator throws and begin and end calls stay balanced on this thread.
                        Trace.beginSection(sectionName);
                        return entry.creator.create(lookup);
                    } finally {
                        Trace.endSection();
                    }
                }
            case 15:
                {
                    QualifiedKey firstExecutorKey = (QualifiedKey) first;
                    QualifiedKey secondExecutorKey = (QualifiedKey) second;
                    return new ExecutorBoundService((CoreComponent) lookup.get(CoreComponent.class),
                            (Executor) lookup.getQualified(firstExecutorKey), (Executor) lookup.getQualified(secondExecutorKey));
                }
            default:
                {
                    String name = (String) first;
                    ContextValueKind valueKind = (ContextValueKind) second;
                    Context context = (Context) lookup.get(Context.class);
                    byte valueType = valueKind.kind;
                    // The value stays empty when no branch sets it, for example when application
                    // info is null or no installer is recorded.
                    String value = "";
                    // Type 10 yields the target SDK, 11 the min SDK, 12 a device form label, and
                    // any other type a value derived from the installer package name.
                    switch (valueType) {
                        case 10:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.targetSdkVersion);
                                }
                                break;
                            }
                        case 11:
                            {
                                ApplicationInfo applicationInfo = context.getApplicationInfo();
                                if (applicationInfo != null) {
                                    value = String.valueOf(applicationInfo.minSdkVersion);
                                }
                                break;
                            }
                        // Features are tested in order (television, watch, automotive, embedded),
                        // and the first match wins. A device with none of them keeps the empty
                        // value.
                        case 12:
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                                value = "tv";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                                value = "watch";
                                break;
                            }
                            if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                                value = "auto";
                                break;
                            }
                            // The embedded feature is tested only on API 26 and above. Below that,
                            // such devices fall through with the empty value.
                            if (Build.VERSION.SDK_INT >= 26
                                    && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                                value = "embedded";
                            }
                            break;
                        default:
                            {
                                String installerPackageName = context.getPackageManager()
                                        .getInstallerPackageName(context.getPackageName());
                                // A null installer name, as for an app that was not installed
                                // through a store, leaves the value empty. A non-null name is
                                // passed through FirebaseCommonRegistrar.a.
                                if (installerPackageName != null) {
                                    value = FirebaseCommonRegistrar.a(installerPackageName);
                                }
                                break;
                            }
                    }
                    return new NamedValue(name, value);
                }
        }
    }

    /**
     * Runs whether the task succeeded, failed or was cancelled, since the outcome is never read.
     * It calls the service's a method with the intent held in second.
     */
    @Override
    public final void onComplete(Task task) {
        ((FirebaseMessagingService) first).a((Intent) second);
    }

    /**
     * If the consent form is available, it is loaded through ConsentFormLoader with an error
     * listener. Otherwise the current consent status is applied directly.
     */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        AdManager adManager = (AdManager) this.first;
        BottomSheetActivity activity = (BottomSheetActivity) this.second;
        if (adManager.getConsentInformation(activity).isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(activity, new ConsentFormLoader(true, adManager, activity), new ConsentErrorListener((byte) 11));
            return;
        }
        // In the UMP ConsentStatus constants, 1 is NOT_REQUIRED and 3 is OBTAINED, so consent is
        // applied as true for either status and as false for the others. The consent information
        // is fetched again for each status check.
        AdManager.applyConsent(adManager.getConsentInformation(activity).getConsentStatus() == 3
                || adManager.getConsentInformation(activity).getConsentStatus() == 1);
    }

    /**
     * Kind 0 follows up on an age signals result. Kind 16 caches league data and refreshes the
     * main screen. Kind 17 finishes moving chat messages. Every other kind creates or refreshes a
     * push notification record from a database snapshot.
     */
    @Override
    public final void onSuccess(Object result) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    Context context = (Context) first;
                    AgeSignalsClientHolder holder = (AgeSignalsClientHolder) second;
                    Integer status = ((AgeSignalsResult) result).ageRangeSource;
                    // A follow-up request is made only when the source is exactly 1. A null or any
                    // other value calls handleAgeStatus with 0 instead.
                    if (status != null && status.intValue() == 1) {
                        EmptyTree request = new EmptyTree();
                        AgeSignalsService service = (AgeSignalsService) holder.client;
                        zzx connection = service.connection;
                        Task task;
                        // The follow-up task fails immediately with -2 when there is no
                        // connection, and with -6 when the service rejects the required version.
                        // Otherwise the call is wrapped twice in ServiceCallRunnable, posted via
                        // connection.a(), and completes through the shared TaskCompletionSource.
                        if (connection != null) {
                            if (!service.isVersionSupported(85222500)) {
                                task = AgeSignalsService.failure(-6);
                            } else {
                                TaskCompletionSource source = new TaskCompletionSource<>();
                                ServiceCallRunnable call = new ServiceCallRunnable(service, source, source, request, (byte) 0);
                                ServiceCallRunnable connectedCall = new ServiceCallRunnable(connection, source, source, call, (byte) 3);
                                connection.a().post(connectedCall);
                                task = source.getTask();
                            }
                        } else {
                            task = AgeSignalsService.failure(-2);
                        }
                        // Listeners are attached whichever path produced the task, so an immediate
                        // failure also reaches the failure listener.
                        task.addOnSuccessListener(new ChatResultHandler(context, (byte) 0)).addOnFailureListener(new Assertions2((byte) 16));
                    } else {
                        TextViewUtils.handleAgeStatus(context, 0);
                    }
                    return;
                }
            case 16:
                {
                    JSONObject leagueData = (JSONObject) first;
                    ActivityMain main = (ActivityMain) second;
                    // The league JSON is stored as text in the cache preferences. apply writes
                    // asynchronously, so the UI task posted next may run before the write reaches
                    // disk.
                    SharedPreferences.Editor editor = AppDataStore.instance.cachePreferences.edit();
                    editor.putString("localLeagueData", leagueData.toString());
                    editor.apply();
                    main.runOnUiThread(new ActivityTask(main, (byte) 4));
                    return;
                }
            case 17:
                {
                    ChatFragment fragment = (ChatFragment) first;
                    Context context = (BottomSheetActivity) second;
                    // The fragment's messages are removed from the hosting screen's chat view,
                    // whether that host is the main or the chat activity. For any other context,
                    // removal is skipped but the snackbar and clearing still happen.
                    ArrayList messages = fragment.messages;
                    if (context instanceof ActivityMain) {
                        ((ActivityMain) context).newsPage.chatFragment.removeMessages(messages);
                    } else if (context instanceof ActivityChat) {
                        ((ActivityChat) context).mainFragment.removeMessages(messages);
                    }
                    AppDataStore.instance.showSnackbarWithoutAction(context, context.getString(R.string.chat_message_moved), -1, false);
                    // Clearing happens only after the messages were passed to removeMessages and
                    // the snackbar was shown.
                    fragment.clearMessages();
                    return;
                }
            default:
                {
                    Context context = (Context) first;
                    ChatRef ref = (ChatRef) second;
                    SnapshotData snapshot = (SnapshotData) result;
                    try {
                        UserSettings settings = AppDataStore.instance.findAccount(context, "");
                        // Whole hours since the epoch, truncated by integer division. For example,
                        // 1700000000000 ms gives 472222.
                        long hours = System.currentTimeMillis() / 3600000L;
                        PushNotification notification = new PushNotification(hours, settings.privateChatNotification,
                                settings.leagueChatNotification, settings.friendRequestNotification);
                        PushNotification stored = (PushNotification) snapshot.getValue(PushNotification.class);
                        // A missing record is written in full with the current hour and the three
                        // notification preferences. An existing record only has its t field
                        // refreshed once it is stale, so the other stored settings are not
                        // rewritten. Example: t = 472150 is 1699740000000 ms, and at 1700000000000
                        // ms the gap of 260000000 exceeds 259200000.
                        if (stored == null) {
                            ref.setValue(notification).addOnSuccessListener(new TaskLogListener((byte) 7))
                                    .addOnFailureListener(new TaskLogListener((byte) 8));
                        } else if (System.currentTimeMillis() - stored.t * 3600000L > 259200000L) {
                            // Refresh the stored timestamp once it is older than three days
                            ref.child("t").setValue(hours).addOnSuccessListener(new TaskLogListener((byte) 9))
                                    .addOnFailureListener(new TaskLogListener((byte) 10));
                        }
                    } catch (Exception e) {
                        // Any exception, including one from the account lookup or from converting
                        // the snapshot, is printed and swallowed, so the success listener never
                        // fails.
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }

    /**
     * Stores the insets for the type mask 519 in the store's current state as left, top, right and
     * bottom. It then pads the toolbar, if the activity has one, through the shared AppDataStore
     * instance. The insets are returned unchanged, so they are not consumed.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AppDataStore store = (AppDataStore) this.first;
        BottomSheetActivity activity = (BottomSheetActivity) this.second;
        Insets bars = insets.getInsets(519);
        store.currentState = BufferedRequest.of(bars.left, bars.top, bars.right, bars.bottom);
        View toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            AppDataStore.instance.applyTopPadding(toolbar);
        }
        return insets;
    }

    /**
     * Kind 6 starts a fetch with a zero expiration and the HashMap held in second. Kind 7 records
     * the fetch outcome in preferences. Kind 8 finishes a real-time connection attempt. Every
     * other kind drops a request key from a deduplicator. Kinds 7 and the default return the
     * incoming task unchanged, so later steps see the same outcome.
     */
    @Override
    public final Object then(Task task) throws Exception {
        switch (kind) {
            case 6:
                return ((ConfigFetchHandler) this.first).fetchWithExpiration(task, 0L, (HashMap) this.second);
            case 7:
                {
                    ConfigFetchHandler handler = (ConfigFetchHandler) this.first;
                    Date fetchTime = (Date) this.second;
                    // Status -1 is written with the fetch time on success, 2 on a throttled
                    // failure, and 1 on any other failure. A failed task without an exception
                    // leaves the stored status as it was. Each write holds metadata.lock.
                    if (task.isSuccessful()) {
                        ConfigMetadata metadata = (ConfigMetadata) handler.metadata;
                        synchronized (metadata.lock) {
                            metadata.preferences.edit().putInt("last_fetch_status", -1)
                                    .putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                        }
                    } else {
                        Exception exception = task.getException();
                        if (exception != null) {
                            boolean throttled = exception instanceof FetchThrottledException;
                            ConfigMetadata metadata = (ConfigMetadata) handler.metadata;
                            Object lock = metadata.lock;
                            if (throttled) {
                                synchronized (lock) {
                                    metadata.preferences.edit().putInt("last_fetch_status", 2).apply();
                                }
                            } else {
                                synchronized (lock) {
                                    metadata.preferences.edit().putInt("last_fetch_status", 1).apply();
                                }
                            }
                        }
                    }
                    return task;
                }
            case 8:
                {
                    RealtimeConnection realtime = (RealtimeConnection) this.first;
                    Task connectionTask = (Task) this.second;
                    InputStream inputStream = null;
                    InputStream errorStream = null;
                    Integer responseCode = null;
                    try {
                        try {
                            // A failed connection task is turned into an IOException, so it takes
                            // the same path as a failure while connecting or reading.
                            if (!connectionTask.isSuccessful()) {
                                throw new IOException(connectionTask.getException());
                            }
                            realtime.connection = (HttpURLConnection) connectionTask.getResult();
                            inputStream = realtime.connection.getInputStream();
                            errorStream = realtime.connection.getErrorStream();
                            responseCode = realtime.connection.getResponseCode();
                            // On HTTP 200, the retry budget is reset to 8, backoff is cleared, and
                            // auto-fetch is started and listened to on this connection.
                            if (responseCode == 200) {
                                synchronized (realtime) {
                                    realtime.retriesRemaining = 8;
                                }
                                realtime.backoffStore.setBackoff(0, ConfigMetadata.NO_BACKOFF_TIME);
                                realtime.autoFetch = realtime.startAutoFetch(realtime.connection);
                                realtime.autoFetch.listen();
                            }
                        } catch (IOException e) {
                            // When real-time updates are disabled, the retry budget is reset
                            // instead of logging. The finally block below then decides what
                            // happens next.
                            if (realtime.realtimeDisabled) {
                                synchronized (realtime) {
                                    realtime.retriesRemaining = 8;
                                }
                            } else {
                                Log.d("FirebaseRemoteConfig",
                                        "Exception connecting to real-time RC backend. Retrying the connection...",
                                        e);
                            }
                        }
                    } finally {
                        // Always runs: it closes the streams and marks the connection as no longer
                        // running. It then retries with a recorded failure when updates are
                        // enabled and there is no status or a retryable one. A non-retryable,
                        // non-200 status is reported as an error, with the message read from the
                        // error stream for 403. Every other case, such as 200 or a disabled
                        // client, goes to retryWhenReady.
                        realtime.closeStreams(inputStream, errorStream);
                        synchronized (realtime) {
                            realtime.connectionRunning = false;
                        }
                        if (!realtime.realtimeDisabled && (responseCode == null || RealtimeConnection.isRetryableStatus(responseCode))) {
                            realtime.recordFailedAttempt(new Date(System.currentTimeMillis()));
                            realtime.retryWhenReady();
                        } else if (responseCode != null && responseCode.intValue() != 200) {
                            String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                                    responseCode);
                            // For non-403 codes, the message ends with the code itself. For
                            // example, a non-retryable 400 gives "HTTP status code: 400".
                            String errorMessage = responseCode.intValue() == 403
                                    ? RealtimeConnection.readErrorMessage(realtime.connection.getErrorStream()) : message;
                            realtime.propagateError(new IntCodeEnum(responseCode.intValue(), 0, errorMessage));
                        } else {
                            realtime.retryWhenReady();
                        }
                    }
                    // Cleared after the finally block, so these fields do not keep a closed
                    // connection. The returned task succeeds with null whatever happened to the
                    // connection.
                    realtime.connection = null;
                    realtime.autoFetch = null;
                    return Tasks.forResult(null);
                }
            default:
                {
                    RequestDeduplicator deduplicator = (RequestDeduplicator) this.first;
                    String key = (String) this.second;
                    // Removing the key under the deduplicator's lock means the pending map no
                    // longer holds an entry for key once its task completes, whatever the outcome.
                    synchronized (deduplicator) {
                        ((PendingRequestMap) deduplicator.pending).remove(key);
                    }
                    return task;
                }
        }
    }

    /**
     * Ignores the result. Under the cache's lock, it stores a completed task holding the container
     * as the cached task, then returns another completed task holding the same container.
     */
    @Override
    public final Task then(Object result) {
        ConfigCache cache = (ConfigCache) this.first;
        ConfigContainer container = (ConfigContainer) this.second;
        synchronized (cache) {
            cache.cachedContainerTask = Tasks.forResult(container);
        }
        return Tasks.forResult(container);
    }
}
