// Stand-in for a library internal that the merged build names g20: only the members the app's code uses.
package ads_mobile_sdk;

import unnamed.*;

import ads_mobile_sdk.g20;
public class g20 {
    public static final g20 UNRECOGNIZED = new g20();

    public static g20 a(int i) {
        return null;
    }
}
