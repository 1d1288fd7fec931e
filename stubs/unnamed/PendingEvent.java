// Stand-in for the billing SDK's stored legacy event (not served; merged name): the record and the
// user it belongs to.
package unnamed;

public class PendingEvent {
    public final EventRecord record;
    public final String userId;

    public PendingEvent(EventRecord record, String userId) {
        this.record = record;
        this.userId = userId;
    }
}
