/*
 * Static table filled once at class load that maps ordinals of z11$d to switch case numbers 1 to
 * 5; any ordinal not assigned stays 0, which matches no case.
 */
package unnamed;

import ads_mobile_sdk.z11$d;

/**
 * Ordinal lookup table used when switching over the ads SDK enum.
 */
public abstract class EnumSwitchMap2 {
    public static final int[] $SwitchMap$ads_mobile_sdk$z11$d = new int[z11$d.values().length];

    static {
        try {
            // Ordinal 3 becomes case 1, and each entry is set in its own try block.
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
