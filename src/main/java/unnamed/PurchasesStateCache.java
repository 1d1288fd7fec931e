/*
 * Wraps one PurchasesState behind a synchronized getter. equals, hashCode and toString all
 * delegate to the state, so a null state makes equals with another instance and hashCode throw
 * NullPointerException.
 */
package unnamed;

public final class PurchasesStateCache {
    public PurchasesState purchasesState;

    public PurchasesStateCache(PurchasesState purchasesState) {
        this.purchasesState = purchasesState;
    }

    public final synchronized PurchasesState getPurchasesState() {
        return purchasesState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return other instanceof PurchasesStateCache
                && purchasesState.equals(((PurchasesStateCache)other).purchasesState);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return purchasesState.hashCode();
    }

    @Override
    public final String toString() {
        return "PurchasesStateCache(purchasesState=" + purchasesState + ")";
    }
}
