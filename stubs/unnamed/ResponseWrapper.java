// Stand-in for a library internal that the merged build names ResponseWrapper: only the members the app's code uses.
package unnamed;

public class ResponseWrapper {
    public Event2 event2;
    public byte b;

    public ResponseWrapper(Event2 event2, byte b) {
        this.event2 = event2;
        this.b = b;
    }
}
