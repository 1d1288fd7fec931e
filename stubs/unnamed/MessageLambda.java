// Stand-in for a library internal that the merged build names MessageLambda: only the members the app's code uses.
package unnamed;

public class MessageLambda {
    public LogEvent logEvent;
    public byte b;

    public MessageLambda(LogEvent logEvent, byte b) {
        this.logEvent = logEvent;
        this.b = b;
    }

    public String invoke() {
        return null;
    }
}
