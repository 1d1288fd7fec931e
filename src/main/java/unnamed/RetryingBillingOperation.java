/*
 * Runs a billing request with retries: subclasses implement retry, and each BillingResult is
 * passed to handleResult, which maps its numeric code to a PurchaseLogicErrorCodes value and
 * chooses the next step. Success resets the backoff and hands the result to the onOk reference.
 * Disconnection and service-unavailable log, then reschedule through scheduler with a doubling
 * delay. Network and generic errors either back off or call retry up to three times, depending on
 * canRetry. Other codes, and any path that runs out of delay or retries, go to the error handler.
 * delayMillis and retryCount live on the instance, so one object tracks one operation's retry
 * history.
 */
package unnamed;

import android.util.Log;

public abstract class RetryingBillingOperation {
    public final UseCase connection;
    public final ValueFunction onError;
    public final BiCallback scheduler;
    /**
     * Counts direct retry() calls made for network or generic errors; once it reaches 3, those
     * errors go to the error handler.
     */
    public int retryCount;
    /**
     * Next backoff delay: it starts at RetryDelays.INITIAL_DELAY, doubles after each scheduled
     * retry up to RetryDelays.MAX_DELAY, and is reset to the initial value on success.
     */
    public long delayMillis;

    public RetryingBillingOperation(UseCase useCase, ValueFunction valueFunction, BiCallback biCallback) {
        this.connection = useCase;
        this.onError = valueFunction;
        this.scheduler = biCallback;
        this.delayMillis = RetryDelays.INITIAL_DELAY;
    }

    public abstract String getTag();

    public abstract void onResult(Object result);

    public abstract void retry();

    /**
     * Defaults to false, so network and generic errors use immediate retry() calls; a subclass
     * that returns true gets the delayed backoff path instead.
     */
    public boolean canRetry() {
        return false;
    }

    /**
     * When defaultsMask has the 8 bit set, valueFunction is ignored and errors go to a reference
     * to this operation's forwardError method instead.
     */
    public static void handleResult(RetryingBillingOperation retryingBillingOperation, BillingResult billingResult, Object result, ValueFunction valueFunction, int defaultsMask) {
        MethodReference onOk = new MethodReference(1, retryingBillingOperation, RetryingBillingOperation.class, "onOk", "onOk(Ljava/lang/Object;)V", 0, (byte) 2);
        ValueFunction errorHandler;
        if ((defaultsMask & 8) != 0) {
            errorHandler = new MethodReference(1, retryingBillingOperation, RetryingBillingOperation.class, "forwardError", "forwardError(Lcom/android/billingclient/api/BillingResult;)V", 0, (byte) 3);
        } else {
            errorHandler = valueFunction;
        }
        retryingBillingOperation.getClass();
        UseCase useCase = retryingBillingOperation.connection;
        BiCallback biCallback = retryingBillingOperation.scheduler;
        PurchaseLogicErrorCodes responseType;
        // Codes -3 and 2 both become SERVICE_UNAVAILABLE; any unlisted code becomes UNKNOWN and
        // reaches the error handler without a retry.
        switch (billingResult.a) {
            case 12:
                responseType = PurchaseLogicErrorCodes.NETWORK_ERROR;
                break;
            case -3:
            case 2:
                responseType = PurchaseLogicErrorCodes.SERVICE_UNAVAILABLE;
                break;
            case -2:
                responseType = PurchaseLogicErrorCodes.FEATURE_NOT_SUPPORTED;
                break;
            case -1:
                responseType = PurchaseLogicErrorCodes.SERVICE_DISCONNECTED;
                break;
            case 0:
                responseType = PurchaseLogicErrorCodes.SUCCESS;
                break;
            case 1:
                responseType = PurchaseLogicErrorCodes.USER_CANCELED;
                break;
            case 3:
                responseType = PurchaseLogicErrorCodes.BILLING_UNAVAILABLE;
                break;
            case 4:
                responseType = PurchaseLogicErrorCodes.ITEM_UNAVAILABLE;
                break;
            case 5:
                responseType = PurchaseLogicErrorCodes.DEVELOPER_ERROR;
                break;
            case 6:
                responseType = PurchaseLogicErrorCodes.ERROR;
                break;
            case 7:
                responseType = PurchaseLogicErrorCodes.PRODUCT_ALREADY_PURCHASED;
                break;
            case 8:
                responseType = PurchaseLogicErrorCodes.ITEM_NOT_OWNED;
                break;
            default:
                responseType = PurchaseLogicErrorCodes.UNKNOWN;
                break;
        }
        if (responseType.equals(PurchaseLogicErrorCodes.SUCCESS)) {
            // Resets the backoff so the next failure starts again from the initial delay.
            retryingBillingOperation.delayMillis = RetryDelays.INITIAL_DELAY;
            onOk.invoke(result);
            return;
        }
        if (responseType.equals(PurchaseLogicErrorCodes.SERVICE_DISCONNECTED)) {
            // The event is fixed to GOOGLE_ERROR, so only the error branch of this switch runs and
            // the message is logged regardless of LogConfig.level.
            LogEvent logIntent = LogEvent.GOOGLE_ERROR;
            LogMessageSupplier messageSupplier = new LogMessageSupplier(logIntent, (byte) 4);
            switch (logIntent) {
                case DEBUG:
                case PURCHASE:
                case RC_SUCCESS:
                case USER: {
                    LogLevel level = LogLevel.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.d(TagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                    }
                    break;
                }
                case GOOGLE_ERROR:
                case RC_ERROR:
                case AMAZON_ERROR:
                case GALAXY_ERROR:
                    Log.e("[Purchases] - ERROR", (String) messageSupplier.invoke());
                    break;
                case GOOGLE_WARNING:
                case WARNING:
                case AMAZON_WARNING:
                case GALAXY_WARNING: {
                    LogLevel level = LogLevel.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(TagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                    }
                    break;
                }
                case INFO:
                case RC_PURCHASE_SUCCESS: {
                    LogLevel level = LogLevel.INFO;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.i(TagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) messageSupplier.invoke());
                    }
                    break;
                }
                default:
                    ErrorUtils.noWhenBranchMatched();
                    return;
            }
            // The ceiling depends on the use case: MAX_DELAY when useLongDelay is true, otherwise
            // FALLBACK_MAX_DELAY. The doubled value is still capped at MAX_DELAY.
            long maxDelay = useCase.useLongDelay() ? RetryDelays.MAX_DELAY : RetryDelays.FALLBACK_MAX_DELAY;
            if (DurationConstants.compare(retryingBillingOperation.delayMillis, maxDelay) < 0) {
                long currentDelay = retryingBillingOperation.delayMillis;
                // The retry waits for the delay as it was before doubling. If INITIAL_DELAY were 1
                // s and both caps 16 s, the waits would be 1, 2, 4 and 8 s; delayMillis then holds
                // 16 s, which is not below the cap, so the next failure goes to the error handler.
                long doubledDelay = DurationConstants.times(2, currentDelay);
                long cappedDelay = RetryDelays.MAX_DELAY;
                retryingBillingOperation.delayMillis = DurationConstants.compare(doubledDelay, cappedDelay) >= 0 ? cappedDelay : doubledDelay;
                // The scheduler receives the boxed delay and a type-3 DispatchingFunction;
                // scheduleRetry passes the same callback with a zero delay.
                biCallback.invoke(DurationConstants.box(currentDelay), new DispatchingFunction(retryingBillingOperation, (byte) 3));
                return;
            }
            errorHandler.invoke(billingResult);
            return;
        }
        if (responseType.equals(PurchaseLogicErrorCodes.SERVICE_UNAVAILABLE)) {
            LogEvent logIntent = LogEvent.GOOGLE_WARNING;
            // Same flow as the disconnected branch, but logged as a warning, so it appears only
            // when LogConfig.level is WARN or lower.
            ErrorSupplier errorSupplier = new ErrorSupplier(logIntent, retryingBillingOperation, (byte) 1);
            switch (logIntent) {
                case DEBUG:
                case PURCHASE:
                case RC_SUCCESS:
                case USER: {
                    LogLevel level = LogLevel.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.d(TagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case GOOGLE_ERROR:
                case RC_ERROR:
                case AMAZON_ERROR:
                case GALAXY_ERROR:
                    Log.e("[Purchases] - ERROR", (String) errorSupplier.invoke());
                    break;
                case GOOGLE_WARNING:
                case WARNING:
                case AMAZON_WARNING:
                case GALAXY_WARNING: {
                    LogLevel level = LogLevel.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(TagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case INFO:
                case RC_PURCHASE_SUCCESS: {
                    LogLevel level = LogLevel.INFO;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.i(TagFormatter.format(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                default:
                    ErrorUtils.noWhenBranchMatched();
                    return;
            }
            long maxDelay = useCase.useLongDelay() ? RetryDelays.MAX_DELAY : RetryDelays.FALLBACK_MAX_DELAY;
            if (DurationConstants.compare(retryingBillingOperation.delayMillis, maxDelay) < 0) {
                long currentDelay = retryingBillingOperation.delayMillis;
                long doubledDelay = DurationConstants.times(2, currentDelay);
                long cappedDelay = RetryDelays.MAX_DELAY;
                retryingBillingOperation.delayMillis = DurationConstants.compare(doubledDelay, cappedDelay) >= 0 ? cappedDelay : doubledDelay;
                biCallback.invoke(DurationConstants.box(currentDelay), new DispatchingFunction(retryingBillingOperation, (byte) 3));
                return;
            }
            errorHandler.invoke(billingResult);
            return;
        }
        // Only NETWORK_ERROR and ERROR get past this check; codes such as USER_CANCELED,
        // ITEM_UNAVAILABLE or UNKNOWN are reported once, with no retry.
        if (!responseType.equals(PurchaseLogicErrorCodes.NETWORK_ERROR) && !responseType.equals(PurchaseLogicErrorCodes.ERROR)) {
            errorHandler.invoke(billingResult);
            return;
        }
        // Back off with a doubling delay, capped at the maximum delay
        if (retryingBillingOperation.canRetry()) {
            // Unlike the branches above, this ceiling is always MAX_DELAY, whatever useLongDelay
            // returns.
            long maxDelay = RetryDelays.MAX_DELAY;
            if (DurationConstants.compare(retryingBillingOperation.delayMillis, maxDelay) < 0) {
                long currentDelay = retryingBillingOperation.delayMillis;
                long doubledDelay = DurationConstants.times(2, currentDelay);
                retryingBillingOperation.delayMillis = DurationConstants.compare(doubledDelay, maxDelay) < 0 ? doubledDelay : maxDelay;
                biCallback.invoke(DurationConstants.box(currentDelay), new DispatchingFunction(retryingBillingOperation, (byte) 3));
                return;
            }
        }
        // When canRetry is true and the delay has already reached MAX_DELAY, this block is skipped
        // and the error handler runs. When canRetry is false, retry() is called immediately while
        // retryCount goes 0→1→2→3, and the fourth such failure reaches the error handler.
        if (!retryingBillingOperation.canRetry()) {
            int retries = retryingBillingOperation.retryCount;
            if (retries < 3) {
                retryingBillingOperation.retryCount = retries + 1;
                retryingBillingOperation.retry();
                return;
            }
        }
        errorHandler.invoke(billingResult);
    }

    /**
     * Sends the same callback the backoff paths use through the scheduler, but with a delay of
     * zero.
     */
    public static void scheduleRetry(RetryingBillingOperation retryingBillingOperation) {
        retryingBillingOperation.scheduler.invoke(0L, new DispatchingFunction(retryingBillingOperation, (byte) 3));
    }
}
