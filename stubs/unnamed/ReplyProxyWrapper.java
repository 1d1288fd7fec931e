// Stand-in for a library internal that the merged build names ReplyProxyWrapper (not served): only what BackgroundTask2 uses.
package unnamed;

public class ReplyProxyWrapper {
    public Object arg0;

    public ReplyProxyWrapper(Object arg0) {
        this.arg0 = arg0;
    }
}
