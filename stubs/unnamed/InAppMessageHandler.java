// Stand-in for a library internal that the merged build names InAppMessageHandler: only the members the app's code uses.
package unnamed;

public class InAppMessageHandler {
    public InMobiMessageCallback inMobiMessageCallback;
    public byte b;

    public InAppMessageHandler(InMobiMessageCallback inMobiMessageCallback, byte b) {
        this.inMobiMessageCallback = inMobiMessageCallback;
        this.b = b;
    }
}
