// Stand-in for a library internal that the merged build names ConsumerHandler: only the members the app's code uses.
package unnamed;

public class ConsumerHandler {
    public Dispatcher dispatcher;
    public byte b;

    public ConsumerHandler(Dispatcher dispatcher, byte b) {
        this.dispatcher = dispatcher;
        this.b = b;
    }
}
