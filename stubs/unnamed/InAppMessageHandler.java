// Stand-in for the billing library's in-app message listener (not served; merged build name
// InAppMessageHandler): the callback it reports to and its kind.
package unnamed;

public class InAppMessageHandler {
    public InMobiMessageCallback inMobiMessageCallback;
    public byte b;

    public InAppMessageHandler(InMobiMessageCallback inMobiMessageCallback, byte b) {
        this.inMobiMessageCallback = inMobiMessageCallback;
        this.b = b;
    }
}
