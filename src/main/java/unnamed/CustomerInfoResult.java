/*
 * Immutable value that pairs customer info data with an optional flag for whether unsynced
 * purchases existed before; equals, hashCode and toString all cover both fields.
 */
package unnamed;

public final class CustomerInfoResult {
    public final Boolean hadUnsyncedPurchasesBefore;
    public final CustomerInfoData result;

    public CustomerInfoResult(CustomerInfoData customerInfoData, Boolean bool) {
        this.result = customerInfoData;
        this.hadUnsyncedPurchasesBefore = bool;
    }

    /**
     * Leaves the flag null, which equals treats as different from both true and false.
     */
    public CustomerInfoResult(CustomerInfoData customerInfoData) {
        this(customerInfoData, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomerInfoResult)) {
            return false;
        }
        CustomerInfoResult customerInfoResult = (CustomerInfoResult) other;
        if (!Objects2.areEqual(this.result, customerInfoResult.result)) {
            return false;
        }
        return Objects2.areEqual(this.hadUnsyncedPurchasesBefore, customerInfoResult.hadUnsyncedPurchasesBefore);
    }

    @Override
    public final int hashCode() {
        // The running hash is multiplied by 31 before the flag's hash is added; result must be
        // non-null here or the hashCode call throws.
        int iHashCode = this.result.hashCode() * 31;
        Boolean bool = this.hadUnsyncedPurchasesBefore;
        // A null flag adds 0, while true adds 1231 and false adds 1237, per Boolean.hashCode.
        return iHashCode + (bool == null ? 0 : bool.hashCode());
    }

    @Override
    public final String toString() {
        return "CustomerInfoDataResult(result=" + this.result + ", hadUnsyncedPurchasesBefore=" + this.hadUnsyncedPurchasesBefore + ")";
    }
}
