// Stand-in for a library internal that the merged build names CallbackHolder: only the members the app's code uses.
package unnamed;

public class CallbackHolder {
    public Object continuation;
    public Object callback;
    public byte b;

    public CallbackHolder(byte b) {
        this.b = b;
    }
}
