/*
 * Packs up to three untyped arguments with a kind byte, and on invoke runs the one of twelve
 * branches that kind selects. Kinds 0 to 10 each have their own branch, and any other kind takes
 * the last one. The branches log and enqueue event flushes, unregister a network callback,
 * dispatch results, call back with transactions, build a simulated store purchase, sync per-user
 * attributes, and delegate to static parsers. Each branch casts the slots to its own types and
 * returns Unit or the delegate's result. Any throwable, checked or not, leaves invoke unchanged
 * through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.net.ConnectivityManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class SwitchTask2 implements Supplier2 {

    /**
     * The three slots carry no type; each case casts them, so pairing a kind with the wrong
     * argument types ends in a ClassCastException from invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Chosen once at construction and read only by the switch in invoke.
     */
    public final byte kind;

    /**
     * Fixes kind 8 and fills the slots in the order case 8 reads them: logger, retry delay range,
     * app user id.
     */
    public SwitchTask2(Logger3 logger, AttributeSyncSource source, DelayRange retryGenerator, String appUserId) {
        kind = 8;
        first = logger;
        second = retryGenerator;
        third = appUserId;
    }

    /**
     * The caller must match kind to the argument types the corresponding case casts first, second
     * and third to.
     */
    public SwitchTask2(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke()
    {
        // One try covers every case, so checked exceptions such as JSONException from
        // JSONObject.put can leave invoke without a throws clause.
        try {
            switch (kind) {
                case 0:
                {
                    EventFlusher2 eventflusher2 = (EventFlusher2)first;
                    Event2 event2 = (Event2)second;
                    List list = (List)third;
                    LogLevel severity = LogLevel.VERBOSE;
                    // Enum compareTo compares declaration order, so the message is logged only
                    // when the configured level sits at or before VERBOSE.
                    if(LogConfig.level.compareTo(severity) <= 0)
                    {
                        Log.v("[Purchases] - " + severity.name(), "Legacy event flush: success.");
                    }
                    // The flush itself is queued as a kind 7 TaskInvoker holding the event and
                    // list; this case only schedules it.
                    EventFlusher2.enqueue(eventflusher2, new TaskInvoker(event2, list, (byte) 7));
                    return Unit.INSTANCE;
                }
                case 1:
                {
                    LoginCallback callback = (LoginCallback)first;
                    ConnectivityManager connectivitymanager = (ConnectivityManager)second;
                    ConstraintNetworkCallback networkCallback = (ConstraintNetworkCallback)third;
                    // The callback is unregistered only when registered is true; otherwise the
                    // case returns without touching the ConnectivityManager.
                    if(callback.registered)
                    {
                        WorkLogger.getInstance().logDebug(NetworkRequestConstraints.TAG, "NetworkRequestConstraintController unregister callback");
                        connectivitymanager.unregisterNetworkCallback(networkCallback);
                    }
                    return Unit.INSTANCE;
                }
                case 2:
                {
                    DataSync datasync = (DataSync)first;
                    CompletionCallback completioncallback = (CompletionCallback)second;
                    CompletionResult completionResult = (CompletionResult)third;
                    // The callback and its result run later through the DataSync dispatcher, not
                    // on the current call.
                    datasync.dispatch(new TaskInvoker(completioncallback, completionResult, (byte) 15));
                    return Unit.INSTANCE;
                }
                case 3:
                {
                    DataSync datasync1 = (DataSync)first;
                    RequestCallback requestcallback1 = (RequestCallback)second;
                    SyncResult syncresult = (SyncResult)third;
                    // Same pattern as case 2, with a kind 16 invoker carrying the request callback
                    // and sync result.
                    datasync1.dispatch(new TaskInvoker(requestcallback1, syncresult, (byte) 16));
                    return Unit.INSTANCE;
                }
                case 4:
                {
                    BiCallback bicallback = (BiCallback)first;
                    StoreTransaction storetransaction = (StoreTransaction)second;
                    ConsentEvent purchaseserror = (ConsentEvent)third;
                    // A null callback is allowed; the case then does nothing and still returns
                    // Unit.
                    if(bicallback != null)
                        bicallback.invoke(storetransaction, purchaseserror);
                    return Unit.INSTANCE;
                }
                case 5:
                    ((TransactionHandler)first).handle((StoreTransaction)second, (PurchaseRequest2)third);
                    return Unit.INSTANCE;
                case 6:
                {
                    BillingSession billingsession2 = (BillingSession)first;
                    String id = (String)second;
                    EventListener3 medialistener3 = (EventListener3)third;
                    // Executes on the session's connection with a kind 13 purchase action, a kind
                    // 1 follow-up invoker, and the id as the last argument.
                    billingsession2.connection.execute(new PurchaseFlowAction(billingsession2, medialistener3, id, (byte) 13), new ActionInvoker(billingsession2, medialistener3, (byte) 1), id);
                    return Unit.INSTANCE;
                }
                case 7:
                {
                    SimulatedStoreBilling simulatedstorebilling = (SimulatedStoreBilling)first;
                    TestStoreProduct teststoreproduct = (TestStoreProduct)second;
                    String productId = teststoreproduct.id;
                    PresentedOfferingContext presentedofferingcontext = (PresentedOfferingContext) third;
                    LogLevel severity = LogLevel.DEBUG;
                    if(LogConfig.level.compareTo(severity) <= 0)
                    {
                        LogUtil.log(severity, new StringBuilder("[Purchases] - "), "[Test store] Performing test purchase. This purchase won't appear in production.");
                    }
                    // One timestamp is used both for purchaseTime and inside the token, so the two
                    // always agree.
                    long time = (new Date()).getTime();
                    // For example, time 1234 yields "test_1234_" followed by a random UUID, which
                    // makes each token unique.
                    String token = "test_" + time + '_' + UUID.randomUUID();
                    List productIds = CollectionsKt.listOf(productId);
                    PurchaseType type = teststoreproduct.getType();
                    PurchaseState purchasestate = PurchaseState.PURCHASED;
                    Boolean isSubscription;
                    // Only SUBS products are marked as subscriptions; every other type gives
                    // false.
                    if(teststoreproduct.getType() == PurchaseType.SUBS)
                        isSubscription = true;
                    else
                        isSubscription = false;
                    // The JSON mirrors the transaction fields, with purchaseState stored as the
                    // enum's ordinal instead of its name.
                    JSONObject jsonobject = new JSONObject();
                    jsonobject.put("orderId", token);
                    jsonobject.put("productId", productId);
                    jsonobject.put("purchaseTime", time);
                    jsonobject.put("purchaseToken", token);
                    jsonobject.put("purchaseState", purchasestate.ordinal());
                    PurchaseKind purchasespec = PurchaseKind.GOOGLE_PURCHASE;
                    PurchaseSource priceinfo = teststoreproduct.getDefaultPurchaseOption();
                    String optionId;
                    // With no default purchase option, optionId stays null.
                    if(priceinfo == null)
                        optionId = null;
                    else
                        optionId = priceinfo.getId();
                    // The default option is fetched a second time to build the product-to-option
                    // map.
                    priceinfo = teststoreproduct.getDefaultPurchaseOption();
                    Map optionIds = null;
                    // The map holds one entry only when both the option and its id are non-null;
                    // for product "p1" with option "o1" it is {p1=o1}, and otherwise
                    // EmptyMap.INSTANCE.
                    if(priceinfo != null)
                    {
                        String defaultOptionId = priceinfo.getId();
                        if(defaultOptionId != null)
                            optionIds = Collections.singletonMap(productId, defaultOptionId);
                    }
                    if(optionIds == null)
                        optionIds = EmptyMap.INSTANCE;
                    // The same token serves as both order id and purchase token, and every
                    // transaction is built in the PURCHASED state.
                    StoreTransaction storetransaction1 = new StoreTransaction(token, productIds, type, time, token, purchasestate, isSubscription, null, jsonobject, presentedofferingcontext, null, purchasespec, null, optionId, optionIds, null);
                    ErrorHandler3 chatListener = simulatedstorebilling.getErrorHandler();
                    // Without an error handler the transaction is built but never delivered.
                    if(chatListener != null)
                    {
                        chatListener.onPurchasesUpdated(CollectionsKt.listOf(storetransaction1));
                    }
                    return Unit.INSTANCE;
                }
                case 8:
                {
                    Unit unit = Unit.INSTANCE;
                    Logger3 logger = (Logger3)first;
                    DelayRange delayRange = (DelayRange)second;
                    String appUserId = (String)third;
                    // The logger's store field is cast to AttributesStore and also serves as the
                    // lock below.
                    AttributesStore attributesStore = (AttributesStore) logger.store;
                    LinkedHashMap nonEmptyAttributes;
                    // Reading and converting happen under the store's monitor, so other code
                    // synchronized on the same store cannot change it partway through.
                    synchronized (attributesStore) {
                        Map allAttributes = attributesStore.readAll();
                        // Capacity comes from mapCapacity of the entry count, so the converted map
                        // is presized for every user.
                        LinkedHashMap convertedAttributes = new LinkedHashMap<>(MapUtils.mapCapacity(allAttributes.size()));
                        for (Object item : allAttributes.entrySet()) {
                            Map.Entry entry = (Map.Entry) item;
                            // Each user key keeps its position in the map and gets the attributes
                            // that attributesFor derives from its raw value map.
                            convertedAttributes.put(entry.getKey(), AttributesStore.attributesFor((String) entry.getKey(), (Map) entry.getValue()));
                        }
                        nonEmptyAttributes = new LinkedHashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) convertedAttributes.entrySet()) {
                            // Users whose converted attributes are empty are dropped before any
                            // request is built.
                            if (!((Map) entry.getValue()).isEmpty()) {
                                nonEmptyAttributes.put(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    // After the lock is released, blank keys are also dropped; a key of "" or "  "
                    // never reaches a request.
                    LinkedHashMap linkedhashmap = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) nonEmptyAttributes.entrySet()) {
                        if (!StringsKt.isBlank((String) entry.getKey())) {
                            linkedhashmap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    // If no user survives the filters, only a debug message is logged and no
                    // request is sent.
                    if(linkedhashmap.isEmpty()) {
                        LogEvent event = LogEvent.DEBUG;
                        MessageLambda message = new MessageLambda(event, (byte) 23);
                        switch (event) {
                            case DEBUG:
                            {
                                // message.invoke runs only inside the level check, so the text is
                                // built only when it will actually be logged.
                                LogLevel severity = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(severity) <= 0) {
                                    String tag = LayoutUtils.buildTag(severity, new StringBuilder("[Purchases] - "));
                                    String text = (String) message.invoke();
                                    Log.d(tag, text);
                                }
                                break;
                            }
                            case GOOGLE_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) message.invoke());
                                break;
                            }
                            case GOOGLE_WARNING:
                            {
                                LogLevel severity = LogLevel.WARN;
                                if (LogConfig.level.compareTo(severity) <= 0) {
                                    Log.w(LayoutUtils.buildTag(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                }
                                break;
                            }
                            case INFO:
                            {
                                LogLevel severity = LogLevel.INFO;
                                if (LogConfig.level.compareTo(severity) <= 0) {
                                    Log.i(LayoutUtils.buildTag(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                }
                                break;
                            }
                            case PURCHASE:
                            {
                                LogLevel severity = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(severity) <= 0) {
                                    String tag = LayoutUtils.buildTag(severity, new StringBuilder("[Purchases] - "));
                                    String text = (String) message.invoke();
                                    Log.d(tag, text);
                                }
                                break;
                            }
                            case RC_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) message.invoke());
                                break;
                            }
                            case RC_PURCHASE_SUCCESS:
                            {
                                LogLevel severity = LogLevel.INFO;
                                if (LogConfig.level.compareTo(severity) <= 0) {
                                    Log.i(LayoutUtils.buildTag(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                }
                                break;
                            }
                            case RC_SUCCESS:
                            {
                                LogLevel severity = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(severity) <= 0) {
                                    String tag = LayoutUtils.buildTag(severity, new StringBuilder("[Purchases] - "));
                                    String text = (String) message.invoke();
                                    Log.d(tag, text);
                                }
                                break;
                            }
                            case USER:
                            {
                                LogLevel severity = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(severity) <= 0) {
                                    String tag = LayoutUtils.buildTag(severity, new StringBuilder("[Purchases] - "));
                                    String text = (String) message.invoke();
                                    Log.d(tag, text);
                                }
                                break;
                            }
                            case WARNING:
                            {
                                LogLevel severity = LogLevel.WARN;
                                if (LogConfig.level.compareTo(severity) <= 0) {
                                    Log.w(LayoutUtils.buildTag(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                }
                                break;
                            }
                            case AMAZON_WARNING:
                            {
                                LogLevel severity = LogLevel.WARN;
                                if (LogConfig.level.compareTo(severity) <= 0) {
                                    Log.w(LayoutUtils.buildTag(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                }
                                break;
                            }
                            case AMAZON_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) message.invoke());
                                break;
                            }
                            case GALAXY_WARNING:
                            {
                                LogLevel severity = LogLevel.WARN;
                                if (LogConfig.level.compareTo(severity) <= 0) {
                                    Log.w(LayoutUtils.buildTag(severity, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                                }
                                break;
                            }
                            case GALAXY_ERROR:
                            {
                                Log.e("[Purchases] - ERROR", (String) message.invoke());
                                break;
                            }
                            default:
                                Assertions.unreachable();
                                return null;
                        }
                    }
                    else
                    {
                        // Every per-user handler gets the total user count and one shared
                        // ValueRef, so all requests in this batch see the same reference object.
                        int i = linkedhashmap.size();
                        ValueRef sharedRef = new ValueRef();
                        for (Map.Entry entry : (Set<Map.Entry>) linkedhashmap.entrySet())
                        {
                            String key = (String) entry.getKey();
                            Map map3 = (Map) entry.getValue();
                            ChatListener chatlistener = (ChatListener)logger.listener;
                            // The attributes are converted to request form and nested under an
                            // "attributes" key in the request body.
                            Map map4 = ThemeAttrResolver.toRequestMap(map3);
                            AttributesSuccessHandler syncCallback = new AttributesSuccessHandler(logger, key, map3, appUserId, sharedRef, null, i);
                            PurchaseLogger wrapper = new PurchaseLogger(logger, key, map3, sharedRef, null, i);
                            Event2 event1 = (Event2)chatlistener.client;
                            // The request path is keyed by the user key taken from the map entry.
                            KeyedPath path = new KeyedPath(key);
                            Map map2 = Collections.singletonMap("attributes", map4);
                            // The kind 21 dispatching function wraps the logger wrapper, and the
                            // kind 2 combined callback pairs the success handler with that same
                            // wrapper.
                            DispatchingFunction dispatchingfunction = new DispatchingFunction(wrapper, (byte) 21);
                            CombinedCallback callbacks = new CombinedCallback(syncCallback, wrapper, (byte) 2);
                            AttributesRequest request = new AttributesRequest(event1, path, map2, key, dispatchingfunction, callbacks);
                            // Each user gets its own request, performed through the client's
                            // controller with the retry delay range from the constructor.
                            Event2.perform(request, (ConsentDialogController) event1.controller, delayRange);
                        }
                    }
                    // Unit is returned whether or not any request was sent.
                    return unit;
                }
                case 9:
                    // Delegates to a static helper with the three slots cast to v42, s2 and l20.
                    return com.inmobi.media.e.a((v42) first, (com.inmobi.media.s2)second, (com.inmobi.media.l20)third);
                case 10:
                    // Case 10 and the default both call rh0.a; the cast of third, ValueRef here
                    // and ArrayList below, picks the overload at compile time.
                    return com.inmobi.media.rh0.a((XmlPullParser)first, (com.inmobi.media.rh0)second, (ValueRef)third);
                default:
                    // Any kind outside 0 to 10 reaches this branch, so kind values with no
                    // dedicated case end up here.
                    return com.inmobi.media.rh0.a((XmlPullParser)first, (com.inmobi.media.rh0)second, (ArrayList)third);
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; writing throw here only satisfies the compiler's need for
            // the branch to end.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does no check at run time and the original throwable is thrown
        // with its own type and stack trace.
        throw (T) thrown;
    }
}
