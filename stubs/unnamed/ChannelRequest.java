// Stand-in for a library internal that the merged build names ChannelRequest (not served): only what ServiceDispatcher uses.
package unnamed;

public class ChannelRequest {
    // An upload read from a channel: the channel (null once drained), the callback executor, the
    // reads made, the request callback and its state (5: reading, 7: done).
    public java.nio.channels.ReadableByteChannel channel;
    public CallbackExecutor dispatcher = new CallbackExecutor();
    public int readCount;
    public RequestCallback callback;
    public final java.util.concurrent.atomic.AtomicInteger state = new java.util.concurrent.atomic.AtomicInteger(5);
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public void post(String name, Runnable task) {
        this.handler.post(task);
    }
}
