/*
 * Builds a log line on demand from the values of purchaseResult, a space, and a template filled
 * with the described request details. Kind 0 selects the purchases-updated wording. Any other kind
 * selects the purchase-history wording and first rejects null details.
 */
package unnamed;

public final class PurchaseLogMessage implements Supplier2 {
    public final byte _kind;
    public final LogEvent purchaseResult;
    public final ReceiptRequest details;

    public PurchaseLogMessage(LogEvent purchaseResult, ReceiptRequest details, byte kind) {
        this._kind = kind;
        this.purchaseResult = purchaseResult;
        this.details = details;
    }

    @Override
    public final Object invoke() {
        StringBuilder builder = new StringBuilder();
        // Values are joined with an empty separator.
        String message = CollectionUtils.joinToString(purchaseResult.getValues(), "", null, null, 0, null, 62);
        builder.append(message).append(' ');

        ReceiptRequest details = this.details;

        if (_kind == 0) {
            String formatted = LayoutUtils.format(new Object[]{BaseMessage.describe(details)}, 1, "BillingWrapper purchases updated: %s", builder);
            return formatted;
        } else {
            details.getClass();
            String formatted = LayoutUtils.format(new Object[]{BaseMessage.describe(details)}, 1, "Purchase history retrieved %s", builder);
            return formatted;
        }
    }
}
