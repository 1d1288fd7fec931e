/*
 * Adds no behaviour of its own and only passes its owner to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.z11;
import ads_mobile_sdk.z11$a;

public final class AdLoaderCallback extends z11$a {
    public AdLoaderCallback(z11 owner) {
        super(owner);
    }
}
