package unnamed;

import android.util.Log;

import java.util.List;

/**
 * Logs a callback for one transaction, then forwards it on the billing session when bl2.I accepts
 * the list and that transaction. Kind 0 takes an i01 result; any other kind takes an s24 failure.
 */
public final class LogMessageFunction implements l52 {
    public final byte kind;
    public final List items;
    public final gz4 transaction;
    public final o34 session;
    public final y64 listener;

    public LogMessageFunction(List list, gz4 storeTransaction, o34 billingSession, y64 eventListener, byte kind) {
        this.kind = kind;
        this.items = list;
        this.transaction = storeTransaction;
        this.session = billingSession;
        this.listener = eventListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        vi5 unit = vi5.a;
        y64 eventListener = this.listener;
        o34 billingSession = this.session;
        gz4 storeTransaction = this.transaction;
        List list = this.items;
        gz4 storeTransaction2 = (gz4) obj;
        switch (kind) {
            case 0:
                i01 result = (i01) obj2;
                // Both arguments must be non-null. The transaction that is logged and checked is
                // the field, not this argument.
                storeTransaction2.getClass();
                result.getClass();
                tz2 logIntent = tz2.DEBUG;
                // The message is built lazily and invoked only in a branch that actually logs.
                m34 message = new m34(logIntent, storeTransaction, (byte) 0);
                // The intent is fixed to DEBUG, so it logs only when so0.a is at DEBUG or lower.
                switch (logIntent) {
                    case DEBUG:
                    case PURCHASE:
                    case RC_SUCCESS:
                    case USER:
                        if (so0.a.compareTo(vz2.DEBUG) <= 0) {
                            Log.d(il6.k(vz2.DEBUG, new StringBuilder("[Purchases] - ")), (String) message.invoke());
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
                        if (so0.a.compareTo(vz2.WARN) <= 0) {
                            Log.w(il6.k(vz2.WARN, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    case INFO:
                    case RC_PURCHASE_SUCCESS:
                        if (so0.a.compareTo(vz2.INFO) <= 0) {
                            Log.i(il6.k(vz2.INFO, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    default:
                        // If reached, m96.b() runs and null is returned instead of unit.
                        m96.b();
                        return null;
                }
                // The listener is reached through the session only after logging, and only when
                // this check passes.
                if (bl2.I(xg0.G0(list), storeTransaction)) {
                    billingSession.c(new vx(eventListener, result, (byte) 25));
                }
                return unit;
            default:
                s24 failure = (s24) obj2;
                storeTransaction2.getClass();
                failure.getClass();
                // RC_ERROR goes to Log.e with no level check, so failures are always logged.
                tz2 logIntent2 = tz2.RC_ERROR;
                n34 message2 = new n34(logIntent2, storeTransaction, failure, (byte) 0);
                switch (logIntent2) {
                    case DEBUG:
                    case PURCHASE:
                    case RC_SUCCESS:
                    case USER:
                        if (so0.a.compareTo(vz2.DEBUG) <= 0) {
                            Log.d(il6.k(vz2.DEBUG, new StringBuilder("[Purchases] - ")), (String) message2.invoke());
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
                        if (so0.a.compareTo(vz2.WARN) <= 0) {
                            Log.w(il6.k(vz2.WARN, new StringBuilder("[Purchases] - ")), (String) message2.invoke());
                        }
                        break;
                    case INFO:
                    case RC_PURCHASE_SUCCESS:
                        if (so0.a.compareTo(vz2.INFO) <= 0) {
                            Log.i(il6.k(vz2.INFO, new StringBuilder("[Purchases] - ")), (String) message2.invoke());
                        }
                        break;
                    default:
                        m96.b();
                        return null;
                }
                if (bl2.I(xg0.G0(list), storeTransaction)) {
                    billingSession.c(new g34(eventListener, failure, (byte) 1));
                }
                return unit;
        }
    }
}
