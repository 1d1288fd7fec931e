/*
 * Immutable receipt record with a generated-style serializer contract. Its two constructors both
 * derive storeUserIdFallback from period.code when no fallback is given. The bitmask constructor
 * fills each field from the decoded value only when its bit is set, and uses a default otherwise.
 * equals, hashCode and toString cover every field except storeUserIdFallback, and
 * withPresentedOfferingContext copies a receipt through the plain constructor with only the
 * offering context replaced.
 */
package unnamed;

import java.util.List;

@SerializableType
public final class ReceiptInfo {

    public static final SerializerProvider Companion;
    public static final LazySerializer[] childSerializers;
    public final List productIDs;
    public final Long purchaseTime;
    public final PresentedOfferingContext presentedOfferingContext;
    public final Double price;
    public final String formattedPrice;
    public final String currency;
    public final Period2 period;
    public final List pricingPhases;
    public final ReplacementMode replacementMode;
    public final List platformProductIds;
    public final boolean sdkOriginated;
    public final String storeUserID;
    public final String marketplace;
    public final String storeUserIdFallback;

    static {
        Companion = new SerializerProvider();
        ChildSerializerInit productIDsInit = new ChildSerializerInit((byte)8);
        ChildSerializerInit pricingPhasesInit = new ChildSerializerInit((byte)9);
        ChildSerializerInit platformProductIdsInit = new ChildSerializerInit((byte)10);
        // One slot per field in declaration order, 14 in total. Only slots 0, 7 and 9 (productIDs,
        // pricingPhases, platformProductIds) have lazily created serializers; all others are null.
        childSerializers = new LazySerializer[]{LazyOf.create(LazyMode.PUBLICATION, productIDsInit), null, null, null, null, null, null, LazyOf.create(LazyMode.PUBLICATION, pricingPhasesInit), null, LazyOf.create(LazyMode.PUBLICATION, platformProductIdsInit), null, null, null, null};
    }

    // seenFields is the bitmask of fields present in the serialized form
    public ReceiptInfo(int seenFields, List productIDs, Long purchaseTime, PresentedOfferingContext presentedOfferingContext, Double price, String formattedPrice, String currency, Period2 period, List pricingPhases, ReplacementMode replacementMode, List platformProductIds, boolean sdkOriginated, String storeUserID, String marketplace, String storeUserIdFallback) {
        String fallback = null;
        // Bit 0 (productIDs) is the only required field. For example, seenFields 0x40 lacks it and
        // throws here, while 0x41 passes.
        if(1 != (seenFields & 1)) {
            Kind.throwMissingFields(seenFields, 1, ReceiptInfoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.productIDs = productIDs;
        if((seenFields & 2) == 0) {
            this.purchaseTime = null;
        }
        else {
            this.purchaseTime = purchaseTime;
        }
        if((seenFields & 4) == 0) {
            this.presentedOfferingContext = null;
        }
        else {
            this.presentedOfferingContext = presentedOfferingContext;
        }
        if((seenFields & 8) == 0) {
            this.price = null;
        }
        else {
            this.price = price;
        }
        if((seenFields & 16) == 0) {
            this.formattedPrice = null;
        }
        else {
            this.formattedPrice = formattedPrice;
        }
        if((seenFields & 0x20) == 0) {
            this.currency = null;
        }
        else {
            this.currency = currency;
        }
        // The parameter is cleared as well, so the fallback derivation below sees the period that
        // was actually stored.
        if((seenFields & 0x40) == 0) {
            this.period = null;
            period = null;
        }
        else {
            this.period = period;
        }
        if((seenFields & 0x80) == 0) {
            this.pricingPhases = null;
        }
        else {
            this.pricingPhases = pricingPhases;
        }
        if((seenFields & 0x100) == 0) {
            this.replacementMode = null;
        }
        else {
            this.replacementMode = replacementMode;
        }
        // An absent platformProductIds becomes the shared EmptyItems list instead of null, and an
        // absent sdkOriginated becomes false.
        if((seenFields & 0x200) == 0) {
            this.platformProductIds = EmptyItems.INSTANCE;
        }
        else {
            this.platformProductIds = platformProductIds;
        }
        if((seenFields & 0x400) == 0) {
            this.sdkOriginated = false;
        }
        else {
            this.sdkOriginated = sdkOriginated;
        }
        if((seenFields & 0x800) == 0) {
            this.storeUserID = null;
        }
        else {
            this.storeUserID = storeUserID;
        }
        if((seenFields & 0x1000) == 0) {
            this.marketplace = null;
        }
        else {
            this.marketplace = marketplace;
        }
        // Without bit 0x2000, the fallback is period.code when that code is non-empty, otherwise
        // null. For example, seenFields 0x41 with a period whose code is non-empty stores that
        // code here.
        if((seenFields & 0x2000) == 0) {
            if(period != null) {
                String code = period.code;
                if(code != null && code.length() != 0) {
                    fallback = code;
                }
            }
            this.storeUserIdFallback = fallback;
            return;
        }
        this.storeUserIdFallback = storeUserIdFallback;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof ReceiptInfo)) {
            return false;
        }
        // storeUserIdFallback is not compared, so two receipts that differ only in it are equal.
        if(!Objects2.areEqual(this.productIDs, ((ReceiptInfo)other).productIDs)) {
            return false;
        }
        if(!Objects2.areEqual(this.purchaseTime, ((ReceiptInfo)other).purchaseTime)) {
            return false;
        }
        if(!Objects2.areEqual(this.presentedOfferingContext, ((ReceiptInfo)other).presentedOfferingContext)) {
            return false;
        }
        if(!Objects2.areEqual(this.price, ((ReceiptInfo)other).price)) {
            return false;
        }
        if(!Objects2.areEqual(this.formattedPrice, ((ReceiptInfo)other).formattedPrice)) {
            return false;
        }
        if(!Objects2.areEqual(this.currency, ((ReceiptInfo)other).currency)) {
            return false;
        }
        if(!Objects2.areEqual(this.period, ((ReceiptInfo)other).period)) {
            return false;
        }
        if(!Objects2.areEqual(this.pricingPhases, ((ReceiptInfo)other).pricingPhases)) {
            return false;
        }
        if(!Objects2.areEqual(this.replacementMode, ((ReceiptInfo)other).replacementMode)) {
            return false;
        }
        if(!Objects2.areEqual(this.platformProductIds, ((ReceiptInfo)other).platformProductIds)) {
            return false;
        }
        if(this.sdkOriginated != ((ReceiptInfo)other).sdkOriginated) {
            return false;
        }
        if(!Objects2.areEqual(this.storeUserID, ((ReceiptInfo)other).storeUserID)) {
            return false;
        }
        return Objects2.areEqual(this.marketplace, ((ReceiptInfo)other).marketplace);
    }

    @Override
    public final int hashCode() {
        // 31-based polynomial over the same fields that equals compares, with storeUserIdFallback
        // left out, so equal receipts hash alike. productIDs is hashed without a null check.
        int hash = this.productIDs.hashCode() * 0x1F;
        Long purchaseTime = this.purchaseTime;
        hash = (hash + (purchaseTime == null ? 0 : purchaseTime.hashCode())) * 0x1F;
        PresentedOfferingContext presentedOfferingContext = this.presentedOfferingContext;
        hash = (hash + (presentedOfferingContext == null ? 0 : presentedOfferingContext.hashCode())) * 0x1F;
        Double price = this.price;
        hash = (hash + (price == null ? 0 : price.hashCode())) * 0x1F;
        String formattedPrice = this.formattedPrice;
        hash = (hash + (formattedPrice == null ? 0 : formattedPrice.hashCode())) * 0x1F;
        String currency = this.currency;
        hash = (hash + (currency == null ? 0 : currency.hashCode())) * 0x1F;
        Period2 period = this.period;
        hash = (hash + (period == null ? 0 : period.hashCode())) * 0x1F;
        List pricingPhases = this.pricingPhases;
        hash = (hash + (pricingPhases == null ? 0 : pricingPhases.hashCode())) * 0x1F;
        ReplacementMode replacementMode = this.replacementMode;
        // Folds in replacementMode, then platformProductIds and sdkOriginated through the helper
        // calls, each step keeping the same multiplier.
        hash = StringUtils2.mixBoolean(HashCodes.mix((hash + (replacementMode == null ? 0 : replacementMode.hashCode())) * 0x1F, 0x1F, this.platformProductIds), 0x1F, this.sdkOriginated);
        String storeUserID = this.storeUserID;
        hash = (hash + (storeUserID == null ? 0 : storeUserID.hashCode())) * 0x1F;
        String marketplace = this.marketplace;
        return hash + (marketplace == null ? 0 : marketplace.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ReceiptInfo(productIDs=");
        builder.append(this.productIDs);
        builder.append(", purchaseTime=");
        builder.append(this.purchaseTime);
        builder.append(", presentedOfferingContext=");
        builder.append(this.presentedOfferingContext);
        builder.append(", price=");
        builder.append(this.price);
        builder.append(", formattedPrice=");
        builder.append(this.formattedPrice);
        builder.append(", currency=");
        builder.append(this.currency);
        builder.append(", period=");
        builder.append(this.period);
        builder.append(", pricingPhases=");
        builder.append(this.pricingPhases);
        builder.append(", replacementMode=");
        builder.append(this.replacementMode);
        builder.append(", platformProductIds=");
        builder.append(this.platformProductIds);
        builder.append(", sdkOriginated=");
        builder.append(this.sdkOriginated);
        builder.append(", storeUserID=");
        builder.append(this.storeUserID);
        builder.append(", marketplace=");
        // Hands the builder, marketplace and the closing parenthesis to StringAppender.finish.
        // storeUserIdFallback never appears in the text.
        return StringAppender.finish(builder, this.marketplace, ')');
    }

    public ReceiptInfo(List productIDs, Long purchaseTime, PresentedOfferingContext presentedOfferingContext, Double price, String formattedPrice, String currency, Period2 period, List pricingPhases, ReplacementMode replacementMode, List platformProductIds, boolean sdkOriginated, String storeUserID, String marketplace) {
        String fallback;
        // Rejects a null productIDs with an exception before any field is set.
        productIDs.getClass();
        this.productIDs = productIDs;
        this.purchaseTime = purchaseTime;
        this.presentedOfferingContext = presentedOfferingContext;
        this.price = price;
        this.formattedPrice = formattedPrice;
        this.currency = currency;
        this.period = period;
        this.pricingPhases = pricingPhases;
        this.replacementMode = replacementMode;
        this.platformProductIds = platformProductIds;
        this.sdkOriginated = sdkOriginated;
        this.storeUserID = storeUserID;
        this.marketplace = marketplace;
        // The fallback is always derived here, never taken from the caller: a non-empty
        // period.code, otherwise null.
        if(period == null) {
            fallback = null;
        }
        else {
            String code = period.code;
            fallback = code == null || code.length() == 0 ? null : period.code;
        }
        this.storeUserIdFallback = fallback;
    }

    /**
     * The copy goes through the plain constructor, so storeUserIdFallback is recomputed from
     * period, and a fallback that was decoded with bit 0x2000 is not carried over.
     */
    public static ReceiptInfo withPresentedOfferingContext(ReceiptInfo receiptInfo, PresentedOfferingContext presentedOfferingContext) {
        List productIDs = receiptInfo.productIDs;
        Long purchaseTime = receiptInfo.purchaseTime;
        Double price = receiptInfo.price;
        String formattedPrice = receiptInfo.formattedPrice;
        String currency = receiptInfo.currency;
        Period2 period = receiptInfo.period;
        List pricingPhases = receiptInfo.pricingPhases;
        ReplacementMode replacementMode = receiptInfo.replacementMode;
        List platformProductIds = receiptInfo.platformProductIds;
        boolean sdkOriginated = receiptInfo.sdkOriginated;
        String storeUserID = receiptInfo.storeUserID;
        String marketplace = receiptInfo.marketplace;
        // Both list fields are null-checked before the copy. A decoded receipt missing bit 0x200
        // already holds the empty list and passes.
        productIDs.getClass();
        platformProductIds.getClass();
        return new ReceiptInfo(productIDs, purchaseTime, presentedOfferingContext, price, formattedPrice, currency, period, pricingPhases, replacementMode, platformProductIds, sdkOriginated, storeUserID, marketplace);
    }
}
