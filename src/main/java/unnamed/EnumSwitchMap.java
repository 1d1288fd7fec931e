/*
 * Builds a lookup table for switch statements over z11$d, indexed by constant ordinal.
 */
package unnamed;

import ads_mobile_sdk.z11$d;

/**
 * Maps ordinals of {@code z11$d} to switch case numbers.
 */
public abstract class EnumSwitchMap {
    /**
     * The array is sized to the constant count, so every ordinal not set below stays 0 and goes to
     * the switch's default branch.
     */
    public static final int[] $SwitchMap$ads_mobile_sdk$z11$d = new int[z11$d.values().length];

    static {
        // Each assignment has its own try block so that a failure skips only that entry; ordinals
        // 3, 4, 2, 5 and 6 map to cases 1 to 5.
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ads_mobile_sdk$z11$d[6] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
