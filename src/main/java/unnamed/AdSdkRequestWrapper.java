/*
 * Subclasses z11$a without adding behaviour, passing the given z11 owner straight to its
 * constructor.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdSdkRequestWrapper extends z11$a {
    public AdSdkRequestWrapper(ads_mobile_sdk.z11 owner) {
        super(owner);
    }
}
