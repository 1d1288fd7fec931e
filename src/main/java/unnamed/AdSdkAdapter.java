/*
 * Passes the given delegate to the superclass constructor and adds no behaviour of its own.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdSdkAdapter extends z11$a {

    public AdSdkAdapter(ads_mobile_sdk.z11 delegate) {
        super(delegate);
    }
}
