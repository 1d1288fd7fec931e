// Stand-in for the billing SDK's parcel creators (not served; merged build name
// DangerousSettingsCreator, kind-dispatched): kind 16 restores DangerousSettings from a parcel,
// reading its five flags in the order writeToParcel wrote them.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DangerousSettingsCreator implements Parcelable.Creator {
    public final byte kind;

    public DangerousSettingsCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            default:
                boolean autoSyncPurchases = parcel.readInt() != 0;
                boolean customEntitlementComputation = parcel.readInt() != 0;
                boolean uiPreviewMode = parcel.readInt() != 0;
                boolean applyObfuscatedAccountId = parcel.readInt() != 0;
                boolean allowTestStoreInReleaseBuild = parcel.readInt() != 0;
                return new DangerousSettings(autoSyncPurchases, customEntitlementComputation, uiPreviewMode, applyObfuscatedAccountId, allowTestStoreInReleaseBuild);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            default:
                return new DangerousSettings[size];
        }
    }
}
