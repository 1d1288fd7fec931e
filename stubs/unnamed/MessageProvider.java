// Stand-in for the billing SDK's lazily built log messages (not served), one class switching on
// its kind byte: invoke builds the text only when a log line is written. Kind 9 gives the
// message followed by the event it is about.
package unnamed;

public class MessageProvider {
    public final Object level;
    public final String message;
    public final Object subject;
    public final byte kind;

    public MessageProvider(Object level, String message, Object subject, byte kind) {
        this.level = level;
        this.message = message;
        this.subject = subject;
        this.kind = kind;
    }

    public Object invoke() {
        switch (this.kind) {
            case 9:
                return this.subject == null ? this.message : this.message + " " + this.subject;
            default:
                return this.message;
        }
    }
}
