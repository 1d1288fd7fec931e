// Stand-in for the billing SDK's lazy purchase log messages as the merged build names them (MessageLambda): kind 7 warns that the activity starting the purchase flow has no intent; kind 23 tells that there are no subscriber attributes to send.
package unnamed;

public class MessageLambda implements Supplier2 {
    public final LogEvent event;
    public final byte kind;

    public MessageLambda(LogEvent event, byte kind) {
        this.event = event;
        this.kind = kind;
    }

    @Override
    public String invoke() {
        switch (this.kind) {
            case 7:
                return "The activity passed to the purchase flow has no intent, which can make the flow behave inconsistently.";
            case 23:
                return "There are no subscriber attributes to send.";
            default:
                return "Purchase step " + this.kind + " (" + this.event + ")";
        }
    }
}
