// Stand-in for the billing SDK's parcel creators (merged build name StoreTransactionCreator): kind 6 reads a StoreTransaction back in the order StoreTransaction.writeToParcel writes it.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class StoreTransactionCreator implements Parcelable.Creator {
    public final byte kind;

    public StoreTransactionCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (this.kind) {
            case 6: {
                String orderId = in.readString();
                java.util.ArrayList productIds = in.createStringArrayList();
                PurchaseType type = PurchaseType.valueOf(in.readString());
                long purchaseTime = in.readLong();
                String purchaseToken = in.readString();
                PurchaseState purchaseState = PurchaseState.valueOf(in.readString());
                Boolean isAutoRenewing = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
                String signature = in.readString();
                JSONObject originalJson;
                try {
                    originalJson = new JSONObject(in.readString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                PresentedOfferingContext offeringContext = in.readInt() == 0 ? null : new PresentedOfferingContext(in.readString());
                String storeUserId = in.readString();
                PurchaseKind purchaseType = PurchaseKind.valueOf(in.readString());
                String marketplace = in.readString();
                String subscriptionOptionId = in.readString();
                LinkedHashMap optionIds = null;
                if (in.readInt() != 0) {
                    int count = in.readInt();
                    optionIds = new LinkedHashMap(count);
                    for (int i = 0; i < count; i++) {
                        optionIds.put(in.readString(), in.readString());
                    }
                }
                ReplacementMode replacementMode = (ReplacementMode) in.readParcelable(StoreTransaction.class.getClassLoader());
                return new StoreTransaction(orderId, productIds, type, purchaseTime, purchaseToken, purchaseState, isAutoRenewing, signature, originalJson, offeringContext, storeUserId, purchaseType, marketplace, subscriptionOptionId, optionIds, replacementMode);
            }
            default:
                throw new IllegalStateException("no parcel creator of kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 6:
                return new StoreTransaction[size];
            default:
                return new Object[size];
        }
    }
}
