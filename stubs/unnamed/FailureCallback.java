// Stand-in for a library internal that the merged build names FailureCallback: only the members the app's code uses.
package unnamed;

public class FailureCallback {
    public Callback callback;
    public byte b;

    public FailureCallback(Callback callback, byte b) {
        this.callback = callback;
        this.b = b;
    }
}
