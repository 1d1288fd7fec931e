/*
 * Wraps a z11 context by passing it unchanged to the z11$a superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdsContextWrapper extends z11$a {

    public AdsContextWrapper(ads_mobile_sdk.z11 ucpContext) {
        super(ucpContext);
    }
}
