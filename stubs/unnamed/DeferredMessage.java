// Stand-in for the billing SDK's lazily built log messages (not served), one class switching on
// its kind byte: invoke builds the text only when a line is logged. Kind 6: the result of a
// purchases query; 7: the unsynced attributes of a user; 28: a start-up step of the given
// category.
package unnamed;

public class DeferredMessage {
    public final Object category;
    public final Object value;
    public final Object subject;
    public final byte kind;

    public DeferredMessage(Object category, byte kind) {
        this(category, null, null, kind);
    }

    public DeferredMessage(Object category, Object value, byte kind) {
        this(category, value, null, kind);
    }

    public DeferredMessage(Object category, Object value, Object subject, byte kind) {
        this.category = category;
        this.value = value;
        this.subject = subject;
        this.kind = kind;
    }

    public Object invoke() {
        switch (this.kind) {
            case 6:
                return "Purchases query finished: " + this.value;
            case 7:
                return "Found " + ((java.util.Map) this.value).size() + " unsynced attributes for App User ID: " + this.subject;
            case 28:
                return "Start-up step (" + this.category + ")";
            default:
                return String.valueOf(this.value);
        }
    }
}
