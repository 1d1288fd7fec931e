// Stand-in for the billing SDK's event endpoint (not served; merged name): its backend cannot be
// reached here, so every batch fails as a network error would and the error callback is told.
package unnamed;

public class EventApi {
    public void send(EventBatch batch, DelayRange delay, ActionCallback onSuccess, PurchasesErrorCallback onError) {
        onError.invoke(new ConsentEvent(ErrorCode.NetworkError, "Unable to reach the events endpoint."));
    }
}
