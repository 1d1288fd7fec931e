/*
 * Handles a two-argument callback in one of two ways, chosen by kind. Both build a lazy message
 * from the captured transaction and route it through a level switch to android.util.Log. Both then
 * compare that transaction with the last element of the captured list. Only on a match do they
 * post a new object to the session's c method, wrapping the captured listener and the incoming
 * payload. The first argument is only null-checked: the captured transaction, not the argument, is
 * what gets logged and compared.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.util.Log;

import java.util.List;

/**
 * Logs a callback for one transaction, then forwards it on the billing session when that
 * transaction is the last of the list. Kind 0 takes an ConsentData result; any other kind takes an ConsentEvent failure.
 */
public final class LogMessageFunction implements l52 {
    /**
     * Selects the branch in invoke: 0 for the result path, any other value for the failure path.
     */
    public final byte kind;
    public final List items;
    public final StoreTransaction transaction;
    public final BillingSession session;
    public final EventListener3 listener;

    public LogMessageFunction(List list, StoreTransaction storeTransaction, BillingSession billingSession, EventListener3 eventListener, byte kind) {
        this.kind = kind;
        this.items = list;
        this.transaction = storeTransaction;
        this.session = billingSession;
        this.listener = eventListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EventListener3 eventListener = this.listener;
        BillingSession billingSession = this.session;
        StoreTransaction storeTransaction = this.transaction;
        List list = this.items;
        StoreTransaction storeTransaction2 = (StoreTransaction) obj;
        switch (kind) {
            case 0:
                ConsentData result = (ConsentData) obj2;
                // Both arguments are null-checked through getClass, so a null one throws
                // NullPointerException before anything is logged.
                storeTransaction2.getClass();
                result.getClass();
                LogEvent logIntent = LogEvent.DEBUG;
                // The message text is produced only when a branch calls invoke, so a level that
                // filters the message out skips building the string.
                m34 message = new m34(logIntent, storeTransaction, (byte) 0);
                // The intent is fixed to DEBUG, so it logs only when LogConfig.level is at DEBUG or lower.
                switch (logIntent) {
                    case DEBUG:
                    case PURCHASE:
                    case RC_SUCCESS:
                    case USER:
                        if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LayoutUtils.buildPrefix(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    case GOOGLE_ERROR:
                    case RC_ERROR:
                    case AMAZON_ERROR:
                    case GALAXY_ERROR:
                        Log.e("[Purchases] - ERROR", (String) message.invoke());
                        break;
                    case GOOGLE_WARNING:
                    case WARNING:
                    case AMAZON_WARNING:
                    case GALAXY_WARNING:
                        if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LayoutUtils.buildPrefix(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    case INFO:
                    case RC_PURCHASE_SUCCESS:
                        if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                            Log.i(LayoutUtils.buildPrefix(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    default:
                        // Not reached for the fixed intent above; if it were, invoke would return
                        // null instead of Unit.
                        m96.b();
                        return null;
                }
                // Equality goes through equals. An empty list gives null, which matches only a
                // null transaction. If the transaction also appears earlier in the list, only its
                // final position counts.
                if (Intrinsics.areEqual(CollectionsKt.lastOrNull(list), storeTransaction)) {
                    // The session is reached only from the callback for the list's final
                    // transaction, carrying the listener together with that result.
                    billingSession.c(new vx(eventListener, result, (byte) 25));
                }
                return unit;
            default:
                ConsentEvent failure = (ConsentEvent) obj2;
                storeTransaction2.getClass();
                failure.getClass();
                // With the intent fixed to RC_ERROR, this branch always logs through Log.e,
                // whatever LogConfig.level is.
                LogEvent logIntent2 = LogEvent.RC_ERROR;
                n34 message2 = new n34(logIntent2, storeTransaction, failure, (byte) 0);
                switch (logIntent2) {
                    case DEBUG:
                    case PURCHASE:
                    case RC_SUCCESS:
                    case USER:
                        if (LogConfig.level.compareTo(LogLevel.DEBUG) <= 0) {
                            Log.d(LayoutUtils.buildPrefix(LogLevel.DEBUG, new StringBuilder("[Purchases] - ")), (String) message2.invoke());
                        }
                        break;
                    case GOOGLE_ERROR:
                    case RC_ERROR:
                    case AMAZON_ERROR:
                    case GALAXY_ERROR:
                        Log.e("[Purchases] - ERROR", (String) message2.invoke());
                        break;
                    case GOOGLE_WARNING:
                    case WARNING:
                    case AMAZON_WARNING:
                    case GALAXY_WARNING:
                        if (LogConfig.level.compareTo(LogLevel.WARN) <= 0) {
                            Log.w(LayoutUtils.buildPrefix(LogLevel.WARN, new StringBuilder("[Purchases] - ")), (String) message2.invoke());
                        }
                        break;
                    case INFO:
                    case RC_PURCHASE_SUCCESS:
                        if (LogConfig.level.compareTo(LogLevel.INFO) <= 0) {
                            Log.i(LayoutUtils.buildPrefix(LogLevel.INFO, new StringBuilder("[Purchases] - ")), (String) message2.invoke());
                        }
                        break;
                    default:
                        m96.b();
                        return null;
                }
                if (Intrinsics.areEqual(CollectionsKt.lastOrNull(list), storeTransaction)) {
                    // Same last-item check as the result path, but the failure is wrapped instead
                    // of the result.
                    billingSession.c(new g34(eventListener, failure, (byte) 1));
                }
                return unit;
        }
    }
}
