/*
 * Subclasses z11$a and passes the given z11 instance to its constructor.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdsMobileSdkAdapter extends z11$a {

  public AdsMobileSdkAdapter(ads_mobile_sdk.z11 clientLibrary) {
    super(clientLibrary);
  }
}
