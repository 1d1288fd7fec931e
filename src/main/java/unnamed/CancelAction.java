/*
 * Cancels a request by unregistering it from the registration it was made on; the tag only labels
 * the action in toString, e.g. tag T prints "T:CANCEL".
 */
package unnamed;

public final class CancelAction implements Cancelable {
    public final CancelRequest request;
    public final EventRegistration target;
    public final CancelTag tag;

    public CancelAction(EventRegistration registration, CancelRequest cancelRequest, CancelTag cancelTag) {
        this.target = registration;
        this.tag = cancelTag;
        this.request = cancelRequest;
    }

    @Override
    public final void cancel() {
        this.target.unregister(this.request);
    }

    @Override
    public final String toString() {
        return this.tag + ":CANCEL";
    }
}
