/*
 * Packs a deferred action as a byte kind plus two untyped operands, and runs it through one switch
 * in invoke, which casts the operands to whatever that kind expects. The kinds cover listener
 * removal, cleanup scheduling, purchase and sync result delivery, a two-stage event flush,
 * descriptor building with alternative-name indexing, and network callback teardown. The flush
 * kinds chain: kind 8 claims the flush flag, then schedules a new TaskInvoker of kind 9 that
 * fetches pending events, maps them and posts them. Operands are not checked at construction, so a
 * mismatch between kind and operand types shows up only as a ClassCastException when invoke runs.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

import com.inmobi.ads.InMobiBanner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Semaphore;

/**
 * Deferred action whose behaviour is selected by {@code kind}; {@code target} and
 * {@code argument} are interpreted according to that kind.
 */
public final class TaskInvoker implements Invocable {
    /**
     * Selects the branch in invoke; any value without a case of its own, including negatives,
     * falls to the default branch.
     */
    public final byte kind;
    /**
     * Primary operand; its runtime type must match what the chosen branch casts it to. Kinds 3,
     * 13, 14, 16, 18 and 19 accept a null target, while the other kinds dereference it directly.
     */
    public final Object target;
    /**
     * Secondary operand, cast per kind like target; for kind 9 it is the store that is handed on
     * to both send callbacks.
     */
    public final Object argument;

    /**
     * The parameter order is target, argument, kind, which differs from the field order, so
     * callers must pass the kind last.
     */
    public TaskInvoker(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Runs the branch for kind and returns its result. Most kinds return UnitValue.INSTANCE after
     * a side effect, kinds 6, 11, 12, 21 and 26 return built or looked-up values, and the
     * remaining kinds return whatever their delegated call returns.
     */
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // Stays null until kinds 18 and 19 reach their end, so their default branches return null
        // rather than the unit value.
        UnitValue unit = null;
        // Read only by kind 22, where it becomes the cancellation flag; starting at true means
        // only a non-cancel error code has to clear it.
        boolean z = true;
        switch (kind) {
            case 0:
                {
                    ListenerHolder holder = (ListenerHolder) this.target;
                    Listener listener = (Listener) this.argument;
                    ValueNotifier valueNotifier = holder.notifier;
                    // Removal and the emptiness check both happen under the notifier's lock, so
                    // they form one step with respect to any other code that takes the same lock.
                    synchronized (valueNotifier.lock) {
                        // onStop runs only when this call actually removed the listener and left
                        // none; removing a listener that was not registered never triggers it,
                        // even when the list is already empty.
                        if (valueNotifier.listeners.remove(listener) && valueNotifier.listeners.isEmpty()) {
                            valueNotifier.onStop();
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    WorkController controller = (WorkController) this.target;
                    UUID id = (UUID) this.argument;
                    TaskRunner executor = controller.executor;
                    // execute only hands the cleanup task to the executor, and WorkerCleanup.run
                    // is then called on this thread, so it may run before that task has.
                    executor.execute(new CleanupTask(controller, id, (byte) 11));
                    WorkerCleanup.run(controller.configuration, controller.executor, controller.schedulers);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    PurchaseResultHandler purchaseResultHandler = (PurchaseResultHandler) this.target;
                    ConsentEvent error = (ConsentEvent) this.argument;
                    // The error is wrapped and passed as the sole result argument; the target must
                    // be non-null here, as it is called without the null check that kind 3 makes.
                    ObjectWrapper objectWrapper = new ObjectWrapper(error);
                    purchaseResultHandler.invoke(new CustomerInfoResult(objectWrapper));
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    PurchaseResultHandler purchaseResultHandler = (PurchaseResultHandler) this.target;
                    PurchaseOutcome outcome = (PurchaseOutcome) this.argument;
                    // With a null handler nothing happens and the outcome is never cast; otherwise
                    // the outcome must be a PurchaseSuccess or the cast throws.
                    if (purchaseResultHandler != null) {
                        PurchaseRequest purchaseRequest = ((PurchaseSuccess) outcome).request;
                        ResultWrapper resultWrapper = new ResultWrapper(purchaseRequest);
                        // The flag passed alongside the wrapped request is always TRUE in this
                        // branch, while kind 2's error path uses the one-argument form.
                        Boolean bool = Boolean.TRUE;
                        purchaseResultHandler.invoke(new CustomerInfoResult(resultWrapper, bool));
                    }
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    AppDataHolder holder = (AppDataHolder) this.target;
                    ConsentData request = (ConsentData) this.argument;
                    AppDataStore appData = holder.appData;
                    // Overwrites the subscribed flag with the value derived from the request's
                    // content, so the flag follows whatever data arrived last.
                    appData.setSubscribed(AppDataStore.isSubscriptionActive(request.data.getContent()));
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    AnalyticsTracker tracker = (AnalyticsTracker) this.target;
                    // The semaphore is read before the try so the finally block can use it; one
                    // permit is released whether connect or send succeeds or throws, and this
                    // branch acquires none itself.
                    Semaphore semaphore = tracker.semaphore;
                    AnalyticsEvent event = (AnalyticsEvent) this.argument;
                    try {
                        tracker.connect();
                        tracker.send(event);
                    } finally {
                        semaphore.release();
                    }
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    EnumDescriptorBuilder builder = (EnumDescriptorBuilder) this.target;
                    String it = (String) this.argument;
                    // An existing descriptor is returned as is; the it name is only used when a
                    // new descriptor has to be built.
                    RecordClassDescriptor recordClassDescriptor = (EnumClassDescriptor) builder.descriptor;
                    if (recordClassDescriptor == null) {
                        Enum[] constants = (Enum[]) builder.constants;
                        int length = constants.length;
                        // Builds a descriptor sized to the constant count and adds each constant's
                        // name in array order with a false flag; for constants A and B that gives
                        // size 2 with fields A then B. The new descriptor is only returned, not
                        // stored on the builder, so every call that finds descriptor null builds
                        // another.
                        recordClassDescriptor = new EnumClassDescriptor(it, length);
                        for (Enum constant : constants) {
                            recordClassDescriptor.addField(constant.name(), false);
                        }
                    }
                    return recordClassDescriptor;
                }
            case 7:
                ((EventStore) this.target).setSize(((List) this.argument).size());
                return UnitValue.INSTANCE;
            case 8:
                {
                    EventFlusher flusher = (EventFlusher) this.target;
                    DelayRange awaitNetworkConnection = (DelayRange) this.argument;
                    UnitValue result = UnitValue.INSTANCE;
                    // getAndSet returns the previous value, so only a caller that finds the flag
                    // false proceeds and the rest just log. This branch never clears the flag.
                    if (flusher.flushInProgress.getAndSet(true)) {
                        LogLevel level = LogLevel.DEBUG;
                        // Enums compare by ordinal, so the message is built and logged only when
                        // the configured level sorts at or before DEBUG. The same test guards
                        // every leveled log in this class.
                        if (LogConfig.level.compareTo(level) <= 0) {
                            LogUtil.log(level, new StringBuilder("[Purchases] - "), "Flush already in progress.");
                        }
                    } else {
                        // Queues the flush with the caller's delay range before the one-time
                        // legacy step below is considered.
                        flusher.enqueue(1, awaitNetworkConnection);
                        // flushed is set here and never cleared in this class, so this path
                        // schedules the kind 9 task at most once per flusher. Without a sink the
                        // flag is still set and nothing is scheduled, so a sink attached later is
                        // not picked up by this path.
                        if (!flusher.flushed) {
                            flusher.flushed = true;
                            EventStore eventSink = flusher.eventSink;
                            if (eventSink != null) {
                                // Schedules a new TaskInvoker of kind 9 with the same flusher and
                                // the sink as its store, which runs the legacy fetch, map and post
                                // sequence.
                                EventFlusher.schedule(flusher, new TaskInvoker(flusher, eventSink, (byte) 9));
                            }
                        }
                    }
                    return result;
                }
            case 9:
                {
                    EventFlusher flusher = (EventFlusher) this.target;
                    EventStore store = (EventStore) this.argument;
                    UnitValue result = UnitValue.INSTANCE;
                    // A mutable holder is needed because the fetch callback can pass its result
                    // back only by writing into it.
                    kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
                    ref.element = kotlin.collections.CollectionsKt.emptyList();
                    EventStore eventSink = flusher.eventSink;
                    if (eventSink != null) {
                        // The value is read right after fetch returns, so only a value set during
                        // fetch is seen. With no sink, or no value set, ref keeps the empty list and
                        // the flush below is skipped.
                        eventSink.fetch(new RefUpdater(ref, (byte) 1));
                    }
                    List pendingEvents = (List) ref.element;
                    // The fetched list is copied for mapping, while the original reference stays
                    // in pendingEvents and goes to both send callbacks, so they receive exactly
                    // the list that was fetched.
                    Iterable pendingList = kotlin.collections.CollectionsKt.toList((Iterable) pendingEvents);
                    int capacity = CollectionUtils2.sizeOrDefault(pendingList, 10);
                    ArrayList events = new ArrayList<>(capacity);
                    // Each pending entry becomes one PaywallsEvent that combines its record's
                    // creation id and date, type and payload fields, the context mapped through
                    // ContextMapper, and the pending user id.
                    for (PendingEvent pending : (Iterable<PendingEvent>) pendingList) {
                        Object eventCompanion = PaywallsEvent.Companion;
                        EventRecord record = pending.record;
                        EventContext context = record.context;
                        CreationInfo creation = record.creation;
                        EventPayload data = record.data;
                        ContextInfo info = ContextMapper.map(context);
                        Object dataCompanion = PaywallsEventData.Companion;
                        String id = creation.id.toString();
                        String type = record.type.getValue();
                        String userId = pending.userId;
                        UUID sessionUuid = data.sessionId;
                        PaywallInfo paywall = data.paywall;
                        // The session id, creation id and date are dereferenced without checks, so
                        // every record must carry them or the loop throws.
                        String sessionId = sessionUuid.toString();
                        String templateName = paywall.templateName;
                        String offeringId = data.offeringId;
                        int revision = data.revision;
                        long time = creation.date.getTime();
                        String displayMode = data.displayMode;
                        boolean darkMode = data.darkMode;
                        String localeId = data.localeId;
                        String placementId = data.placementId;
                        SourceFactory sourceFactory = PaywallSource.Companion;
                        // The payload's offering id feeds both the top-level field and the source,
                        // so the two always match.
                        String sourceOfferingId = data.offeringId;
                        String targetingRule = data.targetingRule;
                        VariantInfo variant = paywall.variant;
                        String sourceName = paywall.sourceName;
                        PaywallSource source;
                        // Source is null only when all five inputs are null: source name, variant,
                        // offering id, placement id and targeting rule. With only a placement id p
                        // set, the else branch builds a source holding p with every other slot
                        // null.
                        if ((sourceName == null && variant == null ? 0 : 1) == 0
                                && (sourceOfferingId == null && placementId == null && targetingRule == null ? 0 : 1) == 0) {
                            source = null;
                        } else {
                            Integer variantIndex;
                            String variantName;
                            // Variant index and name come as a pair, both read from the variant or
                            // both null when there is none.
                            if (variant != null) {
                                variantIndex = variant.index;
                                variantName = variant.name;
                            } else {
                                variantIndex = null;
                                variantName = null;
                            }
                            source = new PaywallSource(sourceName, variantIndex, variantName, sourceOfferingId,
                                    placementId, targetingRule);
                        }
                        ComponentKind component = data.component;
                        // A missing component gives a null label instead of throwing.
                        String componentLabel = component != null ? component.getLabel() : null;
                        String componentName = data.componentName;
                        String componentValue = data.componentValue;
                        String componentUrl = data.componentUrl;
                        Integer componentIndex = data.componentIndex;
                        String componentTarget = data.componentTarget;
                        String appVersion = info.appVersion;
                        String appBuild = info.appBuild;
                        String osVersion = info.osVersion;
                        String deviceModel = info.deviceModel;
                        Integer screenWidth = info.screenWidth;
                        Integer screenHeight = info.screenHeight;
                        String locale = info.locale;
                        String timezone = info.timezone;
                        Integer timezoneOffset = info.timezoneOffset;
                        String platform = info.platform;
                        String platformFlavor = info.platformFlavor;
                        String platformVersion = info.platformVersion;
                        String storefront = info.storefront;
                        String country = info.country;
                        String language = info.language;
                        String sdkVersion = info.sdkVersion;
                        String bundleId = info.bundleId;
                        String installSource = info.installSource;
                        String networkType = info.networkType;
                        // Positional constructor with 38 arguments whose order must match
                        // PaywallsEventData exactly; many adjacent slots share the String type, so
                        // a swap would still compile.
                        PaywallsEventData eventData = new PaywallsEventData(id, type, userId, sessionId, templateName,
                                offeringId, revision, time, displayMode, darkMode, localeId, placementId, source,
                                componentLabel, componentName, componentValue, componentUrl, componentIndex,
                                componentTarget, appVersion, appBuild, osVersion, deviceModel, screenWidth,
                                screenHeight, locale, timezone, timezoneOffset, platform, platformFlavor,
                                platformVersion, storefront, country, language, sdkVersion, bundleId, installSource,
                                networkType);
                        events.add(new PaywallsEvent(eventData));
                    }
                    // Emptiness is tested on the fetched list, which always has the same size as
                    // events because each pending entry maps to exactly one event.
                    boolean isEmpty = ((List) pendingList).isEmpty();
                    LogLevel level = LogLevel.VERBOSE;
                    if (isEmpty) {
                        if (LogConfig.level.compareTo(level) <= 0) {
                            // This message builds its tag by appending the level name to the
                            // prefix, unlike the other leveled logs here, which use
                            // LayoutUtils.buildTag.
                            Log.v("[Purchases] - " + level.name(), "No legacy events to sync. Skipping legacy flush.");
                        }
                    } else {
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.v(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                    "Legacy event flush: posting " + events.size() + " events.");
                        }
                        EventApi eventApi = flusher.api;
                        int mappedCapacity = CollectionUtils2.sizeOrDefault(events, 10);
                        // Each event is converted with EventMapper.toData into a new list of the
                        // same length and order.
                        ArrayList mapped = new ArrayList<>(mappedCapacity);
                        int size = events.size();
                        int i = 0;
                        while (i < size) {
                            Object event = events.get(i);
                            i++;
                            mapped.add(EventMapper.toData((PaywallsEvent) event));
                        }
                        // Posts the batch with the LONG delay range whatever range kind 8
                        // received. Both callbacks get the flusher, the store and the original
                        // fetched list, so success and failure handling can act on exactly the
                        // events that were sent.
                        eventApi.send(new EventBatch(mapped), DelayRange.LONG,
                                new ActionCallback(flusher, store, pendingEvents, (byte) 0),
                                new PurchasesErrorCallback(flusher, store, pendingEvents, (byte) 1));
                    }
                    return result;
                }
            case 10:
                return InMobiBanner.a((InMobiBanner) this.target, (byte[]) this.argument);
            case 11:
                {
                    ClassDescriptor classDescriptor = (ClassDescriptor) this.target;
                    FormatConfig config = (FormatConfig) this.argument;
                    Map linkedHashMap = new LinkedHashMap<>();
                    // Builds a map from each alternative name to the index of the element that
                    // declares it; NamingPolicy.apply is called first, before any element is read.
                    NamingPolicy.apply(config, classDescriptor);
                    int sizeElements = classDescriptor.getSize();
                    // LinkedHashMap keeps insertion order, so the map lists names in element order
                    // and then in the order of each element's names.
                    for (int i = 0; i < sizeElements; i++) {
                        Iterable annotations = (Iterable) classDescriptor.getAnnotations(i);
                        ArrayList matching = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof AlternativeNames) {
                                matching.add(annotation);
                            }
                        }
                        // An AlternativeNames annotation is used only when exactly one is present
                        // on the element; zero or several leave that element without alternative
                        // names.
                        AlternativeNames alternativeNames =
                                (AlternativeNames) (matching.size() == 1 ? matching.get(0) : null);
                        if (alternativeNames != null) {
                            String[] names = alternativeNames.names();
                            if (names != null) {
                                for (String name : names) {
                                    String kindLabel;
                                    // The label only shapes the error text: enum descriptors say
                                    // enum value, all others say property.
                                    if (Checks.areEqual(classDescriptor.getKind(), ProtoKinds.ENUM)) {
                                        kindLabel = "enum value";
                                    } else {
                                        kindLabel = "property";
                                    }
                                    // Any repeat throws, whether the earlier entry came from
                                    // another element or from the same element's own list. With
                                    // element 0 naming a and b and element 1 naming b, a and b are
                                    // stored for 0, then element 1's b throws with both element
                                    // names. Names are checked only against other alternative
                                    // names, not against the elements' own names.
                                    if (linkedHashMap.containsKey(name)) {
                                        String message = "The suggested name '" + name + "' for " + kindLabel + " "
                                                + classDescriptor.getName(i) + " is already one of the names for "
                                                + kindLabel + " "
                                                + classDescriptor.getName(
                                                        ((Number) MapUtils.getValue(name, linkedHashMap)).intValue())
                                                + " in " + classDescriptor;
                                        throw new DuplicateNameException(message);
                                    }
                                    linkedHashMap.put(name, i);
                                }
                            }
                        }
                    }
                    // An empty result is replaced by AnalyticsParams.EMPTY, so callers cannot
                    // count on getting the LinkedHashMap instance back.
                    return linkedHashMap.isEmpty() ? AnalyticsParams.EMPTY : linkedHashMap;
                }
            case 12:
                {
                    String it = (String) this.target;
                    EnumDescriptorBuilder builder = (EnumDescriptorBuilder) this.argument;
                    // Passes the name, ConstantFlag.VARIANT_FOUR, an empty descriptor array and a
                    // DispatchingFunction of kind 9 holding the builder; the descriptor itself is
                    // built by ProtoFactory.
                    return ProtoFactory.create(it, ConstantFlag.VARIANT_FOUR, new ClassDescriptor[0],
                            new DispatchingFunction(builder, (byte) 9));
                }
            case 13:
                {
                    RequestCallback requestCallback = (RequestCallback) this.target;
                    ConsentEvent purchaseError = (ConsentEvent) this.argument;
                    // A null callback is allowed, and the error is then dropped.
                    if (requestCallback != null) {
                        requestCallback.invoke(purchaseError);
                    }
                    return UnitValue.INSTANCE;
                }
            case 14:
                {
                    RequestCallback requestCallback = (RequestCallback) this.target;
                    DataSync dataSync = (DataSync) this.argument;
                    if (requestCallback != null) {
                        // Only the record is carried over; the other two result slots are filled
                        // with NoValue.INSTANCE.
                        SyncRecord record = (SyncRecord) dataSync.record;
                        NoValue none = NoValue.INSTANCE;
                        requestCallback.invoke(new SyncResult(record, none, none));
                    }
                    return UnitValue.INSTANCE;
                }
            case 15:
                {
                    ((CompletionCallback) this.target).invoke((SyncRecord) this.argument);
                    // The target must be non-null here; the record is delivered directly with no
                    // wrapping.
                    return UnitValue.INSTANCE;
                }
            case 16:
                {
                    RequestCallback requestCallback = (RequestCallback) this.target;
                    SyncResult syncResult = (SyncResult) this.argument;
                    // A null callback is allowed, and the result is then dropped.
                    if (requestCallback != null) {
                        requestCallback.invoke(syncResult);
                    }
                    return UnitValue.INSTANCE;
                }
            case 17:
                {
                    ((CompletionCallback) this.target).invoke((SyncRecord) ((DataSync) this.argument).record);
                    return UnitValue.INSTANCE;
                }
            case 18:
                {
                    kotlin.jvm.functions.Function1 resultListener = (kotlin.jvm.functions.Function1) this.target;
                    PurchaseRequest purchaseRequest = (PurchaseRequest) this.argument;
                    // source is fixed at DEBUG, so only the DEBUG branch of the switch below ever
                    // runs in this kind; the other branches and the default are never reached from
                    // here.
                    LogEvent source = LogEvent.DEBUG;
                    // The supplier is invoked only inside a level check, so no message text is
                    // built when debug logging is filtered out.
                    LogMessageSupplier logMessageSupplier = new LogMessageSupplier(source, (byte) 4);
                    String tag;
                    String message;
                    switch (source) {
                        case DEBUG:
                            {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                    message = (String) logMessageSupplier.invoke();
                                    Log.d(tag, message);
                                }
                                break;
                            }
                        case GOOGLE_ERROR:
                            {
                                // Error-level branches log without consulting LogConfig.level.
                                Log.e("[Purchases] - ERROR", (String) logMessageSupplier.invoke());
                                break;
                            }
                        case GOOGLE_WARNING:
                            {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case INFO:
                            {
                                LogLevel level = LogLevel.INFO;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.i(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case PURCHASE:
                            {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                    message = (String) logMessageSupplier.invoke();
                                    Log.d(tag, message);
                                }
                                break;
                            }
                        case RC_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) logMessageSupplier.invoke());
                                break;
                            }
                        case RC_PURCHASE_SUCCESS:
                            {
                                LogLevel level = LogLevel.INFO;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.i(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case RC_SUCCESS:
                            {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                    message = (String) logMessageSupplier.invoke();
                                    Log.d(tag, message);
                                }
                                break;
                            }
                        case USER:
                            {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                    message = (String) logMessageSupplier.invoke();
                                    Log.d(tag, message);
                                }
                                break;
                            }
                        case WARNING:
                            {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case AMAZON_WARNING:
                            {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case AMAZON_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) logMessageSupplier.invoke());
                                break;
                            }
                        case GALAXY_WARNING:
                            {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case GALAXY_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) logMessageSupplier.invoke());
                                break;
                            }
                        default:
                            // The return that follows Assertions.fail returns the still-null unit,
                            // so if fail returned normally invoke would yield null.
                            Assertions.fail();
                            return unit;
                    }
                    // The listener is notified only after logging; a null listener skips
                    // notification, but the branch still returns the unit value.
                    if (resultListener != null) {
                        resultListener.invoke(new PurchaseSuccess(purchaseRequest));
                    }
                    unit = UnitValue.INSTANCE;
                    return unit;
                }
            case 19:
                {
                    kotlin.jvm.functions.Function1 resultListener = (kotlin.jvm.functions.Function1) this.target;
                    ConsentEvent purchaseError = (ConsentEvent) this.argument;
                    LogEvent source = LogEvent.DEBUG;
                    // Same fixed DEBUG source as kind 18 but with a different supplier kind, so
                    // again only the DEBUG branch runs before the failure is delivered.
                    LogMessageSupplier logMessageSupplier = new LogMessageSupplier(source, (byte) 3);
                    String tag;
                    String message;
                    switch (source) {
                        case DEBUG:
                            {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                    message = (String) logMessageSupplier.invoke();
                                    Log.d(tag, message);
                                }
                                break;
                            }
                        case GOOGLE_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) logMessageSupplier.invoke());
                                break;
                            }
                        case GOOGLE_WARNING:
                            {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case INFO:
                            {
                                LogLevel level = LogLevel.INFO;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.i(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case PURCHASE:
                            {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                    message = (String) logMessageSupplier.invoke();
                                    Log.d(tag, message);
                                }
                                break;
                            }
                        case RC_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) logMessageSupplier.invoke());
                                break;
                            }
                        case RC_PURCHASE_SUCCESS:
                            {
                                LogLevel level = LogLevel.INFO;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.i(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case RC_SUCCESS:
                            {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                    message = (String) logMessageSupplier.invoke();
                                    Log.d(tag, message);
                                }
                                break;
                            }
                        case USER:
                            {
                                LogLevel level = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                    message = (String) logMessageSupplier.invoke();
                                    Log.d(tag, message);
                                }
                                break;
                            }
                        case WARNING:
                            {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case AMAZON_WARNING:
                            {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case AMAZON_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) logMessageSupplier.invoke());
                                break;
                            }
                        case GALAXY_WARNING:
                            {
                                LogLevel level = LogLevel.WARN;
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                            (String) logMessageSupplier.invoke());
                                }
                                break;
                            }
                        case GALAXY_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) logMessageSupplier.invoke());
                                break;
                            }
                        default:
                            Assertions.fail();
                            return unit;
                    }
                    if (resultListener != null) {
                        // The failure is delivered as a PurchaseFailed wrapping the original
                        // error.
                        resultListener.invoke(new PurchaseFailed(purchaseError));
                    }
                    unit = UnitValue.INSTANCE;
                    return unit;
                }
            case 20:
                {
                    ((kotlin.jvm.functions.Function1) this.target).invoke((ConsentEvent) this.argument);
                    return UnitValue.INSTANCE;
                }
            case 21:
                {
                    AttributesStore attributesStore = (AttributesStore) this.target;
                    Object identityManager = ((ValueHolder) this.argument).value;
                    // A null value always ends in an exception: throwUninitialized is given the
                    // name identityManager, and if it returned, throw null raises a
                    // NullPointerException.
                    if (identityManager == null) {
                        Checks.throwUninitialized("identityManager");
                        throw null;
                    }
                    // The stored attributes are looked up by the identity manager's API key.
                    return attributesStore.readForKey(((IdentityManager) identityManager).getApiKey());
                }
            case 22:
                {
                    ErrorConsumer errorConsumer = (ErrorConsumer) this.target;
                    ConsentEvent purchaseError = (ConsentEvent) this.argument;
                    // z stays true only for a cancellation error, so handle receives true for
                    // cancellations and false for every other code.
                    if (purchaseError.code != ErrorCode.PurchaseCancelledError) {
                        z = false;
                    }
                    errorConsumer.handle(purchaseError, z);
                    return UnitValue.INSTANCE;
                }
            case 23:
                {
                    BillingSession billingSession = (BillingSession) this.target;
                    LoginCallback loginCallback = (LoginCallback) this.argument;
                    UnitValue result = UnitValue.INSTANCE;
                    // Proceeds only while the client is not closed, and only for the first caller
                    // to flip started from false to true; started is never reset here, so later
                    // calls return without acting.
                    if (!billingSession.connector.client.isClosed && billingSession.started.compareAndSet(false, true)) {
                        DispatchFunction loginStep = new DispatchFunction(billingSession, loginCallback, (byte) 21);
                        IdentityManager identityManager = billingSession.identityManager;
                        // The steps are nested: the kind 20 function receives the kind 21
                        // function, which holds the callback, and only the outer one is invoked
                        // here, with FALSE.
                        DispatchFunction resetStep = new DispatchFunction(billingSession, loginStep, (byte) 20);
                        resetStep.invoke(Boolean.FALSE);
                    }
                    return result;
                }
            // Passes the wrapped value, cast to ConsentEvent, to a two-argument function with
            // false as the second argument; the argument must pass both wrapper casts.
            case 24:
                ((kotlin.jvm.functions.Function2) this.target).invoke(
                        (ConsentEvent) ((ObjectWrapper) (Object) (ResultWrapper) this.argument).value, false);
                return UnitValue.INSTANCE;
            // Hands the purchase request straight to the listener; the target must be non-null.
            case 25:
                ((PurchaseListener) this.target).onResult((PurchaseRequest) this.argument);
                return UnitValue.INSTANCE;
            case 26:
                {
                    String it = (String) this.target;
                    ProtoSpec spec = (ProtoSpec) this.argument;
                    // Like kind 12, but with FieldKinds.MESSAGE and a ProtoFunction of kind 0 that
                    // holds the spec.
                    return ProtoFactory.create(it, FieldKinds.MESSAGE, new ClassDescriptor[0],
                            new ProtoFunction(spec, (byte) 0));
                }
            case 27:
                {
                    DispatchFunction callback = (DispatchFunction) this.target;
                    ConnectivityManager connectivityManager = (ConnectivityManager) this.argument;
                    // Removal, the emptiness test and the teardown all run under
                    // NetworkConstraintState.LOCK, so code taking the same lock never sees an
                    // empty map while the shared callback is still registered.
                    synchronized (NetworkConstraintState.LOCK) {
                        Map callbacks = NetworkConstraintState.callbacks;
                        callbacks.remove(callback);
                        // The shared platform callback is unregistered only once no per-constraint
                        // callbacks remain; any other removal leaves it registered. The map is
                        // tested after removal, so this also fires when the removed callback was
                        // not in the map and the map is empty.
                        if (callbacks.isEmpty()) {
                            WorkLogger.getInstance().logDebug(NetworkConstraintLog.TAG,
                                    "NetworkRequestConstraintController unregister shared callback");
                            connectivityManager.unregisterNetworkCallback(NetworkConstraintState.networkCallback);
                            // The cached network, the cached request and the registered flag are
                            // all cleared, so the shared state matches an unregistered callback
                            // before the next registration.
                            NetworkConstraintState.cachedNetwork = null;
                            NetworkConstraintState.cachedRequest = null;
                            NetworkConstraintState.isRegistered = false;
                        }
                    }
                    return UnitValue.INSTANCE;
                }
            case 28:
                return com.inmobi.media.c.a((com.inmobi.media.c) this.target, (com.inmobi.media.qd) this.argument);
            default:
                // Every kind without a case above, from 29 upward and all negative values, lands
                // here and needs a View as its target.
                return com.inmobi.media.gl0.a((View) this.target, (com.inmobi.media.fl0) this.argument);
        }
    }
}
