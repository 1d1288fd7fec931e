/*
 * Handles one of two asynchronous results, chosen by the kind fixed at construction. For kind 0
 * the incoming value is an optional error. On error it goes to the dispatcher's error handler.
 * Otherwise the code builds billing flow parameters for a one-time or subscription product, may
 * record a purchase-started diagnostics event, warns if the activity has no intent, and asks the
 * dispatcher to launch the flow. For kind 1 the incoming value is a customer info result: it may
 * record a diagnostics event with timing and error details, then passes the value or the error to
 * the listener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class PurchaseResultHandler implements ValueFunction {
    // 0: starts the purchase flow, otherwise: reports a customer info fetch result.
    public final byte kind;
    /**
     * These untyped slots are reused by both kinds. Kind 0 puts the dispatcher, product, offering
     * id and activity here; kind 1 puts the sync object, start time, fetch policy and listener.
     * Each branch of invoke casts the slots back to the types its constructor stored.
     */
    public final Object context;
    public final Object details;
    public final Object extra;
    public final Object listener;
    /**
     * In kind 0 this flag decides whether a subscription flow gets the hashed account id. In kind
     * 1 it must be set, along with a tracker existing, before diagnostics are recorded.
     */
    public final boolean flag;

    public PurchaseResultHandler(Dispatcher dispatcher, PurchaseProduct productInfo, BillingRequestFactory connectionFactory, String offeringId, boolean isPersonalizedPrice, Activity activity) {
        this.kind = 0;
        this.context = dispatcher;
        this.details = productInfo;
        this.extra = offeringId;
        this.flag = isPersonalizedPrice;
        this.listener = activity;
    }

    /**
     * The start time is later compared with the time the result arrives, giving the response time
     * in the diagnostics event.
     */
    public PurchaseResultHandler(CustomerSync customerSync, boolean simulatedPurchase, Date startTime, CacheFetchPolicy fetchPolicy, EventListener3 getCustomerInfoListener) {
        this.kind = 1;
        this.context = customerSync;
        this.flag = simulatedPurchase;
        this.details = startTime;
        this.extra = fetchPolicy;
        this.listener = getCustomerInfoListener;
    }

    @Override
    public final Object invoke(Object value) {
        // Each handled path returns Unit. The return null lines come only after calls to the
        // failure helpers.
        Object result = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Dispatcher dispatcher = (Dispatcher) this.context;
                PurchaseOptions productInfo = (PurchaseProduct) this.details;
                String offeringId = (String) this.extra;
                Activity activity = (Activity) this.listener;
                // A non-null error stops the launch. The error is passed on only if the dispatcher
                // has a handler; otherwise nothing more happens.
                ConsentEvent error = (ConsentEvent) value;
                if (error != null) {
                    ErrorHandler3 errorHandler = dispatcher.getErrorHandler();
                    if (errorHandler != null) {
                        errorHandler.onError(error);
                    }
                    return result;
                }

                ResultWrapper paramsResult;
                if (productInfo instanceof OneTimeProduct) {
                    OneTimeProduct oneTimeInfo = (OneTimeProduct) productInfo;
                    // The builder's first slot holds the product details and its second holds the
                    // one-time offer token, set only when an offer and its token are both present.
                    ConnectionCallback builder = new ConnectionCallback((byte) 16, false);
                    ProductDetails productDetails = oneTimeInfo.productDetails;
                    builder.first = productDetails;
                    if (productDetails.oneTimeOffer() != null) {
                        String offerToken = productDetails.oneTimeOffer().offerToken;
                        if (offerToken != null) {
                            builder.second = offerToken;
                        }
                    }
                    // Product details must be present before the params object can be built;
                    // without them the code goes to the failure helper.
                    if ((ProductDetails) builder.first == null) {
                        Checks.fail("ProductDetails is required for constructing ProductDetailsParams.");
                        return null;
                    }

                    ProductParams productParams = new ProductParams(builder);
                    FlowParamsBuilder paramsBuilder = new FlowParamsBuilder();
                    UpdateParams updateParams = new UpdateParams();
                    updateParams.mode = 0;
                    updateParams.enabled = true;
                    paramsBuilder.updateParams = updateParams;
                    List buildersList = CollectionsKt.listOf(productParams);
                    paramsBuilder.productParamsList = new ArrayList<>(buildersList);
                    // One-time purchases always get the hashed offering id as account id, whereas
                    // the subscription branch sets it only when the flag is true.
                    paramsBuilder.accountId = Hashing.hash(offeringId);
                    FlowParams params = paramsBuilder.build();
                    paramsResult = new ResultWrapper(params);
                } else {
                    // Only one-time and subscription products are handled; any other product type
                    // goes to the unreachable helper.
                    if (!(productInfo instanceof SubscriptionProduct)) {
                        Assertions.unreachable();
                        return null;
                    }

                    SubscriptionProduct subscriptionInfo = (SubscriptionProduct) productInfo;
                    ArrayList productInfoList = new ArrayList<>();
                    productInfoList.add(Dispatcher.toProductParams(subscriptionInfo));
                    // This list starts empty and nothing adds to it, so the loop below runs zero
                    // times and the params list holds just the primary subscription.
                    ArrayList localItems = new ArrayList<>();
                    // The source list is used to size the new list, with 10 given as the default.
                    ArrayList convertedItems = new ArrayList<>(CollectionUtils2.sizeOrDefault(localItems, 10));
                    int size = localItems.size();
                    int index = 0;
                    while (index < size) {
                        Object item = localItems.get(index);
                        index++;
                        convertedItems.add(Dispatcher.toProductParams((SubscriptionProduct) item));
                    }
                    productInfoList.addAll(convertedItems);

                    FlowParamsBuilder paramsBuilder = new FlowParamsBuilder();
                    UpdateParams updateParams = new UpdateParams();
                    updateParams.mode = 0;
                    updateParams.enabled = true;
                    paramsBuilder.updateParams = updateParams;
                    paramsBuilder.productParamsList = new ArrayList<>(productInfoList);
                    // Without the flag the subscription flow is built with no account id.
                    if (this.flag) {
                        paramsBuilder.accountId = Hashing.hash(offeringId);
                    }
                    FlowParams params = paramsBuilder.build();
                    paramsResult = new ResultWrapper(params);
                }

                // Diagnostics are optional. With no tracker, the code skips straight to the launch
                // and no event is recorded.
                DiagnosticsTracker tracker = dispatcher.diagnosticsTracker;
                if (tracker != null) {
                    SubscriptionProduct subscription;
                    if (productInfo instanceof SubscriptionProduct) {
                        subscription = (SubscriptionProduct) productInfo;
                    } else {
                        subscription = null;
                    }

                    ProductDetails productDetails;
                    ArrayList offers;
                    ArrayList pricingPhases;
                    // Scans the subscription's offers for the first whose token equals the chosen
                    // offer token and uses its pricing phases. If the list runs out with no match,
                    // the no-such-element helper is called. One-time products, or subscriptions
                    // missing details or offers, leave the phases null.
                    if (subscription != null && (productDetails = subscription.productDetails) != null && (offers = productDetails.subscriptionOffers) != null) {
                        int size = offers.size();
                        int index = 0;
                        SubscriptionOffer matchingOffer;
                        do {
                            if (index >= size) {
                                Dispatcher2.throwNoSuchElementWithMessage("Collection contains no element matching the predicate.");
                                return null;
                            }
                            Object item = offers.get(index);
                            index++;
                            matchingOffer = (SubscriptionOffer) item;
                        } while (!Objects2.areEqual(matchingOffer.offerToken, subscription.offerToken));
                        pricingPhases = matchingOffer.pricingPhases.list;
                    } else {
                        pricingPhases = null;
                    }

                    // A free phase means an introductory trial.
                    Boolean hasIntroTrial;
                    // For example, phases priced 0 and 4990000 micros give true. Null phases give
                    // null, and null entries are removed from the event later.
                    if (pricingPhases != null) {
                        boolean found = false;
                        if (!pricingPhases.isEmpty()) {
                            int size = pricingPhases.size();
                            for (int index = 0; index < size; index++) {
                                if (((PricingPhase) pricingPhases.get(index)).priceMicros == 0L) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        hasIntroTrial = found;
                    } else {
                        hasIntroTrial = null;
                    }

                    // A paid phase before the last one means an introductory price.
                    Boolean hasIntroPrice;
                    if (pricingPhases != null) {
                        // The last phase is dropped before checking. For example, phases of 990000
                        // and 4990000 leave only 990000, which gives true. A single phase leaves
                        // nothing, which gives false.
                        Iterable introPhases = (Iterable) CollectionsKt.dropLast(pricingPhases, 1);
                        boolean found = false;
                        if (!(introPhases instanceof Collection) || !((Collection) introPhases).isEmpty()) {
                            Iterator iterator = introPhases.iterator();
                            while (iterator.hasNext()) {
                                if (((PricingPhase) iterator.next()).priceMicros > 0L) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        hasIntroPrice = found;
                    } else {
                        hasIntroPrice = null;
                    }

                    Listener2[] entries = new Listener2[4];
                    String productId = productInfo.getProductId();
                    DiagnosticsEventName event = DiagnosticsEventName.GOOGLE_PURCHASE_STARTED;
                    entries[0] = new Listener2("product_id", productId);
                    entries[1] = new Listener2("old_product_id", null);
                    entries[2] = new Listener2("has_intro_trial", hasIntroTrial);
                    entries[3] = new Listener2("has_intro_price", hasIntroPrice);
                    // Null-valued entries are filtered out before tracking, so old_product_id and
                    // any null intro flags never reach the event.
                    tracker.trackEvent(event, PluginExceptionHelper.filterNotNullValues(MapUtils.mapOf(entries)));
                }

                FlowParams purchaseParams = (FlowParams) paramsResult.value;
                // A missing intent only logs a warning; the launch below still goes ahead.
                if (activity.getIntent() == null) {
                    LogEvent logEvent = LogEvent.WARNING;
                    MessageLambda message = new MessageLambda(logEvent, (byte) 7);
                    // The log event is fixed to WARNING, so only the warning case runs. It logs
                    // only when the configured level compares at or below WARN.
                    switch (logEvent) {
                        case DEBUG:
                        case PURCHASE:
                        case RC_SUCCESS:
                        case USER: {
                            LogLevel level = LogLevel.DEBUG;
                            // Each level case follows the same pattern: the message is built and
                            // logged only when the configured threshold permits that level.
                            if (LogConfig.level.compareTo(level) <= 0) {
                                String tag = LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - "));
                                String text = (String) message.invoke();
                                Log.d(tag, text);
                            }
                            break;
                        }
                        case GOOGLE_ERROR:
                        case RC_ERROR:
                        case AMAZON_ERROR:
                        case GALAXY_ERROR: {
                            Log.e("[Purchases] - ERROR", (String) message.invoke());
                            break;
                        }
                        case GOOGLE_WARNING:
                        case WARNING:
                        case AMAZON_WARNING:
                        case GALAXY_WARNING: {
                            LogLevel level = LogLevel.WARN;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.w(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                        (String) message.invoke());
                            }
                            break;
                        }
                        case INFO:
                        case RC_PURCHASE_SUCCESS: {
                            LogLevel level = LogLevel.INFO;
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Log.i(LayoutUtils.buildTag(level, new StringBuilder("[Purchases] - ")),
                                        (String) message.invoke());
                            }
                            break;
                        }
                        default:
                            Assertions.unreachable();
                            return null;
                    }
                }

                // Both objects are handed to the dispatcher's request execution. The launch
                // function carries the activity and the built params into that request.
                ConsumerHandler listener = new ConsumerHandler(dispatcher, (byte) 1);
                DispatchFunction launchFlow = new DispatchFunction(activity, purchaseParams, (byte) 2);
                dispatcher.executeRequest(listener, launchFlow);
                return result;
            }
            default: {
                CustomerSync customerSync = (CustomerSync) this.context;
                Date startTime = (Date) this.details;
                CacheFetchPolicy fetchPolicy = (CacheFetchPolicy) this.extra;
                EventListener3 getCustomerInfoListener = (EventListener3) this.listener;
                CustomerInfoResult customerInfoResult = (CustomerInfoResult) value;
                Outcome localResult = customerInfoResult.result;
                DiagnosticsTracker tracker = (DiagnosticsTracker) customerSync.diagnosticsTracker;
                // Diagnostics need both the flag and a tracker. The listener is notified below
                // whether or not an event is recorded.
                if (this.flag && tracker != null) {
                    int defaultUnit = DurationConstants.defaultUnit;
                    // Elapsed milliseconds from the stored start time until this result arrived.
                    long elapsed = Kind.millisBetween(startTime, new Date());
                    // A result is either a success wrapper holding customer info or an object
                    // wrapper holding an error. Any other type goes to the unreachable helper.
                    boolean isSuccess = localResult instanceof ResultWrapper;
                    ConsentData customerInfo;
                    if (isSuccess) {
                        customerInfo = (ConsentData) ((ResultWrapper) localResult).value;
                    } else {
                        if (!(localResult instanceof ObjectWrapper)) {
                            Assertions.unreachable();
                            return null;
                        }
                        customerInfo = null;
                    }

                    ConsentEvent error;
                    if (isSuccess) {
                        error = null;
                    } else {
                        if (!(localResult instanceof ObjectWrapper)) {
                            Assertions.unreachable();
                            return null;
                        }
                        error = (ConsentEvent) ((ObjectWrapper) localResult).value;
                    }

                    EntitlementInfos entitlements;
                    VerificationResult verificationResult;
                    // The verification result is taken from the customer's entitlements. It stays
                    // null on failure or when there are no entitlements.
                    if (customerInfo != null && (entitlements = customerInfo.entitlements) != null) {
                        verificationResult = entitlements.verification;
                    } else {
                        verificationResult = null;
                    }

                    Boolean hadUnsyncedPurchases = customerInfoResult.hadUnsyncedPurchasesBefore;
                    // Both the error message and the error code come from the error's code object,
                    // and both stay null on success.
                    String errorMsg = error != null ? error.code.getDescription() : null;
                    ErrorCode errorCode;
                    Integer errorCodeValue;
                    if (error != null && (errorCode = error.code) != null) {
                        errorCodeValue = errorCode.getCode();
                    } else {
                        errorCodeValue = null;
                    }

                    DiagnosticsEventName event = DiagnosticsEventName.GET_CUSTOMER_INFO_RESULT;
                    Listener2[] entries = new Listener2[]{
                            new Listener2("fetch_policy", fetchPolicy.name()),
                            new Listener2("verification_result", verificationResult != null ? verificationResult.name() : null),
                            new Listener2("had_unsynced_purchases_before", hadUnsyncedPurchases),
                            new Listener2("error_message", errorMsg),
                            new Listener2("error_code", errorCodeValue),
                            new Listener2("response_time_millis", DurationConstants.toMillis(elapsed))};
                    tracker.trackEvent(event, PluginExceptionHelper.filterNotNullValues(MapUtils.mapOf(entries)));
                }

                // The listener is called after tracking, so the event is recorded before the
                // result is delivered. Success goes to onResult and failure goes to onEvent.
                if (localResult instanceof ResultWrapper) {
                    getCustomerInfoListener.onResult((ConsentData) ((ResultWrapper) localResult).value);
                    return result;
                }
                if (localResult instanceof ObjectWrapper) {
                    getCustomerInfoListener.onEvent((ConsentEvent) ((ObjectWrapper) localResult).value);
                    return result;
                }
                Assertions.unreachable();
                return null;
            }
        }
    }
}
