/*
 * Callback that receives a data object and, depending on its kind byte, either handles it fully or
 * only dispatches it, then queues a completion action on the helper. Kind 0 logs a success
 * message, clears the offline cache, saves and records the data under the user id, dispatches it
 * and queues the action with byte 0. Any other kind only dispatches and queues the action with
 * byte 1.
 */
package unnamed;

import android.util.Log;

public final class PurchaseEventHandler implements Callback {
    /**
     * 0 selects the full path; every other value takes the dispatch-only path.
     */
    public final byte kind;
    public final CustomerSync helper;
    public final String appUserId;
    public final Callback onComplete;

    public PurchaseEventHandler(CustomerSync helper, String appUserId, Callback onComplete, byte kind) {
        this.kind = kind;
        this.helper = helper;
        this.appUserId = appUserId;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // The value in vi5.a is what invoke returns on both paths.
        vi5 unit = vi5.a;
        Callback onComplete = this.onComplete;
        String appUserId = this.appUserId;
        CustomerSync helper = this.helper;
        ConsentData data = (ConsentData) obj;
        switch (kind) {
            case 0:
                // getClass() throws NullPointerException early for null data.
                data.getClass();
                LogEvent event = LogEvent.RC_SUCCESS;
                MessageSupplier supplier = new MessageSupplier(event, (byte) 16);
                // The event is always RC_SUCCESS here, so only the debug branch runs; the other
                // cases map each event to a log level.
                switch (event) {
                    case RC_SUCCESS:
                    case USER:
                    case PURCHASE:
                    case DEBUG:
                        LogLevel level = LogLevel.DEBUG;
                        // The supplier runs only after the level check passes, so the message is
                        // built only when the configured level is DEBUG or lower.
                        if (LogConfig.level.compareTo(level) <= 0) {
                            Log.d(LayoutUtils.buildPrefix(level, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                        }
                        break;
                    case RC_PURCHASE_SUCCESS:
                    case INFO:
                        LogLevel level2 = LogLevel.INFO;
                        if (LogConfig.level.compareTo(level2) <= 0) {
                            Log.i(LayoutUtils.buildPrefix(level2, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                        }
                        break;
                    case RC_ERROR:
                    case GOOGLE_ERROR:
                        // Error events are logged whatever the configured level.
                        Log.e("[Purchases] - ERROR", (String) supplier.invoke());
                        break;
                    case WARNING:
                    case GOOGLE_WARNING:
                    case AMAZON_WARNING:
                    case GALAXY_WARNING:
                        LogLevel level3 = LogLevel.WARN;
                        if (LogConfig.level.compareTo(level3) <= 0) {
                            Log.w(LayoutUtils.buildPrefix(level3, new StringBuilder("[Purchases] - ")), (String) supplier.invoke());
                        }
                        break;
                    case AMAZON_ERROR:
                    case GALAXY_ERROR:
                        Log.e("[Purchases] - ERROR", (String) supplier.invoke());
                        break;
                    default:
                        Assertions.fail();
                        return null;
                }
                ((OfflineInfoManager) helper.offlineInfo).clearOfflineCache();
                // After the cache is cleared, the bundle's store and logger each get the data and
                // user id before the dispatch.
                HandlerBundle bundle = (HandlerBundle) helper.handlers;
                // A null user id throws here, after the cache is cleared but before the store,
                // logger or dispatch see anything.
                appUserId.getClass();
                ((UserDataStore) bundle.store).save(data, appUserId);
                ((UserDataLogger) bundle.logger).record(data, appUserId);
                bundle.dispatch(data, appUserId);
                // Completion is queued on the helper, not called directly.
                helper.enqueue(new ConsumerAction(onComplete, data, (byte) 0));
                return unit;
            default:
                // Other kinds skip logging, cache clearing, saving and recording.
                data.getClass();
                HandlerBundle bundle2 = (HandlerBundle) helper.handlers;
                bundle2.dispatch(data, appUserId);
                helper.enqueue(new ConsumerAction(onComplete, data, (byte) 1));
                return unit;
        }
    }
}
