// Stand-in for the billing SDK's record factory (not served; merged helper name): a purchase
// history record of the given product type. The four optional parts are kept as given.
package unnamed;

public final class CustomerInfoFactory {
    private CustomerInfoFactory() {
    }

    public static Record createRecord(ReceiptRequest receipt, String productType, Object offering, Object subscriptionOption, Object replacementMode, Object presentedContext) {
        return new Record(receipt, productType, offering, subscriptionOption, replacementMode, presentedContext);
    }

    public static final class Record {
        public final ReceiptRequest receipt;
        public final String productType;
        public final Object offering;
        public final Object subscriptionOption;
        public final Object replacementMode;
        public final Object presentedContext;

        public Record(ReceiptRequest receipt, String productType, Object offering, Object subscriptionOption, Object replacementMode, Object presentedContext) {
            this.receipt = receipt;
            this.productType = productType;
            this.offering = offering;
            this.subscriptionOption = subscriptionOption;
            this.replacementMode = replacementMode;
            this.presentedContext = presentedContext;
        }
    }
}
