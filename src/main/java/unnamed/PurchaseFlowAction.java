/*
 * Packs many small callbacks from a billing and purchase flow into one class: a byte picks the
 * body that invoke runs, and three untyped slots hold the values that body captured. Each
 * constructor fills the slots in the order its variant's case casts them, so a value placed in the
 * wrong slot fails with a ClassCastException only when invoke runs. invoke receives the single
 * result of an earlier step, such as an error, a transaction list or a property store. It usually
 * passes that result to stored callbacks or starts the next request with it.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.Window;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiNative;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PurchaseFlowAction implements Callback {
    // Selects which callback body invoke runs
    public final byte variant;
    /**
     * Untyped slots whose types depend on the variant; only the casts in invoke fix them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Returns Unit.INSTANCE for most variants, the built request for 8 and null for 9. Variant 16 and the
     * default return whatever their delegate returns.
     */
    @Override
    public final Object invoke(Object obj) {
        // The slots are read once into locals, and each case casts them to the types its
        // constructor was given.
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.third;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (this.variant) {
            case 0:
                BillingCoordinator billingCoordinator = (BillingCoordinator) obj4;
                Callback callback = (Callback) obj3;
                Callback callback2 = (Callback) obj2;
                ConsentEvent billingError = (ConsentEvent) obj;
                // A null argument means success here: the client connects and gets both callbacks;
                // a non-null error is logged and sent only to the failure callback, with no
                // connection attempt.
                if (billingError == null) {
                    billingCoordinator.client.connect(new StoreCountryCallback(billingCoordinator, callback2, callback), new FailureCallback(callback, (byte) 0));
                } else {
                    Log.e("[Purchases] - ERROR", String.format("Error connecting to billing client to get store country: %s", Arrays.copyOf(new Object[]{billingError}, 1)));
                    callback.invoke(billingError);
                }
                return unit;
            case 1:
                BillingCoordinator billingCoordinator2 = (BillingCoordinator) obj4;
                Date date = (Date) obj2;
                Callback callback3 = (Callback) obj3;
                ConsentEvent billingError2 = (ConsentEvent) obj;
                // getClass serves as a null check, so a null argument throws NullPointerException
                // before any side effect; the same pattern recurs in later cases.
                billingError2.getClass();
                // The refresh runs before the error is forwarded, so the callback sees the
                // coordinator already refreshed.
                billingCoordinator2.refresh(false, date, null);
                callback3.invoke(billingError2);
                return unit;
            case 2:
                ArrayList arrayList = (ArrayList) obj4;
                List list = (List) obj3;
                BillingClientBase billingClientBase2 = (Dispatcher) obj2;
                StoreTransaction storeTransaction = (StoreTransaction) obj;
                storeTransaction.getClass();
                // The list is captured once and kept, so it grows across calls; onComplete runs
                // only when its size equals the expected list's size. Example: with three expected
                // items, calls one and two only add, and call three completes; later calls add
                // without notifying.
                arrayList.add(storeTransaction);
                if (arrayList.size() == list.size()) {
                    ErrorHandler3 errorHandler = billingClientBase2.errorHandler();
                    // With no handler the finished list is simply dropped.
                    if (errorHandler != null) {
                        errorHandler.onComplete(arrayList);
                    }
                }
                return unit;
            case 3:
                DispatchFunction dispatchFunction = (DispatchFunction) obj4;
                Dispatcher dispatcher = (Dispatcher) obj3;
                String str = (String) obj2;
                Boolean isSuccessful = (Boolean) obj;
                // A null Boolean would throw on unboxing. True dispatches SUBS at once; false
                // queries "inapp" purchases for the stored string, passing the same function as
                // the result handler.
                if (isSuccessful.booleanValue()) {
                    dispatchFunction.invoke(PurchaseType.SUBS);
                } else {
                    dispatcher.queryPurchases("inapp", str, dispatchFunction, new SubscriberRequest(dispatchFunction, (byte) 0));
                }
                return unit;
            case 4:
                WeakReference weakReference = (WeakReference) obj4;
                PurchaseParams purchaseParams = (PurchaseParams) obj3;
                InMobiMessageCallback inMobiMessageCallback = (InMobiMessageCallback) obj2;
                zz billingClient = (zz) obj;
                LogLevel logLevel = LogLevel.DEBUG;
                billingClient.getClass();
                // The weak reference lets the activity be collected; null means it already was,
                // and nothing is shown.
                Activity activity = (Activity) weakReference.get();
                if (activity == null) {
                    // The message is logged only when the configured level compares at or below
                    // DEBUG; every refusal branch below follows the same check.
                    if (LogConfig.level.compareTo(logLevel) <= 0) {
                        LogUtil.log(logLevel, new StringBuilder("[Purchases] - "), "Activity is null, not showing Google Play in-app message.");
                    }
                } else if (activity.isFinishing()) {
                    if (LogConfig.level.compareTo(logLevel) <= 0) {
                        LogUtil.log(logLevel, new StringBuilder("[Purchases] - "), "Activity is finishing, not showing Google Play in-app message.");
                    }
                } else if (activity.isDestroyed()) {
                    if (LogConfig.level.compareTo(logLevel) <= 0) {
                        LogUtil.log(logLevel, new StringBuilder("[Purchases] - "), "Activity is destroyed, not showing Google Play in-app message.");
                    }
                } else {
                    Window window = activity.getWindow();
                    View decorView = window != null ? window.peekDecorView() : null;
                    // A missing window, decor view or token all reach the not-attached branch, so
                    // the message is shown only on an attached activity.
                    IBinder windowToken = decorView != null ? decorView.getWindowToken() : null;
                    if (windowToken != null) {
                        // A RuntimeException from the billing client is logged as an error and
                        // swallowed, so this case still returns Unit.
                        try {
                            billingClient.g(activity, purchaseParams, new InAppMessageHandler(inMobiMessageCallback, (byte) 5)).getClass();
                        } catch (RuntimeException e) {
                            Log.e("[Purchases] - ERROR", String.format("Error showing Google Play in-app message: %s", Arrays.copyOf(new Object[]{e}, 1)), e);
                        }
                    } else if (LogConfig.level.compareTo(logLevel) <= 0) {
                        LogUtil.log(logLevel, new StringBuilder("[Purchases] - "), "Activity is not attached to a window, not showing Google Play in-app message.");
                    }
                }
                return unit;
            case 5:
                Dispatcher dispatcher2 = (Dispatcher) obj4;
                Callback callback4 = (Callback) obj3;
                Callback callback5 = (Callback) obj2;
                List list2 = (List) obj;
                list2.getClass();
                // The received list is handed to the new function together with the completion
                // callback, while the other stored callback becomes the error path of the "inapp"
                // query.
                dispatcher2.queryInApp(new DispatchFunction(callback5, list2, (byte) 10), callback4, "inapp");
                return unit;
            case 6:
                Callback callback6 = (Callback) obj3;
                String str2 = (String) obj4;
                Callback callback7 = (Callback) obj2;
                List list3 = (List) obj;
                list3.getClass();
                // Linear search that reuses obj: it holds the first transaction whose product ids
                // contain the stored id, or null once the list runs out.
                Iterator it = list3.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    if (((StoreTransaction) obj).productIds.contains(str2)) {
                        break;
                    }
                }
                StoreTransaction storeTransaction2 = (StoreTransaction) obj;
                // Example: for id "a" and transactions with ids [b] and then [a, c], the second
                // one goes to the found callback; with no match, the missing callback gets a
                // PurchaseInvalidError naming the id.
                if (storeTransaction2 != null) {
                    callback6.invoke(storeTransaction2);
                } else {
                    callback7.invoke(new ConsentEvent(ErrorCode.PurchaseInvalidError, String.format("Couldn't find existing purchase for SKU: %s", Arrays.copyOf(new Object[]{str2}, 1))));
                }
                return unit;
            case 7:
                CustomerSync customerSync = (CustomerSync) obj4;
                Callback callback8 = (Callback) obj3;
                ConsentEvent billingError3 = (ConsentEvent) obj2;
                ((ConsentEvent) obj).getClass();
                // The incoming value is only null-checked; the sync runs with an action built from
                // the stored callback and the stored error.
                customerSync.run(new ErrorAction(callback8, billingError3, (byte) 0));
                return unit;
            case 8:
                Map map = (Map) obj4;
                RequestBuilder requestBuilder = (RequestBuilder) obj3;
                String internalFeedUrl = (String) obj2;
                Map requestHeaders = (Map) obj;
                requestHeaders.getClass();
                // Keeps only the stored map's Authorization entries, matched without regard to
                // case, in source iteration order. Example: {authorization: t, Accept: x} yields
                // {authorization: t}.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    if (Objects2.equalsIgnoreCase((String) entry.getKey(), "Authorization")) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // The endpoint comes from the builder's own config, which must be a
                // RequestEndpoint or the cast fails; the incoming map becomes the request headers.
                return RequestBuilder.buildRequestWithDefaults(requestBuilder, ((RequestEndpoint) requestBuilder.config).endpoint, RequestConstants.DEFAULT_METHOD, requestHeaders, null, linkedHashMap, null, internalFeedUrl, 480);
            case 9:
                String appVersion = (String) obj4;
                String appBuild = (String) obj3;
                PropertyKey key = (PropertyKey) obj2;
                PropertyStore store = (PropertyStore) obj;
                // Records appVersion in the store. If it equals KEY_CURRENT, the entry found for
                // it is removed and appVersion is added to the set under key, but only if that
                // entry's name differs from appBuild. Otherwise appVersion is added to that set,
                // the count rises by one and KEY_CURRENT becomes appVersion. The count defaults to
                // 0 when absent.
                Long l = 0L;
                String orDefault = (String) TypeUtil.getOrDefault(store, SessionStore.KEY_CURRENT, "");
                if (orDefault.equals(appVersion)) {
                    PropertyKey findEntry = SessionStore.findEntry(store, appVersion);
                    // A missing entry, or one whose name equals appBuild, leaves the store
                    // untouched.
                    if (findEntry != null && !findEntry.name.equals(appBuild)) {
                        SessionStore.removeEntry(store, appVersion);
                        Collection keysForVersion = (Collection) TypeUtil.getOrDefault(store, key, new HashSet());
                        // Sets are copied before adding, so the stored set is replaced with a new
                        // object instead of being changed in place.
                        HashSet hashSet = new HashSet(keysForVersion);
                        hashSet.add(appVersion);
                        store.put(key, hashSet);
                    }
                } else {
                    long longValue = (Long) TypeUtil.getOrDefault(store, SessionStore.KEY_COUNT, l);
                    // Eviction runs only when the new count would be exactly 30. Example: a stored
                    // 29 evicts one value and drops to 28, then the new entry brings it back to
                    // 29; a count of 30 or more skips eviction.
                    if (longValue + 1 == 30) {
                        long longValue2 = (Long) TypeUtil.getOrDefault(store, SessionStore.KEY_COUNT, l);
                        // At the limit: drop the lexicographically smallest stored value across all set entries
                        Set currentStoredVersions = new HashSet();
                        String str3 = "";
                        String str4 = null;
                        for (Map.Entry entry2 : (Set<Map.Entry>) store.asMap().entrySet()) {
                            Object value = entry2.getValue();
                            if (value instanceof Set) {
                                Set set = (Set) value;
                                Iterator it2 = set.iterator();
                                while (it2.hasNext()) {
                                    String next = (String) it2.next();
                                    // Only a strictly smaller value replaces the current pick, so
                                    // when values tie, the first one met in map iteration order
                                    // stays. Example: sets {"b", "d"} and {"c"} pick "b".
                                    if (str4 == null || str4.compareTo(next) > 0) {
                                        str3 = ((PropertyKey) entry2.getKey()).name;
                                        str4 = next;
                                        currentStoredVersions = set;
                                    }
                                }
                            }
                        }
                        // The winning set is copied without the smallest value and written back
                        // under a new key built from the winning entry's name.
                        HashSet hashSet2 = new HashSet(currentStoredVersions);
                        hashSet2.remove(str4);
                        String name = str3;
                        name.getClass();
                        store.put(new PropertyKey(name), hashSet2);
                        // The decremented count is written at once and carried into longValue, so
                        // the +1 below starts from it.
                        longValue2--;
                        store.put(SessionStore.KEY_COUNT, Long.valueOf(longValue2));
                        longValue = longValue2;
                    }
                    Collection keysForVersion2 = (Collection) TypeUtil.getOrDefault(store, key, new HashSet());
                    HashSet hashSet3 = new HashSet(keysForVersion2);
                    hashSet3.add(appVersion);
                    store.put(key, hashSet3);
                    store.put(SessionStore.KEY_COUNT, Long.valueOf(longValue + 1));
                    // KEY_CURRENT is written last, after the set and the count.
                    store.put(SessionStore.KEY_CURRENT, appVersion);
                }
                return null;
            case 10:
                Event2 event2 = (Event2) obj4;
                LinkedHashMap linkedHashMap2 = (LinkedHashMap) obj3;
                MapCallback consentCallback = (MapCallback) obj2;
                List list4 = (List) obj;
                list4.getClass();
                // The event's source must be a ConsentDialogController; the posted task carries
                // the stored map, the received list and the callback.
                ConsentDialogController.post((ConsentDialogController) event2.source, new TaskRunnable2(linkedHashMap2, list4, consentCallback, (byte) 22));
                return unit;
            case 11:
                SyncDataHolder syncDataHolder = (SyncDataHolder) obj4;
                String appUserId = (String) obj2;
                Callback callback9 = (Callback) obj3;
                ConsentData consentData = (ConsentData) obj;
                consentData.getClass();
                ((RequestBuilder) syncDataHolder.builder).applyUserId(consentData, appUserId);
                callback9.invoke(consentData);
                return unit;
            case 12:
                Logger3 logger3 = (Logger3) obj4;
                PurchaseCallback purchaseCallback = (PurchaseCallback) obj3;
                ProductMetadata productMetadata = (ProductMetadata) obj2;
                Map purchases = (Map) obj;
                purchases.getClass();
                // The store's list is built once from all purchases and is later used to mark each
                // transaction as new or seen.
                List list5 = ((PreferenceStore) logger3.store).toList(purchases);
                ArrayList arrayList2 = new ArrayList();
                for (Object obj5 : purchases.values()) {
                    // Pending purchases are dropped before any entries are built.
                    if (((StoreTransaction) obj5).purchaseState != PurchaseState.PENDING) {
                        arrayList2.add(obj5);
                    }
                }
                ArrayList arrayList3 = new ArrayList();
                Iterator it3 = arrayList2.iterator();
                while (it3.hasNext()) {
                    StoreTransaction storeTransaction3 = (StoreTransaction) it3.next();
                    // Relies on StoreTransaction equality: a transaction missing from the store's
                    // list counts as new.
                    boolean isNew = !list5.contains(storeTransaction3);
                    PurchaseType purchaseType = storeTransaction3.type;
                    List productIds = storeTransaction3.productIds;
                    Date date2;
                    switch (purchaseType) {
                        case SUBS:
                            // 86400000 ms is 24 hours, so subscriptions get a date one day from
                            // now; other types get null.
                            date2 = new Date(new Date().getTime() + 86400000L);
                            break;
                        default:
                            date2 = null;
                            break;
                    }
                    OfferType offerType;
                    // A transaction that covers several products, or none, is NORMAL; only a
                    // single-product transaction looks up its cached pricing by purchase token.
                    if (productIds.size() != 1) {
                        offerType = OfferType.NORMAL;
                    } else {
                        // Derive the offer type from the cached product's pricing phase
                        CachedProduct cachedProduct = ((ProductCache) logger3.cache).findByToken(storeTransaction3.purchaseToken);
                        SubscriptionOption subscriptionOption;
                        List pricingPhases;
                        if (cachedProduct != null && (subscriptionOption = cachedProduct.option) != null) {
                            pricingPhases = subscriptionOption.pricingPhases;
                        } else {
                            pricingPhases = null;
                        }
                        OfferPaymentMode paymentMode = null;
                        if (pricingPhases != null) {
                            PricingPhase pricingPhase = (PricingPhase) CollectionUtils.firstOrNull(pricingPhases);
                            if (pricingPhase != null) {
                                Integer cycleCount = pricingPhase.cycleCount;
                                // Only the first pricing phase counts, and only if it is
                                // finite-recurring: a price of 0 gives FREE_TRIAL; otherwise a
                                // cycle count of 1 gives SINGLE_PAYMENT and above 1 gives
                                // DISCOUNTED_RECURRING_PAYMENT. Anything else leaves the mode
                                // null.
                                if (pricingPhase.recurrenceMode == RecurrenceMode.FINITE_RECURRING) {
                                    if (pricingPhase.price.amount == 0L) {
                                        paymentMode = OfferPaymentMode.FREE_TRIAL;
                                    } else if (cycleCount != null) {
                                        if (cycleCount.intValue() == 1) {
                                            paymentMode = OfferPaymentMode.SINGLE_PAYMENT;
                                        } else if (cycleCount.intValue() > 1) {
                                            paymentMode = OfferPaymentMode.DISCOUNTED_RECURRING_PAYMENT;
                                        }
                                    }
                                }
                            }
                        }
                        int modeIndex;
                        // A null mode means NORMAL; a switch-map value of 1 gives TRIAL, 2 or 3
                        // gives INTRO, and any other value fails the assertion and returns null.
                        if (paymentMode == null) {
                            modeIndex = -1;
                        } else {
                            modeIndex = OfferPaymentModeSwitchMap.$SwitchMap$unnamed$OfferPaymentMode[paymentMode.ordinal()];
                        }
                        if (modeIndex == -1) {
                            offerType = OfferType.NORMAL;
                        } else if (modeIndex == 1) {
                            offerType = OfferType.TRIAL;
                        } else if (modeIndex == 2 || modeIndex == 3) {
                            offerType = OfferType.INTRO;
                        } else {
                            Assertions.fail();
                            return null;
                        }
                    }
                    Iterable<String> iterable = productIds;
                    ArrayList arrayList4 = new ArrayList(CollectionUtils2.sizeOrDefault(iterable, 10));
                    for (String str5 : iterable) {
                        ProductInfo productInfo = (ProductInfo) productMetadata.entries.get(str5);
                        List tags;
                        String title;
                        // Product ids missing from the metadata still get an entry, with a null
                        // title and the default tag list.
                        if (productInfo != null) {
                            title = productInfo.title;
                            tags = productInfo.tags;
                        } else {
                            tags = ui1.a;
                            title = null;
                        }
                        arrayList4.add(new ProductEntry(str5, title, storeTransaction3, tags, date2, isNew, offerType));
                    }
                    ListUtils.addAll(arrayList4, arrayList3);
                }
                // The callback runs once, after all transactions, with every entry built in the
                // loop.
                purchaseCallback.invoke(arrayList3);
                return unit;
            case 13:
                BillingSession billingSession = (BillingSession) obj4;
                EventListener3 eventListener3 = (EventListener3) obj3;
                String str6 = (String) obj2;
                List storeTransactions = (List) obj;
                storeTransactions.getClass();
                if (storeTransactions.isEmpty()) {
                    LogEvent event3 = LogEvent.DEBUG;
                    LogMessageSupplier logMessageSupplier = new LogMessageSupplier(event3, (byte) 13);
                    // event3 is fixed at DEBUG, so only the debug branch runs, and it logs only
                    // when the configured level is at or below DEBUG.
                    switch (event3) {
                        case GOOGLE_ERROR:
                            Log.e("[Purchases] - ERROR", (String) logMessageSupplier.invoke());
                            break;
                        case GOOGLE_WARNING:
                            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) logMessageSupplier.invoke());
                            }
                            break;
                        case PURCHASE:
                        case RC_SUCCESS:
                        case DEBUG:
                        case USER:
                            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) logMessageSupplier.invoke());
                            }
                            break;
                        case RC_PURCHASE_SUCCESS:
                        case INFO:
                            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                                Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) logMessageSupplier.invoke());
                            }
                            break;
                        case WARNING:
                        case AMAZON_WARNING:
                        case GALAXY_WARNING:
                            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) logMessageSupplier.invoke());
                            }
                            break;
                        case RC_ERROR:
                        case AMAZON_ERROR:
                        case GALAXY_ERROR:
                            Log.e("[Purchases] - ERROR", (String) logMessageSupplier.invoke());
                            break;
                        default:
                            Assertions.fail();
                            return null;
                    }
                    CacheFetchPolicy.Companion.getClass();
                    CacheFetchPolicy.CACHED_OR_FETCHED.getClass();
                    // The stored id is replaced with the current user id before fetching with the
                    // cached-or-fetched policy.
                    str6 = billingSession.identity.currentUserId();
                    billingSession.fetcher.fetch(str6, CacheFetchPolicy.CACHED_OR_FETCHED, billingSession.settings.get().value, billingSession.offering(), false, eventListener3);
                } else {
                    // Sorting happens once, and each success and error function gets the same
                    // sorted list along with its own transaction; each sync runs in RESTORE mode
                    // with the stored id.
                    List sortedTransactions = CollectionUtils.sortedWith((Iterable) storeTransactions, new ReceiptComparator((byte) 11));
                    for (StoreTransaction storeTransaction4 : (List<StoreTransaction>) sortedTransactions) {
                        billingSession.purchaseSync.sync(storeTransaction4, null, null, true, str6, PurchaseSyncMode.RESTORE, false, new LogMessageFunction(sortedTransactions, storeTransaction4, billingSession, eventListener3, (byte) 0), new LogMessageFunction(sortedTransactions, storeTransaction4, billingSession, eventListener3, (byte) 1));
                    }
                }
                return unit;
            case 14:
                ExecutorConfig executorConfig = (ExecutorConfig) obj4;
                Date now = (Date) obj3;
                ResultHandler onSuccess = (ResultHandler) obj2;
                ConsentData consentData2 = (ConsentData) obj;
                consentData2.getClass();
                // Variants 14 and 15 both call updateTimestamp before their callback, passing null
                // on success and the error on failure.
                executorConfig.updateTimestamp(null, now);
                onSuccess.invoke(consentData2);
                return unit;
            case 15:
                ExecutorConfig executorConfig2 = (ExecutorConfig) obj4;
                Date startTime = (Date) obj3;
                ResultHandler onError = (ResultHandler) obj2;
                ConsentEvent error = (ConsentEvent) obj;
                error.getClass();
                executorConfig2.updateTimestamp(error, startTime);
                onError.invoke(error);
                return unit;
            case 16:
                return com.inmobi.media.fp.a((com.inmobi.media.fp) obj4, (String) obj3, (Deferred2) obj2, (Throwable) obj);
            // Every variant number not matched above reaches this branch, not just 17.
            default:
                return com.inmobi.media.vt.a((com.inmobi.media.vt) obj4, (com.inmobi.media.qw) obj3, (AdMetaInfo) obj2, (InMobiNative) obj);
        }
    }

    /**
     * Fills the slots in parameter order.
     */
    public PurchaseFlowAction(Object first, Object second, Object third, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The second parameter goes to third and the Callback to second, matching the order the chosen
     * variant's case reads them.
     */
    public PurchaseFlowAction(Object first, Object third, Callback second, byte variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes variant 6: the product id goes in first, the found callback in second and the missing
     * callback in third, matching case 6's casts.
     */
    public PurchaseFlowAction(Callback onFound, Callback onMissing, String productId) {
        this.variant = 6;
        this.second = onFound;
        this.first = productId;
        this.third = onMissing;
    }

    /**
     * Fixes variant 9; the session store argument is not kept, because case 9 receives its store
     * as the invoke argument.
     */
    public PurchaseFlowAction(SessionStore sessionStore, String appVersion, String appBuild, PropertyKey key) {
        this.variant = 9;
        this.first = appVersion;
        this.second = appBuild;
        this.third = key;
    }
}
