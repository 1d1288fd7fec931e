/*
 * Parcelable value object of five boolean flags, compared, hashed and printed field by field and
 * written to a parcel as five ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DangerousSettings implements Parcelable {
    /**
     * Parcels are read back through this creator, which has to read the five ints in the exact
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<DangerousSettings> CREATOR = new DangerousSettingsCreator((byte) 16);
    public final boolean autoSyncPurchases;
    public final boolean allowTestStoreInReleaseBuild;
    public final boolean customEntitlementComputation;
    public final boolean uiPreviewMode;
    public final boolean applyObfuscatedAccountIdToSubscriptionChanges;

    /**
     * Argument order differs from field declaration order: allowTestStoreInReleaseBuild is
     * declared second but passed last, so callers must follow this parameter list.
     */
    public DangerousSettings(boolean autoSyncPurchases, boolean customEntitlementComputation, boolean uiPreviewMode, boolean applyObfuscatedAccountIdToSubscriptionChanges, boolean allowTestStoreInReleaseBuild) {
        this.autoSyncPurchases = autoSyncPurchases;
        this.customEntitlementComputation = customEntitlementComputation;
        this.uiPreviewMode = uiPreviewMode;
        this.applyObfuscatedAccountIdToSubscriptionChanges = applyObfuscatedAccountIdToSubscriptionChanges;
        this.allowTestStoreInReleaseBuild = allowTestStoreInReleaseBuild;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Identical references are equal at once; otherwise the other object must be a
        // DangerousSettings with all five flags matching.
        if (this != obj) {
            if (obj instanceof DangerousSettings) {
                DangerousSettings other = (DangerousSettings) obj;
                return this.autoSyncPurchases == other.autoSyncPurchases && this.customEntitlementComputation == other.customEntitlementComputation && this.uiPreviewMode == other.uiPreviewMode && this.applyObfuscatedAccountIdToSubscriptionChanges == other.applyObfuscatedAccountIdToSubscriptionChanges && this.allowTestStoreInReleaseBuild == other.allowTestStoreInReleaseBuild;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Chains the flags in constructor order through HashHelper.combine, starting from
        // Boolean.hashCode (1231 for true, 1237 for false) times 31, for example 38161 when
        // autoSyncPurchases is true; the last flag's hash is added without a multiplier.
        int hash = HashHelper.combine(HashHelper.combine(HashHelper.combine(Boolean.hashCode(this.autoSyncPurchases) * 31, 31, this.customEntitlementComputation), 31, this.uiPreviewMode), 31, this.applyObfuscatedAccountIdToSubscriptionChanges);
        return Boolean.hashCode(this.allowTestStoreInReleaseBuild) + hash;
    }

    @Override
    public final String toString() {
        return "DangerousSettings(autoSyncPurchases=" + this.autoSyncPurchases + ", customEntitlementComputation=" + this.customEntitlementComputation + ", uiPreviewMode=" + this.uiPreviewMode + ", applyObfuscatedAccountIdToSubscriptionChanges=" + this.applyObfuscatedAccountIdToSubscriptionChanges + ", allowTestStoreInReleaseBuild=" + this.allowTestStoreInReleaseBuild + ')';
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // getClass() throws NullPointerException for a null parcel before anything is written.
        parcel.getClass();
        // Each flag is written as int 1 or 0, in constructor order, not field declaration order.
        parcel.writeInt(this.autoSyncPurchases ? 1 : 0);
        parcel.writeInt(this.customEntitlementComputation ? 1 : 0);
        parcel.writeInt(this.uiPreviewMode ? 1 : 0);
        parcel.writeInt(this.applyObfuscatedAccountIdToSubscriptionChanges ? 1 : 0);
        parcel.writeInt(this.allowTestStoreInReleaseBuild ? 1 : 0);
    }
}
