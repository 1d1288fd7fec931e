/*
 * Starts the billing library connection for a PurchasesManager, run either at once or as a delayed
 * retry. Inside one synchronized block on the manager it clears a pending retry, creates the
 * billing client on first use, decides whether a connection attempt is needed, and records the
 * attempt's start time, count and unfinished state. After the lock is released it logs, reports a
 * diagnostics event and calls startConnection with a listener built from the manager and the
 * client. IllegalStateException and SecurityException are logged and reported to the manager as
 * store problems; any other throwable is logged and posted to the manager's main-thread handler.
 */
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingClient$Builder;

public final class BillingConnectTask implements Runnable {

    public final PurchasesManager purchases;
    /**
     * Delay this task was scheduled with; any value above zero marks the run as a retry, which
     * makes run clear the manager's pendingReconnect.
     */
    public final long delayMillis;

    public BillingConnectTask(PurchasesManager purchases, long delayMillis) {
        this.purchases = purchases;
        this.delayMillis = delayMillis;
    }

    /**
     * The check whether to connect and the attempt bookkeeping share one synchronized block on the
     * manager, so another thread locking the same manager cannot interleave between deciding to
     * connect and recording the attempt.
     */
    @Override
    public final void run() {
        PurchasesManager purchases = this.purchases;
        // For example, a run scheduled with 2000 ms clears pendingReconnect, while an immediate
        // run with 0 leaves it as it is.
        boolean shouldResetWrapper = delayMillis > 0;
        try {
            BillingClientWrapper client;
            synchronized (purchases) {
                if (shouldResetWrapper) {
                    purchases.pendingReconnect = null;
                }
                // The client is built lazily on the first run and reused afterwards; because the
                // null check happens under the manager's lock, two concurrent runs cannot both
                // build one.
                if (purchases.billingClient == null) {
                    ConnectionIndicator connectionIndicator = new ConnectionIndicator((byte) 9);
                    BillingClient$Builder builder = new BillingClient$Builder(purchases.contextHolder.context);
                    builder.a = connectionIndicator;
                    builder.c = purchases;
                    purchases.billingClient = builder.a();
                }
                // The schedule flag is reset on every run that gets this far, whether or not a
                // connection is started below.
                purchases.reconnectScheduled = false;
                client = purchases.billingClient;
                // A connection is started only when a client exists, is not ready, and its
                // connection state is not 1; a ready client, a missing one or state 1 leaves
                // client null and the run ends with nothing to do.
                if (client != null && !client.isReady()) {
                    byte state;
                    // connectionState is read under the client's own stateLock, nested inside the
                    // manager's lock.
                    synchronized (client.stateLock) {
                        state = client.connectionState;
                    }
                    if (state == 1) {
                        client = null;
                    }
                } else {
                    client = null;
                }
                // The attempt is recorded before startConnection is called: start time from the
                // injected clock, the attempt counter incremented atomically, and the success flag
                // reset to FALSE.
                if (client != null) {
                    purchases.connectionStartedAt = (Long) purchases.clock.invoke();
                    purchases.connectionAttempts.incrementAndGet();
                    purchases.connectionSucceeded = Boolean.FALSE;
                }
            }
            // Everything from here runs after the manager's lock is released, so logging,
            // diagnostics and startConnection happen without holding it.
            if (client != null) {
                LogEvent event = LogEvent.DEBUG;
                // The supplier builds its message from the client only when invoke is called, so
                // the string is only produced if a branch actually logs it.
                ErrorSupplier errorSupplier = new ErrorSupplier(event, client, (byte) 5);
                // The event is fixed to DEBUG, so only the DEBUG branch runs here, logging with
                // the tag "[Purchases] - DEBUG".
                switch (event) {
                    case DEBUG: {
                        LogLevel level = LogLevel.DEBUG;
                        // Enum compareTo follows declaration order, so the message is logged when
                        // the configured LogConfig.level is declared at or before DEBUG in
                        // LogLevel.
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                        }
                        break;
                    }
                    case GOOGLE_ERROR: {
                        Log.e("[Purchases] - ERROR", (String) errorSupplier.invoke());
                        break;
                    }
                    case GOOGLE_WARNING: {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                        }
                        break;
                    }
                    case INFO: {
                        LogLevel level = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.i("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                        }
                        break;
                    }
                    case PURCHASE: {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                        }
                        break;
                    }
                    case RC_ERROR: {
                        Log.e("[Purchases] - ERROR", (String) errorSupplier.invoke());
                        break;
                    }
                    case RC_PURCHASE_SUCCESS: {
                        LogLevel level = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.i("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                        }
                        break;
                    }
                    case RC_SUCCESS: {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                        }
                        break;
                    }
                    case USER: {
                        LogLevel level = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                        }
                        break;
                    }
                    case WARNING: {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                        }
                        break;
                    }
                    case AMAZON_WARNING: {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                        }
                        break;
                    }
                    case AMAZON_ERROR: {
                        Log.e("[Purchases] - ERROR", (String) errorSupplier.invoke());
                        break;
                    }
                    case GALAXY_WARNING: {
                        LogLevel level = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.w("[Purchases] - " + level.name(), (String) errorSupplier.invoke());
                        }
                        break;
                    }
                    case GALAXY_ERROR: {
                        Log.e("[Purchases] - ERROR", (String) errorSupplier.invoke());
                        break;
                    }
                    default:
                        throw new UnmatchedCaseException();
                }
                DiagnosticsTracker diagnosticsTracker = purchases.diagnosticsTracker;
                if (diagnosticsTracker != null) {
                    // With no tracker set, the start event is simply not recorded and the
                    // connection still proceeds.
                    diagnosticsTracker.track(AnalyticsEvent.GOOGLE_BILLING_START_CONNECTION, vi1.a);
                }
                // The task ends right after this call; the outcome of the connection is handled by
                // the listener built from the manager and this client.
                client.startConnection(new CardViewDelegate(purchases, client, false, (byte) 17));
                return;
            }
        } catch (IllegalStateException e) {
            // Fixed to GOOGLE_ERROR, so the message is logged at error level with no level check
            // and then reported below.
            LogEvent event = LogEvent.GOOGLE_ERROR;
            ErrorSupplier errorSupplier = new ErrorSupplier(event, e, (byte) 6);
            switch (event) {
                case DEBUG: {
                    LogLevel level = LogLevel.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.d(LogTags.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case GOOGLE_ERROR: {
                    Log.e("[Purchases] - ERROR", (String) errorSupplier.invoke());
                    break;
                }
                case GOOGLE_WARNING: {
                    LogLevel level = LogLevel.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(LogTags.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case INFO: {
                    LogLevel level = LogLevel.INFO;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.i(LogTags.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case PURCHASE: {
                    LogLevel level = LogLevel.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.d(LogTags.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case RC_ERROR: {
                    Log.e("[Purchases] - ERROR", (String) errorSupplier.invoke());
                    break;
                }
                case RC_PURCHASE_SUCCESS: {
                    LogLevel level = LogLevel.INFO;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.i(LogTags.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case RC_SUCCESS: {
                    LogLevel level = LogLevel.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.d(LogTags.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case USER: {
                    LogLevel level = LogLevel.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.d(LogTags.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case WARNING: {
                    LogLevel level = LogLevel.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(LogTags.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case AMAZON_WARNING: {
                    LogLevel level = LogLevel.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(LogTags.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case AMAZON_ERROR: {
                    Log.e("[Purchases] - ERROR", (String) errorSupplier.invoke());
                    break;
                }
                case GALAXY_WARNING: {
                    LogLevel level = LogLevel.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(LogTags.withLevel(level, new StringBuilder("[Purchases] - ")), (String) errorSupplier.invoke());
                    }
                    break;
                }
                case GALAXY_ERROR: {
                    Log.e("[Purchases] - ERROR", (String) errorSupplier.invoke());
                    break;
                }
                default:
                    Assertions.failUnmatched();
                    return;
            }
            // The failure reaches the manager as a StoreProblemError carrying the exception's
            // message, which may be null.
            purchases.reportError(new ConsentEvent(ErrorCode.StoreProblemError, e.getMessage()));
        } catch (SecurityException e2) {
            // SecurityException gets its own logged text along with the exception, and is then
            // reported to the manager as a StoreProblemError like the case above.
            Log.e("[Purchases] - ERROR", "There was a SecurityException when connecting to BillingClient. This has been reported to occur on some devices in unknown circumstances. See issuetracker: https://issuetracker.google.com/issues/457463701", e2);
            purchases.reportError(new ConsentEvent(ErrorCode.StoreProblemError, e2.getMessage()));
        } catch (Throwable th) {
            Log.e("[Purchases] - ERROR", "Unexpected error while starting the billing connection", th);
            // Any other throwable is not turned into a store error; it is wrapped and posted to
            // the manager's main handler, so the follow-up runs on that handler's thread.
            purchases.mainHandler.post(new MainThreadError(th, (byte) 0));
        }
    }
}
