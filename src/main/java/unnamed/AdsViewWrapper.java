/*
 * Subclasses z11$a with nothing added, passing owner straight to its constructor.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdsViewWrapper extends z11$a {
    public AdsViewWrapper(ads_mobile_sdk.z11 owner) {
        super(owner);
    }
}
