/*
 * Three-argument callback that takes a ConsentEvent, a Boolean and a purchase list. When the flag
 * is true it first passes the stored message, extras and list to client.R. It then logs a message
 * built by MessageProvider under an Android log priority picked by the switch, using a tag
 * prefixed "[Purchases] - ". Each call that reaches a known case bumps the shared counter and
 * returns Unit.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref.IntRef;

public final class PurchaseLogger implements Function3 {
    /**
     * Shared with the code that created this callback, which can read the count after invocations.
     */
    public final IntRef counter;
    public final int logLevel;

    public PurchaseLogger(Logger3 client, String message, Map map, IntRef counter, se2 seq, int logLevel) {
        this.client = client;
        this.message = message;
        this.extras = map;
        this.counter = counter;
        this.logLevel = logLevel;
    }

    public final Logger3 client;
    public final Map extras;
    public final String message;

    @Override
    public final Object invoke(Object source, Object flag, Object shouldNotLogLevel) {
        ConsentEvent event = (ConsentEvent) source;
        // A null flag throws NullPointerException when unboxed.
        boolean booly = (Boolean) flag;
        List purchases = (List) shouldNotLogLevel;
        String message = this.message;
        // The client is called before any logging, so it runs even when the level filter drops the
        // message.
        if (booly) {
            this.client.R(message, this.extras, purchases);
        }
        LogEvent logLevel = LogEvent.RC_ERROR;
        // The text comes only from invoke(), which each branch calls only when it is about to log.
        MessageProvider tellMeTheData = new MessageProvider(logLevel, message, event, (byte) 9);
        // DEBUG, PURCHASE, RC_SUCCESS and USER log at debug; INFO and RC_PURCHASE_SUCCESS at info;
        // each *_WARNING kind at warn; and each *_ERROR kind at error.
        switch (logLevel) {
            case DEBUG:
                LogLevel logg = LogLevel.DEBUG;
                // Written only when the configured LogConfig.level sorts at or before this level
                // in enum order.
                if (LogConfig.level.compareTo(logg) <= 0) {
                    // The tag is "[Purchases] - " followed by whatever LayoutUtils.k appends for
                    // the level.
                    String tag = LayoutUtils.k(logg, new StringBuilder("[Purchases] - "));
                    String message3 = (String) tellMeTheData.invoke();
                    Log.d(tag, message3);
                }
                break;
            case INFO:
                LogLevel logg1 = LogLevel.INFO;
                if (LogConfig.level.compareTo(logg1) <= 0) {
                    String tag = LayoutUtils.k(logg1, new StringBuilder("[Purchases] - "));
                    String message3 = (String) tellMeTheData.invoke();
                    Log.i(tag, message3);
                }
                break;
            case PURCHASE:
                LogLevel logg2 = LogLevel.DEBUG;
                if (LogConfig.level.compareTo(logg2) <= 0) {
                    String tag = LayoutUtils.k(logg2, new StringBuilder("[Purchases] - "));
                    String message3 = (String) tellMeTheData.invoke();
                    Log.d(tag, message3);
                }
                break;
            case RC_PURCHASE_SUCCESS:
                LogLevel logg3 = LogLevel.INFO;
                if (LogConfig.level.compareTo(logg3) <= 0) {
                    String tag = LayoutUtils.k(logg3, new StringBuilder("[Purchases] - "));
                    String message3 = (String) tellMeTheData.invoke();
                    Log.i(tag, message3);
                }
                break;
            case RC_SUCCESS:
                LogLevel logg4 = LogLevel.DEBUG;
                if (LogConfig.level.compareTo(logg4) <= 0) {
                    String tag = LayoutUtils.k(logg4, new StringBuilder("[Purchases] - "));
                    String message3 = (String) tellMeTheData.invoke();
                    Log.d(tag, message3);
                }
                break;
            case USER:
                LogLevel logg5 = LogLevel.DEBUG;
                if (LogConfig.level.compareTo(logg5) <= 0) {
                    String tag = LayoutUtils.k(logg5, new StringBuilder("[Purchases] - "));
                    String message3 = (String) tellMeTheData.invoke();
                    Log.d(tag, message3);
                }
                break;
            case WARNING:
                LogLevel logg6 = LogLevel.WARN;
                if (LogConfig.level.compareTo(logg6) <= 0) {
                    String tag = LayoutUtils.k(logg6, new StringBuilder("[Purchases] - "));
                    String message3 = (String) tellMeTheData.invoke();
                    Log.w(tag, message3);
                }
                break;
            // Error kinds skip the level check and use a fixed tag, so they are logged whatever
            // LogConfig.level is.
            case AMAZON_ERROR: {
                String tag = "[Purchases] - ERROR";
                String message3 = (String) tellMeTheData.invoke();
                Log.e(tag, message3);
                break;
            }
            case AMAZON_WARNING:
                LogLevel logg7 = LogLevel.WARN;
                if (LogConfig.level.compareTo(logg7) <= 0) {
                    String tag = LayoutUtils.k(logg7, new StringBuilder("[Purchases] - "));
                    String message3 = (String) tellMeTheData.invoke();
                    Log.w(tag, message3);
                }
                break;
            case GALAXY_ERROR: {
                String tag = "[Purchases] - ERROR";
                String message3 = (String) tellMeTheData.invoke();
                Log.e(tag, message3);
                break;
            }
            case GALAXY_WARNING:
                LogLevel logg8 = LogLevel.WARN;
                if (LogConfig.level.compareTo(logg8) <= 0) {
                    String tag = LayoutUtils.k(logg8, new StringBuilder("[Purchases] - "));
                    String message3 = (String) tellMeTheData.invoke();
                    Log.w(tag, message3);
                }
                break;
            case RC_ERROR: {
                String tag = "[Purchases] - ERROR";
                String message3 = (String) tellMeTheData.invoke();
                Log.e(tag, message3);
                break;
            }
            case GOOGLE_ERROR: {
                String tag = "[Purchases] - ERROR";
                String message3 = (String) tellMeTheData.invoke();
                Log.e(tag, message3);
                break;
            }
            case GOOGLE_WARNING:
                LogLevel logg9 = LogLevel.WARN;
                if (LogConfig.level.compareTo(logg9) <= 0) {
                    String tag = LayoutUtils.k(logg9, new StringBuilder("[Purchases] - "));
                    String message3 = (String) tellMeTheData.invoke();
                    Log.w(tag, message3);
                }
                break;
            default:
                // If Assertions.b() returns, the result is null and counter is left unchanged.
                Assertions.b();
                return null;
        }
        // Reached by every listed case, including those whose message was filtered out.
        this.counter.element++;
        return Unit.INSTANCE;
    }
}
