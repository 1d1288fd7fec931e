// Stand-in for a kotlin coroutine/continuation holder of merged libraries (not served; merged build
// name CallbackHolder): the continuation and callback it carries, and its kind.
package unnamed;

public class CallbackHolder {
    public Object continuation;
    public Object callback;
    public byte b;

    public CallbackHolder(byte b) {
        this.b = b;
    }
}
