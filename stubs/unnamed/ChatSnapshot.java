// Stand-in for a library internal that the merged build names ChatSnapshot (not served): only what TaskCallbackHolder uses.
package unnamed;

public class ChatSnapshot {
    public Object arg0;
    public Object arg1;

    public ChatSnapshot(Object arg0, Object arg1) {
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
