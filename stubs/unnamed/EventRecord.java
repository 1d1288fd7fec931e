// Stand-in for the billing SDK's legacy paywall event (not served; merged name): its context,
// creation, data and type.
package unnamed;

public class EventRecord {
    public final EventContext context;
    public final CreationInfo creation;
    public final EventPayload data;
    public final Type type;

    public EventRecord(EventContext context, CreationInfo creation, EventPayload data, Type type) {
        this.context = context;
        this.creation = creation;
        this.data = data;
        this.type = type;
    }

    public static final class Type {
        public final String value;

        public Type(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }
}
