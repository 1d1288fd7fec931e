/*
 * Handles the two-map result of a receipt check: the first argument holds the valid receipts and
 * the second is keyed by invalid product ids. Any invalid ids are joined one per line and logged
 * first. Then an empty valid map reports InvalidReceiptError through errorCallback. A non-empty
 * valid map is merged with productIds and userData by EventHandler.mergeReceipts and passed to
 * successCallback. Both of these outcomes return Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import android.util.Log;

import com.amazon.device.iap.model.UserData;

import java.util.List;
import java.util.Map;

public final class PurchaseReceiptCallback implements BiCallback {

    /**
     * Receives the ConsentEvent when no receipt is valid.
     */
    public final ValueFunction errorCallback;
    public final List productIds;
    public final UserData userData;
    /**
     * Receives the merged map when at least one receipt is valid.
     */
    public final ValueFunction successCallback;

    public PurchaseReceiptCallback(EventHandler handler, ValueFunction callback, List productIds, UserData userData, ValueFunction successCallback) {
        this.errorCallback = callback;
        this.productIds = productIds;
        this.userData = userData;
        this.successCallback = successCallback;
    }

    @Override
    public final Object invoke(Object valid, Object invalid) {
        UserData userData = this.userData;
        Map validReceipts = (Map) valid;
        Map invalidProductIds = (Map) invalid;
        // An empty invalid map skips logging entirely; when both maps are non-empty, the invalid
        // ids are logged and success is still reported for the valid ones.
        if (!invalidProductIds.isEmpty()) {
            // Keys are joined with newlines, e.g. keys sku1 and sku2 give the text sku1, a
            // newline, then sku2.
            String unfulfilledSkus = CollectionHelpers.joinToString(invalidProductIds.keySet(), "\n", null, null, 0, null, 62);
            // Since category is set to AMAZON_ERROR here, only the AMAZON_ERROR branch of the
            // switch below runs, sending the message to Log.e under the tag "[Purchases] - ERROR".
            LogCategory category = LogCategory.AMAZON_ERROR;
            // msg.invoke is called only inside a branch that actually logs, so the text is never
            // requested when a level check filters it out.
            LazyMessage msg = new LazyMessage(category, unfulfilledSkus, (byte) 1);
            // Log the invalid product ids with the severity that belongs to the category
            switch (category) {
                case DEBUG: {
                    LogSeverity level = LogSeverity.DEBUG;
                    // Logs only when the configured LogConfig.level is at or below this severity,
                    // i.e. compareTo returns zero or less.
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.d(TextHelpers.withName(level, new StringBuilder("[Purchases] - ")), (String) msg.invoke());
                    }
                    break;
                }
                // Error categories log through Log.e with a fixed tag and no level check.
                case GOOGLE_ERROR: {
                    Log.e("[Purchases] - ERROR", (String) msg.invoke());
                    break;
                }
                case GOOGLE_WARNING: {
                    LogSeverity level = LogSeverity.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(TextHelpers.withName(level, new StringBuilder("[Purchases] - ")), (String) msg.invoke());
                    }
                    break;
                }
                case INFO: {
                    LogSeverity level = LogSeverity.INFO;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.i(TextHelpers.withName(level, new StringBuilder("[Purchases] - ")), (String) msg.invoke());
                    }
                    break;
                }
                case PURCHASE: {
                    LogSeverity level = LogSeverity.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.d(TextHelpers.withName(level, new StringBuilder("[Purchases] - ")), (String) msg.invoke());
                    }
                    break;
                }
                case RC_ERROR: {
                    Log.e("[Purchases] - ERROR", (String) msg.invoke());
                    break;
                }
                case RC_PURCHASE_SUCCESS: {
                    LogSeverity level = LogSeverity.INFO;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.i(TextHelpers.withName(level, new StringBuilder("[Purchases] - ")), (String) msg.invoke());
                    }
                    break;
                }
                case RC_SUCCESS: {
                    LogSeverity level = LogSeverity.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.d(TextHelpers.withName(level, new StringBuilder("[Purchases] - ")), (String) msg.invoke());
                    }
                    break;
                }
                case USER: {
                    LogSeverity level = LogSeverity.DEBUG;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.d(TextHelpers.withName(level, new StringBuilder("[Purchases] - ")), (String) msg.invoke());
                    }
                    break;
                }
                case WARNING: {
                    LogSeverity level = LogSeverity.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(TextHelpers.withName(level, new StringBuilder("[Purchases] - ")), (String) msg.invoke());
                    }
                    break;
                }
                case AMAZON_WARNING: {
                    LogSeverity level = LogSeverity.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(TextHelpers.withName(level, new StringBuilder("[Purchases] - ")), (String) msg.invoke());
                    }
                    break;
                }
                case AMAZON_ERROR: {
                    Log.e("[Purchases] - ERROR", (String) msg.invoke());
                    break;
                }
                case GALAXY_WARNING: {
                    LogSeverity level = LogSeverity.WARN;
                    if (LogConfig.level.compareTo(level) <= 0) {
                        Log.w(TextHelpers.withName(level, new StringBuilder("[Purchases] - ")), (String) msg.invoke());
                    }
                    break;
                }
                case GALAXY_ERROR: {
                    Log.e("[Purchases] - ERROR", (String) msg.invoke());
                    break;
                }
                // Any other category calls WhenHelpers.noBranchMatched and returns null instead of
                // Unit.INSTANCE.
                default:
                    WhenHelpers.noBranchMatched();
                    return null;
            }
        }
        // If no receipt is valid, processing ends here with the error callback, and
        // successCallback is not called.
        if (validReceipts.isEmpty()) {
            this.errorCallback.invoke(new ConsentEvent(IAPErrorCode.InvalidReceiptError, "Error fetching purchase history. All receipts are invalid."));
            return Unit.INSTANCE;
        }
        // mergeReceipts combines the requested productIds, the valid receipts and the user data
        // into the map handed to successCallback.
        final Map verifiedReceipts = EventHandler.mergeReceipts(productIds, validReceipts, userData);
        this.successCallback.invoke(verifiedReceipts);
        return Unit.INSTANCE;
    }
}
