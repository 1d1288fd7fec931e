/*
 * Packs many small one-argument callbacks into one class. The _kind byte picks a branch of invoke,
 * which casts _captured and the argument to that branch's types, then either forwards the argument
 * to the captured object or builds a value from both. Whoever constructs an instance must pair
 * kind and captured object correctly, since each branch casts without checking and a mismatch ends
 * in ClassCastException. Most branches return Unit.INSTANCE, while kinds 0, 5, 7, 12, 24 to 28 and
 * the default return a computed value. Many branches call getClass() on the argument only so that
 * a null argument throws NullPointerException before anything else runs.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzjs;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class DispatchingFunction implements ValueFunction {
    /**
     * Branch selector for invoke. Values 0 to 28 each have their own case, and any other value
     * runs the default branch.
     */
    public final byte _kind;
    /**
     * Receiver shared by every call on this instance; each branch casts it to the type it expects.
     */
    public final Object _captured;

    /**
     * Always builds a kind-8 instance that forwards errors to the given callback.
     */
    public DispatchingFunction(ErrorCallback callback, CompletionSource source) {
        this._kind = 8;
        this._captured = callback;
    }

    /**
     * General constructor; the captured object's type must match the branch that kind selects, or
     * invoke fails on its first cast.
     */
    public DispatchingFunction(Object captured, byte kind) {
        this._kind = kind;
        this._captured = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (_kind) {
            case 0: {
                CollectionView collectionView = (CollectionView) _captured;
                // Identity rather than equals is tested, so only the very same collection object
                // becomes the placeholder. Every other element goes through String.valueOf, which
                // prints null as "null".
                return arg == collectionView ? "(this Collection)" : String.valueOf(arg);
            }

            case 1: {
                Session session = (Session) _captured;
                JsonElement json = (JsonElement) arg;
                json.getClass();
                // The element is sent under the first entry of session.keys.
                session.send(json, (String) CollectionUtils.first(session.keys));
                return Unit.INSTANCE;
            }

            case 2: {
                ListenerHost billingClient = (ListenerHost) _captured;
                ConsentEvent event = (ConsentEvent) arg;
                event.getClass();
                PurchasesListener listener = billingClient.getListener();
                // With no listener registered, the event is dropped without error.
                if (listener != null) {
                    listener.onEvent(event);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                RetryingBillingOperation operation = (RetryingBillingOperation) _captured;
                ConsentEvent result = (ConsentEvent) arg;
                // A null result triggers another attempt. Any non-null event is treated as the
                // failure and handed to onError instead of retrying.
                if (result == null) {
                    operation.retry();
                } else {
                    operation.onError.invoke(result);
                }
                return Unit.INSTANCE;
            }

            case 4: {
                ResultHandler handler = (ResultHandler) _captured;
                ResponseData response = (ResponseData) arg;
                response.getClass();
                // The response is paired with a fresh ByteCodec of kind 16 before the handler sees
                // it.
                handler.invoke(new ResultPair(response, new ByteCodec((byte) 16)));
                return Unit.INSTANCE;
            }

            case 5: {
                SessionStoreHolder holder = (SessionStoreHolder) _captured;
                DataCorruptionException exception = (DataCorruptionException) arg;
                exception.getClass();
                // Corrupted session data is not rethrown. A warning is logged and a replacement
                // SessionData is returned, built from holder.store.get(null) with its other two
                // fields null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception);
                return new SessionData(holder.store.get(null), null, null);
            }

            case 6: {
                ProductRequestManager wrapper = (ProductRequestManager) _captured;
                BillingClient billingClient = (BillingClient) arg;
                billingClient.getClass();

                // Flag handed to the listener, created fresh on each call so separate requests
                // never share completion state.
                AtomicBoolean completed = new AtomicBoolean(false);
                MultiTypeListener callback = new MultiTypeListener(completed, wrapper, (byte) 19);

                BillingClientWrapper impl = (BillingClientWrapper) billingClient;
                AsyncOperation operation = new AsyncOperation(impl, callback, false, (byte) 2);
                TimeoutHandler onTimeout = new TimeoutHandler(impl, callback, (byte) 21);

                // 30000L is the timeout in milliseconds, i.e. 30 seconds. A null return takes the
                // failure path: the default result is reported with code 13 and passed straight to
                // the listener, so the request still completes.
                if (BillingClientWrapper.executeWithTimeout(operation, 30000L, onTimeout, impl.getExecutor(), impl.getHandler()) == null) {
                    BillingResult result = impl.getDefaultResult();
                    impl.reportError(zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC, 13, result);
                    callback.logPurchaseEvent(result, null);
                }

                return Unit.INSTANCE;
            }

            case 7: {
                MatchGroupList groupList = (MatchGroupList) _captured;
                // The argument is the group index looked up in the captured list.
                return groupList.getGroup((Integer) arg);
            }

            case 8: {
                ErrorCallback callback = (ErrorCallback) _captured;
                Throwable error = (Throwable) arg;
                // onError receives null rather than the throwable passed in.
                callback.onError(null);
                return Unit.INSTANCE;
            }

            case 9: {
                ListHolder holder = (ListHolder) _captured;
                SerialDescriptorBuilder builder = (SerialDescriptorBuilder) arg;
                builder.getClass();

                List items = (List) holder.list;
                items.getClass();
                // Replaces the builder's element list with the holder's list once that list has
                // been checked for null.
                builder.elements = items;

                return Unit.INSTANCE;
            }

            case 10: {
                DispatchFunction dispatch = (DispatchFunction) _captured;
                ConsentEvent event = (ConsentEvent) arg;
                event.getClass();
                // Forwards the event unchanged to the captured DispatchFunction, a separate type
                // from this class.
                dispatch.invoke(event);
                return Unit.INSTANCE;
            }

            case 11: {
                EntitlementMappingManager manager = (EntitlementMappingManager) _captured;
                EntitlementMappings mappings = (EntitlementMappings) arg;
                mappings.getClass();

                // The cache object is the monitor, so the two preference writes below do not
                // interleave with other code that locks the same cache.
                DeviceCache cache = (DeviceCache) manager.cache;
                // Store the mappings together with the time they were saved
                synchronized (cache) {
                    // Both preference keys come from lazily computed values. Both writes use
                    // apply, which updates the in-memory preferences at once and writes to disk in
                    // the background.
                    JSONObject json = mappings.toJson();
                    ((SharedPreferences) cache.preferences).edit().putString((String) ((LazyValue) cache.entitlementMappingsKey).getValue(), json.toString())
                            .apply();
                    // Re-entering a monitor the thread already holds is allowed because Java
                    // intrinsic locks are reentrant, so this inner block never waits.
                    synchronized (cache) {
                        Date now = new Date();
                        ((SharedPreferences) cache.preferences).edit().putLong((String) ((LazyValue) cache.entitlementMappingsUpdatedKey).getValue(), now.getTime())
                                .apply();
                    }
                }

                LogLevel level = LogLevel.DEBUG;
                // Logs only when the configured level does not come after DEBUG in LogLevel's
                // ordering.
                if (LogConfig.level.compareTo(level) <= 0) {
                    LogUtil.log(level, new StringBuilder("[Purchases] - "), "Successfully updated product entitlement mappings.");
                }

                return Unit.INSTANCE;
            }

            case 12: {
                ClassDescriptor descriptor = (ClassDescriptor) _captured;
                int index = ((Integer) arg).intValue();
                // Produces text of the form "elementName: serialName" for the element at the given
                // index.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getName();
            }

            case 13: {
                PolymorphicHandler holder = (PolymorphicHandler) _captured;
                SerialDescriptorBuilder builder = (SerialDescriptorBuilder) arg;
                builder.getClass();

                // The descriptor gets exactly two elements, in order. "type" is described as a
                // string, and "value" uses an open polymorphic descriptor named after the wrapped
                // serializer's serial name.
                SerialDescriptorBuilder.element(builder, "type", StringSerializer.descriptor, 12);
                ClassDescriptor childDescriptor = SerialDescriptors.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + ((SerializerDescriptor) holder.serializer).getSerialName() + ">",
                        PolymorphicKinds.OPEN,
                        new ClassDescriptor[0]
                );
                SerialDescriptorBuilder.element(builder, "value", childDescriptor, 12);

                // The element list is then reset to an empty list.
                builder.elements = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            }

            case 14: {
                DispatchingFunction dispatch = (DispatchingFunction) _captured;
                ConsentEvent event = (ConsentEvent) arg;
                event.getClass();
                // Forwards to another DispatchingFunction, so what happens depends on that
                // instance's own kind.
                dispatch.invoke(event);
                return Unit.INSTANCE;
            }

            case 15: {
                Supplier2 supplier = (Supplier2) _captured;
                ConsentEvent event = (ConsentEvent) arg;
                event.getClass();
                // The event is only checked for null; the supplier is called without it.
                supplier.invoke();
                return Unit.INSTANCE;
            }

            case 16: {
                ConsentDataCallback callback = (ConsentDataCallback) _captured;
                ConsentData data = (ConsentData) arg;
                data.getClass();
                callback.invoke(data);
                return Unit.INSTANCE;
            }

            case 17: {
                CallbackHolder holder = (CallbackHolder) _captured;
                ConsentEvent event = (ConsentEvent) arg;
                event.getClass();
                // The error is logged before the continuation sees it.
                ErrorLogger.log(event);
                ((EventConsumer) holder.continuation).invoke(event);
                return Unit.INSTANCE;
            }

            case 18: {
                HistoryRequest request = (HistoryRequest) _captured;
                BillingClient client = (BillingClient) arg;
                client.getClass();
                // A fresh completion flag and start time for this request go to the history
                // callback together with the request.
                AtomicBoolean completed = new AtomicBoolean(false);
                Date startTime = new Date();
                Logger2 productType = BillingRequestFactory.parseProductType(((HistoryParams) request.params).productType);
                // A null product type means the string in the params was not recognised. No query
                // is made, and the request is completed through handleResult with response code 5.
                if (productType != null) {
                    client.queryPurchaseHistory(productType, new HistoryCallback(completed, request, startTime, (byte) 9));
                } else {
                    // Yields "Invalid product type passed to queryPurchaseHistory."; copyOf only
                    // builds the one-element varargs array.
                    String formatted = String.format("Invalid product type passed to %s.", Arrays.copyOf(new Object[]{"queryPurchaseHistory"}, 1));
                    Log.e("[Purchases] - ERROR", formatted);
                    BillingResultBuilder builder = BillingResult.newBuilder();
                    builder.responseCode = 5;
                    RetryingBillingOperation.handleResult(request, builder.build(), null, null, 12);
                }
                return Unit.INSTANCE;
            }

            case 19: {
                HistoryRequest request = (HistoryRequest) _captured;
                BillingClient client = (BillingClient) arg;
                client.getClass();
                String productTypeStr = ((PurchasesParams) request.params).productType;
                Logger2 productType = BillingRequestFactory.parseProductType(productTypeStr);
                if (productType != null) {
                    // Unlike kind 18, the callback here also carries the raw product type string
                    // and a CallbackDispatcher of kind 19 that wraps the request.
                    CallbackDispatcher callback = new CallbackDispatcher(request, (byte) 19);
                    AtomicBoolean completed = new AtomicBoolean(false);
                    Date startTime = new Date();
                    TaskCallbackHolder taskCallback = new TaskCallbackHolder(completed, request, productTypeStr, startTime, callback);
                    client.queryPurchaseHistory(productType, taskCallback);
                } else {
                    String formatted = String.format("Invalid product type passed to %s.", Arrays.copyOf(new Object[]{"queryPurchasesByType"}, 1));
                    Log.e("[Purchases] - ERROR", formatted);
                    BillingResultBuilder builder = BillingResult.newBuilder();
                    builder.responseCode = 5;
                    // This failure path passes EmptyMap.INSTANCE where kind 18 passes null.
                    RetryingBillingOperation.handleResult(request, builder.build(), EmptyMap.INSTANCE, null, 12);
                }
                return Unit.INSTANCE;
            }

            case 20: {
                ExecutorConfig config = (ExecutorConfig) _captured;
                ExecutorProvider provider = (ExecutorProvider) arg;
                provider.getClass();
                // Stores the provider in the config, replacing any earlier one.
                config.provider = provider;
                return Unit.INSTANCE;
            }

            case 21: {
                PurchaseLogger logger = (PurchaseLogger) _captured;
                ConsentEvent event = (ConsentEvent) arg;
                event.getClass();
                // The logger receives the event together with false and an empty list.
                logger.invoke(event, Boolean.FALSE, EmptyList.INSTANCE);
                return Unit.INSTANCE;
            }

            case 22: {
                PurchaseFlowAction success = (PurchaseFlowAction) _captured;
                ConsentEvent event = (ConsentEvent) arg;
                event.getClass();

                LogEvent type = LogEvent.RC_ERROR;
                // The message is built lazily; ErrorSupplier is only invoked inside an arm that
                // actually logs.
                ErrorSupplier message = new ErrorSupplier(LogEvent.RC_ERROR, event, (byte) 5);

                // type is fixed to RC_ERROR, so the RC_ERROR arm runs. It sends the message to
                // Log.e without consulting LogConfig.level.
                switch (type) {
                    case DEBUG:
                    case RC_SUCCESS:
                    case USER:
                    case PURCHASE: {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(LayoutUtils.buildPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }

                    case INFO:
                    case RC_PURCHASE_SUCCESS: {
                        LogLevel level = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.i(LayoutUtils.buildPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }

                    case WARNING: {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LayoutUtils.buildPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }

                    case RC_ERROR:
                    case GOOGLE_ERROR:
                    case AMAZON_ERROR:
                    case GALAXY_ERROR: {
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        break;
                    }

                    case AMAZON_WARNING:
                    case GALAXY_WARNING:
                    case GOOGLE_WARNING: {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w(LayoutUtils.buildPrefix(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }

                    default: {
                        Assertions.fail();
                        return null;
                    }
                }

                // Runs after logging, so the error text is written before the action sees the
                // event.
                success.invoke(event);
                return Unit.INSTANCE;
            }

            case 23: {
                TripleSerializer compositeSerializer = (TripleSerializer) _captured;
                SerialDescriptorBuilder builder = (SerialDescriptorBuilder) arg;
                builder.getClass();

                // Elements are named first, second and third in that order, each described by the
                // matching component serializer's descriptor.
                SerialDescriptorBuilder.element(builder, "first", compositeSerializer.first.getDescriptor(), 12);
                SerialDescriptorBuilder.element(builder, "second", compositeSerializer.second.getDescriptor(), 12);
                SerialDescriptorBuilder.element(builder, "third", compositeSerializer.third.getDescriptor(), 12);
                return Unit.INSTANCE;
            }

            case 24: {
                com.inmobi.media.cp holder = (com.inmobi.media.cp) _captured;
                com.inmobi.media.dy arg0 = (com.inmobi.media.dy) arg;
                // Kinds 24 to 28 and the default branch pass the captured object and the cast
                // argument to a static method a and return its result.
                return com.inmobi.media.cp.a(holder, arg0);
            }

            case 25: {
                com.inmobi.media.d70 holder = (com.inmobi.media.d70) _captured;
                boolean arg0 = ((Boolean) arg).booleanValue();
                return com.inmobi.media.d70.a(holder, arg0);
            }

            case 26: {
                com.inmobi.media.f1 holder = (com.inmobi.media.f1) _captured;
                com.inmobi.media.c1 arg0 = (com.inmobi.media.c1) arg;
                return com.inmobi.media.f1.a(holder, arg0);
            }

            case 27: {
                com.inmobi.media.lo holder = (com.inmobi.media.lo) _captured;
                com.inmobi.media.ze arg0 = (com.inmobi.media.ze) arg;
                return com.inmobi.media.lo.a(holder, arg0);
            }

            case 28: {
                // For this kind the captured object is an int array, handed over as it is.
                int[] holder = (int[]) _captured;
                com.inmobi.media.b8 arg0 = (com.inmobi.media.b8) arg;
                return com.inmobi.media.lt.a(holder, arg0);
            }

            // Every kind without its own case lands here, so an unexpected kind fails with
            // ClassCastException unless _captured has this branch's type.
            default: {
                com.inmobi.media.nd holder = (com.inmobi.media.nd) _captured;
                Throwable arg0 = (Throwable) arg;
                return com.inmobi.media.nd.a(holder, arg0);
            }
        }
    }
}
