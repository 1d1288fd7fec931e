/*
 * Adds to the Amazon purchasing listener one purchase call, which takes a handler, an activity, a
 * string, a product and two further arguments.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import com.amazon.device.iap.PurchasingListener;

public interface PurchaseResponseHandler extends PurchasingListener {
    void onPurchaseResult(Handler handler, Activity activity, String str, yy4 storeProduct, xc listener, x dispatchingFunction);
}
