/*
 * A single callback object whose behaviour is fixed at construction by the kind byte. invoke casts
 * payload and extra, both captured when the object is built, and the per-call input to the types
 * its branch expects. It then performs one action, such as forwarding to a stored callback,
 * logging a store result, inserting a row through a database adapter or running an UPDATE on
 * workspec. Payload and extra must match the chosen kind, or the casts throw ClassCastException.
 * Most branches return Unit.INSTANCE; kind 28 returns the changed-row count instead.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DispatchFunction implements ValueFunction {
    /**
     * Selects the branch of invoke: values 0 to 28 each have their own case, and any other value,
     * 29 included, runs the default workspec-output update.
     */
    public final byte kind;
    /**
     * First captured value, cast according to kind; for example, the listener registry in kind 0
     * or the Activity in kind 2.
     */
    public final Object payload;
    /**
     * Second captured value; kind 17 hands this one, not the call-time input, to its callback.
     */
    public final Object extra;

    /**
     * The arguments come in the order payload, extra, kind, which differs from the order in which
     * the fields are declared.
     */
    public DispatchFunction(Object payload, Object extra, byte kind) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                SubscriberRegistry registry = (SubscriberRegistry) payload;
                List listenerIds = (List) extra;
                ConsentEvent consentEvent = (ConsentEvent) input;
                consentEvent.getClass();
                List listeners;
                // Removing the list under the registry's lock means that when two dispatches race
                // for the same key, only one gets the listeners, so each listener runs once; the
                // listeners are invoked after the lock is released.
                synchronized (registry) {
                    listeners = (List) ((LinkedHashMap) registry.listenersByKey).remove(listenerIds);
                }
                // A null list means the key was already removed or was never registered, and
                // nobody is notified.
                if (listeners != null) {
                    for (Listener2 listener : (List<Listener2>) listeners) {
                        ((ValueFunction) listener.second).invoke(consentEvent);
                    }
                }
                return Unit.INSTANCE;

            case 1:
                EventHandler handler = (EventHandler) payload;
                StoreTransaction transaction = (StoreTransaction) extra;
                ConsentEvent event = (ConsentEvent) input;
                EventHandler.handleTransactionError(handler, transaction, event);
                return Unit.INSTANCE;

            case 2:
                Activity activity = (Activity) payload;
                PurchaseFlowParams purchaseRequest = (PurchaseFlowParams) extra;
                zz client = (zz) input;
                client.getClass();
                // The returned result's a field decides everything below: when it is 0 the branch
                // returns Unit.INSTANCE without logging.
                BillingResult result = client.d(activity, purchaseRequest);
                if (result.a != 0) {
                    LogEvent logEvent = LogEvent.GOOGLE_ERROR;
                    BiFunction3 messageSupplier = new BiFunction3(logEvent, result, (byte) 0);
                    // The switch is on a constant, so only the GOOGLE_ERROR arm runs; it logs
                    // through Log.e under the fixed tag whatever LogConfig.level is, and the
                    // message supplier is invoked only in the arm taken.
                    switch (logEvent) {
                        case USER:
                            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                            }
                            break;
                        case DEBUG:
                            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                            }
                            break;
                        case INFO:
                            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                                Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                            }
                            break;
                        case WARNING:
                            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                            }
                            break;
                        case GOOGLE_ERROR:
                            Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                            break;
                        case GOOGLE_WARNING:
                            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                            }
                            break;
                        case PURCHASE:
                            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                            }
                            break;
                        case RC_SUCCESS:
                            if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                                Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                            }
                            break;
                        case RC_ERROR:
                            Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                            break;
                        case RC_PURCHASE_SUCCESS:
                            if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                                Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                            }
                            break;
                        case AMAZON_ERROR:
                            Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                            break;
                        case AMAZON_WARNING:
                            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                            }
                            break;
                        case GALAXY_ERROR:
                            Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                            break;
                        case GALAXY_WARNING:
                            if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                                Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                            }
                            break;
                        default:
                            // Reached only by a LogEvent constant without a case above. invoke
                            // then returns null rather than Unit.INSTANCE.
                            Assertions.noWhenBranchMatched();
                            return null;
                    }
                }
                return Unit.INSTANCE;

            case 3:
                PurchaseFlowAction action = (PurchaseFlowAction) payload;
                ReceiptRequest currentState = (ReceiptRequest) extra;
                PurchaseType purchaseType = (PurchaseType) input;
                purchaseType.getClass();
                // The enum name is lowercased for the record, so SUBS becomes "subs" and INAPP
                // becomes "inapp".
                action.invoke(CustomerInfoFactory.createRecord(currentState, purchaseType.name().toLowerCase(), null, null, null, null));
                return Unit.INSTANCE;

            case 4:
                Dispatcher dispatcher = (Dispatcher) payload;
                StoreTransaction transaction2 = (StoreTransaction) extra;
                String productId = (String) input;
                productId.getClass();
                // The auto-renew flag comes from the captured transaction, paired with the product
                // id given at call time.
                dispatcher.tracker.record(productId, transaction2.isAutoRenewing);
                return Unit.INSTANCE;

            case 5:
                Dispatcher dispatcher2 = (Dispatcher) payload;
                OfferingRequest offeringRequest = (OfferingRequest) extra;
                ValueFunction callback = (ValueFunction) input;
                callback.getClass();
                // Pure delegation: the dispatcher runs the captured request and reports to the
                // callback supplied at call time; kind 7 does the same for a query request.
                dispatcher2.executeOfferingRequest(offeringRequest, callback);
                return Unit.INSTANCE;

            case 6:
                ValueFunction matchCallback = (ValueFunction) payload;
                String transactionId = (String) extra;
                Map transactions = (Map) input;
                transactions.getClass();
                boolean found = false;
                Iterable values = (Iterable) transactions.values();
                // true as soon as one transaction carries the requested id
                if (!(values instanceof Collection) || !((Collection) values).isEmpty()) {
                    Iterator iterator = values.iterator();
                    while (iterator.hasNext()) {
                        // Order ids are compared with the captured id one by one; values with
                        // order ids "A" and "B" and a requested "B" stop at the second entry and
                        // report true, while an empty map skips the loop and reports false.
                        if (Objects2.areEqual(((StoreTransaction) iterator.next()).orderId, transactionId)) {
                            found = true;
                            break;
                        }
                    }
                }
                matchCallback.invoke(found);
                return Unit.INSTANCE;

            case 7:
                Dispatcher dispatcher3 = (Dispatcher) payload;
                QueryRequest callback2 = (QueryRequest) extra;
                ValueFunction completion = (ValueFunction) input;
                completion.getClass();
                dispatcher3.executeQueryRequest(callback2, completion);
                return Unit.INSTANCE;

            case 8:
                PurchaseCallback callback9 = (PurchaseCallback) payload;
                ProductId productId2 = (ProductId) extra;
                StoreTransaction transaction3 = (StoreTransaction) input;
                transaction3.getClass();
                LogEvent purchaseEvent = LogEvent.PURCHASE;
                ErrorSupplier msgSupplier = new ErrorSupplier(purchaseEvent, productId2, (byte) 3);
                // As in kind 2, the switch is on a constant: only the PURCHASE arm runs, logging
                // at debug only when LogConfig.level is at or before DEBUG, and afterwards the
                // callback always gets FALSE.
                switch (purchaseEvent) {
                    case USER:
                        if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) msgSupplier.invoke());
                        }
                        break;
                    case DEBUG:
                        if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) msgSupplier.invoke());
                        }
                        break;
                    case INFO:
                        if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                            Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) msgSupplier.invoke());
                        }
                        break;
                    case WARNING:
                        if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) msgSupplier.invoke());
                        }
                        break;
                    case GOOGLE_ERROR:
                        Log.e("[Purchases] - ERROR", (String) msgSupplier.invoke());
                        break;
                    case GOOGLE_WARNING:
                        if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) msgSupplier.invoke());
                        }
                        break;
                    case PURCHASE:
                        if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) msgSupplier.invoke());
                        }
                        break;
                    case RC_SUCCESS:
                        if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LayoutUtils.buildTag(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) msgSupplier.invoke());
                        }
                        break;
                    case RC_ERROR:
                        Log.e("[Purchases] - ERROR", (String) msgSupplier.invoke());
                        break;
                    case RC_PURCHASE_SUCCESS:
                        if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                            Log.i(LayoutUtils.buildTag(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) msgSupplier.invoke());
                        }
                        break;
                    case AMAZON_ERROR:
                        Log.e("[Purchases] - ERROR", (String) msgSupplier.invoke());
                        break;
                    case AMAZON_WARNING:
                        if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) msgSupplier.invoke());
                        }
                        break;
                    case GALAXY_ERROR:
                        Log.e("[Purchases] - ERROR", (String) msgSupplier.invoke());
                        break;
                    case GALAXY_WARNING:
                        if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LayoutUtils.buildTag(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) msgSupplier.invoke());
                        }
                        break;
                    default:
                        Assertions.noWhenBranchMatched();
                        return null;
                }
                callback9.invoke(Boolean.FALSE);
                return Unit.INSTANCE;

            case 9:
                BaseDispatcher dispatcher4 = (Dispatcher) payload;
                PurchaseCallback callback10 = (PurchaseCallback) extra;
                ConsentEvent error = (ConsentEvent) input;
                error.getClass();
                // Only a StoreProblemError with exactly this message goes to the dispatcher's
                // listener, and then the callback is not called at all; any other error, including
                // a StoreProblemError with different text, reaches the callback as TRUE.
                if (error.code == ErrorCode.StoreProblemError &&
                    Objects2.areEqual(error.message, "Timed out waiting for the billing service to connect.")) {
                    ErrorHandler3 errorHandler = dispatcher4.getListener();
                    if (errorHandler != null) {
                        errorHandler.onError(error);
                    }
                } else {
                    callback10.invoke(Boolean.TRUE);
                }
                return Unit.INSTANCE;

            case 10:
                ValueFunction result2 = (ValueFunction) payload;
                List requestedIds = (List) extra;
                List available = (List) input;
                available.getClass();
                Collection summaryIds = (Collection) requestedIds;
                // The captured requested ids and the list supplied at call time are combined
                // through concat, and the combined collection goes to the stored callback.
                result2.invoke(CollectionUtils.concat((Iterable) available, summaryIds));
                return Unit.INSTANCE;

            case 11:
                TaskHandler taskHandler = (TaskHandler) payload;
                TaskParams taskParams = (TaskParams) extra;
                SqlDatabase db = (SqlDatabase) input;
                db.getClass();
                // Kinds 11, 19, 26 and 27 differ only in the holder and the row: each inserts its
                // captured value through the holder's adapter into the database passed as input.
                taskHandler.adapter.insert(db, taskParams);
                return Unit.INSTANCE;

            case 12:
                ValueFunction outerCallback = (ValueFunction) payload;
                Event2 eventType = (Event2) extra;
                ResponseData response = (ResponseData) input;
                response.getClass();
                // The response from input and a wrapper built from the captured event type travel
                // together to the outer callback in one ResultPair.
                ResponseWrapper wrapper = new ResponseWrapper(eventType, (byte) 0);
                outerCallback.invoke(new ResultPair(response, wrapper));
                return Unit.INSTANCE;

            case 13:
                HandlerHolder holder = (HandlerHolder) payload;
                DelayedViewTask delayedTask = (DelayedViewTask) extra;
                Throwable error1 = (Throwable) input;
                // The throwable is not inspected; however the work ended, the delayed task is
                // removed from the handler so that a still-pending post of it does not run.
                holder.handler.removeCallbacks(delayedTask);
                return Unit.INSTANCE;

            case 14:
                Deferred2 deferred = (CoroutineTask) payload;
                ChannelSender sender = (ChannelSender) extra;
                ConstraintResult constraintResult = (ConstraintResult) input;
                // The deferred work is cancelled first, and only then is the constraint result
                // offered to the channel.
                deferred.cancel(null);
                ((ProducerChannel) sender).trySend_JP2dKIU(constraintResult);
                return Unit.INSTANCE;

            case 15:
                DataSync dataSync = (DataSync) payload;
                RequestCallback requestCallback = (RequestCallback) extra;
                ConsentEvent syncError = (ConsentEvent) input;
                syncError.getClass();
                // The error passed in is handed, together with the captured request callback, to
                // failRequest, which decides how the request fails.
                dataSync.failRequest(syncError, requestCallback);
                return Unit.INSTANCE;

            case 16:
                Logger3 logger = (Logger3) payload;
                ValueFunction errorCallback = (ValueFunction) extra;
                ConsentEvent consentErr = (ConsentEvent) input;
                consentErr.getClass();
                // The message embeds the creation error; Arrays.copyOf with length 1 just supplies
                // a one-element argument array to String.format.
                Log.e("[Purchases] - ERROR", String.format(
                    "Error computing offline CustomerInfo. Will return original error. Creation error: %s",
                    Arrays.copyOf(new Object[]{consentErr}, 1)));
                // Diagnostics tracking is optional: with no tracker the error is only logged.
                // Either way, the same error object then reaches errorCallback.
                DiagnosticsTracker tracker = (DiagnosticsTracker) logger.diagnostics;
                if (tracker != null) {
                    tracker.trackError(consentErr);
                }
                errorCallback.invoke(consentErr);
                return Unit.INSTANCE;

            case 17:
                ResultCallback4 resultCallback = (ResultCallback4) payload;
                ConsentEvent errorEvent = (ConsentEvent) extra;
                ConsentEvent resultEvent = (ConsentEvent) input;
                resultEvent.getClass();
                // The callback may be null; it receives a result built from the captured
                // errorEvent, while the input event only goes through the null check above.
                if (resultCallback != null) {
                    resultCallback.invoke(new CustomerInfoResult2(errorEvent));
                }
                return Unit.INSTANCE;

            case 18:
                BiCallback biCallback = (BiCallback) payload;
                StoreTransaction tx = (StoreTransaction) extra;
                PurchaseRequest purchaseResult = (PurchaseRequest) input;
                purchaseResult.getClass();
                // The callback may be null; when present it receives the captured transaction
                // together with the call-time purchase result.
                if (biCallback != null) {
                    biCallback.invoke(tx, purchaseResult);
                }
                return Unit.INSTANCE;

            case 19:
                SwitchRegistry switchRegistry = (SwitchRegistry) payload;
                RequestListener requestListener = (RequestListener) extra;
                SqlDatabase db2 = (SqlDatabase) input;
                db2.getClass();
                switchRegistry.adapter.insert(db2, requestListener);
                return Unit.INSTANCE;

            case 20:
                BillingSession session = (BillingSession) payload;
                ValueFunction loginAction = (ValueFunction) extra;
                boolean hasTransactions = (Boolean) input;
                boolean shouldPostHttpCall;
                boolean shouldFetchProducts;
                // The flags are decided and pendingCallbacks updated under session.lock, so
                // concurrent calls see one consistent loginStarted; the action itself runs outside
                // the lock.
                Object mutex = session.lock;
                synchronized (mutex) {
                    boolean shouldExecuteImmediately = false;
                    if (hasTransactions) {
                        if (!session.loginStarted) {
                            session.config.getClass();
                        } else {
                            shouldExecuteImmediately = true;
                        }
                    }
                    // Traced: with loginStarted false, both values of hasTransactions leave
                    // shouldPostHttpCall true, so the action runs at once with false; with
                    // loginStarted true, the action is queued as a PendingCallback.
                    shouldPostHttpCall = !shouldExecuteImmediately && !session.loginStarted;
                    shouldFetchProducts = shouldExecuteImmediately && !session.loginStarted;
                    if (!shouldPostHttpCall) {
                        session.pendingCallbacks.add(new PendingCallback(loginAction));
                    }
                    if (shouldFetchProducts) {
                        session.loginStarted = true;
                    }
                }
                if (shouldPostHttpCall) {
                    loginAction.invoke(false);
                } else if (shouldFetchProducts) {
                    PurchasesConfig cfg = session.config;
                    PlatformInfo info2 = PlatformInfo.DEFAULT;
                    cfg.getClass();
                    info2.getClass();
                    // The preview-mode user id yields an UnsupportedError and any other id a
                    // ConfigurationError; both paths end with finish(false).
                    if (cfg.getAppUserId().equals("$RC_PREVIEW_MODE_USER")) {
                        ConsentEvent previewError = new ConsentEvent(
                            ErrorCode.UnsupportedError, "Operation not supported in UI preview mode");
                        ErrorLogger.log(previewError);
                        ErrorLogger.log(previewError);
                        if (previewError != PurchasesConfig.EMPTY_ERROR) {
                            session.sessionState.current.get();
                        }
                        session.finish(false);
                    } else {
                        ConsentEvent iamError = new ConsentEvent(
                            ErrorCode.ConfigurationError, "IAM login is not enabled.");
                        ErrorLogger.log(iamError);
                        if (iamError != PurchasesConfig.EMPTY_ERROR) {
                            session.sessionState.current.get();
                        }
                        session.finish(false);
                    }
                }
                return Unit.INSTANCE;

            case 21:
                BillingSession billingSession = (BillingSession) payload;
                LoginCallback loginCallback = (LoginCallback) extra;
                boolean result3 = (Boolean) input;
                // inProgress is reset here, before the startup task is handed to the executor with
                // DelayRange.NONE, rather than inside that task.
                billingSession.inProgress.set(false);
                PurchasesStartupTask loginTask = new PurchasesStartupTask(
                    billingSession, loginCallback, result3, (byte) 3);
                billingSession.executor.schedule(new ExecutorTask(loginTask, (byte) 6), DelayRange.NONE);
                return Unit.INSTANCE;

            case 22:
                BillingSession bs = (BillingSession) payload;
                CallbackHolder holder2 = (CallbackHolder) extra;
                String value = (String) input;
                value.getClass();
                // lastResult is stored before the continuation is invoked, so code run
                // synchronously by that continuation already sees the new value.
                bs.lastResult = value;
                ((ContinuationInvoker) holder2.callback).invoke(value);
                return Unit.INSTANCE;

            case 23:
                ProductRequestManager requestManager = (ProductRequestManager) payload;
                Set productIds = (Set) extra;
                zz billingClient = (zz) input;
                billingClient.getClass();
                PurchaseType pt = ((StoreSource) requestManager.source).productType;
                pt.getClass();
                String productType;
                // Maps the store type to the query string; any type other than INAPP or SUBS falls
                // back to "inapp" through the null check below.
                switch (pt) {
                    case INAPP:
                        productType = "inapp";
                        break;
                    case SUBS:
                        productType = "subs";
                        break;
                    default:
                        productType = null;
                }
                if (productType == null) {
                    productType = "inapp";
                }
                try {
                    QueryHandler queryHandler = new QueryHandler(requestManager);
                    // The request, the timeout flag and the start time are built, and the query
                    // issued, while holding the manager's lock; the AtomicBoolean starts false and
                    // is shared with the QueryCallback.
                    synchronized (requestManager) {
                        TypedHolder typedHolder = BillingRequestFactory.create(productType, productIds);
                        AtomicBoolean isTimeoutHandled = new AtomicBoolean(false);
                        Date startTime = new Date();
                        QueryCallback queryCb = new QueryCallback(
                            isTimeoutHandled, requestManager, productIds, productType, startTime, queryHandler);
                        billingClient.e(typedHolder, queryCb);
                    }
                } catch (BillingException ex) {
                    ValueFunction errorCallback2 = requestManager.onError;
                    ErrorCode errorCode = ErrorCode.StoreProblemError;
                    StringBuilder sb = new StringBuilder();
                    sb.append(ex.getMessage());
                    sb.append(": ");
                    Throwable cause = ex.getCause();
                    sb.append(cause != null ? cause.getMessage() : null);
                    errorCallback2.invoke(new ConsentEvent(errorCode, sb.toString()));
                }
                return Unit.INSTANCE;

            case 24:
                ProductRequestManager prm = (ProductRequestManager) payload;
                Map googleProducts = (Map) extra;
                Map amazonProducts = (Map) input;
                amazonProducts.getClass();
                // Both product maps are merged into one LinkedHashMap, which is handed to
                // onResult.
                LinkedHashMap merged = MapUtils.merge(googleProducts, amazonProducts);
                prm.onResult.invoke(merged);
                return Unit.INSTANCE;

            case 25:
                ValueFunction callback11 = (ValueFunction) payload;
                ValueFunction failureCallback = (ValueFunction) extra;
                QueryResult result4 = (QueryResult) input;
                result4.getClass();
                try {
                    // The capacity hint comes from sizeOrDefault with 10 as the fallback; the list
                    // is filled in the items' iteration order.
                    List<Object> mapped1 = new ArrayList<>(CollectionUtils2.sizeOrDefault((Iterable<?>) result4.items, 10));
                    Iterator<?> it1 = ((Iterable<?>) result4.items).iterator();
                    while (it1.hasNext()) {
                        mapped1.add(DateProvider.convert((PurchaseRecord) it1.next()));
                    }
                    callback11.invoke(mapped1);
                } catch (MappingException ex2) {
                    failureCallback.invoke(ex2.error);
                }
                return Unit.INSTANCE;

            case 26:
                EntryDao entryDao = (EntryDao) payload;
                EntryRecord entryRecord = (EntryRecord) extra;
                SqlDatabase db6 = (SqlDatabase) input;
                db6.getClass();
                entryDao.adapter.insert(db6, entryRecord);
                return Unit.INSTANCE;

            case 27:
                WorkQueue workQueue = (WorkQueue) payload;
                StringPair key = (StringPair) extra;
                SqlDatabase db3 = (SqlDatabase) input;
                db3.getClass();
                workQueue.adapter.insert(db3, key);
                return Unit.INSTANCE;

            case 28:
                TaskRunner taskRunner = (TaskRunner) payload;
                String workSpecId = (String) extra;
                SqlDatabase db4 = (SqlDatabase) input;
                db4.getClass();
                // Parameters are 1-based: index 1 takes the state integer derived from taskRunner
                // and index 2 the work spec id.
                SqlStatement stmt = db4.prepare("UPDATE workspec SET state=? WHERE id=?");
                try {
                    stmt.bindLong(1, WorkStateMapper.stateToInt(taskRunner));
                    stmt.bindText(2, workSpecId);
                    stmt.step();
                    // The changed-row count is read after step and before finally closes the
                    // statement; close also runs when binding or stepping throws.
                    return SqlStatementUtils.changedRows(db4);
                } finally {
                    stmt.close();
                }

            default:
                // Reached for kind 29 and any other unmatched value; it writes the serialized
                // output bytes to the workspec row with the captured id.
                OutputData output = (OutputData) payload;
                String outputWorkSpecId = (String) extra;
                SqlDatabase db5 = (SqlDatabase) input;
                db5.getClass();
                // Closed in finally like kind 28, but this branch returns Unit.INSTANCE rather than the
                // changed-row count.
                SqlStatement stmt2 = db5.prepare("UPDATE workspec SET output=? WHERE id=?");
                try {
                    OutputData empty = OutputData.EMPTY;
                    stmt2.bindBlob(1, WorkStateMapper.toBytes(output));
                    stmt2.bindText(2, outputWorkSpecId);
                    stmt2.step();
                } finally {
                    stmt2.close();
                }
                return Unit.INSTANCE;
        }
    }
}
