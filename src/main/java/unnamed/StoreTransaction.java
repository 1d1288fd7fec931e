/*
 * Holds one store purchase record and writes it to a Parcel. Equality and hash code both go
 * through a StoreTransactionKey built from the instance, so they stay consistent with each other.
 * writeToParcel writes the fields in a fixed order, with an int presence flag before each nullable
 * group, and CREATOR must read them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class StoreTransaction implements Parcelable {
    /**
     * The creator is a StoreTransactionCreator built with mode 6; it rebuilds instances from the
     * layout that writeToParcel writes.
     */
    public static final Parcelable.Creator<StoreTransaction> CREATOR = new StoreTransactionCreator((byte) 6);
    public final String orderId;
    public final PresentedOfferingContext presentedOfferingContext;
    public final List productIds;
    public final PurchaseKind purchaseType;
    public final Boolean isAutoRenewing;
    public final String marketplace;
    public final String subscriptionOptionId;
    public final Map subscriptionOptionIdForProductIds;
    public final String purchaseToken;
    public final long purchaseTime;
    public final PurchaseState purchaseState;
    public final String signature;
    public final ReplacementMode replacementMode;
    public final JSONObject originalJson;
    public final PurchaseType type;
    public final String storeUserId;


    /**
     * Stores every argument as given, with no checks or copies.
     */
    public StoreTransaction(String orderId, List productIds, PurchaseType type, long purchaseTime, String purchaseToken, PurchaseState purchaseState, Boolean isAutoRenewing, String signature, JSONObject originalJson, PresentedOfferingContext presentedOfferingContext, String storeUserId, PurchaseKind purchaseType, String marketplace, String subscriptionOptionId, Map subscriptionOptionIdForProductIDs, ReplacementMode replacementMode) {
        super();
        this.orderId = orderId;
        this.productIds = productIds;
        this.type = type;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.isAutoRenewing = isAutoRenewing;
        this.signature = signature;
        this.originalJson = originalJson;
        this.presentedOfferingContext = presentedOfferingContext;
        this.storeUserId = storeUserId;
        this.purchaseType = purchaseType;
        this.marketplace = marketplace;
        this.subscriptionOptionId = subscriptionOptionId;
        this.subscriptionOptionIdForProductIds = subscriptionOptionIdForProductIDs;
        this.replacementMode = replacementMode;
    }

    @Override  // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Two transactions are equal exactly when their StoreTransactionKey values are equal, so
        // fields the key leaves out play no part.
        return other instanceof StoreTransaction ? new StoreTransactionKey(this).equals(new StoreTransactionKey(((StoreTransaction) other))) : false;
    }

    @Override
    public final int hashCode() {
        // Built from the same key as equals, so equal transactions hash alike.
        return new StoreTransactionKey(this).hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("StoreTransaction(orderId=");
        builder.append(this.orderId);
        builder.append(", productIds=");
        builder.append(this.productIds);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", purchaseTime=");
        builder.append(this.purchaseTime);
        builder.append(", purchaseToken=");
        builder.append(this.purchaseToken);
        builder.append(", purchaseState=");
        builder.append(this.purchaseState);
        builder.append(", isAutoRenewing=");
        builder.append(this.isAutoRenewing);
        builder.append(", signature=");
        builder.append(this.signature);
        builder.append(", originalJson=");
        builder.append(this.originalJson);
        builder.append(", presentedOfferingContext=");
        builder.append(this.presentedOfferingContext);
        builder.append(", storeUserID=");
        builder.append(this.storeUserId);
        builder.append(", purchaseType=");
        builder.append(this.purchaseType);
        builder.append(", marketplace=");
        builder.append(this.marketplace);
        builder.append(", subscriptionOptionId=");
        builder.append(this.subscriptionOptionId);
        builder.append(", subscriptionOptionIdForProductIDs=");
        builder.append(this.subscriptionOptionIdForProductIds);
        builder.append(", replacementMode=");
        builder.append(this.replacementMode);
        builder.append(')');
        return builder.toString();
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        out.writeString(this.orderId);
        out.writeStringList(this.productIds);
        // Enums are written by name(), so type, purchaseState and purchaseType must be non-null
        // here.
        out.writeString(this.type.name());
        out.writeLong(this.purchaseTime);
        out.writeString(this.purchaseToken);
        out.writeString(this.purchaseState.name());
        Boolean autoRenewing = this.isAutoRenewing;
        // A nullable Boolean becomes one or two ints: null writes 0, TRUE writes 1,1 and FALSE
        // writes 1,0.
        if(autoRenewing == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(autoRenewing.booleanValue() ? 1 : 0);
        }

        out.writeString(this.signature);
        // originalJson is written as its JSON text, so it must be non-null.
        out.writeString(this.originalJson.toString());
        PresentedOfferingContext offeringContext = this.presentedOfferingContext;
        // Writes 0 for no context, or 1 followed by the context's own parcel data.
        if(offeringContext == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            offeringContext.writeToParcel(out, flags);
        }

        out.writeString(this.storeUserId);
        out.writeString(this.purchaseType.name());
        out.writeString(this.marketplace);
        out.writeString(this.subscriptionOptionId);
        Map optionIds = this.subscriptionOptionIdForProductIds;
        // The map is written as a presence flag, its size, then key and value strings in entry
        // order; {"a"→"x"} writes 1, 1, "a", "x".
        if(optionIds == null) {
            out.writeInt(0);
        }
        else {
            out.writeInt(1);
            out.writeInt(optionIds.size());
            Iterator entries = optionIds.entrySet().iterator();
            while(entries.hasNext()) {
                Object entry = entries.next();
                out.writeString((String)((Map.Entry)entry).getKey());
                out.writeString((String)((Map.Entry)entry).getValue());
            }
        }

        // writeParcelable records a null marker itself, so replacementMode needs no presence flag.
        out.writeParcelable(this.replacementMode, flags);
    }
}
