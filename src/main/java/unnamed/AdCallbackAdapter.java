/*
 * Subclass that only passes the given callback to its superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdCallbackAdapter extends z11$a {

	public AdCallbackAdapter(ads_mobile_sdk.z11 callback) {
		super(callback);

	}
}
