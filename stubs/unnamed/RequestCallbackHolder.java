// Stand-in for a library internal that the merged build names RequestCallbackHolder: only the members the app's code uses.
package unnamed;

public class RequestCallbackHolder {
    public CronetRequest request;
    public Object callback;
}
