/*
 * Maps PurchaseFlow ordinals to switch case numbers: RESTORE to 1, PURCHASE to 2,
 * UNSYNCED_ACTIVE_PURCHASES to 3, and any other constant to 0. Each entry is set in its own try,
 * so a constant missing at run time leaves only that slot at 0.
 */
package unnamed;

public abstract class PurchaseTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$PurchaseFlow;

    static {
        int[] map = new int[PurchaseFlow.values().length];
        try {
            map[PurchaseFlow.RESTORE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PurchaseFlow.PURCHASE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PurchaseFlow.UNSYNCED_ACTIVE_PURCHASES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PurchaseFlow = map;
    }
}
