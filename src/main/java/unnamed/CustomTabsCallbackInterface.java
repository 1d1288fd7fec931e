/*
 * Binder interface whose DESCRIPTOR turns each '$' in its literal into '.'.
 */
package unnamed;

import android.os.IInterface;

public interface CustomTabsCallbackInterface extends IInterface {
    String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
}
