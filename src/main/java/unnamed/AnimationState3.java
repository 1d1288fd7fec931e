/*
 * Multi-purpose adapter: each instance pairs a kind byte with an untyped payload, and every method
 * casts that payload to the one type it expects, so an instance works only with the methods that
 * match how it was built. Constructors fill the payload, some by kind and some directly: kind 24
 * gets a CountDownLatch that the success, failure and cancel callbacks release, and the default
 * kind gets a factory list. build and onApplyWindowInsets also branch on kind. The tree-merge
 * methods treat the payload as a NodeFilter: mergeOverlay feeds each child through applyUpdate,
 * which rebuilds the server cache and then calls applyChange to bring the event cache in line,
 * while overwriteChild applies a write straight to the event cache.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioAttributes;
import android.text.style.BulletSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.consent_sdk.zzqs;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;

import javax.crypto.NoSuchPaddingException;

public class AnimationState3 implements MenuPresenterCallback, ChildFactory, InsetsCallback, PageChangeListener, SpanSupplier, PrimitiveMaker, ValueReader, CueSource, TypefaceConsumer, StreamOwner, ViewStateHolder, FailureSink, OnSuccessListener, OnFailureListener, OnCanceledListener, SuccessContinuation, ItemRegistry, IndexListener {
    /**
     * Shared preset instances built through the (payload, kind) constructor with kind 0, except
     * SEPTENARY, which has kind 2 and no payload; OCTONARY is the child source applyUpdate passes
     * to updateChild, SENARY is the fallback factory of the byte constructor, and NONARY is a
     * table source for kind 4.
     */
    public static final AnimationState3 PRIMARY = new AnimationState3(new FirstFactory((byte) 1), (byte) 0);
    public static final AnimationState3 SECONDARY = new AnimationState3(new SecondFactory((byte) 1), (byte) 0);
    public static final AnimationState3 TERTIARY = new AnimationState3(new FirstFactory((byte) 2), (byte) 0);
    public static final AnimationState3 QUATERNARY = new AnimationState3(new ClockSource((byte) 1), (byte) 0);
    public static final AnimationState3 QUINARY = new AnimationState3(new FourthFactory((byte) 1), (byte) 0);
    public static final CommonConstants SENARY = new CommonConstants((byte) 1);
    public static final AnimationState3 SEPTENARY = new AnimationState3((byte) 2, false);
    public static final FirstFactory OCTONARY = new FirstFactory((byte) 22);
    public static final EnumVerifier NONARY = new EnumVerifier((byte) 7);
    /**
     * Chooses the branch in build, onApplyWindowInsets and the byte constructor; it is final, so
     * an instance never changes branch.
     */
    public final byte kind;
    /**
     * Untyped state that each method casts to its own expected type, so calling a method on an
     * instance built for another purpose fails with a ClassCastException, or with a
     * NullPointerException when the payload is null.
     */
    public Object payload;

    /**
     * Wraps a CollectionItemInfo under kind 5; heading is always passed as false, so only the
     * position, the spans and the selection vary.
     */
    public static AnimationState3 ofCollectionItem(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new AnimationState3(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected), (byte) 5);
    }

    /**
     * The payload is the set of tags allowed at the lowest mapped level; a null set allows every
     * tag.
     */
    public final void logAtLevel(int level, String tag, String message) {
        HashSet allowedTags = (HashSet) this.payload;
        // Messages whose mapped level is below that of level 2 are dropped outright.
        if (LogLevels.checkLevel(level) >= LogLevels.checkLevel(2)) {
            // The tag filter applies only when the mapped level is 0 or below; messages at higher
            // mapped levels are logged whatever their tag.
            if (allowedTags == null || LogLevels.checkLevel(level) > 0 || allowedTags.contains(tag)) {
                int androidLevel = LogLevels.checkLevel(level);
                // Mapped levels 0, 1, 2 and 3 go to Log.d, Log.i, Log.w and Log.e; any other value
                // reaches the unreachable assertion.
                if (androidLevel != 0) {
                    if (androidLevel != 1) {
                        if (androidLevel != 2) {
                            if (androidLevel == 3) {
                                Log.e(tag, message);
                            } else {
                                Assertions.unreachable("Should not reach here!");
                            }
                        } else {
                            Log.w(tag, message);
                        }
                    } else {
                        Log.i(tag, message);
                    }
                } else {
                    Log.d(tag, message);
                }
            }
        }
    }

    /**
     * Locking the controller serialises crashes arriving from several threads, and the calling
     * thread blocks until the report task has finished or waiting has failed.
     */
    public final void handleUncaughtException(StorageMetricsEncoder settingsProvider, Thread thread, Throwable ex) {
        CrashController reportController = (CrashController) this.payload;
        synchronized (reportController) {
            String message = "Handling uncaught exception \"" + ex + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is always built but printed only when debug
            // logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            CoroutineUtil.verifyThread();
            // The time is taken before submission, so the report carries the moment of the crash
            // rather than the moment the worker runs it.
            long currentTimeMillis = System.currentTimeMillis();
            Task task = ((TaskHolder) reportController.workers.commonWorker).submit(new ReportTask(reportController, currentTimeMillis, ex, thread, settingsProvider));
            try {
                // A timeout is logged as a settings fetch failure and any other exception is
                // logged with its stack trace; neither is rethrown, so the handler returns
                // normally.
                TaskWaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Any non-negative time returns the whole payload list and a negative time returns an empty
     * list. Together with getOffsetForIndex and checkOffset this acts as a single entry starting
     * at 0: -5 yields nothing, while 0 or 1000000 yields the list.
     */
    @Override
    public final List getListOrEmpty(long timeUs) {
        if (timeUs >= 0) {
            return (List) this.payload;
        }
        return Collections.emptyList();
    }

    @Override
    public final long getOffsetForIndex(int index) {
        // Only index 0 exists; any other index fails the argument check.
        BaseMessage.checkArgument(index == 0);
        return 0;
    }

    /**
     * Negative positions map to index 0, and non-negative ones report -1.
     */
    @Override
    public final int checkOffset(long positionUs) {
        return positionUs < 0 ? 0 : -1;
    }

    @Override
    public void onPageScrolled(int i, float v) {
    }

    /**
     * Stamps the payload's host with the current wall-clock time as its lastUpdated value.
     */
    @Override
    public final void updateLastUpdated() {
        ThemeColors cache = AppUiUtils.formatCache;
        ((ActionHandler) this.payload).host.lastUpdated = System.currentTimeMillis();
    }

    /**
     * Returns a Support whose first value is 0 for a missing or non-image MIME type, 4 for the
     * listed types at a sufficient SDK level, and 1 for every other image. For example, image/avif
     * on SDK 33 and image/gif on any SDK both yield 1, while image/heic on SDK 26 yields 4.
     */
    public final int getImageSupport(ImageFormat inputFormat) {
        String mimeType = inputFormat.sampleMimeType;
        if (mimeType == null || !MimeUtil.isImage(mimeType)) {
            return Support.create(0, 0, 0, 0);
        }
        String str = inputFormat.sampleMimeType;
        int i = BuildUtils.SDK_INT;
        str.getClass();
        // 65535 matches no case in the second switch, so an image type that is not listed falls
        // through to the final value of 1.
        char c = 65535;
        switch (str) {
            case "image/avif":
                c = 0;
                break;
            case "image/heic":
                c = 1;
                break;
            case "image/heif":
                c = 2;
                break;
            case "image/jpeg":
                c = 3;
                break;
            case "image/png":
                c = 6;
                break;
            case "image/bmp":
                c = 5;
                break;
            case "image/webp":
                c = 4;
                break;
        }
        // JPEG, WebP, BMP and PNG are accepted at every SDK level; AVIF needs SDK 34 and HEIC or
        // HEIF need SDK 26, and below those levels they break out to the final return.
        switch (c) {
            case 0:
                if (i >= 34) {
                    return Support.create(4, 0, 0, 0);
                }
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                return Support.create(4, 0, 0, 0);
            case 1:
            case 2:
                if (i >= 26) {
                    return Support.create(4, 0, 0, 0);
                }
                break;
        }
        return Support.create(1, 0, 0, 0);
    }

    @Override
    public final int createAdapter() {
        return 1;
    }

    /**
     * Group framing: a start tag (wire type 3) and an end tag (wire type 4) carry the same field
     * number around the body, with no length prefix, so the schema must write the whole body in
     * between.
     */
    public final void writeGroup(int fieldNumber, Object value, Writer2 schema) throws IOException {
        Message message = (Message) value;
        Sink writer = (Sink) this.payload;
        writer.writeTag(fieldNumber, 3);
        // The schema writes through this wrapper, so nested fields land in the same sink between
        // the two tags.
        schema.writeTo(message, this);
        writer.writeTag(fieldNumber, 4);
    }

    /**
     * Length-delimited framing (wire type 2): the varint size must equal the number of bytes
     * schema.writeTo then emits, otherwise readers lose their place in the stream.
     */
    public final void writeMessage(int fieldNumber, Object value, Writer2 schema) throws IOException {
        Message message = (Message) value;
        Sink writer = (Sink) this.payload;
        writer.writeTag(fieldNumber, 2);
        writer.writeVarint(message.getSerializedSize(schema));
        schema.writeTo(message, this);
    }

    /**
     * Kind 14 turns an Integer payload into a BulletSpan with that gap width; every other kind
     * wraps a View.OnClickListener payload in a ClickableSpanWrapper.
     */
    @Override
    public final Object build() {
        switch (this.kind) {
            default:
                return new ClickableSpanWrapper((View.OnClickListener) this.payload);
            case 14:
                Integer num = (Integer) this.payload;
                return new BulletSpan(num.intValue());
        }
    }

    /**
     * The payload is a reflective Method, called on throwable with throwable2 as its argument.
     * Passing the same object is skipped, since Throwable.addSuppressed rejects self-suppression.
     * If the call fails, throwable2 is only logged as a warning along with the closeable, and
     * nothing is thrown.
     */
    @Override
    public final void addSuppressed(Closeable closeable, Throwable throwable, Throwable throwable2) {
        if (throwable != throwable2) {
            try {
                ((Method) this.payload).invoke(throwable, throwable2);
            } catch (Throwable unused) {
                Loggers.log.log(Level.WARNING, "Suppressing exception thrown when closing " + closeable, throwable2);
            }
        }
    }

    /**
     * The payload is a base path; the key is appended to it, and the left event is added to the
     * right-hand Merger at that child path.
     */
    @Override
    public final Object mergeWith(CancelTag key, Object left, Object right) {
        Event event = (Event) left;
        return ((Merger) right).add(((CancelTag) this.payload).child(key), event);
    }

    /**
     * Wraps the CallbackHolder payload, which the byte constructor creates for kind 29.
     */
    @Override
    public final PrimitiveSource createPrimitive() {
        return new Primitive((CallbackHolder) this.payload);
    }

    @Override
    public final void logDebug(Config umpDebugOptions) {
        Objects.toString(umpDebugOptions);
        ThemeColors cache = AppUiUtils.formatCache;
    }

    /**
     * The success, failure and cancel callbacks all count down the same latch. With the count of 1
     * set for kind 24, whichever callback arrives first releases the waiters, and later calls have
     * no further effect.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Builds the payload from the kind alone; kinds other than 4, 7, 13, 24 and 29 take the
     * default branch and get a factory list.
     */
    public AnimationState3(byte kind) {
        ProtoInfo messageInfoFactory;
        this.kind = kind;
        switch (kind) {
            case 4:
                // reading the field makes sure the class is initialised
                int i2 = InitConstants.VALUE;
                // Kind 4 combines the font table and NONARY, in that order, into one
                // TableProvider.
                TableSource[] sources = {StyleHolder.fontTable, NONARY};
                TableProvider tableProvider = new TableProvider(sources, (byte) 24);
                Charset charset = zzqs.a;
                this.payload = tableProvider;
                return;
            case 7:
                this.payload = null;
                return;
            case 13:
                this.payload = new Assertions2((byte) 22);
                return;
            case 24:
                // One count, released by the first of onSuccess, onFailure or onCanceled.
                this.payload = new CountDownLatch(1);
                return;
            case 29:
                this.payload = new CallbackHolder((byte) 5);
                return;
            default:
                Class reflectionClass = Reflection.kind;
                try {
                    // Looks up the descriptor-based factory by reflection; if the class or method
                    // is absent or the call throws an exception, SENARY is used instead, so a
                    // missing class does not fail construction.
                    messageInfoFactory = (ProtoInfo) Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                } catch (Exception unused) {
                    messageInfoFactory = SENARY;
                }
                ProtoInfoList listOfProtoInfo = new ProtoInfoList();
                // CommonConstants.DEFAULT is listed before the looked-up factory.
                ProtoInfo[] infos = {CommonConstants.DEFAULT, messageInfoFactory};
                listOfProtoInfo.factories = infos;
                Charset charset2 = Charsets.kind;
                this.payload = listOfProtoInfo;
                return;
        }
    }

    /**
     * Default kind: the payload layout stores the insets only when it fits system windows, and
     * null otherwise. It requests a layout only if the stored value changed, and the insets are
     * then consumed, so they stop here.
     */
    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot windowInsets) {
        Object obj = this.payload;
        switch (this.kind) {
            default:
                InsetsToolbarLayout collapsingToolbarLayout = (InsetsToolbarLayout) obj;
                InsetsSnapshot newInsets;
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    newInsets = windowInsets;
                } else {
                    newInsets = null;
                }
                if (!Objects.equals(collapsingToolbarLayout.E, newInsets)) {
                    collapsingToolbarLayout.E = newInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                return windowInsets.impl.consumeInsets();
            case 11:
                // Kind 11 copies the left, top and right insets into the payload (the bottom is
                // not read), applies them, and passes the insets on unconsumed.
                Bar windowInsetsAnimationCompatImpl = (Bar) obj;
                windowInsetsAnimationCompatImpl.insetLeft = windowInsets.leftInset();
                windowInsetsAnimationCompatImpl.insetTop = windowInsets.topInset();
                windowInsetsAnimationCompatImpl.insetRight = windowInsets.rightInset();
                windowInsetsAnimationCompatImpl.applyInsets();
                return windowInsets;
        }
    }

    /**
     * Each call builds a new EventBuilder from the Context inside the Holder payload, with a fresh
     * clock and logger; nothing is cached between calls.
     */
    @Override
    public final Object get() {
        Context context = (Context) ((Holder) this.payload).instance;
        ClockSource monotonicClock = new ClockSource((byte) 22);
        SecondFactory logger = new SecondFactory((byte) 20);
        EventBuilder eventBuilder = new EventBuilder(context, monotonicClock, logger, false);
        return eventBuilder;
    }

    @Override
    public final void applyTypeface(Typeface typeface) {
        Holder2 textAppearance = (Holder2) this.payload;
        // Recalculation runs only when setTypeface reports a change, so applying the same typeface
        // again triggers no recalculation.
        if (textAppearance.setTypeface(typeface)) {
            textAppearance.recalculate(false);
        }
    }

    @Override
    public final void dispatchMenuClosed(ItemMenu subMenu) {
        // Forwards to the view's v callback when one is set; with none, the close is ignored.
        MenuPresenterCallback menuPresenterCallback = ((MenuCallbackView) this.payload).v;
        if (menuPresenterCallback != null) {
            menuPresenterCallback.dispatchMenuClosed(subMenu);
        }
    }

    @Override
    public final boolean onMenuItemSelected(ItemMenu menu, MenuItem item) {
        MenuCallbackView actionMenuView = (MenuCallbackView) this.payload;
        ActionMenuView.OnMenuItemClickListener clickListener = actionMenuView.A;
        if (clickListener != null) {
            MenuHostToolbar outerToolbar = ((ToolbarItemListener) clickListener).target;
            boolean z;
            Iterator it = ((CopyOnWriteArrayList) outerToolbar.G.c).iterator();
            while (true) {
                if (!it.hasNext()) {
                    Toolbar.OnMenuItemClickListener handler = outerToolbar.I;
                    z = handler != null ? handler.onMenuItemClick(item) : false;
                    break;
                }
                if (((Item) it.next()).provider.handle()) {
                    z = true;
                    break;
                }
            }
            if (z) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void requireNonNull(String name) {
        // getClass throws a NullPointerException on a null name; a non-null name passes with no
        // effect.
        name.getClass();
    }

    @Override
    public final void onFailure(Exception e) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Sets only the kind; the payload stays null and the flag has no effect here. SEPTENARY is
     * built this way.
     */
    public AnimationState3(byte kind, boolean foo) {
        this.kind = kind;
    }

    /**
     * Kind 19 binds this wrapper to the output, and the sink points back at it through wrapper. A
     * null output raises a NullPointerException naming it.
     */
    public AnimationState3(Sink codedOutputStream) {
        this.kind = (byte) 19;
        byte[] bArr = Encoding.DEFAULT_BYTES;
        if (codedOutputStream != null) {
            this.payload = codedOutputStream;
            codedOutputStream.wrapper = this;
            return;
        }
        CallbackDispatcher2.throwNullPointer("output");
        throw null;
    }

    /**
     * General form used by the presets and by ofCollectionItem: it stores any payload under the
     * given kind.
     */
    public AnimationState3(Object predicate, byte kind) {
        this.kind = kind;
        this.payload = predicate;
    }

    /**
     * Kind 10 holds fixed AudioAttributes: content type 0 (CONTENT_TYPE_UNKNOWN), no flags and
     * usage 1 (USAGE_MEDIA).
     */
    public AnimationState3(Builder clock) {
        this.kind = 10;
        AudioAttributes.Builder a = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        int i = BuildUtils.SDK_INT;
        // setAllowedCapturePolicy exists from API 29 and setSpatializationBehavior from API 32, so
        // each is called only on SDK levels that have it; 1 is ALLOW_CAPTURE_BY_ALL and 0 is
        // SPATIALIZATION_BEHAVIOR_AUTO.
        if (i >= 29) {
            a.setAllowedCapturePolicy(1);
        }
        if (i >= 32) {
            a.setSpatializationBehavior(0);
        }
        this.payload = a.build();
    }

    @Override
    public final void onPageSelected(int i) {
    }

    /**
     * Continuation run once app settings arrive. Null settings only log a warning and return a
     * finished task with a null result, so the chain continues without sending reports.
     */
    @Override
    public final Task then(Object settingsAppSettingsData) {
        AppSettings appSettings = (AppSettings) settingsAppSettingsData;
        ReportHolder reportHolder = (ReportHolder) this.payload;
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        }
        // Otherwise the controller refreshes, sends its cached reports on the common worker and
        // completes its completion source; the returned task is already complete.
        CrashController reportController = (CrashController) reportHolder.controller;
        ReportFilter filter = CrashController.DEFAULT_FILTER;
        reportController.refresh();
        reportController.sender.sendReports(null, (TaskHolder) reportController.workers.commonWorker);
        reportController.completion.trySetResult(null);
        return Tasks.forResult(null);
    }

    /**
     * Applies a merge to the server cache one immediate child at a time, threading each result
     * through applyUpdate. An empty server cache that is not fully initialised leaves the view
     * unchanged, a merge may not carry a value at its root, and a non-empty path first re-roots
     * the merge under that path.
     */
    public final Merged mergeOverlay(Merged merged, CancelTag path, Merger merge, ChangeSet changeSet, Event server, boolean overwrite, ChangeAccumulator optChangeAccumulator) {
        Merged result = merged;
        Merger childMerge = merge;
        ScopedFilter serverCache = (ScopedFilter) merged.serverCache;
        if (serverCache.filter.node.isEmpty() && !serverCache.allowEmpty) {
            return merged;
        }
        Checks.hardAssert("Can't have a merge that is an overwrite", (Event) merge.tree.value == null);
        if (!path.isEmpty()) {
            childMerge = Merger.EMPTY.addAll(path, merge);
        }
        Event serverNode = serverCache.filter.node;
        childMerge.getClass();
        HashMap hashMap = new HashMap();
        // Splits the merge by first key so that each child can be applied separately.
        for (Map.Entry entry : (Iterable<Map.Entry>) childMerge.tree.children) {
            hashMap.put((Element2) entry.getKey(), new Merger((Sub) entry.getValue()));
        }
        // First pass: children the server node already has get the merge applied to their current
        // value.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Element2 element2 = (Element2) entry.getKey();
            if (serverNode.hasChild(element2)) {
                Event server2 = serverNode.getImmediateChild(element2);
                Event server3 = ((Merger) entry.getValue()).applyTo(server2);
                result = applyUpdate(result, new CancelTag(element2), server3, changeSet, server, overwrite, optChangeAccumulator);
            }
        }
        // Second pass: children missing from the server node are computed the same way, but only
        // when the cache covers that key or the child merge sets the whole child. A deep merge
        // into unknown data is skipped, because the rest of that child is not known.
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
            Element2 element22 = (Element2) entry2.getKey();
            Merger merger2 = (Merger) entry2.getValue();
            boolean unknownDeepMerge = !serverCache.matches(element22) && (Event) merger2.tree.value == null;
            if (!serverNode.hasChild(element22) && !unknownDeepMerge) {
                Event server4 = serverNode.getImmediateChild(element22);
                Event server5 = ((Merger) entry2.getValue()).applyTo(server4);
                result = applyUpdate(result, new CancelTag(element22), server5, changeSet, server, overwrite, optChangeAccumulator);
            }
        }
        return result;
    }

    @Override
    public final void onIndexChanged(int index) {
    }

    /**
     * The payload filter is used as is when filterServerNode is true, and its indexedFilter
     * otherwise. An empty path replaces the whole server node. A filtering filter on a cache that
     * is not denyAll rebuilds the full node with the child changed, so filtering is evaluated
     * again over all children. Any other case updates only the first child.
     */
    public final Merged applyUpdate(Merged viewCache, CancelTag path, Event newChild, ChangeSet writesCache, Event completeServerCache, boolean filterServerNode, ChangeAccumulator optChangeAccumulator) {
        ScopedFilter serverNodeFilter = (ScopedFilter) viewCache.serverCache;
        Filter2 oldServerSnap = serverNodeFilter.filter;
        NodeFilter filter = (NodeFilter) this.payload;
        NodeFilter serverFilter = !filterServerNode ? filter.indexedFilter() : filter;
        Filter2 newServerCache;
        if (path.isEmpty()) {
            IndexHolder newIndexFilter = serverFilter.getIndex();
            newServerCache = serverFilter.updateFullNode(oldServerSnap, new Filter2(newChild, newIndexFilter), null);
        } else if (serverFilter.filtersNodes() && !serverNodeFilter.denyAll) {
            Checks.hardAssert("An empty path should have been caught in the other branch", !path.isEmpty());
            Element2 childKey = path.front();
            CancelTag updatePath = path.popFront();
            newServerCache = serverFilter.updateFullNode(oldServerSnap, oldServerSnap.updateChild(childKey, oldServerSnap.node.getImmediateChild(childKey).updateChild(updatePath, newChild)), null);
        } else {
            Element2 childKey = path.front();
            // A path deeper than one key into a part the cache does not cover cannot be applied,
            // so the view stays as it was; a single-key path is still applied.
            if (!serverNodeFilter.matchesTree(path) && path.size() > 1) {
                return viewCache;
            }
            CancelTag childPath = path.popFront();
            Event childNode = oldServerSnap.node.getImmediateChild(childKey).updateChild(childPath, newChild);
            // The priority key goes through updatePriority; other keys go through updateChild with
            // OCTONARY as the child source.
            if (childKey.equals(Element2.PRIORITY)) {
                newServerCache = serverFilter.updatePriority(serverNodeFilter.filter, childNode);
            } else {
                newServerCache = serverFilter.updateChild(serverNodeFilter.filter, childKey, childNode, childPath, OCTONARY, null);
            }
        }
        // The server cache counts as complete if it already was, or if the whole node was just
        // replaced. The event cache is kept, and applyChange then brings it in line with the new
        // server data.
        boolean fullyInitialized = serverNodeFilter.allowEmpty || path.isEmpty();
        Merged newViewCache = new Merged((ScopedFilter) viewCache.eventCache, new ScopedFilter(newServerCache, fullyInitialized, serverFilter.filtersNodes()), false, (byte) 22);
        return applyChange(newViewCache, path, writesCache, new SharedStateHolder(writesCache, newViewCache, completeServerCache, (byte) 6), optChangeAccumulator);
    }

    /**
     * Applies a local write to the event cache. An empty path replaces the whole event node and
     * marks it complete; a priority key updates the priority and keeps the old flags.
     */
    public final Merged overwriteChild(Merged viewCache, CancelTag childPath, Event changedSnap, ChangeSet writesCache, Event optCompleteCache, ChangeAccumulator optChangeAccumulator) {
        Event newChildNode = changedSnap;
        NodeFilter filter = (NodeFilter) this.payload;
        ScopedFilter oldEventCache = (ScopedFilter) viewCache.eventCache;
        boolean fullyInitialized = oldEventCache.allowEmpty;
        Filter2 oldEventSnap = oldEventCache.filter;
        SharedStateHolder source = new SharedStateHolder(writesCache, viewCache, optCompleteCache, (byte) 6);
        if (childPath.isEmpty()) {
            IndexHolder newIndexFilter = filter.getIndex();
            Filter2 newEventCache = filter.updateFullNode(oldEventSnap, new Filter2(changedSnap, newIndexFilter), optChangeAccumulator);
            return viewCache.updateEventSnap(newEventCache, true, filter.filtersNodes());
        }
        Element2 childKey = childPath.front();
        Element2 priorityKey = Element2.PRIORITY;
        if (childKey.equals(priorityKey)) {
            Filter2 newEventCache = filter.updatePriority(oldEventCache.filter, changedSnap);
            return viewCache.updateEventSnap(newEventCache, fullyInitialized, oldEventCache.denyAll);
        }
        CancelTag subPath = childPath.popFront();
        Event child = oldEventCache.filter.node.getImmediateChild(childKey);
        // For a deeper path, the current child is taken from the event cache when it covers the
        // key. Otherwise it is completed from the given complete cache, treated as fully
        // initialised, or from the server cache when no complete cache is given.
        if (!subPath.isEmpty()) {
            if (oldEventCache.matches(childKey)) {
                newChildNode = oldEventSnap.node.getImmediateChild(childKey);
            } else {
                ScopedFilter scopedFilter = optCompleteCache != null
                        ? new ScopedFilter(new Filter2(optCompleteCache, Value.DEFAULT), true, false)
                        : (ScopedFilter) viewCache.serverCache;
                newChildNode = writesCache.completeChild(childKey, scopedFilter);
            }
            // When no child is known, it becomes an empty node and the write is dropped. A path
            // that ends in the priority key under an empty parent is also left unapplied.
            if (newChildNode == null) {
                newChildNode = Event.EMPTY;
            } else if (!subPath.back().equals(priorityKey) || !newChildNode.getChild(subPath.parent()).isEmpty()) {
                newChildNode = newChildNode.updateChild(subPath, changedSnap);
            }
        }
        // updateChild runs only when the child actually changed; otherwise the same view object is
        // returned.
        if (!child.equals(newChildNode)) {
            Filter2 newEventCache2 = filter.updateChild(oldEventCache.filter, childKey, newChildNode, subPath, source, optChangeAccumulator);
            return viewCache.updateEventSnap(newEventCache2, fullyInitialized, filter.filtersNodes());
        }
        return viewCache;
    }

    /**
     * Tries each preferred provider in order and returns the first instance the payload factory
     * yields, keeping the first failure. When only FIPS providers are allowed the list holds three
     * named providers, on Android it holds two, and elsewhere it is empty; providers that are not
     * installed are skipped.
     */
    public final Object getSecureInstance(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
        Object object;
        Holder3 holder3 = (Holder3) this.payload;
        List list = Collections.emptyList();
        if (ProviderCheck.onlyFips()) {
            String[] strArr = {"AndroidOpenSSL", "GmsCore_OpenSSL", "Conscrypt"};
            list = new ArrayList();
            int i = 0;
            for (int i2 = 3; i < i2; i2 = 3) {
                Provider provider = Security.getProvider(strArr[i]);
                if (provider != null) {
                    list.add(provider);
                }
                i++;
            }
        } else if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            String[] strArr2 = {"AndroidOpenSSL", "GmsCore_OpenSSL"};
            list = new ArrayList();
            int i3 = 0;
            while (i3 < 2) {
                Provider provider2 = Security.getProvider(strArr2[i3]);
                if (provider2 != null) {
                    list.add(provider2);
                }
                i3++;
            }
        }
        GeneralSecurityException generalSecurityException = null;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Provider provider3 = (Provider) it.next();
            try {
                object = holder3.getInstance(transformation, provider3);
                return object;
            } catch (GeneralSecurityException eCaught) {
                if (generalSecurityException == null) {
                    generalSecurityException = eCaught;
                }
            }
        }
        // With no success, FIPS-only mode raises an error that carries the first failure as its
        // cause; otherwise the factory is asked again with a null provider. For example, on
        // Android with neither provider installed the list is empty, and the null-provider call
        // decides the result.
        if (ProviderCheck.onlyFips()) {
            ThrowHelper.throwSecurityWithCause("No good Provider found.", generalSecurityException);
            return null;
        }
        object = holder3.getInstance(transformation, null);

        return object;
    }

    /**
     * Brings the event cache in line after a server change at changePath. A user write that
     * shadows the path wins, so the view is returned unchanged.
     */
    public final Merged applyChange(Merged viewCache, CancelTag changePath, ChangeSet writesCache, ChildSource source, ChangeAccumulator optChangeAccumulator) {
        NodeFilter filter = (NodeFilter) this.payload;
        ScopedFilter oldEventCache = (ScopedFilter) viewCache.eventCache;
        Filter2 oldEventNode = oldEventCache.filter;
        ScopedFilter oldServerCache = (ScopedFilter) viewCache.serverCache;
        Filter2 oldServerNode = oldServerCache.filter;
        if (writesCache.shadowingWrite(changePath) != null) {
            return viewCache;
        }
        // The event cache counts as complete if it already was, or if the change covers the whole
        // node.
        boolean filterServerNode = oldEventCache.allowEmpty || changePath.isEmpty();
        if (changePath.isEmpty()) {
            Checks.hardAssert("If change path is empty, we must have complete server data", oldServerCache.allowEmpty);
            Event newEventCache;
            // An empty path requires complete server data. When the server cache is denyAll,
            // writes complete only the children of the server snapshot, using an empty node if the
            // snapshot is not a ParentNode; otherwise the full event cache is computed from the
            // writes over the server snapshot.
            if (oldServerCache.denyAll) {
                Event serverSnap = viewCache.completeServerSnap();
                newEventCache = writesCache.completeEventChildren(!(serverSnap instanceof ParentNode) ? Event.EMPTY : serverSnap);
            } else {
                Event serverSnap = viewCache.completeServerSnap();
                List list = Collections.EMPTY_LIST;
                newEventCache = ((EventBuilder) writesCache.builder).completeEventCache((CancelTag) writesCache.path, serverSnap, list, false);
            }
            IndexHolder indexHolder = filter.getIndex();
            Filter2 newEventNode = new Filter2(newEventCache, indexHolder);
            oldEventNode = filter.updateFullNode(oldEventCache.filter, newEventNode, optChangeAccumulator);
        } else {
            Element2 childKey = changePath.front();
            Element2 priorityChildKey = Element2.PRIORITY;
            boolean equals = childKey.equals(priorityChildKey);
            if (equals) {
                // A priority change has exactly one path component and is applied only if the
                // writes leave a value for it.
                Checks.hardAssert("Can't have a priority with additional path components", changePath.size() == 1);
                Event newServerNode = writesCache.eventCacheAfterServerOverwrite(changePath, oldEventNode.node, oldServerNode.node);
                if (newServerNode != null) {
                    oldEventNode = filter.updatePriority(oldEventNode, newServerNode);
                }
            } else {
                CancelTag childChangePath = changePath.popFront();
                Event newChild;
                // If the event cache covers the child, the change is merged into the existing
                // child, or the child is kept when the writes yield nothing. Otherwise the child
                // is completed from the server cache, and a null result leaves the event node as
                // it is.
                if (oldEventCache.matches(childKey)) {
                    Event eventChildUpdate = writesCache.eventCacheAfterServerOverwrite(changePath, oldEventNode.node, oldServerNode.node);
                    Event oldEventChild = oldEventNode.node;
                    newChild = eventChildUpdate != null
                            ? oldEventChild.getImmediateChild(childKey).updateChild(childChangePath, eventChildUpdate)
                            : oldEventChild.getImmediateChild(childKey);
                } else {
                    newChild = writesCache.completeChild(childKey, oldServerCache);
                }
                if (newChild != null) {
                    oldEventNode = filter.updateChild(oldEventCache.filter, childKey, newChild, childChangePath, source, optChangeAccumulator);
                }
            }
        }
        return viewCache.updateEventSnap(oldEventNode, filterServerNode, filter.filtersNodes());
    }

}
