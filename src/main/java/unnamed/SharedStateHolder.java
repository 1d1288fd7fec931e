/*
 * Holds a kind byte and three untyped slots, and each constructor fills the slots for one role, so
 * every method casts the slots to the types it needs and only works on an instance built for that
 * role. The roles include a weighted random ordering of configs by priority, building and checking
 * a WebSocket handshake, a subtitle cue timeline, styled-attribute resource lookup, counting
 * attempts per connection under a read/write lock, and a path-keyed tree whose nodes are rebuilt
 * on demand and linked into their parents by updateParents. Others chain authentication responses
 * through nested instances, send topic subscription requests over HTTP, and forward network
 * callbacks. Where one interface method serves several roles, the kind byte picks the branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzaga;
import com.google.android.gms.internal.firebase_auth_api.zzahz;
import com.google.android.gms.internal.firebase_auth_api.zzain;
import com.google.android.gms.internal.firebase_auth_api.zzajh;
import com.google.android.gms.internal.firebase_auth_api.zzalh;
import com.google.android.gms.internal.firebase_auth_api.zzamb;
import com.google.android.gms.internal.firebase_auth_api.zzamn;
import com.google.android.gms.internal.firebase_auth_api.zzamp;
import com.google.android.gms.internal.firebase_auth_api.zzamu;
import com.google.android.gms.internal.firebase_auth_api.zzamv;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.internal.measurement.zzhb;
import com.google.android.gms.internal.measurement.zzmm;
import com.google.android.gms.internal.measurement.zzmv;
import com.google.android.gms.internal.measurement.zzmw;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzgo;
import com.google.android.gms.measurement.internal.zzhf;
import com.google.android.gms.measurement.internal.zzii;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzmz;
import com.google.android.gms.measurement.internal.zznk;
import com.google.android.gms.measurement.internal.zzof;
import com.google.android.gms.measurement.internal.zzt;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.chromium.net.UrlResponseInfo;
import org.chromium.net.X509Util;
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;
import org.json.JSONException;

/**
 * Implements many callback and provider interfaces at once; a given instance answers meaningfully
 * only through the interface that matches the constructor and kind it was built with.
 */
public class SharedStateHolder implements CueTimeline, ChildSource, UiThreadStats, InstanceProvider, OnCompleteListener, zzajh, UploadCallback, ValueProvider, NetworkResultCallback, RemoteCall, CheckedCallback {
    public static SharedStateHolder defaultInstance;

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance
     * published by another thread.
     */
    public static volatile SharedStateHolder cachedInstance;

    /**
     * Picks the behavior of m, zza, dispatchCallback, toString and the byte constructor; for
     * example 10 is set by the config constructor, 4 marks tree nodes and 9 marks a cue timeline.
     */
    public final byte kind;

    /**
     * The three slots below have no fixed type; each method casts them, so a wrong kind shows up
     * as a ClassCastException at the first cast.
     */
    public Object firstValue;

    public Object secondValue;

    public Object thirdValue;

    /**
     * Groups configs by priority, orders the groups with the kind-18 EntryComparator, puts each
     * group into a weighted random order, and concatenates the groups into one list that nextItem
     * walks.
     */
    public SharedStateHolder(List<WeightedConfig> configuration, RandomSource rand) {
        this.kind = 10;
        // A LinkedHashMap keeps the configs of one priority in input order before the groups are
        // sorted.
        LinkedHashMap<Integer, ArrayList<WeightedConfig>> priorityToConfig = new LinkedHashMap<>();
        for (WeightedConfig config : configuration) {
            Integer priority = config.priority;
            ArrayList<WeightedConfig> configs = priorityToConfig.get(priority);
            if (configs == null) {
                configs = new ArrayList<>();
                priorityToConfig.put(priority, configs);
            }
            configs.add(config);
        }
        Iterable<Map.Entry<Integer, ArrayList<WeightedConfig>>> highestToLowestPriorityConfigs =
                (Iterable) CollectionUtils.sortedWith(priorityToConfig.entrySet(), new EntryComparator((byte) 18));
        List<WeightedConfig> shuffledConfiguration = new ArrayList<>();
        for (Map.Entry<Integer, ArrayList<WeightedConfig>> entry : highestToLowestPriorityConfigs) {
            List<WeightedConfig> priorityConfiguration = entry.getValue();

            // A group of one config keeps it as is and draws no random numbers.
            if (priorityConfiguration.size() > 1) {
                List<WeightedConfig> shuffledPrioritizedConfiguration = new ArrayList<>(priorityConfiguration);
                List<WeightedConfig> priorityGroup = new ArrayList<WeightedConfig>(shuffledPrioritizedConfiguration.size());
                // Weighted random order: each pick is proportional to the remaining weights.
                while (shuffledPrioritizedConfiguration.size() > 1) {
                    // Despite the name, this list holds each remaining config's own weight,
                    // clamped to zero or more, not running totals; the pick loop subtracts them
                    // one by one.
                    List<Integer> weightSums = new ArrayList<>(
                            CollectionUtils2.sizeOrDefault(shuffledPrioritizedConfiguration, 10));
                    int totalWeight = 0;
                    for (WeightedConfig config : shuffledPrioritizedConfiguration) {
                        weightSums.add(Math.max(0, config.weight));
                    }
                    // Example of the saturation: weights 2147483647 and 5 give a total of
                    // 2147483647 instead of wrapping to a negative int, which would send the pick
                    // into the zero-total branch.
                    for (Integer weight : weightSums) {
                        // Saturating sum so that large weights cannot overflow.
                        long sum = (long) totalWeight + weight;
                        if (sum > 2147483647L) {
                            sum = 2147483647L;
                        }
                        totalWeight = (int) sum;
                    }
                    int winningConfigIndex;
                    if (totalWeight > 0) {
                        // Worked example: weights [3, 0, 5] give a total of 8; a sample of 4
                        // becomes 1 after index 0, stays 1 after index 1 and goes below zero at
                        // index 2, so index 2 wins. Samples 0 to 2 pick index 0, and a zero weight
                        // can never win while the total is positive.
                        int sample = rand.nextIntBounded(totalWeight);
                        // Starts at the last index so that a loop which finishes without going
                        // below zero still yields a valid index.
                        winningConfigIndex = weightSums.size() - 1;
                        for (int i = 0; i < weightSums.size(); i++) {
                            sample -= weightSums.get(i);
                            if (sample < 0) {
                                winningConfigIndex = i;
                                break;
                            }
                        }
                    } else {
                        // When every weight is zero or negative, each remaining config has the
                        // same chance.
                        winningConfigIndex = rand.nextIntBounded(shuffledPrioritizedConfiguration.size());
                    }

                    // Removing the winner means the next round draws only among the configs not
                    // yet placed.
                    WeightedConfig winningConfig = shuffledPrioritizedConfiguration.remove(winningConfigIndex);
                    priorityGroup.add(winningConfig);
                }

                // The loop stops with exactly one config left, which always goes last in the
                // group.
                WeightedConfig lastConfig = (WeightedConfig) CollectionUtils.single(shuffledPrioritizedConfiguration);
                priorityGroup.add(lastConfig);

                priorityConfiguration = priorityGroup;
            }

            // Appends this group, in its chosen order, to shuffledConfiguration, so higher-sorted
            // groups come entirely before lower ones.
            IterableUtils.addAll(priorityConfiguration, shuffledConfiguration);
        }

        this.firstValue = shuffledConfiguration;
        // The iterator must be stored before nextItem is called, since nextItem reads it from
        // secondValue.
        this.secondValue = shuffledConfiguration.iterator();

        // thirdValue holds the current config, or null when the input list was empty.
        this.thirdValue = nextItem();
    }

    /**
     * Keys must already be lowercased by the caller. Values are compared ignoring case, so
     * "WebSocket" or "Upgrade" as a value passes.
     */
    public static final void validateHandshakeHeaders(HashMap headers) {
        // A missing header gives null, and equalsIgnoreCase(null) is false, so absence and a wrong
        // value both throw.
        if (!"websocket".equalsIgnoreCase((String) headers.get("upgrade")))
            throw new WebSocketHandshakeException("connection failed: missing header field in server handshake: Upgrade");

        // The whole value must equal "upgrade" ignoring case, so a list value such as "keep-alive,
        // Upgrade" fails this check.
        if (!"upgrade".equalsIgnoreCase((String) headers.get("connection")))
            throw new WebSocketHandshakeException("connection failed: missing header field in server handshake: Connection");
    }

    /**
     * Reads the three characters after "HTTP/1.1 " as the status code, e.g. "HTTP/1.1 101
     * Switching Protocols" gives 101; only 101 passes. A status line shorter than 12 characters
     * throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public static final void checkHandshakeStatus(String status) {
        int code = Integer.parseInt(status.substring(9, 12));
        if (code == 407)
            throw new WebSocketHandshakeException("connection failed: proxy authentication not supported");

        if (code == 404)
            throw new WebSocketHandshakeException("connection failed: 404 not found");

        if (code != 101)
            throw new WebSocketHandshakeException(StringFormatter.withNumber(code, "connection failed: unknown status code "));
    }

    /**
     * Double-checked lazy creation under X509Util.sLock; kind 17 takes the default branch of the
     * byte constructor, which loads the certificate store and registers the trust-store change
     * receiver.
     */
    public static SharedStateHolder getInstance() {
        if (cachedInstance == null) {
            synchronized (X509Util.sLock) {
                if (cachedInstance == null)
                    cachedInstance = new SharedStateHolder((byte) 17);
            }
        }

        return cachedInstance;
    }

    /**
     * Waits at most 30 seconds. An IOException or RuntimeException that made the task fail is
     * rethrown as is, any other cause is wrapped in an IOException, and interruption or timeout
     * becomes IOException "SERVICE_NOT_AVAILABLE".
     */
    public static final Object awaitTask(Task task) throws IOException {
        try {
            return Tasks.await(task, 30L, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            Throwable t = e.getCause();
            if (t instanceof IOException) {
                throw (IOException) t;
            } else if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else {
                throw new IOException(e);
            }
        } catch (InterruptedException | TimeoutException e) {
            throw new IOException("SERVICE_NOT_AVAILABLE", e);
        }
    }

    /**
     * Wraps the styled attributes in a kind-0 holder; the caller must call recycle when done,
     * after which the attribute lookups on this holder can no longer be used.
     */
    public static final SharedStateHolder obtainFromAttributes(int defStyleAttr, int defStyleRes, Context context,
            AttributeSet attrs, int[] attributeIds) {
        TypedArray value = context.obtainStyledAttributes(attrs, attributeIds, defStyleAttr, defStyleRes);

        return new SharedStateHolder(context, value);
    }

    /**
     * Sends a refresh request built from the key and reads an access token from the JSON reply.
     * With no token, a reply that is not successful is turned into its own error, while a
     * successful reply without a token becomes UnexpectedBackendResponseError. I/O and JSON
     * failures are logged and returned as a failure result instead of being thrown.
     */
    public static final TokenRefreshResult refreshAccessToken(String key, RequestFunction request) {
        try {
            if (false) {
                throw (IOException) null;
            }
            JsonResponse refreshResponseJson = (JsonResponse) request.invoke(SqlStatementUtils.createRefreshRequest(key));
            AccessToken refreshedAccessToken = SqlStatementUtils.extractAccessToken(refreshResponseJson);

            if (refreshedAccessToken != null)
                return new TokenRefreshSuccess(refreshedAccessToken);
            else {
                ConsentEvent refreshError = !BaseSettings.isSuccessful(refreshResponseJson) ? TypeUtil.errorFromResponse(refreshResponseJson)
                        : new ConsentEvent(ErrorCode.UnexpectedBackendResponseError, "No access token in refresh");

                return new TokenRefreshFailure(refreshError);
            }
        } catch (IOException e) {
            Log.e("[Purchases] - ERROR", "IAM token refresh failed.", e);
            return new TokenRefreshFailure(TypeUtil.errorFromException(e));
        } catch (JSONException e) {
            Log.e("[Purchases] - ERROR", "IAM token refresh failed.", e);
            return new TokenRefreshFailure(TypeUtil.errorFromException(e));
        }
    }

    /**
     * thirdValue holds the loading view; null means none is shown, so nothing is posted. The hide
     * work runs through runOnUiThread on the Activity in firstValue because views may only be
     * changed on that thread.
     */
    public final void hideLoading() {
        Log.i("HsdpLoadingPanel", "try to hideLoading");
        View mLoadingView = (View)this.thirdValue;
        if (mLoadingView == null)
            return;

        ((Activity)this.firstValue).runOnUiThread(new PanelTask(this, mLoadingView, (byte) 22));
    }

    /**
     * Counts attempts per connection info. Existing lists are updated under the shared read lock,
     * so several threads can record at once; only a new key needs the exclusive write lock.
     * Rejected adds and keys refused by the 256-key cap are counted in the AtomicInteger in
     * thirdValue.
     */
    public final void recordAttempt(int attemptCount, String connectionInfo) {
        ReentrantReadWriteLock rwLock = (ReentrantReadWriteLock)this.firstValue;
        ReentrantReadWriteLock.ReadLock readLock = rwLock.readLock();

        readLock.lock();
        try {
            HashMap<String, BoundedIntList> attemptCounts = (HashMap<String, BoundedIntList>)this.secondValue;
            BoundedIntList attemptsForConnectionInfo = attemptCounts.get(connectionInfo);

            if (attemptsForConnectionInfo != null) {
                if (!attemptsForConnectionInfo.tryAdd(attemptCount)) {
                    ((AtomicInteger)this.thirdValue).incrementAndGet();
                }

                // Returning here still runs the finally block, so the read lock is always
                // released.
                return;
            }
        } finally {
            readLock.unlock();
        }

        // The read lock is released first because ReentrantReadWriteLock cannot upgrade a held
        // read lock to a write lock; asking for it while still reading would block forever.
        ReentrantReadWriteLock.WriteLock writeLock = rwLock.writeLock();

        writeLock.lock();
        try {
            HashMap<String, BoundedIntList> attemptCounts = (HashMap<String, BoundedIntList>)this.secondValue;
            BoundedIntList attemptsForConnectionInfo = attemptCounts.get(connectionInfo);

            // Looks up again because another thread may have inserted this key between the two
            // locks.
            if (attemptsForConnectionInfo == null) {
                // Caps the map at 256 distinct keys; a new key beyond that is counted as a drop
                // instead of stored.
                if (attemptCounts.size() >= 256) {
                    ((AtomicInteger) this.thirdValue).incrementAndGet();
                    return;
                }
                attemptsForConnectionInfo = new BoundedIntList();
                attemptCounts.put(connectionInfo, attemptsForConnectionInfo);
            }

            if (!attemptsForConnectionInfo.tryAdd(attemptCount)) {
                ((AtomicInteger)this.thirdValue).incrementAndGet();
            }
        } finally {
            writeLock.unlock();
        }
    }

    public final boolean isDarkTheme() {
        // Masks uiMode with the night bits (0x30) and compares with the night-yes value (0x20), so
        // "undefined" and "no" both count as light.
        return (((Activity)this.firstValue).getResources().getConfiguration().uiMode & 0x30) == 0x20;
    }

    /**
     * thirdValue holds the sorted start and end times built by the kind-9 constructor; an index at
     * or past the array end is reported as -1.
     */
    @Override
    public final int indexOfTimestamp(long timeUs) {
        long[] timestamps = (long[])this.thirdValue;

        int targetIndex = BuildUtils.binarySearchCeil(timestamps, timeUs, false);
        return targetIndex < timestamps.length ? targetIndex : -1;
    }

    /**
     * A 200, 204 or 304 with no exception counts as success. Any other outcome is a failure,
     * turned into BACKOFF when the status code is in the comma-separated list read from zzgo.v,
     * e.g. with a list "429,503" a 503 backs off and a 500 fails. The result is queued as a status
     * record for the row and then published to a waiting thread.
     */
    @Override
    public final void onUploadResult(int statusCode, IOException exception, byte[] response) {
        zzli service = (zzli)this.firstValue;
        service.f();

        zznk row = (zznk)this.thirdValue;
        zzhb resultType;

        // A 200 that arrived with an exception still takes the failure branch.
        if ((statusCode == 200 || statusCode == 204 || statusCode == 304) && exception == null) {
            zzhf logger = service.a.f;
            zzii.m(logger);
            logger.n.b(row.d, "[sgtm] Upload succeeded for row_id");

            resultType = zzhb.SUCCESS;
        } else {
            zzhf logger = service.a.f;
            zzii.m(logger);
            logger.i.d("[sgtm] Upload failed for row_id. response, exception", row.d, statusCode, exception);
            List list = Arrays.asList(((String) zzgo.v.a(null)).split(","));
            resultType = list.contains(String.valueOf(statusCode)) ? zzhb.BACKOFF : zzhb.FAILURE;
        }

        AtomicReference resultRef = (AtomicReference)this.secondValue;
        zzmz serviceClient = service.a.o();
        long rowId = row.d;
        byte resultTypeByte = resultType.a;
        long rowTime = row.i;
        zzaf uploadStatus = new zzaf(resultTypeByte, rowId, rowTime);
        serviceClient.f();
        serviceClient.g();
        zzt info = serviceClient.x(true);
        // The record carries the result's byte code, the row id and the row time, and is queued
        // after the f and g calls on the client.
        serviceClient.v(new QueuedTask(serviceClient, info, uploadStatus, false, (byte) 29));

        zzhf logger = service.a.f;
        zzii.m(logger);
        logger.n.c(rowId, resultType, "[sgtm] Updated status for row_id");

        // notifyAll must run while holding the same monitor a waiter synchronizes on, otherwise it
        // throws IllegalMonitorStateException; setting the value inside the block lets a woken
        // waiter read it at once.
        synchronized (resultRef) {
            resultRef.set(resultType);
            resultRef.notifyAll();
        }
    }

    /**
     * Pre-order depth-first walk. Each child is wrapped in a new kind-4 holder with this as
     * parent, so the visitor can call resolvePath or updateParents on it; children are always
     * visited, only the start node is optional.
     */
    public final void traverse(TreeVisitor task, boolean shouldTraverseSelf) {
        if (shouldTraverseSelf)
            task.callback.visit(this);

        // Iterate over a snapshot so that the visitor may change the children.
        Object[] entries = ((TreeNodeData)this.thirdValue).children.entrySet().toArray();
        for (int i = 0; i < entries.length; i++) {
            Map.Entry entry = (Map.Entry) entries[i];
            new SharedStateHolder((Element2) entry.getKey(), this, (TreeNodeData) entry.getValue(), (byte) 4).traverse(task, true);
        }
    }

    /**
     * Forwards the result to the handler in thirdValue together with the string and list held in
     * the other two slots.
     */
    @Override
    public final void reportResult(String message, int code, IOException exception, byte[] response, Map map) {
        ((zzof)this.thirdValue).y(true, code, exception, response, (String)this.firstValue, (ArrayList)this.secondValue, map);
    }

    @Override
    public final long getOffset(int index) {
        // Bounds are checked first so a bad index fails with the Checks error instead of an
        // ArrayIndexOutOfBoundsException.
        long[] mLoadDurationsUs = (long[])this.thirdValue;
        Checks.checkArgument(index >= 0);
        Checks.checkArgument(index < mLoadDurationsUs.length);
        return mLoadDurationsUs[index];
    }

    /**
     * Returns the cues active at timeUs. Cues with an explicit line are kept as they are; cues
     * whose line equals -Float.MAX_VALUE are sorted and given lines -1, -2, and so on in that
     * order, with line type 1, so they stack instead of overlapping.
     */
    @Override
    public final List getCuesAtTime(long timeUs) {
        List cues = (List)this.firstValue;
        List unambiguousCues = new ArrayList();
        List ambiguousCues = new ArrayList();

        for (int i = 0; i < cues.size(); i++) {
            long[] activeTimeRanges = (long[])this.secondValue;

            // secondValue interleaves times as [start0, end0, start1, end1, ...], so i << 1 is 2i.
            // The end is exclusive: a cue spanning 0 to 1000 is active at 999 but not at 1000.
            if (activeTimeRanges[i << 1] <= timeUs && timeUs < activeTimeRanges[(i << 1) + 1]) {
                TimedCue cue = (TimedCue)cues.get(i);

                SubtitleCue cueText = cue.cue;
                if (cueText.line == -3.4028235E38F)
                    ambiguousCues.add(cue);
                else
                    unambiguousCues.add(cueText);

            }
        }

        // The kind-27 comparator decides which ambiguous cue gets line -1, the next gets -2, and
        // so on.
        Collections.sort(ambiguousCues, new CellComparator((byte) 27));

        for (int i = 0; i < ambiguousCues.size(); i++) {
            SubtitleCue cue = ((TimedCue) ambiguousCues.get(i)).cue;

            // Example: with two ambiguous cues active, the first after sorting is rebuilt with
            // line -1 and the second with -2; every other field is copied unchanged.
            unambiguousCues.add(new SubtitleCue(cue.text, cue.textAlignment, cue.multiRowAlignment, cue.bitmap, -1 - i, 1,
                    cue.lineAnchor, cue.position, cue.positionAnchor, cue.textSizeType, cue.textSize, cue.size,
                    cue.bitmapHeight, cue.windowColorSet, cue.windowColor, cue.verticalType, cue.shearDegrees));
        }

        return unambiguousCues;
    }

    @Override
    public final Object get() {
        return new ComponentBundle(
                new Utils((byte) 22),
                new DefaultStrategy((byte) 20),
                (ClientComponents) ((ExecutorConfig)this.firstValue).get(),
                (ServiceConfig)((OfflineInfoManager)this.secondValue).get(),
                (Presenter) ((Presenter)this.thirdValue).get()
        );
    }

    @Override
    public final Long getMaxTimePerTaskInUiThreadMillis() {
        return ((WebViewStartUpResultBoundaryInterface)this.thirdValue).getMaxTimePerTaskInUiThreadMillis();
    }

    @Override
    public final Long getTotalTimeInUiThreadMillis() {
        return ((WebViewStartUpResultBoundaryInterface)this.thirdValue).getTotalTimeInUiThreadMillis();
    }

    /**
     * Prefers resolving the resource id through TypeUtil and falls back to the TypedArray's own
     * conversion when the attribute is absent, holds no resource id (such as a literal color) or
     * the lookup gives null.
     */
    public final ColorStateList resolveColorStateList(int index) {
        TypedArray typedArray = (TypedArray)this.secondValue;

        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                ColorStateList csl = TypeUtil.getColorStateList((Context) this.firstValue, resId);
                if (csl != null)
                    return csl;
            }
        }

        return typedArray.getColorStateList(index);
    }

    @Override
    public final NamedEntry findNearestElement(NodeIndex comparator, NamedEntry minCutoff, boolean isIndex) {
        ItemCacheControl itemCacheControl = (ItemCacheControl)this.thirdValue;

        // Falls back to the source's current node when no node was held.
        if (itemCacheControl == null)
            itemCacheControl = ((CacheSource)this.secondValue).currentNode();

        ServiceDispatcher serviceDispatcher = (ServiceDispatcher)this.firstValue;

        NodeTree indexTree = ((NodeTree)((EventBuilder)serviceDispatcher.delegate).tree)
                .subtree((CancelTag)serviceDispatcher.handle);

        Iterable nearbyValues = indexTree.childrenAt(CancelTag.EMPTY);
        // Children at the empty tag take precedence; only when there are none does the search use
        // the children of the node found above.
        if (nearbyValues == null) {
            if (itemCacheControl == null)
                return null;

            nearbyValues = indexTree.childrenOf(itemCacheControl);
        }

        NamedEntry min = null;

        for (NamedEntry value : (Iterable<NamedEntry>) nearbyValues) {
            // Example with a numeric comparator, cutoff 5 and values 3, 7 and 9: with isIndex
            // false, 7 and 9 pass and 7 wins as the smallest; with isIndex true only 3 passes, so
            // the nearest value below the cutoff is picked.
            int order = isIndex ? comparator.compare(minCutoff, value) : comparator.compare(value, minCutoff);

            if (order > 0 && (min == null || (isIndex ? comparator.compare(min, value) : comparator.compare(value, min)) < 0)) {
                min = value;
            }
        }

        return min;
    }

    /**
     * Like resolveColorStateList, but the resource id path returns CustomerInfoFactory's result
     * directly, with no fallback when that is null.
     */
    public final Drawable resolveDrawable(int index) {
        TypedArray typedArray = (TypedArray)this.secondValue;

        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                return CustomerInfoFactory.getDrawable((Context) this.firstValue, resId);
            }
        }

        return typedArray.getDrawable(index);
    }

    @Override
    public final int getSize() {
        // Counts both start and end times, so this is twice the number of cues.
        return ((long[])this.thirdValue).length;
    }

    @Override
    public final List getTaskDurations() {
        // Returns the held list itself, so callers see and share the same instance.
        return (ArrayList)this.firstValue;
    }

    @Override
    public final void m(zzain response) {
        switch (this.kind) {
            case 12: {
                zzamb signInResponse = (zzamb) response;
                zzalh token = new zzalh(signInResponse.b, signInResponse.a, Long.valueOf(signInResponse.c));
                zzahz callback = (zzahz) this.firstValue;
                Boolean newUserFlag = Boolean.FALSE;
                ((zzaga) this.thirdValue).b(token, null, "password", newUserFlag, null, callback, this);
                return;
            }
            case 13: {
                zzahz callback = (zzahz) this.firstValue;
                zzamv phoneResponse = (zzamv) response;
                // A non-empty e field is passed to the callback as status 17025 with a credential
                // result built from f and e, instead of continuing the sign-in.
                if (!TextUtils.isEmpty(phoneResponse.e)) {
                    Status status = new Status(17025);
                    String credentialInfo = phoneResponse.f;
                    String credentialToken = phoneResponse.e;
                    callback.b(status, new CredentialResult(true, null, null, credentialInfo, credentialToken));
                } else {
                    zzalh token = new zzalh(phoneResponse.b, phoneResponse.a, Long.valueOf(phoneResponse.c));
                    // thirdValue is the kind-14 holder that created this one, and its thirdValue
                    // is the zzaga service.
                    SharedStateHolder outer = (SharedStateHolder) this.thirdValue;
                    Boolean newUserFlag = phoneResponse.d;
                    SharedStateHolder listener = (SharedStateHolder) this.secondValue;
                    ((zzaga) outer.thirdValue).b(token, null, "phone", newUserFlag, null, callback, listener);
                }
                return;
            }
            case 14: {
                String idToken = ((zzalh) response).e;
                zzamu request = (zzamu) this.firstValue;
                request.e = idToken;
                zzahz callback = (zzahz) this.secondValue;
                ((zzaga) this.thirdValue).a.e(request, new SharedStateHolder(this, callback, this, false, (byte) 13));
                return;
            }
            case 15: {
                zzamp result = (zzamp) response;
                zzahz callback = (zzahz) this.firstValue;
                zzaga.c((zzaga) ((SharedStateHolder) this.thirdValue).thirdValue, result, callback, this);
                return;
            }
            default: {
                zzamn request = (zzamn) this.firstValue;
                zzalh token = (zzalh) response;
                request.r = true;
                String idToken = token.e;
                // Preconditions.checkNotEmpty throws IllegalArgumentException for a null or empty
                // token, so the request is never sent without one.
                Preconditions.checkNotEmpty(idToken);
                request.e = idToken;
                zzahz callback = (zzahz) this.secondValue;
                ((zzaga) this.thirdValue).a.d(request, new SharedStateHolder(this, callback, this, false, (byte) 15));
                return;
            }
        }
    }

    @Override
    public final List getTaskSnapshots() {
        return (ArrayList)this.secondValue;
    }

    @Override
    public final void accept(Api.AnyClient anyClient, TaskCompletionSource taskCompletionSource) {
        try {
            zzmv service = (zzmv)((zzmw)anyClient).getService();
            NotifierFactory notifierFactory = new NotifierFactory((zzmm)this.firstValue, (ListenerHolder)this.thirdValue);

            String s = (String)this.secondValue;
            Parcel parcel = service.b();
            parcel.writeString(s);
            zzbn.c(parcel, notifierFactory);
            service.c(parcel, 28);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onComplete(Task task) {
        Rpc rpc = (Rpc)this.firstValue;
        String str = (String)this.secondValue;
        Future future = (ScheduledFuture)this.thirdValue;

        PendingRequests pending = rpc.a;
        synchronized (pending) {
            pending.remove(str);
        }

        future.cancel(false);
    }

    /**
     * Unlike resolveDrawable this returns null when the attribute is absent or has no resource id.
     * The lookup holds the manager's lock so its loader is not used by two threads at once.
     */
    public final Drawable loadDrawable(int index) {
        TypedArray typedArray = (TypedArray)this.secondValue;

        if (typedArray.hasValue(index)) {
            int resId = typedArray.getResourceId(index, 0);
            if (resId != 0) {
                Drawable resultDrawable;
                DrawableManager resourceManager = DrawableManager.get();
                Context ctx = (Context)this.firstValue;

                synchronized (resourceManager) {
                    resultDrawable = resourceManager.loader.getDrawable(ctx, resId, true);
                }

                return resultDrawable;
            }
        }

        return null;
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. A single
     * TypedValue is created on first use and kept in thirdValue so later calls reuse it.
     */
    public final Typeface loadFont(int index, int style, FontCallback fontCallback) {
        TypedArray typedArray = (TypedArray)this.secondValue;

        int resourceId = typedArray.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        TypedValue value = (TypedValue)this.thirdValue;
        if (value == null) {
            value = new TypedValue();
            this.thirdValue = value;
        }
        Context ctx = (Context)this.firstValue;
        ThreadLocal typedValueCache = FontLoader.typedValueCache;
        if (ctx.isRestricted()) {
            return null;
        }

        return FontLoader.loadFont(ctx, resourceId, value, style, fontCallback, true, false);
    }

    public final byte[] buildHandshakeRequest() {
        URI uri = (URI)this.firstValue;
        HashMap headers = (HashMap)this.thirdValue;
        String path = uri.getPath();
        String query = uri.getQuery();
        String resource = FormatUtil.builderOf(path).append(query == null ? "" : "?".concat(query)).toString();
        String host = uri.getHost();
        String fields = uri.getPort() != -1 ? StringAppender.joinToBuilder(host, ":").append(uri.getPort()).toString() : host;
        LinkedHashMap headerMap = new LinkedHashMap();
        headerMap.put("Host", fields);
        headerMap.put("Upgrade", "websocket");
        headerMap.put("Connection", "Upgrade");
        headerMap.put("Sec-WebSocket-Version", "13");
        // The key stored in secondValue is sent unchanged as Sec-WebSocket-Key.
        headerMap.put("Sec-WebSocket-Key", (String)this.secondValue);
        Iterator extraKeys = headers.keySet().iterator();

        while (extraKeys.hasNext()) {
            String key = (String)extraKeys.next();
            // Extra headers are added only when their key differs exactly from one already
            // present, so they cannot replace the five fixed headers; a LinkedHashMap keeps the
            // fixed ones first.
            if (!headerMap.containsKey(key)) {
                headerMap.put(key, (String) headers.get(key));
            }
        }

        StringBuilder stringBuilder = new StringBuilder(StringFormatter.concat3("GET ", resource, " HTTP/1.1\r\n"));
        String requestLine = new String();
        Iterator headerKeys = headerMap.keySet().iterator();

        while (headerKeys.hasNext()) {
            String key = (String)headerKeys.next();
            requestLine = StringUtils.appendToString(StringAppender.join3ToBuilder(requestLine, key, ": "),
                    (String)headerMap.get(key), "\r\n");
        }

        stringBuilder.append(requestLine).toString();
        // The extra CRLF after the last header line ends the header block; without it the server
        // would keep waiting for more headers.
        String request = stringBuilder.toString().concat("\r\n");
        byte[] requestData = request.getBytes(Charset.defaultCharset());
        byte[] result = new byte[requestData.length];
        System.arraycopy(requestData, 0, result, 0, requestData.length);

        return result;
    }

    /**
     * Builds the path by recursing up to the root and appending each name. The root gives EMPTY,
     * or a one-element tag if it has a name, and every non-root node must have a name or
     * checkState fails.
     */
    public final CancelTag resolvePath() {
        SharedStateHolder parent = (SharedStateHolder)this.secondValue;
        Element2 name = (Element2)this.firstValue;
        if (parent != null) {
            ArgChecks.checkState(name != null);
            return parent.resolvePath().child(name);
        }
        if (name != null) {
            return new CancelTag(name);
        }
        return CancelTag.EMPTY;
    }

    /**
     * Returns null once the iterator is exhausted, so null marks the end of the ordered configs.
     */
    public final WeightedConfig nextItem() {
        if (((Iterator)this.secondValue).hasNext()) {
            return (WeightedConfig) ((Iterator)this.secondValue).next();
        }
        return null;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 4: {
                Element2 name = (Element2)this.firstValue;
                // Example: a node named "a" prints "a" and a newline, then the node data described
                // with tab indentation; an unnamed node prints "<anon>".
                StringBuilder builder = StringAppender.join3ToBuilder("", name == null ? "<anon>" : name.name,
                        "\n");
                builder.append(((TreeNodeData)this.thirdValue).describe("\t"));
                String result = builder.toString();

                return result;
            }
            default:
                return super.toString();
        }
    }

    public final void sendTopicRequest(String topic, String authToken, String installationId, String operation)
            throws IOException {
        SessionManager2 app = (SessionManager2)this.secondValue;
        if (authToken != null && installationId != null) {
            app.checkNotDeleted();
            AppOptions options = app.options;
            String projectId = options.projectId;
            app.checkNotDeleted();
            String apiKey = options.apiKey;
            if (projectId != null) {
                URL url = new URL(StringUtils.join5ToBuilder("https://fcmregistrations.googleapis.com/v1/projects/",
                        projectId, "/registrations/", installationId, "/topicSubscriptions/")
                        .append(Uri.encode(topic)).append(":").append(operation).toString());
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", StringUtils.join5ToBuilder("Topic ", operation, " for: ", topic,
                            " with url: ").append(url).toString());
                }
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setRequestProperty("x-goog-api-key", apiKey);
                connection.setRequestProperty("x-goog-firebase-installations-auth", authToken);
                connection.setDoOutput(false);
                int responseCode;
                String responseMessage;
                // A failure while reading the response becomes IOException
                // "SERVICE_NOT_AVAILABLE"; the finally block still closes both streams and
                // disconnects either way.
                try {
                    responseCode = connection.getResponseCode();
                    responseMessage = connection.getResponseMessage();
                } catch (IOException e) {
                    throw new IOException("SERVICE_NOT_AVAILABLE", e);
                } finally {
                    try {
                        InputStream inputStream = connection.getInputStream();
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (IOException e) {}
                    try {
                        InputStream errorStream = connection.getErrorStream();
                        if (errorStream != null) {
                            errorStream.close();
                        }
                    } catch (IOException e) {}
                    connection.disconnect();
                }
                if (responseCode >= 200 && responseCode < 300) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", StringFormatter.concat5("Topic ", operation, " for: ", topic, " succeeded."));
                    }
                    return;
                }
                // Example: 404 logs the response message, 429 warns TOO_MANY_REQUESTS, 503 warns
                // INTERNAL_SERVER_ERROR, and 400 throws "Topic <operation> failed with status:
                // 400".
                if (responseCode != 404 && responseCode != 403) {
                    if (responseCode != 429) {
                        if (responseCode < 500) {
                            throw new IOException("Topic " + operation + " failed with status: " + responseCode);
                        }
                        MessagingLog.warn("INTERNAL_SERVER_ERROR");
                        return;
                    }
                    MessagingLog.warn("TOO_MANY_REQUESTS");
                    return;
                }
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Topic " + operation + " failed: " + responseMessage);
                }
                MessagingLog.warn(StringAppender.concat4("Topic ", operation, " failed: ", responseMessage));
                return;
            }
            MessagingLog.warn("Project ID or API Key is missing");
            return;
        }
        MessagingLog.warn("FIS auth token or FIS ID is empty");
    }

    public final void recycle() {
        ((TypedArray)this.secondValue).recycle();
    }

    /**
     * Walks the path one name at a time, wrapping each level in a kind-4 holder linked to its
     * parent. A missing child gets a fresh TreeNodeData that is not yet stored in its parent, so a
     * lookup changes nothing until updateParents links in the data written there.
     */
    public final SharedStateHolder subTree(CancelTag path) {
        SharedStateHolder node = this;
        Element2 front = path.front();
        while (true) {
            TreeNodeData data = (TreeNodeData) node.thirdValue;
            if (front == null) {
                return node;
            }
            TreeNodeData child = data.children.containsKey(front) ? (TreeNodeData) data.children.get(front) : new TreeNodeData();
            node = new SharedStateHolder(front, node, child, (byte) 4);
            path = path.popFront();
            front = path.front();
        }
    }

    // Adds this node to its parent when it holds data, removes it when empty, and repeats upwards.
    public final void updateParents() {
        TreeNodeData node = (TreeNodeData) this.thirdValue;
        SharedStateHolder parent = (SharedStateHolder) this.secondValue;
        if (parent != null) {
            Element2 name = (Element2) this.firstValue;
            TreeNodeData parentNode = (TreeNodeData) parent.thirdValue;
            // A node counts as empty when it has neither a value nor children; the recursion stops
            // as soon as the parent's map already matches, or at the root.
            boolean isEmpty = node.value == null && node.children.isEmpty();
            HashMap children = parentNode.children;
            boolean containsKey = children.containsKey(name);
            if (isEmpty) {
                if (containsKey) {
                    children.remove(name);
                    parent.updateParents();
                }
            } else if (!containsKey) {
                // Example: writing a value at a/b on a new tree links b under a, then a under the
                // root, through two recursive calls.
                children.put(name, node);
                parent.updateParents();
            }
        }
    }

    @Override
    public final void zza(String encodedCredential) {
        switch (this.kind) {
            case 12:
                ((AuthCallback)this.secondValue).zza(encodedCredential);
                break;
            case 13:
                ((SharedStateHolder)this.secondValue).zza(encodedCredential);
                break;
            case 14:
                ((zzahz)this.secondValue).g(BaseSettings.toStatus(encodedCredential));
                break;
            case 15:
                ((SharedStateHolder)this.secondValue).zza(encodedCredential);
                break;
            default:
                ((zzahz)this.secondValue).g(BaseSettings.toStatus(encodedCredential));
                break;
        }
    }

    @Override
    public final void dispatchCallback() {
        switch (this.kind) {
            case 23: {
                RequestCallbackHolder callbackForCurrentRequest = (RequestCallbackHolder) this.firstValue;
                CronetRequest currentRequest = callbackForCurrentRequest.request;

                if (currentRequest.state.compareAndSet(5, 4)) {
                    ByteBuffer buffer = (ByteBuffer) this.thirdValue;
                    UrlResponseInfo info = (UrlResponseInfo) this.secondValue;

                    callbackForCurrentRequest.callback.onReadCompleted(currentRequest, info, buffer);
                }
                break;
            }
            default: {
                RequestCallbackHolder callbackForCurrentRequest = (RequestCallbackHolder) this.firstValue;
                CronetRequest currentRequest = callbackForCurrentRequest.request;

                RedirectResponseInfo info = (RedirectResponseInfo) this.secondValue;
                String targetUrl = (String) this.thirdValue;

                callbackForCurrentRequest.callback.onRedirectReceived(currentRequest, info, targetUrl);
                break;
            }
        }
    }

    @Override
    public final Object provide() {
        return new ClientBundle((ApiClient) ((ValueProvider)this.firstValue).provide(), (ApiConfig) ((ValueProvider)
                        this.secondValue).provide(),
                ((ContextHolder) ((SchemaProvider)this.thirdValue).holder).context);
    }

    /**
     * Stores the slots in argument order.
     */
    public SharedStateHolder(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
    }

    /**
     * Note the order: the first argument goes to thirdValue. The unused marker only gives this
     * constructor a different signature from the one above.
     */
    public SharedStateHolder(Object third, Object first, Object second, boolean marker, byte kind) {
        this.kind = kind;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
    }

    /**
     * Kind 20 prepares the lock, the per-key map and the drop counter used by recordAttempt. Any
     * other kind loads the X.509 certificate factory, the system CA key store and the certificate
     * directory, then registers a receiver for trust-store change broadcasts. Checked exceptions
     * are rethrown unchanged through sneakyThrow.
     */
    public SharedStateHolder(byte kind) {
        try {
            this.kind = kind;
            switch (kind) {
                case 20:
                    this.firstValue = new ReentrantReadWriteLock(false);
                    this.secondValue = new HashMap<>();
                    this.thirdValue = new AtomicInteger();
                    return;
                default: {
                    this.firstValue = CertificateFactory.getInstance("X.509");
                    try {
                        KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
                        this.secondValue = keyStore;
                        try {
                            // A failed load is ignored; a KeyStoreException below leaves
                            // secondValue and thirdValue null while the receiver is still
                            // registered.
                            keyStore.load(null);
                        } catch (IOException e) {}
                        String certDirectory = System.getenv("ANDROID_ROOT") + "/etc/security/cacerts";
                        this.thirdValue = new File(certDirectory);
                    } catch (KeyStoreException e) {}
                    TrustStoreReceiver receiver = new TrustStoreReceiver((byte) 1);
                    IntentFilter filter = new IntentFilter();
                    int sdkInt = Build.VERSION.SDK_INT;
                    // API 26 and later use the three keychain and trust-store actions, while older
                    // releases listen to the single storage-changed action.
                    if (sdkInt >= 26) {
                        filter.addAction("android.security.action.KEYCHAIN_CHANGED");
                        filter.addAction("android.security.action.KEY_ACCESS_CHANGED");
                        filter.addAction("android.security.action.TRUST_STORE_CHANGED");
                    } else {
                        filter.addAction("android.security.STORAGE_CHANGED");
                    }
                    Context context = AppContext.context;
                    if (sdkInt >= 26) {
                        // On API 26 and later registration goes through ReceiverCompat with flags
                        // 0; older releases use the four-argument registerReceiver with no
                        // permission and no handler.
                        ReceiverCompat.register(context, receiver, filter, 0);
                    } else {
                        context.registerReceiver(receiver, filter, null, null);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kind 22 for the loading panel; thirdValue starts null, so hideLoading does nothing until a
     * view is stored there.
     */
    public SharedStateHolder(Activity activity) {
        this.kind = 22;
        this.thirdValue = null;
        this.firstValue = activity;
        this.secondValue = (WindowManager) activity.getSystemService("window");
    }

    public SharedStateHolder(ETagManager eTagManager, EntitlementStore entitlements) {
        this.kind = 1;
        this.firstValue = eTagManager;
        this.secondValue = entitlements;
        this.thirdValue = new Object();
    }

    /**
     * Only the kind is set; all three slots stay null.
     */
    public SharedStateHolder(byte kind, boolean marker) {
        this.kind = kind;
    }

    /**
     * Kind 9 timeline. Example: cues 0 to 2000 and 1000 to 3000 give secondValue [0, 2000, 1000,
     * 3000] and thirdValue [0, 1000, 2000, 3000], so getSize returns 4.
     */
    public SharedStateHolder(ArrayList cues) {
        this.kind = 9;
        // The cues are copied into an unmodifiable list, so later changes to the caller's list do
        // not affect this timeline.
        List immutableCues = Collections.unmodifiableList(new ArrayList(cues));

        this.firstValue = immutableCues;

        this.secondValue = (new long[cues.size() << 1]);
        for (int i = 0; i < cues.size(); i++) {
            TimedCue cue = (TimedCue)cues.get(i);
            int index = i << 1;
            ((long[])this.secondValue)[index] = cue.startTimeUs;
            ((long[])this.secondValue)[index + 1] = cue.endTimeUs;
        }

        long[] startTimes = (long[])this.secondValue;
        long[] startTimesAscending = Arrays.copyOf(startTimes, startTimes.length);

        this.thirdValue = startTimesAscending;
        // Sorting in place after the assignment still works because thirdValue refers to this same
        // array; secondValue keeps the unsorted pairs.
        Arrays.sort(startTimesAscending);
    }

    public SharedStateHolder(Context context, TypedArray value) {
        this.kind = 0;
        this.firstValue = context;
        this.secondValue = value;
    }

    public SharedStateHolder(Context context, LocationManager locationManager) {
        this.kind = 5;
        this.thirdValue = new LocationState();

        this.firstValue = context;
        this.secondValue = locationManager;
    }

    /**
     * Kind 2; sendTopicRequest reads the installations object from secondValue, so these arguments
     * are stored in a different order from their parameter order.
     */
    public SharedStateHolder(SessionManager2 firebaseInstallations, FirebaseMessaging firebaseMessaging, InstallationsClient rpc) {
        this.kind = 2;
        this.firstValue = rpc;
        this.secondValue = firebaseInstallations;
        this.thirdValue = firebaseMessaging;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so this cast is not checked at run time and the Throwable is
        // thrown as is; callers infer T as a runtime exception and need no throws clause. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) so the
        // compiler sees that control ends there.
        throw (T) thrown;
    }
}
