// Stand-in for an SDK's outgoing event message (not served; merged name): the payload it carries.
package unnamed;

public class EventMessage {
    public PayloadMessage payload;

    public static EventMessageBuilder newBuilder() {
        return new EventMessageBuilder(new EventMessage());
    }

    public void setPayload(PayloadMessage payload) {
        this.payload = payload;
    }

    public EventMessage copy() {
        EventMessage copy = new EventMessage();
        copy.payload = this.payload;
        return copy;
    }
}
