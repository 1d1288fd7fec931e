/*
 * Empty builder subclass of z11$a, built from a default instance.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdsBuilderWrapper extends z11$a {
    public AdsBuilderWrapper(ads_mobile_sdk.z11 defaultInstance) {
        super(defaultInstance);
    }
}
