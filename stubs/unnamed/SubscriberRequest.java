// Stand-in for a library internal that the merged build names SubscriberRequest: only the members the app's code uses.
package unnamed;

public class SubscriberRequest {
    public DispatchFunction dispatchFunction;
    public byte b;

    public SubscriberRequest(DispatchFunction dispatchFunction, byte b) {
        this.dispatchFunction = dispatchFunction;
        this.b = b;
    }
}
