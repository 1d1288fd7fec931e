/*
 * Converts a mode number into a stored code and hands it, with the wrapped target, to se.Z.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class ModeSwitchHandler extends z11$a {
    public ModeSwitchHandler(ads_mobile_sdk.z11 instance) {
        super(instance);
    }

    public void setSurroundMode(int mode) {
        d$4();
        ads_mobile_sdk.se target = (ads_mobile_sdk.se) this.b;
        target.getClass();
        if (mode == 12) {
            ads_mobile_sdk.rk1.a();
            throw null;
        }
        // Map the mode number to the stored code
        int n = 255;
        switch (mode) {
            case 1:
                n = 0;
                break;
            case 2:
                n = 1;
                break;
            case 3:
                n = 2;
                break;
            case 4:
                n = 3;
                break;
            case 5:
                n = 4;
                break;
            case 6:
                n = 5;
                break;
            case 7:
                n = 6;
                break;
            case 8:
                n = 7;
                break;
            case 9:
                n = 9;
                break;
            case 10:
                n = 10;
                break;
            case 11:
                break;
            case 12:
                n = -1;
                break;
            default:
                // Any mode outside 1 to 12 throws a NullPointerException here instead of reaching
                // se.Z.
                throw null;
        }
        ads_mobile_sdk.se.Z(target, n);
    }
}
