/*
 * Runs once for each request after it is scheduled. It removes the request id from the listener's
 * pending map while holding the listener's lock, and only if an entry was still there does it
 * report a timeout through that request's error callback. Kind 0 handles product-data requests,
 * and any other kind handles user-data requests.
 */
package unnamed;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.model.RequestId;

import java.util.Arrays;

/** Fails a still-pending Amazon request with a timeout error. */
public final class PurchaseTimeoutTask implements Runnable {
    public final byte kind;
    public final PurchasingListener listener;
    public final RequestId requestId;

    public PurchaseTimeoutTask(PurchasingListener purchasingListener, RequestId requestId, byte b) {
        this.kind = b;
        this.listener = purchasingListener;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ProductDataListener productListener = (ProductDataListener) this.listener;
                RequestId requestId = this.requestId;
                ProductDataRequest productRequest = null;
                // Only the removal happens under the listener's monitor; the error callback runs
                // after the lock is released.
                synchronized (productListener) {
                    ProductDataRequest removedProductRequest = (ProductDataRequest) productListener.pendingRequests.remove(requestId);
                    if (removedProductRequest != null) {
                        productRequest = removedProductRequest;
                    }
                }
                // Only requests that have not been answered yet are still in the map
                if (productRequest != null) {
                    // The message embeds the requested SKUs through their toString, and copyOf
                    // only builds the one-element varargs array.
                    ConsentEvent consentEvent = new ConsentEvent(ErrorCode.UnknownError, String.format("Timeout error trying to get Amazon product data for SKUs: %s. Please check that the SKUs are correct.", Arrays.copyOf(new Object[]{productRequest.skus.toString()}, 1)));
                    productRequest.onError.invoke(consentEvent);
                    return;
                }
                return;
            default:
                // Any kind other than 0 handles a user-data request the same way, with a fixed
                // message.
                UserDataListener userListener = (UserDataListener) this.listener;
                RequestId requestId2 = this.requestId;
                UserDataRequest userRequest = null;
                synchronized (userListener) {
                    UserDataRequest removedUserRequest = (UserDataRequest) userListener.pendingRequests.remove(requestId2);
                    if (removedUserRequest != null) {
                        userRequest = removedUserRequest;
                    }
                }
                if (userRequest != null) {
                    ConsentEvent consentEvent2 = new ConsentEvent(ErrorCode.UnknownError, "Timeout error trying to get Amazon user data.");
                    userRequest.onError.invoke(consentEvent2);
                    return;
                }
                return;
        }
    }
}
