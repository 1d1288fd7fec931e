/*
 * Translates an incoming result code for the tn2 held in this.b. After d$4, codes 1 to 5 become 0
 * to 4, the mapped code is stored through b0, and Z writes back Y's value with bit 4 set.
 */
package unnamed;

import ads_mobile_sdk.z11;

public final class ResultCodeAdapter extends z11.a {
    public final void applyResultCode(int i) {
        d$4();
        ads_mobile_sdk.tn2 target = (ads_mobile_sdk.tn2) this.b;
        target.getClass();
        // Code 6 ends in a throw here, and values outside 1 to 6 throw at the default.
        if (i == 6) {
            ads_mobile_sdk.rk1.a();
            throw null;
        }
        int code;
        switch (i) {
            case 1:
                code = 0;
                break;
            case 2:
                code = 1;
                break;
            case 3:
                code = 2;
                break;
            case 4:
                code = 3;
                break;
            case 5:
                code = 4;
                break;
            case 6:
                code = -1;
                break;
            default:
                throw null;
        }
        ads_mobile_sdk.tn2.b0(target, code);
        ads_mobile_sdk.tn2.Z(target, ads_mobile_sdk.tn2.Y(target) | 4);
    }

    public ResultCodeAdapter(ads_mobile_sdk.z11 z11) {
        super(z11);
    }
}
